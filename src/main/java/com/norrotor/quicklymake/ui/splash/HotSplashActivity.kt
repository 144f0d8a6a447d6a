/*
 * Shows a full-screen splash ad when the app returns to the foreground, then closes itself.
 * assignViews styles the status bar and calls loadSplashAd, which builds a SplashAd in adLayout
 * and reports each request, show, click, skip, error and SDK start or finish through AdReporter
 * under the "HOT-SPLASH" tag. Closing is gated by readyToJump, which makes jumpToMainPage a
 * two-call handshake. One call comes from onResume and the other from an ad outcome (skip, dismiss
 * or a missing layout), in either order, and onPause resets the flag. As a result, the screen
 * closes only while it is in the foreground after the ad has ended. onDestroy releases the ad.
 */
package com.norrotor.quicklymake.ui.splash

import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.databinding.ActivitySplashBinding
import com.norrotor.quicklymake.mvp.presenter.HotSplashPresenter
import com.norrotor.quicklymake.mvp.view.HotSplashIView
import com.yunyuan.baselib.base.mvp.BaseMvpActivity
import h.c0.a.f.SplashAd
import h.g.a.d.SplashManager
import h.g.a.h.BaseAdListener
import lib.app.main.helper.stat.AdAction
import h.g.a.h.e.AdReporter
import h.g.a.h.e.g.AdSdk
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import h.r.a.f.AdListener
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdType

@Route(path = "/quickly/hotsplash")
class HotSplashActivity : BaseMvpActivity<HotSplashIView, HotSplashPresenter, ActivitySplashBinding>(), HotSplashIView {

    //是否下一步
    private var readyToJump = false

