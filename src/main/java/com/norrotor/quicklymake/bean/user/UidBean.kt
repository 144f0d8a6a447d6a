/*
 * Carries one required uid string in a BaseBean data class.
 */
package com.norrotor.quicklymake.bean.user

import com.yunyuan.baselib.base.bean.BaseBean

data class UidBean(
    val uid: String
) : BaseBean()
