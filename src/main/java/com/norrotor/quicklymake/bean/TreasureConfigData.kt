/*
 * Wraps a nullable TreasureConfigBean under the field treasure.
 */
package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

data class TreasureConfigData(
        val treasure: TreasureConfigBean?
) : BaseBean()
