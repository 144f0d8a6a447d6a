/*
 * Loads the task list and claims task rewards, sending each result to the attached TabTaskIView.
 * Each method makes one ApiClient request and handles the reply in an anonymous
 * HttpCallbacks.Callback. The callback converts the BaseResponse with a Gson TypeToken and calls
 * the view inside ifViewAttached.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.task.TaskResultBean
import com.norrotor.quicklymake.mvp.view.TabTaskIView
import com.google.gson.reflect.TypeToken
import com.yunyuan.baselib.base.mvp.BasePresenter
import com.yunyuan.baselib.http2.model.BaseResponse
import common.base.lib.http.HttpCallbacks
import common.client.net.api.ApiClient

class TabTaskPresenter : BasePresenter<TabTaskIView>() {

    /**
     * 任务列表
     */
    fun reqTaskList() {
        ApiClient.service().taskList(object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                // A null response or a null conversion shows nothing and does not call
                // showTaskFailed, so the view gets neither list nor error.
                response?.convert<TaskResultBean>(object : TypeToken<TaskResultBean>() {}.type)?.let {
                    ifViewAttached { view ->
                        showResult(it, view)
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                ifViewAttached { view ->
                    showFailed(view)
                }
            }

            private fun showFailed(view: TabTaskIView) {
                view.showTaskFailed()
            }

            private fun showResult(result: TaskResultBean, view: TabTaskIView) {
                // The view receives only the list and cornerMark fields of the parsed result, not
                // the whole bean.
                view.showTaskList(result.list, result.cornerMark)
            }
        })
    }

    /**
     * 领取任务奖励
     * @param	taskId	    任务id
     */
    fun takeTaskReward(taskId: Int) {
        // The reward request sends the same parameter map as the punch-card tab, with taskId as a
        // string, to the same awardDialog endpoint.
        val parameterMap = HashMap<String, String>()
        parameterMap["taskId"] = taskId.toString()
        ApiClient.service().awardDialog(parameterMap, object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                response?.convert<AwardDialogBean>(object : TypeToken<AwardDialogBean>() {}.type)?.let {
                    ifViewAttached { view -> showReward(it, view) }
                }
            }

            // A failed claim leads to no view call, so nothing is shown.
            override fun onError(code: Int, msg: String?) {
            }

            private fun showReward(award: AwardDialogBean, view: TabTaskIView) {
                view.showRewardDialog(award)
            }
        })
    }

}
