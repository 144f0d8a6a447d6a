package com.yunyuan.baselib.base.mvp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.yunyuan.baselib.base.mvp.mosby.MvpView
import com.yunyuan.baselib.rxbus.RxBus2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.lang.reflect.ParameterizedType

/**
 * An activity with a presenter (made from the second type argument unless createPresenter is
 * overridden) and a view binding (from getLayoutBind).
 */
abstract class BaseMvpActivity<V : MvpView, P : BasePresenter<V>, B : ViewBinding> :
    AppCompatActivity(), MvpView {

    protected var binding: B? = null
    protected lateinit var presenter: P
    private val disposables = CompositeDisposable()

    abstract fun getLayoutBind(): B

    abstract fun assignViews()

    open fun registerEvents() {}

    @Suppress("UNCHECKED_CAST")
    protected open fun createPresenter(): P {
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        return (type.actualTypeArguments[1] as Class<P>).getDeclaredConstructor().newInstance()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        presenter.attachView(this as V)
        val b = getLayoutBind()
        binding = b
        setContentView(b.root)
        assignViews()
        registerEvents()
    }

    fun <T : Any> addRxBusListener(clazz: Class<T>, onEvent: Consumer<T>) {
        disposables.add(
            RxBus2.getDefault().toObservable(clazz).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onEvent)
        )
    }

    override fun onDestroy() {
        disposables.clear()
        presenter.destroy()
        super.onDestroy()
    }
}
