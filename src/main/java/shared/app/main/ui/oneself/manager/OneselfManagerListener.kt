/*
 * A single callback, with no arguments, for a requested source switch.
 */
package shared.app.main.ui.oneself.manager

/**
 * Hears when the server asks for another video source than the own feed.
 */
interface OneselfManagerListener {
    fun onReplaceSource()
}
