/*
 * Callbacks for the video tab's three requests: the award dialog config, the home video config and
 * the circle award. Each request has its own success and error pair, and every error carries a
 * code and a message that may be null.
 */
package com.norrotor.quicklymake.mvp.view

import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.VideoAwardBean
import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface TabVideoIView : MvpView {
    fun getAwardDialogConfigSuccess(bean: AwardDialogBean)
    fun getAwardDialogConfigError(code: Int, msg: String?)
    fun upVideoHomeConfigSuccess(bean: VideoAwardBean)
    fun upVideoHomeConfigError(code: Int, msg: String?)
    fun getVideoCircleAwardSuccess(bean: VideoAwardBean)
    fun getVideoCircleAwardError(code: Int, msg: String?)
}
