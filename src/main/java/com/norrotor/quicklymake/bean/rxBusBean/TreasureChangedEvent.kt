package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

/**
 * @描述:   宝箱变化事件
 */
data class TreasureChangedEvent(val page:Int) : BaseBean()
