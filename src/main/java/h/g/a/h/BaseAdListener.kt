package h.g.a.h

import com.blankj.utilcode.util.LogUtils
import h.r.a.f.AdListener
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdType

/**
 * An ad listener that logs each event; screens override what they act on.
 */
open class BaseAdListener(private val adType: AdType) : AdListener {
    override fun onStart(eventId: String?) = LogUtils.i("${adType.name} start $eventId")

    override fun onFinish(result: Boolean, eventId: String?, platform: String?, adId: String?) =
        LogUtils.i("${adType.name} finish $result $platform $adId")

    override fun onShow(platform: AdPlatform?) = LogUtils.i("${adType.name} show $platform")

    override fun onClick(platform: AdPlatform?) = LogUtils.i("${adType.name} click $platform")

    override fun onError(platform: AdPlatform?, oid: String?, slot: String?, error: String?, loading: Boolean) =
        LogUtils.i("${adType.name} error $platform $error")

    override fun onSkip(platform: AdPlatform?) = LogUtils.i("${adType.name} skip $platform")

    override fun onDismiss(platform: AdPlatform?, type: Boolean) = LogUtils.i("${adType.name} dismiss $platform")
}
