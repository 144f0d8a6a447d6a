/*
 * Both calls forward to AdReporter.reportAction with an empty id and put the award type, the task
 * and any error into one text field; a null platform is reported as AdPlatform.NULL.
 */
package lib.app.main.helper.stat

import h.g.a.h.e.AdReporter
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdType

/**
 * Reports the events of an award dialog's reward video (page, which button started it: 1 the
 * close button, 2 the video button, and the task) through the app's ad reporter.
 */
object AdStat {
    @JvmStatic
    fun report(platform: AdPlatform?, type: AdType, action: AdAction, page: String, awardType: Int, taskName: String) =
        reportError(platform, type, action, page, awardType, taskName, null)

    /**
     * Example: awardType 2, taskName "ring" and no error give the text "award=2 task=ring ", with
     * a trailing space.
     */
    @JvmStatic
    fun reportError(
        platform: AdPlatform?, type: AdType, action: AdAction, page: String, awardType: Int, taskName: String,
        errorMsg: String?
    ) = AdReporter.reportAction(platform ?: AdPlatform.NULL, type, action, "", page,
        "award=$awardType task=$taskName ${errorMsg ?: ""}")
}
