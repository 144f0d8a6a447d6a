/*
 * Callbacks for the splash view: load the splash ad, go on to the main page, or ask the user to
 * accept the agreement.
 */
package com.norrotor.quicklymake.mvp.view

import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface SplashIView : MvpView {
    fun loadSplashAd()
    fun jumpToMainPage()
    fun showAgreementDialog()
}
