/*
 * Drives the own video feed inside the video tab. The feed is a ViewPager2 whose pages are
 * VideoOneselfPlayFragments, each holding an ExoPlayer PlayerView. With the Choreographer paused,
 * until moves the main looper one 16 ms frame at each check, so frames advance only while the test
 * waits. playing returns the item url of the resumed page whose player is playing. endVideo seeks
 * the resumed page's player to its duration. The test steps through the first video, the next one,
 * a jump to the fifth, loading the second list page, a refresh and a data swap.
 */
package com.norrotor.quicklymake

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.norrotor.quicklymake.adapter.VideoOneselfAdapter
import com.norrotor.quicklymake.bean.VideoOneselfBean
import com.norrotor.quicklymake.ui.main.MainActivity
import com.norrotor.quicklymake.ui.tab.VideoOneselfPlayFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yuexiu.lmvideo.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The own video feed inside the video tab: one page a video, the next on end, the next page of
 * the list after the last video, pull to refresh.
 */
@RunWith(RobolectricTestRunner::class)
class VideoFeedTest {
    /**
     * The activity is built inside the test and is shared through this field with playing and
     * endVideo.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        Backend.connect()
        // While the choreographer is paused, frames run only when until idles the main looper.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Each check first moves 16 ms of looper time, then evaluates the condition.
     */
    private fun until(condition: () -> Boolean) = Backend.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        condition()
    }

    /** The url of the video playing on screen, once one plays. */
    private fun playing(): String {
        // The page is captured inside the wait, so the url is read from the same fragment that
        // passed the check.
        var page: VideoOneselfPlayFragment? = null
        until {
            // A page counts only while it is both resumed and playing, so a page that is loaded
            // but still off screen is skipped.
            page = activity.supportFragmentManager.fragments.filterIsInstance<VideoOneselfPlayFragment>()
                .firstOrNull { it.isResumed && it.player()?.isPlaying == true }
            page != null
        }
        return page!!.item!!.url
    }

    /**
     * The cast is nullable, so a page without a view or without a player yields null instead of
     * throwing.
     */
    private fun VideoOneselfPlayFragment.player() =
        view?.findViewById<PlayerView>(R.id.video_oneself_player)?.player as SimpleExoPlayer?

    private fun endVideo() = activity.supportFragmentManager.fragments.filterIsInstance<VideoOneselfPlayFragment>()
        .single { it.isResumed }.player()!!.let { it.seekTo(it.duration) }

    @Test
    fun videoEndShowsTheNextAndTheLastLoadsTheNextPageWhilePullToRefreshStartsOver() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.video_oneself_page)!!
        assertEquals("https://video.invalid/oneself/1.mp4", playing())
        endVideo()
        until { pager.currentItem == 1 }
        assertEquals("https://video.invalid/oneself/2.mp4", playing())

        // Passing false jumps straight to index 4, which is the fifth and last video of the first
        // page.
        pager.setCurrentItem(4, false)
        assertEquals("https://video.invalid/oneself/5.mp4", playing())
        endVideo()
        val adapter = pager.adapter as VideoOneselfAdapter
        // Ending the last video loads the next list page, which takes the adapter from five items
        // to ten.
        until { adapter.itemCount == 10 }
        assertEquals("https://video.invalid/oneself/10.mp4", adapter.getDataItem(9).url)

        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.video_oneself_refresh)!!
        // After the load of more items, autoRefresh is called only once the refresh layout has
        // returned to its idle state.
        until { refresh.state == RefreshState.None }
        refresh.autoRefresh()
        // A refresh replaces the list with its first page, so the adapter drops back from ten
        // items to five.
        until { adapter.itemCount == 5 }
        assertEquals("https://video.invalid/oneself/1.mp4", adapter.getDataItem(0).url)

        // a refreshed list with other videos: its pages show them, not the videos they had
        pager.setCurrentItem(0, false)
        assertEquals("https://video.invalid/oneself/1.mp4", playing())
        // The new list has a single item with a different url. Page 0 must now play that url
        // instead of keeping its old video.
        adapter.setDataList(listOf(VideoOneselfBean.VideoOneselfItemBean("https://video.invalid/oneself/7.mp4")))
        assertEquals("https://video.invalid/oneself/7.mp4", playing())
    }
}
