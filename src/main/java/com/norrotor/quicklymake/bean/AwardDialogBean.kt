package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

/**
 * @param extra 中断视频播放为true，不中断视频播放，清除中断值为false
 * @param reward 奖励值
 * @param button 顶部按钮配置类，点击后触发相关行为跳转等
 * */
data class AwardDialogBean(
    val extra: String,
    val reward: Reward,
    val button: Button,
) : BaseBean() {

    data class Reward(val score: Long) : BaseBean()

    data class Button(
        /**
         * [video] 视频奖励 [url] 跳转到对应链接 [bind] 绑定手机号
         * */
        val type: String,
        val text: String
    ) : BaseBean() {
        /**
         * Exact, case-sensitive match. Any other type, including "url" or "bind", returns false.
         */
        fun isTriggerVideo(): Boolean {
            return type == "video"
        }
    }
}
