// Ad SDK stand-in (the ad SDK is not served): what the SDK reports of one ad.
package h.r.a.f

import lib.ad.sdk.model.AdPlatform

interface AdListener {
    fun onStart(eventId: String?)
    fun onFinish(result: Boolean, eventId: String?, platform: String?, adId: String?)
    fun onShow(platform: AdPlatform?)
    fun onClick(platform: AdPlatform?)
    fun onError(platform: AdPlatform?, oid: String?, slot: String?, error: String?, loading: Boolean)
    fun onSkip(platform: AdPlatform?)
    fun onDismiss(platform: AdPlatform?, type: Boolean)
    /** A reward video reports here whether its reward was earned (watched to the end). */
    fun onRewardVerify(verified: Boolean) {}
}
