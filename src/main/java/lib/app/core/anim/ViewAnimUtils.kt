/*
 * Starts and stops a scale pulse through the view's own animation slot, so stop clears any
 * animation set on that view.
 */
package lib.app.core.anim

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * Looping view animations that draw the eye to a button.
 */
object ViewAnimUtils {
    /**
     * Makes the view pulse (grow and shrink) until stop or clearAnimation.
     */
    @JvmStatic
    fun start(view: View?) {
        view?.startAnimation(ScaleAnimation(
            1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // Each half of the pulse takes 600 ms and scales about the view's centre up to 110%;
            // REVERSE shrinks it back, so one full pulse is 1200 ms.
            duration = 600
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        })
    }

    @JvmStatic
    fun stop(view: View?) {
        view?.clearAnimation()
    }
}
