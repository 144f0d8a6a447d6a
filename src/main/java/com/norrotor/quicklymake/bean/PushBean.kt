/*
 * Carries a push message's type code and URL, both defaulting to empty.
 */
package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

data class PushBean(
    //前端不用处理直接用服务端的字段，判断逻辑
    //1=仅通知，2=网页内容，3=打开小程序
    val type: String = "",
    val url: String = ""
) : BaseBean()
