package com.norrotor.quicklymake.bean.rxBusBean

import com.yunyuan.baselib.base.bean.BaseBean

/**
 * @描述:   获取红包成功事件
 */
class RedBagGetEvent : BaseBean()
