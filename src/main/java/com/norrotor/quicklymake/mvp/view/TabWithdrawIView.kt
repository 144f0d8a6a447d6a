/*
 * Callbacks for the withdraw tab: the loaded withdraw config, the submit result with the new
 * balance, a time hint, the money and an optional extra text, and an error with a code and an
 * optional message for each of the two.
 */
package com.norrotor.quicklymake.mvp.view

import com.norrotor.quicklymake.bean.WithdrawConfigBean
import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface TabWithdrawIView : MvpView {
    fun getWithdrawConfigSuccess(bean: WithdrawConfigBean)
    fun getWithdrawConfigError(code: Int, msg: String?)
    fun withdrawSubmitSuccess(user: UserBalanceBean, timeHint: String, money: String, extra: String?)
    fun withdrawSubmitError(code: Int, msg: String?)
}
