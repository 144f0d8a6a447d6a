/*
 * Logs taps on task and sign-in items, and keeps the last withdraw-page source in memory for any
 * reader. Nothing here is stored or sent anywhere.
 */
package com.norrotor.quicklymake.helper.report

import com.blankj.utilcode.util.LogUtils

/**
 * Reports taps on the task and sign-in items (status 0 go, 1 claim) and the page the withdraw
 * tab was last opened from.
 */
object TakeTaskReporter {
    /**
     * Any code can read this, but only setWithdrawPageSource changes it. Each call replaces the
     * previous value.
     */
    var withdrawPageSource: String = ""
        private set

    @JvmStatic
    fun saveTaskClick(status: Int, title: String?) = LogUtils.i("task click status=$status title=$title")

    @JvmStatic
    fun saveSignClick(status: Int, title: String?) = LogUtils.i("sign click status=$status title=$title")

    @JvmStatic
    fun setWithdrawPageSource(source: String) {
        withdrawPageSource = source
        LogUtils.i("withdraw page source=$source")
    }
}
