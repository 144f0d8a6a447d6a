package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

import shared.app.main.ui.oneself.VideoPlayState

/**
 * @描述:   自拍视频变化通知
 */
data class VdeoOneselfStateBean(val state: VideoPlayState) : BaseBean()
