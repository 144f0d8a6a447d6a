/*
 * Drives the withdraw tab against the backend that setUp connects to. It covers picking an amount,
 * confirming it in an AlertDialog, the success dialog and its continue button, refusals that come
 * back as toasts while the balance stays, a visitor whose submit opens the LoginDialog, and the
 * new-style page with separate cash and treasure lists. Small Activity extensions read a
 * TextView's text, wait for a list row before clicking it, and press submit and then the confirm
 * button. Most checks use Backend.waitUntil because the answers arrive asynchronously.
 */
package com.norrotor.quicklymake

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.blankj.utilcode.util.SPUtils
import com.norrotor.quicklymake.dialog.AlertDialog
import com.norrotor.quicklymake.dialog.LoginDialog
import com.norrotor.quicklymake.dialog.WithdrawApplySuccessDialog
import com.yuexiu.lmvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTabTest {

    @Before
    fun setUp() {
        Backend.connect()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Activity.tapItem(listId: Int, position: Int) {
        val list = findViewById<RecyclerView>(listId)!!
        // A row's view holder exists only after the list has been bound and laid out; clicking
        // before that would find null.
        Backend.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Submits the selected amount and confirms it ("确认提现" sits on button2). */
    private fun Activity.submit(submitId: Int) {
        findViewById<View>(submitId)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.findViewById<View>(android.R.id.button2)!!.performClick()
    }

    @Test
    fun pickAnAmountSubmitAndContinueToVideo() {
        val user = Accounts.wechat(balance = 12_000.0)
        val home = Accounts.openWithdrawTab()
        assertEquals("ID：" + user.unionId, home.text(R.id.withdraw_tab_user_id))
        // Position 0, the cheapest amount at 3000 coins, is the one selected at first.
        assertEquals("12000.0", home.text(R.id.withdraw_tab_money_number))
        assertEquals("金币满3000可提现", home.text(R.id.withdraw_tab_condition_context))

        home.tapItem(R.id.withdraw_tab_withdraw_list, 1)
        assertEquals("金币满10000可提现", home.text(R.id.withdraw_tab_condition_context))
        // Progress is min(balance, cost)/cost: min(12000, 10000) = 10000 of 10000, so this amount
        // can be taken.
        assertEquals("10000/10000", home.text(R.id.withdraw_tab_task_progress_text))

        home.findViewById<View>(R.id.withdraw_tab_submit)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确认提现1元到微信账户“${user.nickName ?: "微信用户"}”吗？",
            confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.findViewById<View>(android.R.id.button2)!!.performClick()

        Backend.waitUntil { ShadowDialog.getLatestDialog() is WithdrawApplySuccessDialog }
        val success = ShadowDialog.getLatestDialog()
        assertFalse(confirm.isShowing)
        assertEquals("1元", success.findViewById<TextView>(R.id.withdraw_apply_success_wechat_money)!!.text.toString())
        assertTrue(success.findViewById<TextView>(R.id.withdraw_apply_success_time)!!.text.endsWith("前到账"))
        // 12,000 − 10,000 = 2,000 coins once the tab has reloaded its numbers.
        Backend.waitUntil { home.text(R.id.withdraw_tab_money_number) == "2000.0" }
        assertEquals(2_000.0, user.balance, 0.0)

        success.findViewById<View>(R.id.withdraw_apply_success_continue)!!.performClick()
        // Continue switches the bottom bar to position 0, the first tab.
        Backend.waitUntil { home.findViewById<BottomNavigationBar>(R.id.nav_view)!!.currentSelectedPosition == 0 }
        assertFalse(success.isShowing)
    }

    @Test
    fun refusedWithdrawalsToastAndKeepTheBalance() {
        val user = Accounts.wechat(balance = 8_000.0)
        val home = Accounts.openWithdrawTab()
        // With 8000 coins the preselected 3000-coin amount goes through, leaving 5000.
        home.submit(R.id.withdraw_tab_submit)
        Backend.waitUntil { ShadowDialog.getLatestDialog() is WithdrawApplySuccessDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.withdraw_apply_success_submit)!!.performClick()
        Backend.waitUntil { home.text(R.id.withdraw_tab_money_number) == "5000.0" }
        // the config reload that follows the withdrawal has answered
        Backend.settle()

        // the new-user amount goes once only
        home.submit(R.id.withdraw_tab_submit)
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "该档位提现次数已用完" }
        // The confirm dialog is closed even though the withdrawal was refused.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        home.tapItem(R.id.withdraw_tab_withdraw_list, 1)
        // 5000 coins reach only half of the 10,000 the 1 yuan amount needs, so the submit below is
        // refused and nothing is taken.
        assertEquals("5000/10000", home.text(R.id.withdraw_tab_task_progress_text))
        home.submit(R.id.withdraw_tab_submit)
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "金币不足" }
        assertEquals(5_000.0, user.balance, 0.0)
        assertEquals("5000.0", home.text(R.id.withdraw_tab_money_number))
    }

    // windows count as shown (the flipper runs only in a shown window) with real graphics
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun visitorTapOnSubmitOpensTheLogin() {
        // a fresh stand-in: nobody has withdrawn, so no notices
        val fresh = BackendServer().start()
        // Points the app's server address at this new server, so no withdrawals from other tests
        // reach it.
        SPUtils.getInstance().put("server_base_url", fresh.baseUrl)
        Accounts.visitor()
        val home = Accounts.openWithdrawTab()
        // the empty notice flipper does not flip (the interval is 3000 ms)
        repeat(250) { Home.frame(16) }
        assertTrue(home.findViewById<View>(R.id.withdraw_tab_withdraw_list_layout)!!.isShown)
        assertEquals("点击登录", home.text(R.id.withdraw_tab_user_id))
        // A visitor gets the login dialog in place of the confirm dialog.
        home.findViewById<View>(R.id.withdraw_tab_submit)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is LoginDialog)
        ShadowDialog.getLatestDialog().dismiss()
        // Stopping the server releases its port once the test is done.
        fresh.stop()
    }

    @Test
    fun newStyleTabsSwitchListsAndExplainsAndTreasureIsWithdrawn() {
        val user = Accounts.wechat(balance = 1_000.0, treasure = 8_000.0)
        val home = Accounts.openWithdrawTab()
        val list = home.findViewById<RecyclerView>(R.id.withdraw_new_list)!!
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(home.findViewById<View>(R.id.withdraw_new_cash_tab)!!.isSelected)
        // 1000 coins / 10,000 per yuan = 0.10 yuan.
        assertEquals("10000金币=1元，当前约0.10元", home.text(R.id.withdraw_new_explain))
        assertEquals("8000", home.text(R.id.withdraw_new_treasure))

        home.findViewById<View>(R.id.withdraw_new_treasure_tab)!!.performClick()
        // The treasure tab swaps in the two treasure amounts. 8000 / 10,000 = 0.80 yuan, and the
        // first treasure amount needs 5000.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("10000元宝=1元，当前约0.80元", home.text(R.id.withdraw_new_explain))
        assertEquals("元宝满5000可提现", home.text(R.id.withdraw_new_rule_title))

        home.submit(R.id.withdraw_new_submit)
        // 8000 − 5000 = 3000 treasure left, while the coin balance checked below is untouched.
        Backend.waitUntil { home.text(R.id.withdraw_new_treasure) == "3000" }
        assertEquals(1_000.0, user.balance, 0.0)
        // the reload after the withdrawal keeps the treasure tab
        Backend.waitUntil { home.text(R.id.withdraw_new_rule_title) == "元宝满5000可提现" && list.adapter!!.itemCount == 2 }
    }
}
