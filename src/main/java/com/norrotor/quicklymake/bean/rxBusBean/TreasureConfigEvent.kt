package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

/**
 * @描述:     宝箱配置事件
 */
class TreasureConfigEvent : BaseBean()
