/*
 * Carries a single required string field, extra, as a BaseBean data class.
 */
package com.norrotor.quicklymake.bean.user

import com.yunyuan.baselib.base.bean.BaseBean

data class CreateVideoReqBean(
    val extra: String
) : BaseBean()
