/*
 * Pairs a tab index with a URL in one immutable event.
 */
package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

data class NavTabEvent(val index: Int, val url: String) : BaseBean()
