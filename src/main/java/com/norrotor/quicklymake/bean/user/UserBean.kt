/*
 * Holds user profile and balance fields; loginType 0 means visitor and 1 means WeChat user, and
 * the mutable isReward flags new users.
 */
package com.norrotor.quicklymake.bean.user

import com.yunyuan.baselib.base.bean.BaseBean

data class UserBean(
    val nickName: String?,
    val avatar: String?,
    val balance: Double,
    val balanceText: String?,
    val unionId: String,
    val loginType: Int = 0,
    val treasureText: String? = null,
    var isReward: Int = -1 //初始化值为-1，小于0即为新用户，领取完恢复为0
) : BaseBean() {
    /**
     * 是否是游客
     * #LoginType
     */
    fun isVisitorUser() = loginType == 0

    /**
     * 是否是微信用户
     *
     * #LoginType
     */
    fun isWechatUser() = loginType == 1

    /**
     * 设置用户不是新用户
     */
    fun setUserNewRed():UserBean{
        // Changes this instance rather than a copy, so every holder of it sees the change.
        isReward = 0
        return this
    }
}
