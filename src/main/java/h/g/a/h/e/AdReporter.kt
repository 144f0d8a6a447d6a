package h.g.a.h.e

import com.blankj.utilcode.util.LogUtils
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdType
import lib.app.main.helper.stat.AdAction

/**
 * Reports ad events to the log.
 */
object AdReporter {
    @JvmStatic
    @JvmOverloads
    fun reportAction(
        platform: AdPlatform, type: AdType, event: AdAction, adId: String, tag: String,
        message: String? = null
    ) {
        LogUtils.i("ad $tag ${type.name} ${event.name} platform=${platform.name} adId=$adId ${message ?: ""}")
    }

    @JvmStatic
    fun reportSdk(sdk: String, event: String, detail: String) {
        LogUtils.i("ad sdk $sdk $event $detail")
    }
}
