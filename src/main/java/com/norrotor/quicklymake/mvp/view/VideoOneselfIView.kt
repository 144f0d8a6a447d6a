package com.norrotor.quicklymake.mvp.view

import com.norrotor.quicklymake.bean.VideoOneselfBean
import com.yunyuan.baselib.base.mvp.mosby.MvpView

/**
 * page echoes the requested page: 0 replaces the shown list, any other value appends to it.
 */
interface VideoOneselfIView : MvpView {
    fun getVideoSuccess(bean: VideoOneselfBean, page: Int)
    fun getVideoError(code: Int, msg: String?, page: Int)
}
