package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.mvp.view.HotSplashIView
import com.yunyuan.baselib.base.mvp.BasePresenter

/**
 * 热启动的presenter
 */
class HotSplashPresenter : BasePresenter<HotSplashIView>() {


}
