// Ad SDK stand-in (the ad SDK is not served): loads and shows the reward video a request asks
// for. The video is a placeholder screen that "plays" for PLAY_MS: it reports start, load and
// show, the reward verified once it has played to the end, and its close (a close before the
// end is a skip and earns nothing). Without a live activity to show in it reports an error.
package lib.base.ad.loader

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdRequest

class AdLoader {
    fun load(context: Context, request: AdRequest) {
        val listener = request.listener
        val platform = AdPlatform.PLACEHOLDER
        listener?.onStart(request.adId)
        if (context !is Activity || context.isFinishing || context.isDestroyed) {
            listener?.onError(platform, request.adId, request.adId, "no activity to show the video in", false)
            return
        }
        listener?.onFinish(true, request.adId, platform.name, request.adId)
        val screen = TextView(context).apply {
            text = "激励视频播放中"
            textSize = 22f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.BLACK)
        }
        val close = TextView(context).apply {
            text = "关闭"
            setPadding(32, 16, 32, 16)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#80FFFFFF"))
        }
        val layout = FrameLayout(context).apply {
            addView(screen, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(layout)
            setCancelable(false)
        }
        var watched = false
        val handler = Handler(Looper.getMainLooper())
        val end = Runnable {
            watched = true
            screen.text = "奖励已获得"
            listener?.onRewardVerify(true)
        }
        close.setOnClickListener {
            handler.removeCallbacks(end)
            if (!watched) listener?.onSkip(platform)
            dialog.dismiss()
            listener?.onDismiss(platform, watched)
        }
        dialog.show()
        listener?.onShow(platform)
        handler.postDelayed(end, PLAY_MS)
    }

    companion object {
        const val PLAY_MS = 15_000L
    }
}
