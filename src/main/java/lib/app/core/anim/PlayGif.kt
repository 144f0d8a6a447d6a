/*
 * Plays a one-shot AnimationDrawable a set number of times by hand. A runnable posted on the image
 * restarts it once per loop and waits one full pass of its frames before the next restart. It
 * reports start before the first pass and end after the last.
 */
package lib.app.core.anim

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

/**
 * Plays the frame animation res on this image loopCount times, then tells callback. Nothing
 * happens without an image or when res is no frame animation.
 */
fun ImageView?.playGif(@DrawableRes res: Int, loopCount: Int, callback: Animatable2Compat.AnimationCallback) {
    val image = this ?: return
    val anim = ContextCompat.getDrawable(image.context, res) as? AnimationDrawable ?: return
    anim.isOneShot = true
    // One pass is the sum of the frame durations; for example, three 100 ms frames give 300 ms.
    val loopMs = (0 until anim.numberOfFrames).sumOf { anim.getDuration(it) }.toLong()
    image.setImageDrawable(anim)
    callback.onAnimationStart(anim)
    var loopsLeft = loopCount
    image.post(object : Runnable {
        override fun run() {
            // The count goes down, so the animation plays exactly loopCount times; with 0 or less,
            // the end is reported at once and the animation never starts.
            if (loopsLeft-- > 0) {
                anim.stop()
                anim.start()
                image.postDelayed(this, loopMs)
            } else {
                callback.onAnimationEnd(anim)
            }
        }
    })
}
