/*
 * Drives SplashActivity through the agreement dialog. With the phone and storage permissions
 * granted, it shows a splash ad and opens home after it; without them, it opens home at once.
 * Rejecting the agreement finishes the screen, and an agreement already stored skips the dialog.
 */
package com.norrotor.quicklymake

import android.Manifest
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.norrotor.quicklymake.ui.main.MainActivity
import com.norrotor.quicklymake.ui.splash.SplashActivity
import com.yuexiu.lmvideo.R
import common.app.core.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ColdStartTest {

    @Before
    fun setUp() {
        Backend.connect()
    }

    /**
     * Once the activity is set up, the agreement dialog is the latest dialog shown.
     */
    private fun agreementButton(id: Int): View = ShadowDialog.getLatestDialog().findViewById<View>(id)!!

    @Test
    fun agreeWithPermissionsShowsSplashAdThenHome() {
        // The permissions are granted before the activity starts, so the splash sees them when
        // agree is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        agreementButton(R.id.agreement_agree).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("SP_AGREEMENT_KEY"))
        // the splash ad loads 2 s after the permissions, shows its placeholder, then dismisses
        Backend.waitUntil { activity.splashAd != null }
        // The ad layout has two children once the ad has shown.
        assertEquals(2, activity.findViewById<android.view.ViewGroup>(R.id.splash_ad_layout)!!.childCount)
        // Home has to wait for the ad, so no activity has been started yet.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Five seconds of looper clock are enough for the ad to dismiss and for home to start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // the visitor login and the tab config arrived meanwhile
        Backend.waitUntil { UserManager.getUser() != null && SPUtils.getInstance().getString("SP_BOTTOM_TABS").isNotEmpty() }
        assertTrue(UserManager.getUser()!!.isVisitorUser())
        // The server keyed the visitor by the uid the app saved, with the same "uid:" prefix the
        // helpers use.
        assertNotNull(Backend.server.users["uid:" + SPUtils.getInstance().getString("yunyuan_uid")])
    }

    @Test
    fun agreeWithoutPermissionsGoesHomeAtOnce() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        agreementButton(R.id.agreement_agree).performClick()
        // Without permissions, home starts straight from the tap and no splash ad is made.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(activity.splashAd)
    }

    @Test
    fun rejectClosesTheScreenAndAcceptedAgreementIsNotAskedAgain() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        agreementButton(R.id.agreement_reject).performClick()
        // The default is true, so this passes only if reject stored false.
        assertFalse(SPUtils.getInstance().getBoolean("SP_AGREEMENT_KEY", true))
        assertTrue(first.isFinishing)

        SPUtils.getInstance().put("SP_AGREEMENT_KEY", true)
        // Counting dialogs before the second start means an unchanged count afterwards proves no
        // agreement dialog was shown.
        val dialogsBefore = ShadowDialog.getShownDialogs().size
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(dialogsBefore, ShadowDialog.getShownDialogs().size)
        // With the agreement stored, the splash goes on to home by itself.
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
    }
}
