/*
 * Loads the withdrawal record list one page at a time and sends each page or error to
 * WithdrawRecordIView. A page counter kept in the presenter chooses which page to request. The
 * mode argument is handed back with the result, so the view gets the same mode it asked with.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.WithdrawRecordBean
import com.norrotor.quicklymake.mvp.view.WithdrawRecordIView
import com.google.gson.reflect.TypeToken
import com.yunyuan.baselib.base.mvp.BasePresenter
import com.yunyuan.baselib.http2.model.BaseResponse
import common.base.lib.http.HttpCallbacks
import common.client.net.api.ApiClient

class WithdrawRecordPresenter : BasePresenter<WithdrawRecordIView>() {

    /**
     * Holds the last page requested. It starts at 1, and getWithdrawRecord changes it before every
     * request.
     */
    private var page = 1

    fun getWithdrawRecord(mode: Int) {
        // Mode 0 resets to page 1 and any other value moves on one page. For example, calls with
        // modes 0, 1, 1, 0 request pages 1, 2, 3, 1.
        if (mode == 0) {
            page = 1
        } else {
            page += 1
        }
        // The counter has already been advanced here and is not rolled back if the request fails.
        // After a failed page 3, the next mode-1 call asks for page 4.
        ApiClient.service().withdrawRecord(page, object : HttpCallbacks.Callback {
            override fun onSuccess(response: BaseResponse?) {
                response?.convert<WithdrawRecordBean>(object : TypeToken<WithdrawRecordBean>() {}.type)?.let {
                    ifViewAttached { view -> showRecord(it, mode, view) }
                } ?: onError(-100, "WithdrawRecordBean Parsing exceptions")
            }

            override fun onError(code: Int, msg: String?) {
                ifViewAttached { view -> showRecordError(code, msg, mode, view) }
            }

            private fun showRecordError(code: Int, msg: String?, mode: Int, view: WithdrawRecordIView) {
                view.getWithdrawRecordError(code, msg, mode)
            }

            private fun showRecord(bean: WithdrawRecordBean, mode: Int, view: WithdrawRecordIView) {
                // Only the list field of the parsed record bean reaches the view.
                view.getWithdrawRecordSuccess(bean.list, mode)
            }
        })
    }
}
