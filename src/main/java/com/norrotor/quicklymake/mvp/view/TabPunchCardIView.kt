/*
 * Callbacks for the sign-in tab: show the sign-in data, show a reward dialog from its config, or
 * report that loading the sign-in data failed.
 */
package com.norrotor.quicklymake.mvp.view

import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.sign.SignResultBean
import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface TabPunchCardIView : MvpView {
    fun showData(data: SignResultBean)
    fun showRewardDialog(awardBean: AwardDialogBean)
    fun getSignDataFailed()
}
