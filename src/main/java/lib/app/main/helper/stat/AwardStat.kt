/*
 * Logs award dialog events as info lines through LogUtils, one line per call, with the page, the
 * task and, for taps, the button.
 */
package lib.app.main.helper.stat

import com.blankj.utilcode.util.LogUtils

/**
 * Reports what happens to an award dialog: shown, and which button was tapped (0 close, 1 video).
 */
object AwardStat {
    @JvmStatic
    fun reportShow(page: String, taskName: String) = LogUtils.i("award dialog show page=$page task=$taskName")

    @JvmStatic
    fun reportClick(page: String, button: Int, taskName: String) =
        LogUtils.i("award dialog click page=$page button=$button task=$taskName")
}
