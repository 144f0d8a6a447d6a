/*
 * Loads the video screen's configuration and its award-dialog config, and claims the circle award,
 * reporting each result to TabVideoIView. Two Retrofit Call fields track the requests in flight.
 * The award-dialog request cancels any earlier one before starting. The home-config request is
 * skipped while one is still pending. Both fields are set back to null when their request ends and
 * are cancelled in destroy. A failed circle-award request runs getVideoHomeConfig again.
 */
package com.norrotor.quicklymake.mvp.presenter

import android.util.Log
import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.VideoAwardBean
import com.norrotor.quicklymake.bean.rxBusBean.UpUserMoney
import com.norrotor.quicklymake.mvp.view.TabVideoIView
import com.google.gson.reflect.TypeToken
import com.yunyuan.baselib.base.mvp.BasePresenter
import com.yunyuan.baselib.http2.model.BaseResponse
import com.yunyuan.baselib.rxbus.RxBus2
import common.base.lib.http.HttpCallbacks
import common.client.net.api.ApiClient
import retrofit2.Call

class TabVideoPresenter : BasePresenter<TabVideoIView>() {
    private val TAG = "TabVideoPresenter"
    /**
     * Holds the home-config request in flight; null means a new one may start.
     */
    private var videoHomeConfigCall: Call<String>? = null

    //奖励弹窗config请求
    private var awardDialogCall: Call<String>? = null

    /**
     * 请求奖励弹窗config
     */
    fun getVideoAwardDialogConfig() {
        // Cancelling the previous call first means only the latest request's reply is expected.
        awardDialogCall?.cancel()
        awardDialogCall = ApiClient.service()
            .awardDialog(HashMap(), object : HttpCallbacks.Callback {
                override fun onSuccess(response: BaseResponse?) {
                    // Cleared before converting, so a later call has nothing stale to cancel.
                    awardDialogCall = null
                    response?.convert<AwardDialogBean>(object : TypeToken<AwardDialogBean>() {}.type)?.let {
                        ifViewAttached { view -> showConfig(it, view) }
                    } ?: onError(-100, "AwardDialogBean 解析异常")
                }

                override fun onError(code: Int, msg: String?) {
                    Log.d(TAG, "code=$code --- msg=$msg")
                    awardDialogCall = null
                    ifViewAttached { view -> showConfigError(code, msg, view) }
                }

                private fun showConfigError(code: Int, msg: String?, view: TabVideoIView) {
                    view.getAwardDialogConfigError(code, msg)
                }

                private fun showConfig(award: AwardDialogBean, view: TabVideoIView) {
                    view.getAwardDialogConfigSuccess(award)
                }
            })
    }

    override fun destroy() {
        try {
            // Both pending calls are cancelled and dropped before super.destroy.
            awardDialogCall?.cancel()
            videoHomeConfigCall?.cancel()
            awardDialogCall = null
            videoHomeConfigCall = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.destroy()
    }

    /**
     * 请求视频界面的配置
     */
    fun getVideoHomeConfig() {
        // Once a Retrofit Call has been enqueued, isExecuted stays true even after it finishes.
        // That is why both callbacks reset the field: otherwise every later call would return
        // here. For example, a second call while the first is pending returns at once.
        if (videoHomeConfigCall?.isExecuted == true) {
            return
        }
        videoHomeConfigCall = ApiClient.service().videoHomeConfig(object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                response?.convert<VideoAwardBean>(object : TypeToken<VideoAwardBean>() {}.type)?.let {
                    // Cleared before the view update, so a getVideoHomeConfig call made from the
                    // view callback can start a new request.
                    clearVideoHomeConfigCall()
                    ifViewAttached { view -> showHomeConfig(it, view) }
                } ?: onError(-100, "VideoAwardBean 解析异常")
            }

            override fun onError(code: Int, msg: String?) {
                Log.d(TAG, "code=$code --- msg=$msg")
                clearVideoHomeConfigCall()
                ifViewAttached { view -> showHomeConfigError(code, msg, view) }
            }

            private fun showHomeConfigError(code: Int, msg: String?, view: TabVideoIView) {
                view.upVideoHomeConfigError(code, msg)
            }

            private fun showHomeConfig(award: VideoAwardBean, view: TabVideoIView) {
                view.upVideoHomeConfigSuccess(award)
            }

        })
    }

    /**
     * 请求视频转圈奖励，成功后广播用户金额更新，失败时重新请求视频界面配置
     */
    fun getVideoCircleAward(extra: String) {
        ApiClient.service().videoCircleAward(extra, object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                response?.convert<VideoAwardBean>(object : TypeToken<VideoAwardBean>() {}.type)?.let {
                    // The money update is posted on RxBus2 before the view check, so listeners get
                    // it even when no view is attached.
                    RxBus2.getDefault().post(UpUserMoney(UpUserMoney.UP_CIRCLE_DOUBLE_RED_AWARD, it.user))
                    ifViewAttached { view -> showCircleAward(it, view) }
                } ?: onError(-100, "VideoAwardBean 解析异常")
            }

            // Every failure, including a parse failure sent here as -100, reloads the home config
            // instead of calling the view.
            override fun onError(code: Int, msg: String?) {
                Log.d(TAG, "code=$code --- msg=$msg")
                getVideoHomeConfig()
            }

            private fun showCircleAward(award: VideoAwardBean, view: TabVideoIView) {
                view.getVideoCircleAwardSuccess(award)
            }

        })
    }

    private fun clearVideoHomeConfigCall() {
        // The lock is taken on the TAG string. getVideoHomeConfig reads the field without this
        // lock.
        synchronized(TAG) {
            videoHomeConfigCall = null
        }
    }

}
