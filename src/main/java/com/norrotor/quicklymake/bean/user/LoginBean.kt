/*
 * Bundles a user with an optional token and a nested reward.
 */
package com.norrotor.quicklymake.bean.user

import com.google.gson.annotations.SerializedName
import com.yunyuan.baselib.base.bean.BaseBean

data class LoginBean(
    val user: UserBean,
    val token: String?,
    val reward: Reward?
) : BaseBean() {
    /**
     * Gson reads reward from the JSON key rewardMoney.
     */
    data class Reward(
        @SerializedName("rewardMoney")
        val reward: String?
    ) : BaseBean()
}
