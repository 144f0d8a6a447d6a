/*
 * Fetches pages of VideoOneselfBean through ApiClient and passes the result or the error to the
 * attached VideoOneselfIView. Each result carries the mode that started its request. The page
 * counter is one field shared across calls, so every call changes the page that later calls build
 * on.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.VideoOneselfBean
import com.norrotor.quicklymake.mvp.view.VideoOneselfIView
import com.yunyuan.baselib.base.mvp.BasePresenter
import com.yunyuan.baselib.http2.model.BaseResponse

import app.base.common.http.HttpManager
import common.client.net.api.ApiClient

class VideoOneselfPresenter : BasePresenter<VideoOneselfIView>() {

    private var page = 1

    /**
     * Mode 0 restarts at page 1, and any other value asks for the next page. The counter
     * advances before the request, so it stays advanced if that request fails.
     */
    fun getVideoScore(mode: Int) {
        page = if (mode == 0) {
            1
        } else {
            page + 1
        }
        ApiClient.service().getVideoOneselfList(page, object : HttpManager.Callback() {
            override fun onFailure(code: Int, errorMsg: String?) {
                // If no view is attached, the error is dropped.
                ifViewAttached { dispatchError(code, errorMsg, mode, it) }
            }

            override fun onSuccess(response: BaseResponse?) {
                // A null response or a null conversion falls through to onFailure with code -100,
                // so the view gets it as an error with the same mode.
                response?.convert<VideoOneselfBean>(VideoOneselfBeanType().type)?.let { bean -> ifViewAttached { dispatchSuccess(bean, mode, it) } }  ?: onFailure(-100, "VideoOneselfBean Parsing exceptions")
            }
        })
    }

    private fun dispatchSuccess(bean: VideoOneselfBean, mode: Int, view: VideoOneselfIView) {
        view.getVideoSuccess(bean, mode)
    }

    private fun dispatchError(code: Int, errorMsg: String?, mode: Int, view: VideoOneselfIView) {
        view.getVideoError(code, errorMsg, mode)
    }
}
