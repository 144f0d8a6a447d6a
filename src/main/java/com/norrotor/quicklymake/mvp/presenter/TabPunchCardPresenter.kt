/*
 * Loads the sign-in home data and claims task rewards, sending each result to the attached
 * TabPunchCardIView. Both methods send a request through ApiClient and handle the reply in an
 * anonymous HttpCallbacks.Callback. The callback converts the BaseResponse with a Gson TypeToken
 * and reaches the view only through ifViewAttached.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.sign.SignResultBean
import com.norrotor.quicklymake.mvp.view.TabPunchCardIView
import com.google.gson.reflect.TypeToken
import com.yunyuan.baselib.base.mvp.BasePresenter
import com.yunyuan.baselib.http2.model.BaseResponse
import common.base.lib.http.HttpCallbacks
import common.client.net.api.ApiClient

class TabPunchCardPresenter : BasePresenter<TabPunchCardIView>() {

    /**
     * 签到首页数据
     */
    fun getSignHome() {
        ApiClient.service().signHome(object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                // If the response is null or converts to null, nothing reaches the view, not even
                // getSignDataFailed; only onError reports a failure.
                response?.convert<SignResultBean>(object : TypeToken<SignResultBean>() {}.type)?.let {
                    ifViewAttached { view -> showResult(it, view) }
                }
            }

            // The code and msg are dropped; the view is only told that loading failed.
            override fun onError(code: Int, msg: String?) {
                ifViewAttached { view -> showFailed(view) }
            }

            private fun showFailed(view: TabPunchCardIView) {
                view.getSignDataFailed()
            }

            private fun showResult(result: SignResultBean, view: TabPunchCardIView) {
                view.showData(result)
            }

        })
    }

    /**
     * 领取任务奖励
     * @param	taskId	    任务id
     */
    fun takeTaskReward(taskId: Int) {
        // The task id is sent as a string under the "taskId" key of the awardDialog parameter map.
        val parameterMap = HashMap<String, String>()
        parameterMap["taskId"] = taskId.toString()
        ApiClient.service().awardDialog(parameterMap, object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                response?.convert<AwardDialogBean>(object : TypeToken<AwardDialogBean>() {}.type)?.let {
                    ifViewAttached { view -> showReward(it, view) }
                }
            }

            // A failed claim leads to no view call, so the view sees no reward dialog and no
            // error.
            override fun onError(code: Int, msg: String?) {
            }

            private fun showReward(award: AwardDialogBean, view: TabPunchCardIView) {
                view.showRewardDialog(award)
            }

        })
    }
}
