/*
 * Handles the splash visitor-login response by saving the user and adding any reward. Unlike
 * SettingPresenter's auto-login it posts no event and calls no view. Failures are ignored, and a
 * null response or conversion is routed to onFailure, which also does nothing.
 */
package com.norrotor.quicklymake.mvp.presenter

import app.base.common.http.HttpManager
import common.app.core.manager.UserManager
import com.norrotor.quicklymake.bean.user.LoginBean
import com.yunyuan.baselib.http2.model.BaseResponse

class VisitorLoginCallback : HttpManager.Callback() {
    override fun onFailure(code: Int, msg: String?) {
        // ignore
    }

    override fun onSuccess(response: BaseResponse?) {
        response
            ?.convert<LoginBean>(SplashLoginBeanToken().type)
            ?.let {
                // 保存用户信息、添加奖励信息
                UserManager.saveUser(it.user)
                // A null reward skips the reward step; the user is still saved.
                it.reward?.let { reward -> UserManager.addReward(reward) }
            }
            ?: onFailure(-100, "userBean 解析异常")
    }
}
