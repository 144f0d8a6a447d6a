/*
 * Holds the app configuration, which carries only the bottom tab items.
 */
package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

data class AppConfigBean(
    val tab : List<BottomTabItem>
) : BaseBean()
