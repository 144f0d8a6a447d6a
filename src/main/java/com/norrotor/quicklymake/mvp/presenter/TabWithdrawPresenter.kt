/*
 * Loads the withdrawal configuration and submits withdrawals, reporting each result to
 * TabWithdrawIView. A successful submit starts a new config request, parses the "user" value of
 * the reply into a balance bean, and posts that bean on RxBus2. It then passes the balance, the
 * reply's intoText, the requested money and the server message to the view.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.WithdrawConfigBean
import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.norrotor.quicklymake.mvp.view.TabWithdrawIView
import com.google.gson.reflect.TypeToken
import com.yunyuan.baselib.base.mvp.BasePresenter
import com.yunyuan.baselib.http2.model.BaseResponse
import com.yunyuan.baselib.rxbus.RxBus2
import common.base.lib.http.HttpCallbacks
import com.blankj.utilcode.util.GsonUtils
import common.client.net.api.ApiClient

class TabWithdrawPresenter : BasePresenter<TabWithdrawIView>() {

    fun getWithdrawConfig() {
        ApiClient.service().withdrawConfig(object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                response?.convert<WithdrawConfigBean>(object : TypeToken<WithdrawConfigBean>() {}.type)?.let {
                    // A null response or a null conversion is sent to onError as code -100, so the
                    // view always gets a success or an error callback.
                    ifViewAttached { view -> showConfig(it, view) }
                } ?: onError(-100, "WithdrawConfigBean Parsing exceptions")
            }

            override fun onError(code: Int, msg: String?) {
                ifViewAttached { view -> showConfigError(code, msg, view) }
            }

            private fun showConfigError(code: Int, msg: String?, view: TabWithdrawIView) {
                view.getWithdrawConfigError(code, msg)
            }

            private fun showConfig(bean: WithdrawConfigBean, view: TabWithdrawIView) {
                view.getWithdrawConfigSuccess(bean)
            }
        })
    }

    /**
     * Only wId goes to the server. The money string is held in the callback and handed back to the
     * view on success.
     */
    fun submitWithdraw(wId: Int, money: String) {
        ApiClient.service().submitWithdraw(wId, object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                // The config reload starts before the balance is parsed, so it runs even if
                // parsing then fails and the view receives withdrawSubmitError.
                getWithdrawConfig()
                GsonUtils.fromJson<UserBalanceBean>(
                    response?.toJsonValue("user"),
                    object : TypeToken<UserBalanceBean>() {}.type
                )?.let {
                    // The balance is posted on RxBus2 even if no view is attached.
                    RxBus2.getDefault().post(it)
                    ifViewAttached { view -> showSubmitSuccess(it, response, money, view) }
                } ?: onError(-100, "UserBalanceBean Parsing exceptions")
            }

            override fun onError(code: Int, msg: String?) {
                ifViewAttached { view -> showSubmitError(code, msg, view) }
            }

            private fun showSubmitError(code: Int, msg: String?, view: TabWithdrawIView) {
                view.withdrawSubmitError(code, msg)
            }

            private fun showSubmitSuccess(
                bean: UserBalanceBean,
                response: BaseResponse?,
                money: String,
                view: TabWithdrawIView
            ) {
                view.withdrawSubmitSuccess(
                    bean,
                    response?.toJsonValue("intoText") ?: "",
                    money,
                    response?.msg
                )
            }
        })
    }
}
