/*
 * Reward dialog that lets the user close it, post a withdraw route, or watch a rewarded video, and
 * reports each step through EventReportingUtils with the page number. The page comes from the
 * newInstance arguments. Taps on the watch image pass through ThrottledClickListener, which calls
 * triggerRewardVideo. A granted reward posts TreasureChangedEvent on RxBus, and a reward or an
 * error closes the dialog.
 */
package com.norrotor.quicklymake.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.norrotor.quicklymake.bean.rxBusBean.NavUrlEvent
import com.norrotor.quicklymake.bean.rxBusBean.TreasureChangedEvent
import com.norrotor.quicklymake.databinding.DialogYbRewardBinding
import com.yuexiu.lmvideo.R

import core.base.lib.utils.ResUtils
import core.base.lib.utils.RxBus
import core.video.quickly.ad.RewardVideoHelper
import core.video.quickly.manager.TreasureManager
import core.video.quickly.util.ClickTimeRecorder
import core.video.quickly.util.report.EventReportingUtils

/**
 * @Description: 元宝弹窗
 */

class YbRewardDialog : BaseDialogFragment() {

    /**
     * Every read falls back to 1 with ?:. getInt returns 0 when arguments exist without a "page"
     * key, so only missing arguments keep 1.
     */
    private var page: Int? = 1

    private var binding: DialogYbRewardBinding? = null
    companion object {

        /**
         * The page is stored in the arguments bundle, so it is restored when the fragment is
         * recreated.
         */
        fun newInstance(page: Int): YbRewardDialog {
            val dialog = YbRewardDialog()
            val args = Bundle()
            args.putInt("page", page)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            page = it.getInt("page")
        }

        EventReportingUtils.report(page?:1, 1, 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogYbRewardBinding.inflate(inflater)
        return binding?.root
    }


    override fun onStart() {
        super.onStart()
        // Called after super.onStart, so the animation is set on the window that the base class
        // has just widened.
        dialog?.window?.setWindowAnimations(R.style.TreasureDialogAnim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.bClose.setOnClickListener {
                this@YbRewardDialog.dismissAllowingStateLoss()
            }

            it.bQuick.setOnClickListener {
                EventReportingUtils.report(page?:1, 3, 2)
                // Navigation is only requested through the event, and the dialog closes right
                // after posting it.
                RxBus.getInstance().post(NavUrlEvent("/quickly/fragemnt/withdraw"))
                dismissAllowingStateLoss()
            }

            it.ivWatch?.setOnClickListener(ThrottledClickListener(
                1000, it.ivWatch as View,this))

            // The chance count is read once, when the view is created, and is not refreshed while
            // the dialog stays open.
            it.tvTip.text = String.format(ResUtils.getString(R.string.dialog_withdraw_limit_times), TreasureManager.getTreasureBox()?.chance)
            it.bQuick.paint.isUnderlineText = true
        }
    }



    /**
     * The last-click time lives in ClickTimeRecorder, not in this listener, so the throttle window
     * is shared with any other code that uses that recorder.
     */
    class ThrottledClickListener(
        private val interval: Long, private val target: View,val dialog: YbRewardDialog) :
        View.OnClickListener {
        override fun onClick(view: View) {
            // 获取当前时间
            val now = System.currentTimeMillis()
            // The check is strictly greater than the interval: with interval 1000, a tap 1000 ms
            // after the last accepted tap is ignored, and a tap 1001 ms after it passes.
            if (now - ClickTimeRecorder.getLastClickTime() > interval) {
                // 防抖的时间达到，更新上次点击时间
                ClickTimeRecorder.setLastClickTime(now)
                val v = target as AppCompatImageView
                EventReportingUtils.report(dialog.page?:1, 2, 2)
                dialog.triggerRewardVideo()
            }
        }
    }

    private fun triggerRewardVideo() {
        // The progress popup follows the callbacks: it is shown on start and hidden on show,
        // reward or error.
        RewardVideoHelper(requireActivity(), page?:1, 1,object : RewardVideoHelper.Callback {
            override fun onVideoStart() {
                showProgressDialog()
            }

            override fun onVideoShow() {
                dismissProgressDialog()
            }

            override fun onVideoReward() {
                dismissProgressDialog()
                RxBus.getInstance().post(
                    TreasureChangedEvent(page?:1)
                )
                dismissAllowingStateLoss()
            }

            // On error the dialog closes without posting any event.
            override fun onVideoError(message: String) {
                dismissProgressDialog()
                dismissAllowingStateLoss()
            }

        }).start()
    }
}
