/*
 * Wraps a single nullable URL as one immutable event value.
 */
package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

data class NavUrlEvent(val url: String?) : BaseBean()
