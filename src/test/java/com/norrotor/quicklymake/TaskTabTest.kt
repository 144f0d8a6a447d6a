/*
 * Tests the task tab of home. It covers the two-row task list, the first task leading to the
 * sign-in tab and claiming that task through the award dialog. It also covers the balance header
 * leading to the withdraw tab, and the error view with retry when loading fails. Home opens a tab
 * by index and fragment class, and the asserts tie tab 1 to tasks, tab 2 to sign-in and tab 3 to
 * withdraw. A failed load comes from changing the server_base_url preference, and the saved value
 * is put back before the retry.
 */
package com.norrotor.quicklymake

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.norrotor.quicklymake.Home.Companion.go
import com.norrotor.quicklymake.Home.Companion.tapGo
import com.norrotor.quicklymake.helper.report.TakeTaskReporter
import com.norrotor.quicklymake.ui.tab.PunchCardFragment
import com.norrotor.quicklymake.ui.tab.TaskFragment
import com.yuexiu.lmvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TaskTabTest {

    @Before
    fun setUp() {
        Backend.connect()
    }

    @After
    fun tearDown() = Home.closeAll()

    @Test
    fun goSwitchesToTheTaskTabAndADoneTaskIsClaimedThroughTheAwardDialog() {
        val home = Home()
        val page = home.open(1, TaskFragment::class.java).requireView()
        val list = page.findViewById<RecyclerView>(R.id.recycler_task)!!
        // The list loads asynchronously, so the test waits for both rows before reading them.
        Backend.waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("去完成", go(list, 0))
        // The balance header stays hidden until something has been claimed.
        assertEquals(View.GONE, page.findViewById<View>(R.id.tab_task_top_money)!!.visibility)

        // "每日签到" leads to the sign-in tab, whose opening signs the user in
        tapGo(list, 0)
        // The task's button switches home to tab 2, and the test waits until PunchCardFragment is
        // shown there.
        Backend.waitUntil { home.shown(PunchCardFragment::class.java) != null }
        assertEquals(2, home.selectedTab)

        // back on the task tab the list reloads: the task waits to be claimed, and home shows it
        home.open(1, TaskFragment::class.java)
        // The list reference taken on the first visit is still used, so the test relies on the
        // task tab keeping the same list view when it is opened again.
        Backend.waitUntil { go(list, 0) == "领奖励" }
        // The badge on tab 1 counts the one task waiting to be claimed.
        assertEquals("1", home.badge(1))
        tapGo(list, 0)
        Backend.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_award_close_button)!!.performClick()
        Backend.waitUntil { go(list, 0) == "已领取" }
        val balance = page.findViewById<TextView>(R.id.tab_task_top_money)!!
        // The header shows 100 coins after the claim, which matches the user's balance on the
        // server.
        assertEquals("100金币", balance.text.toString())
        assertNull(home.badge(1))
        assertEquals(100.0, home.user.balance, 0.0)

        // the balance leads to the withdraw tab
        balance.performClick()
        // Tapping the balance moves home to tab 3. withdrawPageSource then records that the task
        // tab opened it.
        Backend.waitUntil { home.selectedTab == 3 }
        assertEquals("TASK", TakeTaskReporter.withdrawPageSource)
    }

    @Test
    fun aFailedLoadShowsTheErrorViewWhoseRetryLoadsTheList() {
        // The working URL is saved here, so it can be restored before the retry.
        val url = SPUtils.getInstance().getString("server_base_url")
        SPUtils.getInstance().put("server_base_url", "http://localhost:1/")
        val page = Home().open(1, TaskFragment::class.java).requireView()
        // The error view is found by its text among all of the page's views, since the test has no
        // id for it.
        val error = Home.views(page).first { it is TextView && it.text == "加载失败，点击重试" }
        Backend.waitUntil { error.visibility == View.VISIBLE }
        val list = page.findViewById<RecyclerView>(R.id.recycler_task)!!
        // While the error view shows, the list is hidden.
        assertEquals(View.GONE, list.visibility)

        // The URL is restored before the click, so the retry's request reaches the server.
        SPUtils.getInstance().put("server_base_url", url)
        error.performClick()
        Backend.waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, error.visibility)
    }
}
