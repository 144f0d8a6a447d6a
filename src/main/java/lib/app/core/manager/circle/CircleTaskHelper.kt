/*
 * Puts a new VideoOneselfFragment into a container of the given fragment and passes the feed's
 * play start and stop on to a Callback as resume and pause. Both fragments are held only weakly,
 * so the shared instance never keeps a screen alive, and isRunning turns false once either
 * fragment is gone. Each register call swaps in a new feed and replaces the references kept
 * before.
 */
package lib.app.core.manager.circle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.norrotor.quicklymake.ui.tab.VideoOneselfFragment
import shared.app.main.ui.oneself.OneselfVideoHost
import shared.app.main.ui.oneself.VideoPlayState
import shared.app.main.ui.oneself.manager.OneselfManagerListener
import java.lang.ref.WeakReference

/**
 * The video task behind the ring of the video tab: it puts the own video feed into the tab and
 * tells the tab when the feed's video plays (onVideoResume) or stops (onVideoPause).
 */
class CircleTaskHelper private constructor() {

    interface Callback {
        fun onVideoPause(state: VideoPlayState)
        fun onVideoResume(state: VideoPlayState)
    }

    /**
     * These references are empty until register runs, and while they are empty isRunning is false.
     */
    private var host = WeakReference<Fragment>(null)
    private var feed = WeakReference<Fragment>(null)

    /**
     * The task runs while its feed is on screen: the feed is resumed and its tab not hidden.
     */
    val isRunning: Boolean
        get() = feed.get()?.isResumed == true && host.get()?.isHidden == false

    fun register(fragment: Fragment, @IdRes containerId: Int, callback: Callback) {
        val videoFragment = VideoOneselfFragment(object : OneselfVideoHost.PlayStateListener {
            override fun onPlayStart(state: VideoPlayState) = callback.onVideoResume(state)

            override fun onPlayStop(state: VideoPlayState) = callback.onVideoPause(state)
        }, object : OneselfManagerListener {
            // No other source is part of this app: the own feed goes on.
            override fun onReplaceSource() {
            }
        })
        host = WeakReference(fragment)
        feed = WeakReference(videoFragment)
        // replace drops whatever the container held. commit runs the transaction later on the main
        // thread, so the feed is not attached yet when register returns.
        fragment.childFragmentManager.beginTransaction().replace(containerId, videoFragment).commit()
    }

    companion object {
        @JvmStatic
        val instance = CircleTaskHelper()
    }
}
