/*
 * Opens MainActivity against the shared server, waits for its first requests, and reads its tabs,
 * badges and list rows. Every controller it opens goes into a shared list, so closeAll can destroy
 * it after the test.
 */
package com.norrotor.quicklymake

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.norrotor.quicklymake.ui.main.MainActivity
import com.yuexiu.lmvideo.R
import h.g.a.h.e.StartupHelper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Home as the user starts it, its tabs, their badges and the rows of a tab's list. */
class Home {
    // The stand-in answers once the bar's first hide animation is over: its end would hide a badge
    // that a quicker answer had shown.
    private val controller = synchronized(Backend.server) {
        // The server's lock is held while the activity starts and 60 frames of 16 ms pass, which
        // is 960 ms of looper clock.
        Robolectric.buildActivity(MainActivity::class.java).setup().also {
            opened += it
            repeat(60) { frame(16) }
        }
    }
    val activity: MainActivity = controller.get()

    // home's first calls answered, so none lands after the test's own events
    init {
        Backend.settle()
    }
    private val nav get() = activity.findViewById<BottomNavigationBar>(R.id.nav_view)!!

    /** The visitor on the backend stand-in. */
    val user get() = Backend.server.user("uid:" + StartupHelper.uid())

    val selectedTab get() = nav.currentSelectedPosition

    /** Taps the tab and waits until its page is shown. */
    fun <T : Fragment> open(tab: Int, page: Class<T>): T {
        nav.selectTab(tab)
        Backend.waitUntil { shown(page) != null }
        return shown(page)!!
    }

    /**
     * Looks only at the activity's own fragment manager, not at child fragments, and takes the
     * first visible match.
     */
    fun <T : Fragment> shown(page: Class<T>): T? =
        activity.supportFragmentManager.fragments.filterIsInstance(page).firstOrNull { it.isVisible }

    /** The badge on a tab, null while hidden. */
    fun badge(tab: Int): String? = views(nav).filter { it.javaClass.simpleName == "BadgeTextView" }[tab]
        .let { if (it.visibility == View.VISIBLE) (it as TextView).text.toString() else null }

    companion object {
        private val opened = mutableListOf<ActivityController<MainActivity>>()

        /** Closes the homes a test opened: their bus listeners would answer the next test's events. */
        fun closeAll() {
            // Runs each controller through pause, stop and destroy and then forgets it, so a
            // second call does nothing.
            opened.forEach { it.pause().stop().destroy() }
            opened.clear()
        }

        /**
         * Walks the views pre-order and depth-first: the view itself, then each child's subtree in
         * child order. badge and the tab lookups rely on this order.
         */
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

        /** Lets a frame pass so lists and dialogs lay out. */
        fun frame(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        fun row(list: RecyclerView, i: Int): View? {
            // Runs a frame first so the RecyclerView has laid out; a row that is not bound yet,
            // such as one off screen, gives null.
            frame()
            return list.findViewHolderForAdapterPosition(i)?.itemView
        }

        /** The text of row i's go button (its look follows the status). */
        fun go(list: RecyclerView, i: Int) = row(list, i)?.findViewById<TextView>(R.id.tv_task_go_layout)?.text?.toString()

        /**
         * Throws if the row or its go button is missing, unlike go, which returns null.
         */
        fun tapGo(list: RecyclerView, i: Int) = row(list, i)!!.findViewById<View>(R.id.tv_task_go_layout)!!.performClick()
    }
}
