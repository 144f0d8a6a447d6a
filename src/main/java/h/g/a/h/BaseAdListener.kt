package h.g.a.h

import com.blankj.utilcode.util.LogUtils
import h.r.a.f.AdListener
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdType

/**
 * An ad listener that logs each event; screens override what they act on.
 */
open class BaseAdListener(private val type: AdType) : AdListener {
    override fun onStart(eventId: String?) = LogUtils.i("${type.name} start $eventId")

    override fun onFinish(result: Boolean, eventId: String?, platform: String?, adId: String?) =
        LogUtils.i("${type.name} finish $result $platform $adId")

    override fun onShow(platform: AdPlatform?) = LogUtils.i("${type.name} show $platform")

    override fun onClick(platform: AdPlatform?) = LogUtils.i("${type.name} click $platform")

    override fun onError(platform: AdPlatform?, oid: String?, slot: String?, error: String?, loading: Boolean) =
        LogUtils.i("${type.name} error $platform $error")

    override fun onSkip(platform: AdPlatform?) = LogUtils.i("${type.name} skip $platform")

    override fun onDismiss(platform: AdPlatform?, type: Boolean) = LogUtils.i("${this.type.name} dismiss $platform")
}
