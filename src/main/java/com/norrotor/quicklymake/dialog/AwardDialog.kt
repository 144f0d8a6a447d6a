/*
 * Shows a reward dialog with two ways out: claiming the plain reward, or watching a rewarded video
 * for a doubled one. Clicks on videoButton, and the first closeButton click when the bean's button
 * triggers video, go through requestVerify. On server success that call loads the video in
 * showRewardVideo, whose close event calls requestDoubleReward only if the ad reported a verified
 * reward. Other closeButton clicks go straight to requestAward. The in-flight calls are held in
 * fields so dismiss() can cancel them, and the companion dismisses the dialog in current before
 * showing a new one.
 */
package com.norrotor.quicklymake.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.rxBusBean.UpUserMoney
import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.norrotor.quicklymake.databinding.DialogAwardBinding
import com.google.gson.reflect.TypeToken
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.http2.model.BaseResponse
import com.gyf.immersionbar.ImmersionBar
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdRequest
import lib.ad.sdk.model.AdType
import lib.app.main.helper.SimpleAdListener
import lib.app.main.helper.audio.SoundHelper
import lib.app.main.helper.stat.AdAction
import lib.app.main.helper.stat.AdStat
import lib.app.main.helper.stat.AwardStat
import common.client.net.api.ApiClient
import lib.app.main.view.singleClick
import lib.base.ad.loader.AdLoader
import common.base.kit.util.ResUtils
import lib.base.common.ext.isActivityAlive
import common.base.kit.util.DialogUtils
import common.base.kit.util.toast
import lib.base.common.http.HttpHelper
import com.blankj.utilcode.util.GsonUtils
import com.yunyuan.baselib.rxbus.RxBus2
import retrofit2.Call

/**
 * 奖励弹窗
 */
