package common.app.core.manager.report

import com.blankj.utilcode.util.LogUtils

/**
 * Reports the withdraw page's clicks to the log.
 */
object EventReporter {
    @JvmStatic
    fun onSettingClick() = LogUtils.i("event withdraw setting click")

    @JvmStatic
    fun onWithdrawRecordClick() = LogUtils.i("event withdraw record click")

    @JvmStatic
    fun onWithdrawSubmit(tab: Int, title: String) = LogUtils.i("event withdraw submit tab=$tab title=$title")
}
