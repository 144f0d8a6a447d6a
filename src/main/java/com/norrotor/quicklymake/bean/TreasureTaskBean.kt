/*
 * Describes a treasure task: a required title and status, plus optional texts, icon and countdown.
 */
package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

data class TreasureTaskBean(
        val title: String,
        val subheading: String?,
        val icon: String?,
        val countDown: Int?,
        val status: Int,
        val buttonText: String?,
        val toast: String?
) : BaseBean()
