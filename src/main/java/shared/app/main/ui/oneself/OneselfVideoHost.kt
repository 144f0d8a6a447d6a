/*
 * Only declares the nested listener through which the own feed reports when play starts and stops.
 */
package shared.app.main.ui.oneself

/**
 * Whoever shows the own video feed.
 */
interface OneselfVideoHost {
    /** Hears when the feed's video starts (or resumes) and when it stops, fails or ends. */
    interface PlayStateListener {
        fun onPlayStart(state: VideoPlayState)
        fun onPlayStop(state: VideoPlayState)
    }
}
