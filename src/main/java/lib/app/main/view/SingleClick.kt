/*
 * Debounces taps on each view with a timestamp that the listener keeps for itself.
 */
package lib.app.main.view

import android.os.SystemClock
import android.view.View

private const val INTERVAL_MS = 500L

/**
 * A click listener that lets the first tap through and ignores taps within 500 ms of the last
 * one let through.
 */
fun View.singleClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Taps at 1000, 1300 and 1600 ms: the first passes, the one at 1300 comes 300 ms later and
        // is dropped, and the one at 1600 comes 600 ms after the last accepted tap and passes.
        if (last == 0L || now - last >= INTERVAL_MS) {
            last = now
            action(it)
        }
    }
}
