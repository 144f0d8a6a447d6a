/*
 * Callbacks for the settings screen: a progress message while work runs, then success or failure
 * for logging out and for logging off.
 */
package com.norrotor.quicklymake.mvp.view

import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface SettingIView : MvpView {
    fun showProgressDialog(msg: String)
    fun logOutSuccess()
    fun logOutFailed()
    fun logOffSuccess()
    fun logOffFailed()
}
