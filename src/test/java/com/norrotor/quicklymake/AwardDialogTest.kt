package com.norrotor.quicklymake

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.quicklymake.Home.Companion.go
import com.norrotor.quicklymake.Home.Companion.tapGo
import com.norrotor.quicklymake.ui.tab.TaskFragment
import com.yuexiu.lmvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AwardDialogTest {

    private lateinit var home: Home
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        Backend.connect()
        home = Home()
        repeat(3) { home.user.videosWatched++ }
    }

    @After
    fun tearDown() = Home.closeAll()

    /** The award dialog of the task "观看3个视频" (300 coins; its close button plays a video first). */
    private fun openVideoTaskAward(): Dialog {
        list = home.open(1, TaskFragment::class.java).requireView().findViewById(R.id.recycler_task)!!
        Backend.waitUntil { list.adapter!!.itemCount == 2 && go(list, 1) == "领奖励" }
        tapGo(list, 1)
        Backend.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.tap(id: Int) = findViewById<View>(id)!!.performClick()

    /** The reward video placeholder: waits for it, lets it play [seconds], then closes it. */
    private fun watchVideo(award: Dialog, seconds: Long): Dialog {
        Backend.waitUntil { ShadowDialog.getLatestDialog() !== award }
        val video = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        (video.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        return video
    }

    @Test
    fun videoButtonWatchedToTheEndPaysTheRewardTwiceAndCloses() {
        val dialog = openVideoTaskAward()
        assertEquals("300", dialog.findViewById<TextView>(R.id.dialog_award_number)!!.text.toString())
        dialog.tap(R.id.dialog_award_button_video)
        watchVideo(dialog, 15)
        Backend.waitUntil { !dialog.isShowing && go(list, 1) == "已领取" }
        assertEquals(600.0, home.user.balance, 0.0)
    }

    @Test
    fun videoCloseButtonPlaysAVideoFirstAndAnUnwatchedVideoPaysNothing() {
        val dialog = openVideoTaskAward()
        dialog.tap(R.id.dialog_award_close_button)
        val video = watchVideo(dialog, 5)
        assertTrue(dialog.isShowing)
        assertEquals("视频未看完，暂时无法获得奖励", ShadowToast.getTextOfLatestToast())
        assertEquals(0.0, home.user.balance, 0.0)

        // the second tap claims the plain reward, with no video
        dialog.tap(R.id.dialog_award_close_button)
        Backend.waitUntil { !dialog.isShowing && go(list, 1) == "已领取" }
        assertSame(video, ShadowDialog.getLatestDialog())
        assertEquals(300.0, home.user.balance, 0.0)
    }
}
