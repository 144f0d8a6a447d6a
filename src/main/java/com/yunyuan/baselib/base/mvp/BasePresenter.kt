package com.yunyuan.baselib.base.mvp

import com.yunyuan.baselib.base.mvp.mosby.MvpView
import java.lang.ref.WeakReference

/**
 * Holds its view weakly: callbacks that arrive after the view has gone do nothing.
 */
open class BasePresenter<V : MvpView> {

    fun interface ViewAction<V> {
        fun run(view: V)
    }

    private var viewRef: WeakReference<V>? = null

    fun attachView(view: V) {
        viewRef = WeakReference(view)
    }

    fun detachView() {
        viewRef = null
    }

    fun ifViewAttached(action: ViewAction<V>) {
        viewRef?.get()?.let { action.run(it) }
    }

    open fun destroy() {
        detachView()
    }
}
