/*
 * Immutable sign entry record with the same fields as TaskDataBean except url; the texts and icon
 * may be null.
 */
package com.norrotor.quicklymake.bean.sign

import com.yunyuan.baselib.base.bean.BaseBean

data class SignDataBean(
    val id: Int,
    val title: String?,
    val type: Int,
    val icon: String?,
    val needTimes: Int,
    val finishTimes: Int,
    val moneyText: String?,
    val status: Int
) : BaseBean()