    override fun assignViews() {
        // Makes the status bar transparent with light icons and stops content from fitting system
        // windows, so the ad layout can draw beneath the bar. The ad load then starts immediately.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            transparentStatusBar()
            fitsSystemWindows(false)
            init()
        }
        loadSplashAd()
    }

    /**
     * The ad is kept so that callbacks can read its adId and onDestroy can release it. It is null
     * before build() returns and after onDestroy.
     */
    private var splashAd: SplashAd? = null

    override fun getLayoutBind(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    //首次调用只置标记，再次调用时才跳转
    override fun jumpToMainPage() {
        // Example: onResume sets the flag, and a later skip or dismiss finds it true and closes
        // the screen. If the dismiss arrives while the screen is paused, the dismiss sets the flag
        // instead, and the next onResume closes the screen.
        if (readyToJump) {
            // No other screen is started here. After SplashManager's clear(), finish() drops back
            // to whatever activity lies below in the back stack.
            SplashManager.getInstance().clear()
            finish()
        } else readyToJump = true
    }

    override fun loadSplashAd() {
        val width: Int = ScreenUtils.getScreenWidth()
        // The ad is 82% of the screen height, truncated. For example, 2340 * 0.82 = 1918.8, which
        // becomes 1918.
        val height = (ScreenUtils.getScreenHeight() * 0.82f).toInt()
        val layout = binding?.adLayout
        // Without a container the ad has nowhere to render. An error with empty ids is reported,
        // and the handshake advances instead of waiting for ad callbacks that will not come.
        if (layout == null) {
            AdReporter.reportAction(
                AdPlatform.NULL,
                AdType.SPLASH,
                AdAction.ERROR,
                "",
                "",
                "splash ad layout null"
            )
            jumpToMainPage()
            return
        }
        // The width is the full screen width, and the height is the 82% value above. The tag
        // passed here is the same "HOT-SPLASH" string that every report in this file uses.
        splashAd = SplashAd.Builder(this)
            .setContainer(layout)
            .setSize(width, height)
            .setTimeout(5)
            .setTag("HOT-SPLASH")
            .setListener(object : SplashAd.Listener {
                // The adId falls back to an empty string whenever splashAd is null, for example
                // before build() has assigned it or after onDestroy cleared it.
                override fun onRequest() {
                    AdReporter.reportAction(
                        AdPlatform.NULL,
                        AdType.SPLASH,
                        AdAction.REQUEST,
                        splashAd?.adId ?: "",
                        "HOT-SPLASH"
                    )
                }

                // The outer skip and dismiss callbacks are the only ad events that call
                // jumpToMainPage. The inner listener below only reports.
                override fun onSkipClick() {
                    LogUtils.d("执行onSkipButtonClick")
                    AdReporter.reportAction(
                        AdPlatform.NULL,
                        AdType.SPLASH,
                        AdAction.SKIPCLICK,
                        splashAd?.adId ?: "",
                        "HOT-SPLASH"
                    )
                    jumpToMainPage()
                }

                override fun onDismiss(type: Boolean) {
                    LogUtils.d("执行onAdDismiss")
                    jumpToMainPage()
                }

                // In the per-SDK listener, each override calls super first and then reports. None
                // of these overrides closes the screen.
                override fun createListener(type: AdType?): AdListener? {
                    return object : BaseAdListener(AdType.SPLASH) {
                        override fun onStart(eventId: String?) {
                            super.onStart(eventId)
                            // Example key: eventId "e1" gives "e1_SPLASH". A null eventId gives
                            // "null_SPLASH", because Kotlin string concatenation prints null.
                            AdReporter.reportSdk(
                                AdSdk.ID_AD_SDK.name,
                                eventId + "_" + AdType.SPLASH.name, "START"
                            )
                            // The bottom bar appears and the ad area turns white only once an SDK
                            // signals that it has started.
                            binding?.bottomLayout?.visibility = View.VISIBLE
                            binding?.adLayout?.setBackgroundColor(Color.WHITE)
                        }

                        override fun onFinish(
                            result: Boolean,
                            eventId: String?,
                            platform: String?,
                            adId: String?
                        ) {
                            super.onFinish(result, eventId, platform, adId)
                            // Example: platform "p", eventId "e1" and result true give
                            // "p_e1_FINISH_SUCCESS", while false gives "p_e1_FINISH_ERROR".
                            AdReporter.reportSdk(
                                AdSdk.ID_AD_SDK.name,
                                eventId + "_" + AdType.SPLASH.name,
                                platform + "_" + eventId + "_FINISH_" + if (result) "SUCCESS" else "ERROR"
                            )
                        }

                        override fun onShow(platform: AdPlatform?) {
                            super.onShow(platform)
                            // Throughout this listener, a null platform is reported as
                            // AdPlatform.NULL.
                            AdReporter.reportAction(
                                platform ?: AdPlatform.NULL,
                                AdType.SPLASH,
                                AdAction.SHOW,
                                splashAd?.adId ?: "",
                                "HOT-SPLASH",
                                ""
                            )
                        }

                        override fun onClick(platform: AdPlatform?) {
                            super.onClick(platform)
                            AdReporter.reportAction(
                                platform ?: AdPlatform.NULL,
                                AdType.SPLASH,
                                AdAction.CLICK,
                                splashAd?.adId ?: "",
                                "HOT-SPLASH",
                                ""
                            )
                        }

                        override fun onError(
                            platform: AdPlatform?,
                            oid: String?,
                            slot: String?,
                            error: String?,
                            loading: Boolean
                        ) {
                            super.onError(platform, oid, slot, error, loading)
                            // The SDK's error text becomes the report message. The oid, slot and
                            // loading values reach only super.
                            AdReporter.reportAction(
                                platform ?: AdPlatform.NULL,
                                AdType.SPLASH,
                                AdAction.ERROR, splashAd?.adId ?: "",
                                "HOT-SPLASH",
                                error
                            )
                        }

                        override fun onSkip(platform: AdPlatform?) {
                            super.onSkip(platform)
                            AdReporter.reportAction(
                                platform ?: AdPlatform.NULL,
                                AdType.SPLASH,
                                AdAction.SKIPCLICK,
                                splashAd?.adId ?: "",
                                "HOT-SPLASH",
                                ""
                            )
                        }

                        override fun onDismiss(platform: AdPlatform?, type: Boolean) {
                            super.onDismiss(platform, type)
                            LogUtils.d("执行onAdDismiss type")
                            // This is reported under SKIPCLICK, the same action used by onSkip and
                            // the outer skip click.
                            AdReporter.reportAction(
                                platform ?: AdPlatform.NULL,
                                AdType.SPLASH,
                                AdAction.SKIPCLICK,
                                splashAd?.adId ?: "",
                                "HOT-SPLASH",
                                ""
                            )
                        }
                    }
                }
            })
            .build()
        //加载广告
        splashAd?.show()
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy, and the field is cleared so that any later
        // callback reports an empty id.
        splashAd?.destroy()
        splashAd = null
        super.onDestroy()
    }

    override fun onPause() {
        // Leaving the foreground, for example after an ad click, drops the flag. An ad outcome
        // that arrives while the screen is away then only re-arms it, and the close waits for the
        // next onResume.
        super.onPause()
        readyToJump = false
    }

    override fun onResume() {
        super.onResume()
        // This is one half of the handshake. Combined with an earlier skip or dismiss, it closes
        // the screen.
        jumpToMainPage()
    }
}
