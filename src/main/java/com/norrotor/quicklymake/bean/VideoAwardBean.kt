/*
 * Groups a user balance, circle display settings and a staged reward increment into one bean.
 */
package com.norrotor.quicklymake.bean

import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.yunyuan.baselib.base.bean.BaseBean

/**
 * 奖励相关配置
 * @param circle 新手转圈监听是否显示配置
 * @param user 用户信息相关配置
 * @param reward 分阶段奖励递增值
 * */
data class VideoAwardBean(
    val user: UserBalanceBean,
    val circle: Circle,
    val reward: Int,
) : BaseBean() {
    /**
     * Holds the circle settings; its two Int flags are read through the helper methods below.
     */
    data class Circle(
        val isShow: Int,
        val molecule: Int,
        val denominator: Int,
        val everySeconds: Long,
        val autoSeconds: Long,
        val isShowBig: Int,
        val clickText: String?,
        val extra: String,
    ) : BaseBean() {
        fun isShowCircle() = isShow == 1
        /**
         * As with isShowCircle, any value other than 1, such as 0, gives false.
         */
        fun isBigShown() = isShowBig == 1
    }
}
