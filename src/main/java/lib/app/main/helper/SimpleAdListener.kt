/*
 * Turns the callbacks of BaseAdListener into the app's onAd* hooks, which are empty by default.
 * Each override runs the base behaviour first, then calls the matching hook with the same
 * arguments, some of them renamed.
 */
package lib.app.main.helper

import h.g.a.h.BaseAdListener
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdType

/**
 * An ad listener under the app's names for the SDK's events (each event is also logged);
 * screens override the ones they act on, and onRewardVerify as the SDK names it.
 */
open class SimpleAdListener(type: AdType) : BaseAdListener(type) {

    open fun onAdLoad(source: AdPlatform?, msg: String?) {}

    open fun onAdShow(source: AdPlatform?) {}

    open fun onAdClick(source: AdPlatform?) {}

    open fun onAdSkip(source: AdPlatform?) {}

    open fun onAdClose(source: AdPlatform?, flag: Boolean) {}

    open fun onAdError(source: AdPlatform?, msg: String?, code: String?, errorMsg: String?, flag: Boolean) {}

    override fun onFinish(result: Boolean, eventId: String?, platform: String?, adId: String?) {
        super.onFinish(result, eventId, platform, adId)
        // Only a successful finish counts as loaded. The platform string is matched to an
        // AdPlatform by its enum name, and an unknown name passes null.
        if (result) onAdLoad(AdPlatform.values().firstOrNull { it.name == platform }, adId)
    }

    override fun onShow(platform: AdPlatform?) {
        super.onShow(platform)
        onAdShow(platform)
    }

    override fun onClick(platform: AdPlatform?) {
        super.onClick(platform)
        onAdClick(platform)
    }

    override fun onSkip(platform: AdPlatform?) {
        super.onSkip(platform)
        onAdSkip(platform)
    }

    override fun onDismiss(platform: AdPlatform?, type: Boolean) {
        super.onDismiss(platform, type)
        onAdClose(platform, type)
    }

    override fun onError(platform: AdPlatform?, oid: String?, slot: String?, error: String?, loading: Boolean) {
        super.onError(platform, oid, slot, error, loading)
        // The arguments map in order: oid becomes msg, slot becomes code, error becomes errorMsg
        // and loading becomes flag.
        onAdError(platform, oid, slot, error, loading)
    }
}
