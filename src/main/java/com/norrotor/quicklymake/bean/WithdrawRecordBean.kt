/*
 * Holds withdraw records, each with a time, title, money as a string, an Int status and a nullable
 * audit remark.
 */
package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

data class WithdrawRecordBean(val list: List<SubRecord>) : BaseBean() {
    data class SubRecord(
        val createTime: String,
        val title: String,
        val status: Int,
        val auditRemark: String?,
        val money: String
    ) : BaseBean()
}
