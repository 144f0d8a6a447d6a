/*
 * Holds treasure box settings: a show flag, two second counts and a chance.
 */
package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

data class TreasureBox(
        val isShow: Int,
        val longSeconds: Int,
        val intervalSeconds: Int,
        val chance: Int
) : BaseBean()
