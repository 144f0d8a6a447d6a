package com.yunyuan.baselib.rxbus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The app's one event bus: every post reaches the listeners added with addRxBusListener.
 */
class RxBus2 private constructor() {

    private val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun <T : Any> toObservable(clazz: Class<T>): Observable<T> = subject.ofType(clazz)

    companion object {
        private val instance = RxBus2()

        @JvmStatic
        fun getDefault(): RxBus2 = instance
    }
}
