package com.yunyuan.baselib.log

import android.util.Log

object LogUtil {
    private const val TAG = "quickly"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
