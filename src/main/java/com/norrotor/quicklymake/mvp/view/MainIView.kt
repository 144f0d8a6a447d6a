/*
 * Lets the home presenter hand its view an operation ad, which MainActivity shows as a floating
 * entry.
 */
package com.norrotor.quicklymake.mvp.view

import com.jalladex.adshell.http.AdBean
import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface MainIView : MvpView {
    fun showFloatAd(data: AdBean.OperationData)
}
