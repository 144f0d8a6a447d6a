/*
 * Writes each video-tab event as one info line to the log through LogUtils. Nothing is sent
 * anywhere else, and a call has no other effect.
 */
package lib.app.core.manager.stat

import com.blankj.utilcode.util.LogUtils

/**
 * Reports the user's actions on the video tab to the log.
 */
object StatHelper {
    /** The big ring opened its award dialog. */
    @JvmStatic
    fun onCircleEnd() {
        LogUtils.i("stat circle end")
    }

    /** A tap that leaves the page for a tab (the page's tag, e.g. "VIDEO"). */
    @JvmStatic
    fun onTabClick(tab: String) {
        LogUtils.i("stat tab click from $tab")
    }

    /** The new-user red packet: 0 shown, 1 opened. */
    @JvmStatic
    fun reportNewUserRed(action: Int) {
        LogUtils.i("stat new user red $action")
    }
}
