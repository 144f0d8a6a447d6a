/*
 * Exercises the sign-in tab of home. Opening the tab checks the user in, and the list of three
 * rows and the streak text come from the backend. The rules dialog then opens and closes, and
 * claiming the first row's reward pays 50 coins and clears the badge on tab 2. Home opens the
 * fragment by tab index and class, and its closeAll in tearDown closes what the test opened, so
 * the next test starts without leftover screens.
 */
package com.norrotor.quicklymake

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.quicklymake.Home.Companion.go
import com.norrotor.quicklymake.Home.Companion.tapGo
import com.norrotor.quicklymake.ui.tab.PunchCardFragment
import com.norrotor.quicklymake.ui.tab.PunchCardRuleDialogFragment
import com.yuexiu.lmvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PunchCardTabTest {

    @Before
    fun setUp() {
        Backend.connect()
    }

    @After
    fun tearDown() = Home.closeAll()

    @Test
    fun openingTheTabSignsInShowsTheRulesAndTheDayRewardIsClaimed() {
        val home = Home()
        val fragment = home.open(2, PunchCardFragment::class.java)
        val page = fragment.requireView()
        val list = page.findViewById<RecyclerView>(R.id.recycler_punchcard)!!
        // The rows arrive asynchronously, so the test waits for all three before it reads any
        // texts or labels.
        Backend.waitUntil { list.adapter!!.itemCount == 3 }
        // A streak of 1 shows that opening the tab alone was enough to check in.
        assertEquals("1", page.findViewById<TextView>(R.id.pd_punch_days)!!.text.toString())
        assertEquals("已连续签到1天，明天继续签到可领更多金币", page.findViewById<TextView>(R.id.tv_punchcard_today)!!.text.toString())
        assertEquals(listOf("领奖励", "去完成", "去完成"), (0..2).map { go(list, it) })
        // The badge on tab 2 shows one unclaimed reward, and it only appears once the check-in has
        // reached home.
        Backend.waitUntil { home.badge(2) == "1" }

        page.findViewById<View>(R.id.tv_punchcard_rule)!!.performClick()
        // Home.frame() follows each click so the dialog fragment is added, and later removed,
        // before the lookup by its tag.
        Home.frame()
        val rules = fragment.childFragmentManager.findFragmentByTag("PunchCardRuleDialogFragment") as PunchCardRuleDialogFragment
        assertTrue(rules.binding.text.text.contains("连续签到3天、7天可额外领取奖励"))
        rules.binding.closeButton.performClick()
        Home.frame()
        assertNull(fragment.childFragmentManager.findFragmentByTag("PunchCardRuleDialogFragment"))

        // Tapping the first row's button opens the award dialog, and closing that dialog is what
        // completes the claim. The row then reads as claimed, the badge is gone and the balance is
        // 50.
        tapGo(list, 0)
        Backend.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_award_close_button)!!.performClick()
        Backend.waitUntil { go(list, 0) == "已领取" }
        assertNull(home.badge(2))
        assertEquals(50.0, home.user.balance, 0.0)
    }
}
