/*
 * Sign result whose nullable list holds TaskDataBean items, the same element type that
 * TaskResultBean uses.
 */
package com.norrotor.quicklymake.bean.sign

import com.norrotor.quicklymake.bean.task.TaskDataBean
import com.yunyuan.baselib.base.bean.BaseBean

data class SignResultBean(
    val cornerMark: Int,
    val ruleText: String?,
    val noticeText: String?,
    val continuousSign: String?,
    val list: List<TaskDataBean>?,
) : BaseBean()
