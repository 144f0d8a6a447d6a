/*
 * Wraps a required nested reward that holds an integer score and a money string.
 */
package com.norrotor.quicklymake.bean.user

import com.yunyuan.baselib.base.bean.BaseBean

data class NewRedBean(
    val reward: Reward
) : BaseBean() {
    data class Reward(
        val rewardScore: Int,
        val rewardMoney: String
    ) : BaseBean()
}
