package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

/**
 * 导航栏角标
 * @param number 角标数量 0不显示
 * @param url 角标跳转地址 null 不跳转
 * */
data class NavigationCornerMark(val number: Int, val url: String?) : BaseBean()
