/*
 * Handles the app-config response by converting it to an AppConfigBean and storing its tab list as
 * JSON under "SP_BOTTOM_TABS" in SharedPreferences. Failures, a null response and a null
 * conversion all leave the stored value unchanged. MainPresenter reads that key only when it is
 * constructed, so a config that arrives later takes effect on the next construction.
 */
package com.norrotor.quicklymake.mvp.presenter

import app.base.common.http.HttpManager
import com.norrotor.quicklymake.bean.AppConfigBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.yunyuan.baselib.http2.model.BaseResponse

/**
 * 更新app的配置信息
 */
class ConfigCallback : HttpManager.Callback() {
    override fun onFailure(code: Int, msg: String?) {
        //ignore
    }

    override fun onSuccess(response: BaseResponse?) {
        response?.run {
            convert<AppConfigBean>(AppConfigBeanToken().type)?.run {
                // 保存配置信息
                // 储存App首页tab的配置
                tab?.let {
                    // Only the tab field is saved. A null tab list keeps whatever value was stored
                    // before.
                    SPUtils.getInstance().put("SP_BOTTOM_TABS", GsonUtils.toJson(it))
                }
            }

        }
    }
}
