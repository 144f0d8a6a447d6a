/*
 * Checks the two ways to claim the award dialog's reward. Watching the reward video to the end
 * pays double and closes the dialog. Closing the video early shows a toast, pays nothing and
 * leaves the close button to pay the base amount. Each test opens the dialog on a bare activity
 * with a config made by the server and records every onReward call.
 */
package com.norrotor.quicklymake

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.norrotor.quicklymake.dialog.AwardDialog
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.http2.model.BaseResponse
import common.client.net.api.ApiClient
import h.g.a.h.e.StartupHelper
import lib.base.common.http.HttpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AwardDialogTest {

    /**
     * Holds one pair per onReward call, with op first; JUnit makes a new instance for each test,
     * so the list starts empty every time.
     */
    private val rewards = mutableListOf<Pair<Int, UserBalanceBean?>>()

    @Before
    fun setUp() {
        // Before each test, clears the app's preferences and bus and points the app at the server.
        Backend.connect()
    }

    private fun user() = Backend.server.user("uid:" + StartupHelper.uid())

    /**
     * A screen with the award dialog of the video tab's big ring (ringAward coins). Not home:
     * there the video tab's own ring would pay its awards meanwhile.
     */
    private fun openRingAward(): AwardDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The amount is set on the server before the config request, so the dialog shows 500.
        user().ringAward = 500
        var bean: AwardDialogBean? = null
        ApiClient.service().awardDialog(emptyMap(), object : HttpHelper.Callback {
            override fun onFailure(code: Int, message: String?) {}
            override fun onSuccess(response: BaseResponse?) {
                bean = response?.convert(AwardDialogBean::class.java)
            }
        })
        // The answer is delivered on the main looper, so waitUntil has to run that looper; until
        // then, bean stays null.
        Backend.waitUntil { bean != null }
        return AwardDialog.show(activity, bean!!, object : AwardDialog.RewardListener {
            override fun onReward(op: Int, balanceBean: UserBalanceBean?) {
                rewards += op to balanceBean
            }
        }, activity, "VIDEO")!!
    }

    private fun Dialog.tap(id: Int) = findViewById<View>(id)!!.performClick()

    /** The reward video placeholder: waits for it, lets it play [seconds], then closes it. */
    private fun watchVideo(award: Dialog, seconds: Long) {
        // The video opens as a new dialog; until it does, the award dialog is still the latest
        // one.
        Backend.waitUntil { ShadowDialog.getLatestDialog() !== award }
        val video = ShadowDialog.getLatestDialog()
        // This moves the looper clock, not real time, so a 15 s watch takes no real seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        (video.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
    }

    @Test
    fun videoButtonWatchedToTheEndPaysTheRewardTwiceAndCloses() {
        val dialog = openRingAward()
        assertEquals("500", dialog.findViewById<android.widget.TextView>(R.id.dialog_award_number)!!.text)
        dialog.tap(R.id.dialog_award_button_video)
        watchVideo(dialog, 15)
        Backend.waitUntil { !dialog.isShowing }
        // The 500 is doubled: one reward with op 0 and a balance of 1000, which the server has
        // also credited.
        assertEquals(listOf(0 to UserBalanceBean(1000.0, "1000金币")), rewards)
        assertEquals(1000.0, user().balance, 0.0)
    }

    @Test
    fun videoClosedEarlyLeavesTheDialogOpenAndTheCloseButtonStillClaims() {
        val dialog = openRingAward()
        dialog.tap(R.id.dialog_award_button_video)
        // Five seconds is short of the video's end, so no reward is paid and the award dialog
        // stays open.
        watchVideo(dialog, 5)
        assertTrue(dialog.isShowing)
        assertEquals("视频未看完，暂时无法获得奖励", ShadowToast.getTextOfLatestToast())
        assertEquals(0.0, user().balance, 0.0)

        dialog.tap(R.id.dialog_award_close_button)
        Backend.waitUntil { !dialog.isShowing }
        // The close button pays the base 500 with op 1.
        assertEquals(listOf(1 to UserBalanceBean(500.0, "500金币")), rewards)
    }
}
