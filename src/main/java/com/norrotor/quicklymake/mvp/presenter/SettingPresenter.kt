/*
 * Runs log-out and log-off, each followed by an automatic visitor login. Either flow generates a
 * uid, shows a progress dialog and calls the server. On success it clears the saved user, stores
 * the returned uid under "yunyuan_uid", then calls autoLogin with type 1 for log-out or 2 for
 * log-off. autoLogin saves the new user and reward, posts the LoginBean on RxBus2 and tells the
 * view which flow succeeded. A failure at either stage calls the matching failure method on the
 * view.
 */
package com.norrotor.quicklymake.mvp.presenter

import android.annotation.SuppressLint
import app.base.common.http.HttpManager
import app.base.common.util.PrefsStorage
import common.client.net.api.ApiClient
import common.app.core.manager.UserManager
import com.norrotor.quicklymake.bean.user.LoginBean
import com.norrotor.quicklymake.bean.user.UidBean
import com.norrotor.quicklymake.mvp.view.SettingIView
import com.blankj.utilcode.util.LogUtils
import com.yunyuan.baselib.base.mvp.BasePresenter
import com.yunyuan.baselib.rxbus.RxBus2
import com.yunyuan.baselib.http2.model.BaseResponse
import java.util.UUID

/**
 * 设置页面的数据协调类
 */
@SuppressLint("CheckResult")
class SettingPresenter : BasePresenter<SettingIView>() {

    /**
     * 退出登录，重新自动登录
     * 注销登录，重新自动登录
     */
    private fun autoLogin(logType: Int) {
        // logType picks the view callback: 1 for log-out, 2 for log-off. Any other value logs on
        // failure but calls nothing on the view.
        ApiClient.service().visitorLogin(object : HttpManager.Callback() {
            override fun onFailure(code: Int, msg: String?) {
                LogUtils.i("code: $code ; msg: $msg ;")
                ifViewAttached {
                    when (logType) {
                        1 -> it.logOutFailed()
                        2 -> it.logOffFailed()
                    }
                }
            }

            override fun onSuccess(response: BaseResponse?) {
                // A null response or a null conversion falls to the elvis branch, which runs
                // onFailure(-100) and so reports the matching failure.
                response?.convert<LoginBean>(LoginBeanToken().type)
                    ?.let {
                        // 保存用户信息、添加奖励信息
                        UserManager.saveUser(it.user)
                        it.reward?.let { reward -> UserManager.addReward(reward) }
                        // Posts the new LoginBean on RxBus2's default bus after the user and
                        // reward are saved.
                        RxBus2.getDefault().post(it)
                        ifViewAttached {
                            when (logType) {
                                1 -> it.logOutSuccess()
                                2 -> it.logOffSuccess()
                            }
                        }
                    }
                    ?:
                    onFailure(-100, "userBean 解析异常")
            }
        })
    }

    /**
     * A UUID string is 36 characters; removing its 4 dashes leaves 32 hex characters, and the
     * first 16 are kept.
     */
    private fun generateUid(): String {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16)
    }

    /**
     * 退出登录
     */
    fun logOut() {
        val uid = generateUid()
        ifViewAttached { it.showProgressDialog("退出中") }
        // The generated uid is sent with the log-out request; the uid stored afterwards is the one
        // returned in the response.
        ApiClient.service().logOut(uid, object : HttpManager.Callback() {
            override fun onFailure(code: Int, msg: String?) {
                ifViewAttached { it.logOutFailed() }
            }

            override fun onSuccess(response: BaseResponse?) {
                response?.convert<UidBean>(LogOutUidBeanToken().type)
                    ?.let {
                        // Order matters: the old user is cleared and the new uid stored before the
                        // visitor login starts.
                        UserManager.clearUser()
                        PrefsStorage.putString("yunyuan_uid", it.uid)
                        autoLogin(1)
                    }
                    ?: onFailure(-100, "uidBean 解析异常")
            }
        })
    }

    /**
     * 注销登录
     */
    fun logOff() {
        val uid = generateUid()
        ifViewAttached { it.showProgressDialog("注销中") }
        // Mirrors logOut, but reports through logOffFailed and runs autoLogin with type 2.
        ApiClient.service().logOff(uid, object : HttpManager.Callback() {
            override fun onFailure(code: Int, msg: String?) {
                ifViewAttached { it.logOffFailed() }
            }

            override fun onSuccess(response: BaseResponse?) {
                response?.convert<UidBean>(LogOffUidBeanToken().type)
                    ?.let {
                        UserManager.clearUser()
                        PrefsStorage.putString("yunyuan_uid", it.uid)
                        autoLogin(2)
                    }
                    ?: onFailure(-100, "uidBean 解析异常")
            }
        })
    }
}
