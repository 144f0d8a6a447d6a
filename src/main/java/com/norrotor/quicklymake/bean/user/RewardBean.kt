/*
 * Holds isReward as a string that defaults to "0" when the constructor omits it.
 */
package com.norrotor.quicklymake.bean.user

import com.yunyuan.baselib.base.bean.BaseBean

data class RewardBean(
    val isReward: String = "0"
) : BaseBean()
