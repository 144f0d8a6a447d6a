/*
 * Callbacks a presenter uses to tell its splash view to load the splash ad or go on to the main
 * page.
 */
package com.norrotor.quicklymake.mvp.view

import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface HotSplashIView : MvpView {
    fun jumpToMainPage()
    fun loadSplashAd()
}
