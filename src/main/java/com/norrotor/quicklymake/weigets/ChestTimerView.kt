package com.norrotor.quicklymake.weigets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.yuexiu.lmvideo.R

import core.support.common.utils.CountdownFormatter
import core.support.common.utils.stats.ChestStatistics

class ChestTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var chestAnimation: LottieAnimationView? = null
    lateinit var timerText: TextView

    init {
        inflate(context, R.layout.view_chest_timer, this)
        chestAnimation = findViewById(R.id.tab_video_chest)
        timerText = findViewById(R.id.tab_video_chest_timer_text)
    }

    fun hide() {
        visibility = View.GONE
        chestAnimation?.cancelAnimation()
    }

    fun showCountdown(second: Int) {
        timerText.text = CountdownFormatter.format(second).toString()
        // Only the change from hidden to visible sends the report and starts the animation, so
        // repeated ticks while already shown just update the text.
        if (visibility != View.VISIBLE) {
            // chest will be visible
            ChestStatistics.report(1, 1)
            visibility = View.VISIBLE
            chestAnimation?.playAnimation()
        }
    }

    /**
     * Hides before the superclass detach, so a reattached view stays GONE until the next
     * showCountdown call.
     */
    override fun onDetachedFromWindow() {
        hide()
        super.onDetachedFromWindow()
    }
}
