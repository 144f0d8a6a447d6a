/*
 * Carries one Int count as the new sign badge number.
 */
package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

data class SignBadgeChangedEvent(val number: Int) : BaseBean()
