/*
 * Carries one Int count as the new task badge number.
 */
package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

data class TaskBadgeChangedEvent(val number: Int) : BaseBean()
