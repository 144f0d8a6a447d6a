package com.norrotor.quicklymake.mvp.view

import com.norrotor.quicklymake.bean.VideoOneselfBean
import com.yunyuan.baselib.base.mvp.mosby.MvpView

/**
 * mode echoes the requested mode: 0 replaces the shown list, any other value appends to it.
 */
interface VideoOneselfIView : MvpView {
    fun getVideoSuccess(bean: VideoOneselfBean, mode: Int)
    fun getVideoError(code: Int, msg: String?, mode: Int)
}
