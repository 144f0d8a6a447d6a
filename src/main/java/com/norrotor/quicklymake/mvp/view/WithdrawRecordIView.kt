/*
 * Returns one page of withdraw records, or an error. The mode the request was made with comes back
 * too, so the view can tell a refresh (0) from a load-more.
 */
package com.norrotor.quicklymake.mvp.view

import com.norrotor.quicklymake.bean.WithdrawRecordBean
import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface WithdrawRecordIView : MvpView {
    fun getWithdrawRecordSuccess(list: List<WithdrawRecordBean.SubRecord>, mode: Int)
    fun getWithdrawRecordError(code: Int, msg: String?, mode: Int)
}
