/*
 * Holds a numeric balance plus optional balanceText and treasureMoney strings, with treasureMoney
 * defaulting to null.
 */
package com.norrotor.quicklymake.bean.user

import com.yunyuan.baselib.base.bean.BaseBean

data class UserBalanceBean(
    val balance: Double,
    val balanceText: String?,
    val treasureMoney: String? = null
) : BaseBean()
