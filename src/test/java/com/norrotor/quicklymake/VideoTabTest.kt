/*
 * Tests the first tab of home. It covers the coin balance and the ring, a CircularProgressView
 * that advances only while the own feed's video plays and pays an award each time it fills. It
 * also covers the big-ring award after five rings and the new-user red packet. home() builds
 * MainActivity, keeps its controller in screen for later pause and resume, and waits on
 * Backend.settle. idle moves virtual time one frame at a time. api turns a callback-style
 * ApiClient call into a (code, response) pair. The server's record for "uid:" plus the startup uid
 * is used to check balances and counters.
 */
package com.norrotor.quicklymake

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.norrotor.quicklymake.bean.VideoAwardBean
import com.norrotor.quicklymake.dialog.AwardDialog
import com.norrotor.quicklymake.dialog.NewUserRedDialog
import com.norrotor.quicklymake.mvp.presenter.VisitorLoginCallback
import com.norrotor.quicklymake.ui.main.MainActivity
import com.norrotor.quicklymake.ui.tab.VideoOneselfPlayFragment
import com.norrotor.quicklymake.ui.user.UserNewGetRedActivity
import com.norrotor.quicklymake.weigets.CircularProgressView
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.http2.model.BaseResponse
import common.app.core.manager.UserManager
import common.client.net.api.ApiClient
import h.g.a.h.e.StartupHelper
import lib.base.common.http.HttpHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The video tab (the first tab of home): balance, the ring that turns while the own feed's video
 * plays, its awards, the big ring's award dialog and the new-user red packet.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        Backend.connect()
    }

    /**
     * The record is looked up again on every call, so the asserts see the server's latest values.
     */
    private fun user() = Backend.server.user("uid:" + StartupHelper.uid())

    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /** Moves the clock a frame (16 ms) at a time. */
    private fun idle(ms: Long) = repeat((ms / 16).toInt()) {
        // The division by 16 truncates, so idle(1000) runs 62 frames, which is 992 ms. idle(5500)
        // runs 343 frames, which is 5488 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Waits for the condition, moving the clock a frame at a time (layout and scrolling). */
    private fun until(condition: () -> Boolean) = Backend.waitUntil { condition() }

    /**
     * The controller is kept so a test can pause and resume the same home it built.
     */
    private lateinit var screen: ActivityController<MainActivity>

    /**
     * The controller is stored before setup, and the activity after it. Backend.settle then runs
     * before any test reads the screen.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        .also { activity = it; Backend.settle() }

    /** The video page on screen and its player, once it plays. */
    private fun playingPage(): VideoOneselfPlayFragment {
        var page: VideoOneselfPlayFragment? = null
        until {
            page = activity.supportFragmentManager.fragments.filterIsInstance<VideoOneselfPlayFragment>()
                .firstOrNull { it.isResumed }
            // The page is taken as soon as it is resumed, but the wait continues until its player
            // is actually playing.
            page?.player()?.isPlaying == true
        }
        return page!!
    }

    private fun VideoOneselfPlayFragment.player() =
        view?.findViewById<PlayerView>(R.id.video_oneself_player)?.player as SimpleExoPlayer?

    private fun VideoOneselfPlayFragment.tapVideo() =
        requireView().findViewById<PlayerView>(R.id.video_oneself_player)!!.videoSurfaceView.performClick()

    /**
     * Either callback sets answer, and the wait ends once it is set. A failure gives its code with
     * a null response, and a success gives 0 with the response, so 0 stands for success in this
     * helper.
     */
    private fun api(request: (HttpHelper.Callback) -> Unit): Pair<Int, BaseResponse?> {
        var answer: Pair<Int, BaseResponse?>? = null
        request(object : HttpHelper.Callback {
            override fun onFailure(code: Int, message: String?) {
                answer = code to null
            }

            override fun onSuccess(response: BaseResponse?) {
                answer = 0 to response
            }
        })
        Backend.waitUntil { answer != null }
        return answer!!
    }

    /**
     * A success with a null response makes the first !! throw. The ring's extra comes from
     * videoHomeConfig and is sent back with the award call.
     */
    private fun ringExtra() = api { ApiClient.service().videoHomeConfig(it) }.second!!
        .convert<VideoAwardBean>(VideoAwardBean::class.java)!!.circle.extra

    @Test
    fun ringTurnsOnlyWhileTheVideoPlaysAndItsEndPaysTheRingAward() {
        home()
        val page = playingPage()
        val ring = view<CircularProgressView>(R.id.tab_video_progress)
        // The ring only shows up once the video plays, starting from a balance of 0 coins and a
        // count of 0/5.
        until { ring.visibility == View.VISIBLE && text(R.id.tab_video_top_money) == "0金币" }
        assertEquals("0/5", text(R.id.tab_video_progress_text))

        // a tap on the video pauses it, and the ring with it
        page.tapVideo()
        // The tap pauses playback. The test waits on playWhenReady, which ExoPlayer clears when
        // playback is paused.
        until { !page.player()!!.playWhenReady }
        // While the video is paused, five virtual seconds must not move the ring at all.
        val paused = ring.progress
        idle(5_000)
        assertEquals(paused, ring.progress)

        page.tapVideo()
        idle(5_000)
        assertTrue(ring.progress > paused)
        // Counting both idles, the video has now played for about 10.5 s of virtual time since it
        // resumed.
        idle(5_500)
        // the new count, then the amount won over the ring
        until { text(R.id.tab_video_progress_text) == "1/5" && text(R.id.tab_video_progress_red_money) == "+50" }
        // The first ring pays 50, and the header and the server's balance agree on that amount.
        assertEquals("50金币", text(R.id.tab_video_top_money))
        assertEquals(View.VISIBLE, view<View>(R.id.tab_video_progress_red_money).visibility)
        assertEquals(50.0, user().balance, 0.0)

        // the next ring ends as the app is left, so its award comes while the video is paused:
        // the ring after it turns once the video plays again
        idle(9_000)
        // Both the wait for the ring to stop and the pause run while the test holds
        // Backend.server's monitor. The count is checked only after the lock is released.
        synchronized(Backend.server) {
            until { !ring.isRunning }
            screen.pause()
        }
        // The award for the second ring lands while home is paused.
        until { text(R.id.tab_video_progress_text) == "2/5" }
        screen.resume()
        idle(1_000)
        // After resume, a second of play is enough for the next ring to be running again.
        assertTrue(ring.isRunning)
    }

    @Test
    fun fullRingShowsTheBigRingWhoseAwardDialogOpensOnTapOrByItselfOnceTheTabShows() {
        // Five rings are paid straight through the API, and each loop fetches a fresh extra.
        // Sending the same extra a second time is refused with code 1003.
        repeat(5) {
            val extra = ringExtra()
            assertEquals(0, api { ApiClient.service().videoCircleAward(extra, it) }.first)
            // each ring is paid once
            assertEquals(1003, api { ApiClient.service().videoCircleAward(extra, it) }.first)
        }
        // The five ring awards add up to 500. After the fifth, the big-ring award stands at 1000.
        assertEquals(50.0 + 75 + 100 + 125 + 150, user().balance, 0.0)
        assertEquals(1000, user().ringAward)
        // a filled ring counts as a video watched (the daily video task)
        assertEquals(5, user().videosWatched)

        home()
        // The hint text shows that the big ring is full and waiting to be claimed.
        until { view<View>(R.id.tab_video_progress_hint_text).visibility == View.VISIBLE }
        assertEquals("5/5", text(R.id.tab_video_progress_text))
        assertEquals("点击领取1000金币", text(R.id.tab_video_progress_hint_text))
        assertFalse(view<CircularProgressView>(R.id.tab_video_progress).isRunning)
        // the auto time is in seconds: a second on, no dialog yet
        idle(1_000)
        // One second after the tab shows, no AwardDialog has been opened yet.
        assertFalse(ShadowDialog.getLatestDialog() is AwardDialog)

        // with the tab hidden, the rest of the auto time (5 s) passes without a dialog
        view<BottomNavigationBar>(R.id.nav_view).selectTab(1)
        // While tab 1 is selected, another 6 s pass. Together with the earlier second, this covers
        // the whole auto time, and still no dialog appears.
        idle(6_000)
        assertFalse(ShadowDialog.getLatestDialog() is AwardDialog)
        // back on the tab it opens by itself
        view<BottomNavigationBar>(R.id.nav_view).selectTab(0)
        // Once tab 0 is selected again, the dialog opens without a tap. settle then lets the
        // dialog fill in its amount.
        until { ShadowDialog.getLatestDialog() is AwardDialog }
        Backend.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("1000", dialog.findViewById<TextView>(R.id.dialog_award_number)!!.text.toString())

        // a tap on the ring opens it again (the award is not paid yet)
        dialog.dismiss()
        // The ring still holds an unpaid award, so tapping it opens the dialog again.
        view<View>(R.id.tab_video_progress).performClick()
        // The identity check makes sure this is a new dialog and not the one just dismissed.
        until { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog() is AwardDialog }

        // once paid, a new round starts
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_award_close_button)!!.performClick()
        // Closing the dialog pays the award, which resets the count to 0/5 and hides the hint.
        until { text(R.id.tab_video_progress_text) == "0/5" }
        assertEquals(View.GONE, view<View>(R.id.tab_video_progress_hint_text).visibility)
        // The balance is the 500 from the five rings plus the 1000 big-ring award.
        assertEquals(500.0 + 1000, user().balance, 0.0)
    }

    @Test
    fun newUserRedPacketOpensTheNewRedScreenWithItsMoney() {
        // This visitor login stores the reward, and the test waits for it before building home so
        // the red packet is offered.
        ApiClient.service().visitorLogin(VisitorLoginCallback())
        Backend.waitUntil { UserManager.getReward() != null }
        home()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is NewUserRedDialog)
        // Opening the packet closes the dialog and starts UserNewGetRedActivity.
        dialog.findViewById<View>(R.id.new_red_dialog_open)!!.performClick()
        assertFalse(dialog.isShowing)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UserNewGetRedActivity::class.java.name, started.component?.className)
        val screen = Robolectric.buildActivity(UserNewGetRedActivity::class.java, started).setup().get()
        // The new screen shows the amount it received through the started intent's data.
        assertEquals("0.3", screen.findViewById<TextView>(R.id.user_new_red_get_money_number)!!.text.toString())
        screen.findViewById<View>(R.id.user_new_red_get_look)!!.performClick()
        assertTrue(screen.isFinishing)

        // opened once: neither the saved user nor the next login offers it again
        assertEquals(0, UserManager.getUser()!!.isReward)
        // A fresh visitor login followed by a second home must not offer the packet again.
        ApiClient.service().visitorLogin(VisitorLoginCallback())
        Backend.settle()
        home()
        // getShownDialogs counts the dialogs from both homes, so a count of 1 means only the first
        // home showed the packet.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is NewUserRedDialog })
    }
}
