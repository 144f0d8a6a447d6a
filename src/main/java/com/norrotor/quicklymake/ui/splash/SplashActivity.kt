/*
 * Runs the cold-start splash screen. If the launch carries a payload, the screen forwards it
 * straight to the home page. Otherwise it prepares startup, hands the agreement flow to the
 * presenter and, through loadSplashAd, shows a splash ad before moving on. Consent is stored under
 * "SP_AGREEMENT_KEY": agreeing passes control to the presenter to request permissions, and
 * rejecting closes the screen. Ad events are reported through AdReporter under the "SPLASH" tag.
 * Navigation to "/quickly/homepage" needs two jumpToMainPage calls with no pause between them, one
 * from onResume and one from an ad outcome, and onPause resets the flag.
 */
package com.norrotor.quicklymake.ui.splash

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.databinding.ActivitySplashBinding
import com.norrotor.quicklymake.mvp.presenter.SplashPresenter
import com.norrotor.quicklymake.mvp.view.SplashIView
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.base.mvp.BaseMvpActivity
import com.alibaba.android.arouter.launcher.ARouter
import h.c0.a.f.SplashAd
import h.c0.b.c.a.AgreementDialog
import h.c0.b.h.navigate
import h.g.a.h.BaseAdListener
import lib.app.main.helper.stat.AdAction
import h.g.a.h.e.AdReporter
import h.g.a.h.e.StartupHelper
import h.g.a.h.e.g.AdSdk
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.ImmersionBar
import h.r.a.f.AdListener
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdType

