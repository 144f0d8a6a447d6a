package com.norrotor.quicklymake.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.blankj.utilcode.util.GsonUtils
import com.jalladex.adshell.http.AdBean
import com.norrotor.quicklymake.bean.PushBean
import com.norrotor.quicklymake.bean.rxBusBean.NavTabEvent
import com.norrotor.quicklymake.bean.rxBusBean.NavUrlEvent
import com.norrotor.quicklymake.bean.rxBusBean.SignBadgeChangedEvent
import com.norrotor.quicklymake.bean.rxBusBean.TaskBadgeChangedEvent
import com.norrotor.quicklymake.databinding.ActivityMainBinding
import com.norrotor.quicklymake.mvp.presenter.MainPresenter
import com.norrotor.quicklymake.mvp.view.MainIView
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.base.mvp.BaseMvpActivity
import com.yunyuan.baselib.rxbus.RxBus2
import common.base.kit.util.RouterUtils

/**
 * Home: the bottom tabs and their pages, the tabs' badges, the floating operation ad, and the
 * push the app was opened with.
 */
@Route(path = "/quickly/homepage")
class MainActivity : BaseMvpActivity<MainIView, MainPresenter, ActivityMainBinding>(), MainIView {

    override fun createPresenter() = MainPresenter(supportFragmentManager)

    override fun getLayoutBind(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun assignViews() {
        binding?.navView?.run {
            setMode(BottomNavigationBar.MODE_FIXED)
            setActiveColor(MainPresenter.SELECTED_TEXT_COLOR)
            setInActiveColor(MainPresenter.UNSELECTED_TEXT_COLOR)
            presenter.getMenuItems().forEach { addItem(it) }
            setTabSelectedListener(object : BottomNavigationBar.SimpleOnTabSelectedListener() {
                override fun onTabSelected(position: Int) {
                    presenter.switchTab(position)
                    RxBus2.getDefault().post(NavTabEvent(position, presenter.getTabAt(position)?.url ?: ""))
                }
            })
            initialise()
        }
        presenter.switchTab(0)
        presenter.requestFloatAd()
        openPush(intent)
    }

    override fun registerEvents() {
        addRxBusListener(SignBadgeChangedEvent::class.java) { presenter.updateSignBadgeNumber(it.number) }
        addRxBusListener(TaskBadgeChangedEvent::class.java) { presenter.updateTaskBadgeNumber(it.number) }
        addRxBusListener(NavUrlEvent::class.java) { selectTab(it.url) }
        addRxBusListener(NavTabEvent::class.java) { selectTab(it.url) }
    }

    /**
     * The tab already shown is not selected again: selectTab reports every selection, and each
     * one posts a NavTabEvent that comes back here.
     */
    private fun selectTab(url: String?) {
        val position = presenter.findPositionInTabs(url ?: return)
        if (position >= 0 && position != binding?.navView?.currentSelectedPosition) binding?.navView?.selectTab(position)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openPush(intent)
    }

    /**
     * A push of type "2" opens its url in the web page; other pushes only show home.
     */
    private fun openPush(intent: Intent?) {
        val json = intent?.getStringExtra("EXTRA_DATA") ?: return
        val push = runCatching { GsonUtils.fromJson(json, PushBean::class.java) }.getOrNull() ?: return
        if (push.type == "2" && push.url.isNotEmpty()) openWeb(push.url)
    }

    override fun showFloatAd(data: AdBean.OperationData) {
        findViewById<TextView>(R.id.main_float_ad)?.run {
            text = data.buttonTxt ?: data.title
            visibility = View.VISIBLE
            setOnClickListener { data.url?.let { openWeb(it) } }
        }
    }

    private fun openWeb(url: String) {
        RouterUtils.navigate("/base/h5") { it.withString("url", url) }
    }
}
