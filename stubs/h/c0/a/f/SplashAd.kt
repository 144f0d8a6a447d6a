// Ad SDK stand-in (the ad SDK is not served): a splash ad that shows a plain placeholder in its
// container, reports request, start, show and finish, and dismisses after its timeout or a skip.
package h.c0.a.f

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import h.r.a.f.AdListener
import lib.ad.sdk.model.AdPlatform
import lib.ad.sdk.model.AdType

class SplashAd private constructor(private val builder: Builder) {
    val adId: String? = "splash-" + builder.tag
    private val handler = Handler(Looper.getMainLooper())
    private var sdkListener: AdListener? = null
    private var done = false

    fun show() {
        val container = builder.container ?: return
        builder.listener?.onRequest()
        sdkListener = builder.listener?.createListener(AdType.SPLASH)
        sdkListener?.onStart(adId)
        val placeholder = TextView(builder.activity).apply {
            text = "广告"
            textSize = 28f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#3F93FF"))
        }
        val skip = TextView(builder.activity).apply {
            text = "跳过"
            setPadding(32, 16, 32, 16)
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#80000000"))
            setOnClickListener { skip() }
        }
        container.removeAllViews()
        container.addView(placeholder, FrameLayout.LayoutParams(builder.width, builder.height))
        container.addView(skip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        sdkListener?.onFinish(true, adId, AdPlatform.PLACEHOLDER.name, adId)
        sdkListener?.onShow(AdPlatform.PLACEHOLDER)
        handler.postDelayed({ dismiss() }, builder.timeoutSeconds * 1000L)
    }

    private fun skip() {
        if (done) return
        done = true
        sdkListener?.onSkip(AdPlatform.PLACEHOLDER)
        builder.listener?.onSkipClick()
    }

    private fun dismiss() {
        if (done) return
        done = true
        sdkListener?.onDismiss(AdPlatform.PLACEHOLDER, false)
        builder.listener?.onDismiss(false)
    }

    fun destroy() {
        done = true
        handler.removeCallbacksAndMessages(null)
    }

    interface Listener {
        fun onRequest()
        fun onSkipClick()
        fun onDismiss(type: Boolean)
        fun createListener(type: AdType?): AdListener?
    }

    class Builder(val activity: Activity) {
        internal var container: ViewGroup? = null
        internal var width = ViewGroup.LayoutParams.MATCH_PARENT
        internal var height = ViewGroup.LayoutParams.MATCH_PARENT
        internal var timeoutSeconds = 5
        internal var tag = ""
        internal var listener: Listener? = null

        fun setContainer(container: ViewGroup) = apply { this.container = container }
        fun setSize(width: Int, height: Int) = apply { this.width = width; this.height = height }
        fun setTimeout(seconds: Int) = apply { timeoutSeconds = seconds }
        fun setTag(tag: String) = apply { this.tag = tag }
        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun build() = SplashAd(this)
    }
}
