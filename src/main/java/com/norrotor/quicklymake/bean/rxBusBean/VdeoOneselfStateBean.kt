package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

import core.video.quickly.util.state.VideoOneselfState

/**
 * @描述:   自拍视频变化通知
 */
data class VdeoOneselfStateBean(val state: VideoOneselfState) : BaseBean()
