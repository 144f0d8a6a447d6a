/*
 * Holds a type code and a list of items, each a url.
 */
package com.norrotor.quicklymake.bean

import com.yunyuan.baselib.base.bean.BaseBean

data class VideoOneselfBean (
    val type: Int = 0,
    val list : List<VideoOneselfItemBean>
) : BaseBean() {

    /**
     * True only when type equals 1.
     */
    val isReplaceKS get() = type == 1

    data class VideoOneselfItemBean(
        val url : String
    ) : BaseBean()
}
