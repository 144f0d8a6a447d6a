/*
 * Checks under Robolectric that returning to the app from the background starts the hot splash
 * screen over the current screen, and that moving between the app's own screens does not. Each
 * test moves MainActivity controllers through pause, stop, restart and resume in a fixed order. It
 * then reads the next started intent from the activity's shadow to see whether a HotSplashActivity
 * was launched. The hot splash is built from that same intent, so it runs with whatever extras the
 * app put there.
 */
package com.norrotor.quicklymake

import android.os.Looper
import com.norrotor.quicklymake.ui.main.MainActivity
import com.norrotor.quicklymake.ui.splash.HotSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HotStartTest {

    @Before
    fun setUp() {
        Backend.connect()
    }

    @Test
    fun returningFromBackgroundShowsHotSplashThenTheSameScreen() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.pause().stop()
        home.restart().resume()
        val intent = shadowOf(home.get()).nextStartedActivity
        // The intent's component class is compared by name, so the check fails if the app starts
        // any other screen on return.
        assertEquals(HotSplashActivity::class.java.name, intent.component?.className)

        val hot = Robolectric.buildActivity(HotSplashActivity::class.java, intent).setup()
        assertFalse(hot.get().isFinishing)
        // Moving the main looper five seconds of virtual time lets the hot splash's timed steps
        // run, and only after that is it expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // after the ad the hot splash closes; home is still there underneath
        assertTrue(hot.get().isFinishing)
        assertFalse(home.get().isFinishing)
        // The splash is torn down before the second round, so its lifecycle does not mix with
        // home's next stop and resume.
        hot.pause().stop().destroy()

        // the next return shows it again; a switch between the app's own screens does not
        home.pause().stop()
        // The same stop, restart and resume a second time must start the splash again, which shows
        // that one showing does not use up the trigger.
        home.restart().resume()
        assertEquals(HotSplashActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun switchingScreensInsideTheAppShowsNoHotSplash() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val other = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Stopping both activities leaves no started screen, and the test relies on that to make
        // home's resume count as a real return.
        home.pause().stop()
        other.pause().stop()
        home.restart().resume()
        shadowOf(home.get()).nextStartedActivity // the hot splash of this real return
        // Here the other screen resumes while home is already started, so this counts as a switch
        // inside the app and must start nothing.
        other.restart().resume()
        assertNull(shadowOf(other.get()).nextStartedActivity)
    }
}