class AwardDialog(
    activity: Activity,
    private var awardDialogBean: AwardDialogBean,
    private var listener: RewardListener,
    private val host: Any?,
    private var page: String,
    private var taskName: String
) : AppCompatDialog(activity, R.style.BaseDialogStyle) {

    /**
     * binding is null before onCreate and after dismiss(); dismiss() cancels verifyCall,
     * doubleRewardCall and claimCall.
     */
    private var binding: DialogAwardBinding? = null
    /**
     * Each call field holds the request in flight; its callbacks cancel and null it on completion,
     * so a finished call is not kept.
     */
    private var verifyCall: Call<String>? = null
    private var doubleRewardCall: Call<String>? = null
    private var claimCall: Call<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background so only the inflated layout is drawn, centred in the
        // window.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setGravity(Gravity.CENTER)
        binding = DialogAwardBinding.inflate(layoutInflater)
        binding?.let { setContentView(it.root) }
        applyBottomPadding(host)
        // Not cancelable: back presses and outside taps are ignored, so the dialog closes only
        // through the reward flows or an outside dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Reported on each onCreate with the page and taskName given to show(), which default to
        // "N".
        AwardStat.reportShow(page, taskName)

        binding?.apply {
            // Shows reward.score as plain text; closeButton takes its label from the bean's
            // button.
            numberText.text = awardDialogBean.reward.score.toString()
            closeButton.text = awardDialogBean.button.text
            videoButton.singleClick {
                requestVerify(awardDialogBean.extra, true)
                AwardStat.reportClick(page, 1, taskName)
                // awardType is read by every AdStat report in showRewardVideo; this button marks
                // it 2, the close button 1.
                awardType = 2
            }

            closeButton.singleClick {
                awardType = 1
                // Only the first click can start a video, because canTriggerVideo turns false
                // here. A second click, for example after the video errors or ends unverified,
                // claims the plain reward instead.
                if (awardDialogBean.button.isTriggerVideo() && canTriggerVideo) {
                    requestVerify(awardDialogBean.extra, false)
                    canTriggerVideo = false
                } else {
                    requestAward(awardDialogBean.extra)
                    AwardStat.reportClick(page, 0, taskName)
                }
            }
        }
    }


    // 关闭按钮只在第一次点击时触发视频
    private var canTriggerVideo = true
    private var awardType = 1 // 1点击关闭按钮，2点击看视频按钮

    /**
     * Picks the ad slot from page and isTriggerVideo: "VIDEO" and "TASK" each have two slots, and
     * any other page uses the default. For example, page "TASK" with isTriggerVideo false gets
     * "10029rewardVideoUW". The video button passes true and the close-button path passes false.
     */
    private fun showRewardVideo(extra: String, isTriggerVideo: Boolean) {
        val adLoader = AdLoader()
        var slotId = "10029rewardVideoYK"
        if (page == "VIDEO") {
            if (isTriggerVideo) {
                slotId = "10029rewardVideoYK"
            } else {
                slotId = "10029rewardVideo2K"
            }
        } else if (page == "TASK") {
            if (isTriggerVideo) {
                slotId = "10029rewardVideoKH"
            } else {
                slotId = "10029rewardVideoUW"
            }
        }
        // The request event is reported with AdPlatform.NULL, whereas the listener events below
        // report the source platform they receive.
        AdStat.report(AdPlatform.NULL,
            AdType.REWARDVIDEOAD,
            AdAction.REQUEST,
            page,
            awardType,
            taskName
        )
        val request = AdRequest.Builder().apply {
            setAdType(AdType.REWARDVIDEOAD)
            setAdId(slotId)
            setExtra(extra)
            setListener(object : SimpleAdListener(AdType.REWARDVIDEOAD) {
                // Per-request flag: each showRewardVideo builds a new listener, so every video
                // starts unverified until onRewardVerify sets it.
                private var rewardVerified = false
                override fun onAdSkip(source: AdPlatform?) {
                    super.onAdSkip(source)
                    AdStat.report(source,
                        AdType.REWARDVIDEOAD,
                        AdAction.SKIPCLICK,
                        page,
                        awardType,
                        taskName
                    )
                }

                override fun onAdClick(source: AdPlatform?) {
                    super.onAdClick(source)
                    AdStat.report(source,
                        AdType.REWARDVIDEOAD,
                        AdAction.CLICK,
                        page,
                        awardType,
                        taskName
                    )
                }

                override fun onAdShow(source: AdPlatform?) {
                    super.onAdShow(source)
                    AdStat.report(source,
                        AdType.REWARDVIDEOAD,
                        AdAction.SHOW,
                        page,
                        awardType,
                        taskName
                    )
                }


                override fun onAdClose(source: AdPlatform?, flag: Boolean) {
                    super.onAdClose(source, flag)
                    AdStat.report(source,
                        AdType.REWARDVIDEOAD,
                        AdAction.CLOSE,
                        page,
                        awardType,
                        taskName
                    )

                    // The doubled reward is requested only on close, and only if onRewardVerify
                    // last reported true; otherwise the user gets a toast and the dialog stays
                    // open.
                    if (rewardVerified) {
                        requestDoubleReward(extra)
                    } else {
                        val error = ResUtils.getString(
                            R.string.withdraw_video_award_verify_error, this@AwardDialog.context
                        )
                        error.toast(this@AwardDialog.context)
                    }
                }

                override fun onAdLoad(source: AdPlatform?, msg: String?) {
                    super.onAdLoad(source, msg)
                }

                // Load or play errors toast and are reported with errorMsg; no reward request
                // follows, and the dialog stays open.
                override fun onAdError(source: AdPlatform?, msg: String?, code: String?, errorMsg: String?, flag: Boolean) {
                    super.onAdError(source, msg, code, errorMsg, flag)
                    val error = ResUtils.getString(
                        R.string.withdraw_video_award_error, this@AwardDialog.context
                    )
                    error.toast(this@AwardDialog.context)
                    AdStat.reportError(source,
                        AdType.REWARDVIDEOAD,
                        AdAction.ERROR,
                        page,
                        awardType,
                        taskName,
                        errorMsg
                    )
                }

                override fun onRewardVerify(verified: Boolean) {
                    super.onRewardVerify(verified)
                    // Only the latest value counts, so a false arriving after a true blocks the
                    // doubled reward.
                    rewardVerified = verified
                }
            })
        }.build()
        // 主题包装的context需取出原始context加载广告
        context?.let {
            if (it is ContextThemeWrapper) {
                adLoader.load(it.baseContext, request)
            } else {
                adLoader.load(it, request)
            }
        }
    }

    /**
     * Cancels pending reward, balance and claim calls and clears the static current, so
     * dismissCurrent() afterwards finds nothing.
     */
    override fun dismiss() {
        verifyCall?.cancel()
        verifyCall = null
        doubleRewardCall?.cancel()
        doubleRewardCall = null
        claimCall?.cancel()
        claimCall = null
        current = null
        binding = null
        super.dismiss()
    }
    /**
     * Fragment and Activity hosts both use their status-bar height, of which half becomes padding;
     * for example, 72 px gives 36 px.
     */
    private fun applyBottomPadding(host: Any?) {
        // 按宿主类型取底部高度，无宿主时为0
        val bottom = when (host) {
            is Fragment -> ImmersionBar.getStatusBarHeight(host)
            is Activity -> ImmersionBar.getStatusBarHeight(host)
            else -> 0
        }

        // 给decorView加底部padding
        window?.decorView?.setPadding(
            0,
            0,
            0,
            bottom / 2
        )
    }

    private fun requestVerify(extra: String, isTriggerVideo: Boolean) {
        // Cancels any earlier verify first, so only the latest call can start a video on success.
        verifyCall?.cancel()
        verifyCall = ApiClient.service().checkVideoReward(extra, object : HttpHelper.Callback {
            override fun onFailure(code: Int, message: String?) {
                verifyCall?.cancel()
                verifyCall = null
                // A failure with a null message is silent; no video is shown and the dialog stays
                // open.
                message?.let { it.toast(context) }
            }

            override fun onSuccess(response: BaseResponse?) {
                verifyCall?.cancel()
                verifyCall = null
                showRewardVideo(extra, isTriggerVideo)
            }
        })
    }

    /**
     * Runs after a verified video. listener gets op 0 even when the user data is missing, and
     * UpUserMoney(UP_CIRCLE_DOUBLE_RED_AWARD) is posted only when it parses. Success closes the
     * dialog; failure only toasts and leaves it open.
     */
    private fun requestDoubleReward(extra: String) {
        doubleRewardCall?.cancel()
        doubleRewardCall = ApiClient.service().doubleReward(extra, object : HttpHelper.Callback {
            override fun onFailure(code: Int, message: String?) {
                doubleRewardCall?.cancel()
                doubleRewardCall = null
                message.toast(context)
            }

            override fun onSuccess(response: BaseResponse?) {
                // toJsonValue("user") takes the user part of the response; data?.let below posts
                // nothing when the result is null.
                val data = GsonUtils.fromJson<UserBalanceBean>(response?.toJsonValue("user"), object : TypeToken<UserBalanceBean>() {}.type)
                data?.let { RxBus2.getDefault().post(UpUserMoney(UpUserMoney.UP_CIRCLE_DOUBLE_RED_AWARD, it)) }
                listener.onReward(0, data)
                doubleRewardCall?.cancel()
                doubleRewardCall = null
                SoundHelper.play(context, "mp3/red_falling_ground.mp3")
                // dismissCurrent closes whichever dialog the companion holds in current, normally
                // this one, and runs after the listener and the sound.
                dismissCurrent()
            }
        })
    }

    /**
     * Plain claim: success reports op 1 and posts UpUserMoney(UP_CIRCLE_RED_AWARD) when user data
     * parses; failure reports op -1 with no toast. Both close the dialog.
     */
    fun requestAward(extra: String) {
        claimCall = ApiClient.service().receiveReward(extra, object : HttpHelper.Callback {
            override fun onFailure(code: Int, message: String?) {
                claimCall?.cancel()
                claimCall = null
                listener.onReward(-1, null)
                dismissCurrent()
            }

            override fun onSuccess(response: BaseResponse?) {
                claimCall?.cancel()
                claimCall = null
                val data =
                    GsonUtils.fromJson<UserBalanceBean>(response?.toJsonValue("user"), object : TypeToken<UserBalanceBean>() {}.type)
                data?.let { RxBus2.getDefault().post(UpUserMoney(UpUserMoney.UP_CIRCLE_RED_AWARD, it)) }
                listener.onReward(1, data)
                // Both success paths play the same bundled sound before closing.
                SoundHelper.play(context, "mp3/red_falling_ground.mp3")
                dismissCurrent()
            }
        })
    }

    /**
     * op is 0 for the doubled reward, 1 for the plain claim and -1 for a failed claim; balanceBean
     * is null on failure or when the user data did not parse.
     */
    interface RewardListener {
        fun onReward(op: Int, balanceBean: UserBalanceBean?)
    }

    companion object {
        /**
         * The dialog last opened through show(); dismiss() on any AwardDialog resets it to null.
         */
        private var current: AwardDialog? = null

        fun show(
            activity: Activity?,
            awardDialogBean: AwardDialogBean,
            listener: RewardListener,
            host: Any? = null,
            page: String? = "N",
            taskName: String? = "N"
        ): AwardDialog? {
            // The previous dialog is closed even when the new one is not shown because the
            // activity is gone, in which case null is returned.
            dismissCurrent()
            if (!isActivityAlive(activity)) {
                return null
            }
            // A null page or taskName falls back to "N", matching the defaults.
            current = AwardDialog(activity!!, awardDialogBean, listener, host, page?:"N", taskName?:"N")
            current?.show()
            return current!!
        }

        fun dismissCurrent() {
            // current is cleared here as well as in dismiss(), so it is null afterwards whatever
            // DialogUtils.dismiss does with it.
            DialogUtils.dismiss(current)
            current = null
        }
    }
}
