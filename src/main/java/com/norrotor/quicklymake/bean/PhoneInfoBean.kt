/*
 * Carries device identifiers, network address and user agent as nullable strings.
 */
package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

data class PhoneInfoBean(
        val imei: String?,
        val oaid: String?,
        val mac: String?,
        val androidId: String?,
        val ip: String?,
        val ua: String?
) : BaseBean()
