/*
 * Task entry record with SignDataBean's fields plus a nullable url; as a data class it compares by
 * value and supports copy.
 */
package com.norrotor.quicklymake.bean.task

import com.yunyuan.baselib.base.bean.BaseBean

data class TaskDataBean(
    val id: Int,
    val title: String?,
    val type: Int,
    val icon: String?,
    val needTimes: Int,
    val finishTimes: Int,
    val moneyText: String?,
    val status: Int,
    val url: String?,
) : BaseBean()
