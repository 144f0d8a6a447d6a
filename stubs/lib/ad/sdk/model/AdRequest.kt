// Ad SDK stand-in (the ad SDK is not served): what to load (kind, slot id, extra data) and who
// hears of it.
package lib.ad.sdk.model

import h.r.a.f.AdListener

class AdRequest private constructor(
    val adType: AdType?, val adId: String, val extra: String?, val listener: AdListener?
) {
    class Builder {
        private var adType: AdType? = null
        private var adId = ""
        private var extra: String? = null
        private var listener: AdListener? = null

        fun setAdType(type: AdType) = apply { adType = type }
        fun setAdId(id: String) = apply { adId = id }
        fun setExtra(extra: String) = apply { this.extra = extra }
        fun setListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdRequest(adType, adId, extra, listener)
    }
}