@Route(path = "/quickly/splashpage")
open class SplashActivity : BaseMvpActivity<SplashIView, SplashPresenter, ActivitySplashBinding>(),
    SplashIView {

    //是否下一步
    private var readyToJump = false

    override fun assignViews() {
        // Makes the status bar transparent with light icons and lets content draw under it, so the
        // ad area can cover the top of the screen.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            transparentStatusBar()
            fitsSystemWindows(false)
            init()
        }
        //带有EXTRA_DATA时直接跳到主页
        if (intent?.hasExtra("EXTRA_DATA") == true) {
            // The JSON string is passed on unchanged, FLAG_ACTIVITY_CLEAR_TOP is added, and this
            // activity finishes. This path skips StartupHelper.prepare, the agreement dialog and
            // the ad entirely.
            val json = intent.getStringExtra("EXTRA_DATA")
            ARouter.getInstance().build("/quickly/homepage")
                .withString("EXTRA_DATA", json)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
            finish()
            return
        }
        // This runs only on the normal start path, before the presenter is given this activity to
        // drive the agreement flow.
        StartupHelper.prepare()
        presenter.showAgreementDialog(this)
    }

    /**
     * Other classes can read the ad, but only this class assigns it. It is null until build()
     * returns and again after onDestroy.
     */
    var splashAd: SplashAd? = null
        private set

    override fun getLayoutBind(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    //首次调用只置标记，再次调用时才跳转
    override fun jumpToMainPage() {
        // This variant navigates to the home route without finishing itself or resetting the flag.
        // A skip or dismiss that follows onResume opens the home page. A dismiss received while
        // paused arms the flag, and the next onResume navigates.
        if (readyToJump) {
            "/quickly/homepage".navigate(this)
        } else readyToJump = true
    }

    /**
     * loadSplashAd is declared by SplashIView and is not called anywhere in this class, so whoever
     * drives the view decides when the ad loads.
     */
    override fun loadSplashAd() {
        val width: Int = ScreenUtils.getScreenWidth()
        // The ad is 82% of the screen height, truncated. For example, 2000 * 0.82 = 1640.
        val height = (ScreenUtils.getScreenHeight() * 0.82f).toInt()
        val layout = binding?.adLayout
        // With no container, an error with empty ids is reported and the handshake moves forward,
        // because no ad callbacks will follow.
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
        // The ad is sized to the full screen width and the 82% height above. Its tag matches the
        // "SPLASH" string used in every report below.
        splashAd = SplashAd.Builder(this)
            .setContainer(layout)
            .setSize(width, height)
            .setTimeout(5)
            .setTag("SPLASH")
            .setListener(object : SplashAd.Listener {
                // The adId falls back to an empty string while splashAd is unassigned or after it
                // has been cleared in onDestroy.
                override fun onRequest() {
                    AdReporter.reportAction(
                        AdPlatform.NULL,
                        AdType.SPLASH,
                        AdAction.REQUEST,
                        splashAd?.adId ?: "",
                        "SPLASH"
                    )
                }

                // Only this skip callback and the outer dismiss callback advance jumpToMainPage.
                // The inner listener only reports.
                override fun onSkipClick() {
                    LogUtils.d("执行onSkipButtonClick")
                    AdReporter.reportAction(
                        AdPlatform.NULL,
                        AdType.SPLASH,
                        AdAction.SKIPCLICK,
                        splashAd?.adId ?: "",
                        "SPLASH"
                    )
                    jumpToMainPage()
                }

                override fun onDismiss(type: Boolean) {
                    LogUtils.d("执行onAdDismiss")
                    jumpToMainPage()
                }

                // Each override in this listener calls super first and then sends one report. None
                // of them navigates.
                override fun createListener(type: AdType?): AdListener? {
                    return object : BaseAdListener(AdType.SPLASH) {
                        override fun onStart(eventId: String?) {
                            super.onStart(eventId)
                            // Example key: eventId "e1" becomes "e1_SPLASH". A null eventId
                            // becomes "null_SPLASH" through Kotlin string concatenation.
                            AdReporter.reportSdk(
                                AdSdk.ID_AD_SDK.name,
                                eventId + "_" + AdType.SPLASH.name,
                                "START"
                            )
                            // The bottom bar is revealed and the ad area is painted white only
                            // when an SDK reports that it has started.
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
                            // Example: platform "p", eventId "e1" and result false give
                            // "p_e1_FINISH_ERROR".
                            AdReporter.reportSdk(
                                AdSdk.ID_AD_SDK.name,
                                eventId + "_" + AdType.SPLASH.name,
                                platform + "_" + eventId + "_FINISH_" + if (result) "SUCCESS" else "ERROR"
                            )
                        }

                        override fun onShow(platform: AdPlatform?) {
                            super.onShow(platform)
                            // A null platform is reported as AdPlatform.NULL here and in the
                            // overrides below.
                            AdReporter.reportAction(
                                platform ?: AdPlatform.NULL,
                                AdType.SPLASH,
                                AdAction.SHOW,
                                splashAd?.adId ?: "",
                                "SPLASH",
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
                                "SPLASH",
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
                            // Only the error text is passed on as the message. The oid, slot and
                            // loading values go to super alone.
                            AdReporter.reportAction(
                                platform ?: AdPlatform.NULL,
                                AdType.SPLASH,
                                AdAction.ERROR, splashAd?.adId ?: "",
                                "SPLASH",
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
                                "SPLASH",
                                ""
                            )
                        }

                        override fun onDismiss(platform: AdPlatform?, type: Boolean) {
                            super.onDismiss(platform, type)
                            LogUtils.d("执行onAdDismiss type")
                            // This uses the same SKIPCLICK action as onSkip and the outer skip
                            // click.
                            AdReporter.reportAction(
                                platform ?: AdPlatform.NULL,
                                AdType.SPLASH,
                                AdAction.SKIPCLICK,
                                splashAd?.adId ?: "",
                                "SPLASH",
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
        // The ad is released before super.onDestroy, and the reference is cleared so that late
        // callbacks send an empty id.
        splashAd?.destroy()
        splashAd = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // After a pause, an ad outcome can only arm the flag. Navigation then waits until onResume
        // supplies the second call.
        readyToJump = false
    }

    override fun onResume() {
        super.onResume()
        // onResume supplies one half of the handshake. After an earlier skip or dismiss, this call
        // opens the home page.
        jumpToMainPage()
    }

    override fun showAgreementDialog() {
        // The dialog title is built from the installed app's name, and the body text comes from
        // the agreeContent string resource.
        val appName: String = AppUtils.getAppName()
        val longMsg: String = getString(R.string.agreeContent)
        val dialog = AgreementDialog(
            this, "欢迎使用$appName",
            longMsg,
            ""
        )
        dialog.setListener(object : AgreementDialog.Listener {

            override fun onReject() {
                // The refusal is stored before the activity finishes. Nothing else is started on
                // this path.
                SPUtils.getInstance().put("SP_AGREEMENT_KEY", false)
                finish()
            }

            override fun onAgree() {
                // Consent is stored first, and then the presenter is given this activity so it can
                // request permissions.
                SPUtils.getInstance().put("SP_AGREEMENT_KEY", true)
                presenter.reqPermissions(this@SplashActivity)
            }
        })
        dialog.show()
    }
}
