/*
 * Launches SplashActivity against the local backend and accepts the agreement dialog. It then
 * waits until the splash has either started the next activity or set its splashAd, and moves the
 * clock five seconds. The activity the splash started is built from the class named in its intent,
 * so the run follows whichever screen the app picks. After sixty frames the decor view is drawn
 * into a bitmap and written as a PNG.
 */
package com.norrotor.quicklymake

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.norrotor.quicklymake.ui.splash.SplashActivity
import com.yuexiu.lmvideo.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): the backend stand-in on loopback and the launcher activity under
 * Robolectric. The app runs its own flow; a user taps "agree" and allows the permissions. It
 * prints which screen is shown and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        Backend.connect()
        println("backend stand-in on ${Backend.server.baseUrl}")
        // These permissions are granted before launch, so no permission request stops the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("screen: ${screen.javaClass.simpleName}, agreement dialog shown")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agreement_agree)!!.performClick()
        // The wait gives up after 5000 ms. It ends as soon as an intent is queued or the splash ad
        // exists, whichever comes first.
        Backend.waitUntil(5_000) { shadowOf(screen).peekNextStartedActivity() != null ||
            (screen as SplashActivity).splashAd != null }
        println("screen: ${screen.javaClass.simpleName}, splash ad shown")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // nextStartedActivity takes the intent off the queue, while the earlier peek only looked
        // at it.
        val next = shadowOf(screen).nextStartedActivity
        // Class.forName returns Class<*>, and the cast to Class<Activity> is unchecked, which is
        // why the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
            .setup().get()
        // Each pass moves 16 ms of looper time and also sleeps 30 ms of real time, so answers from
        // other threads can arrive. Sixty passes give 960 ms of virtual time and at least 1.8 s of
        // real time.
        repeat(60) { // lets the screen's requests answer and the screen lay out, a frame at a time
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(30)
        }
        println("screen shown: ${screen.javaClass.simpleName}")
        val root = screen.window.decorView
        // The decor view must be laid out by this point, because createBitmap rejects a zero width
        // or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path is resolved against the working directory of the test run.
        val file = File("target/screen.png")
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture of the screen: ${file.absolutePath}")
    }
}
