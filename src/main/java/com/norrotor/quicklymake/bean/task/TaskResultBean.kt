/*
 * Task result that pairs an Int cornerMark with a nullable list of TaskDataBean.
 */
package com.norrotor.quicklymake.bean.task

import com.yunyuan.baselib.base.bean.BaseBean

data class TaskResultBean(
    val cornerMark: Int,
    val list: List<TaskDataBean>?,
) : BaseBean()
