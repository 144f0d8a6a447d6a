/*
 * Covers the settings screen reached from the withdraw tab: logging out, logging off, the two
 * agreement rows and the version label. Each test opens settings by tapping the tab's settings
 * view and building a SettingActivity from the recorded intent. confirm taps a row, accepts its
 * alert and returns the progress dialog's message. Failures come from changing the server_base_url
 * preference, either to an address that cannot be reached or to a second BackendServer that
 * answers log-out and log-off with null. The preference is then set back to the main server's URL,
 * so later calls reach it again.
 */
package com.norrotor.quicklymake

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.norrotor.quicklymake.dialog.AlertDialog
import com.norrotor.quicklymake.ui.main.MainActivity
import com.norrotor.quicklymake.ui.user.SettingActivity
import com.norrotor.quicklymake.ui.web.WebActivity
import com.yuexiu.lmvideo.R
import common.app.core.manager.UserManager
import h.g.a.h.e.StartupHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        Backend.connect()
    }

    private fun openSettings(home: MainActivity): SettingActivity {
        // The intent is checked before the activity is built, so a click that starts some other
        // screen fails here instead of in a later step.
        home.findViewById<View>(R.id.withdraw_tab_setting)!!.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
    }

    /** Taps a row, confirms its question and returns the progress text shown. */
    private fun SettingActivity.confirm(rowId: Int): String {
        // Both the alert and the progress dialog are taken from ShadowDialog's latest dialog. The
        // order matters: the progress dialog must already be the latest one when its message is
        // read.
        findViewById<View>(rowId)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(android.R.id.button1)!!.performClick()
        return shadowOf(ShadowDialog.getLatestDialog() as ProgressDialog).message.toString()
    }

    /** Runs [block] with the app pointed at a server whose log-out and log-off answer no uid. */
    private fun withUidlessServer(block: () -> Unit) {
        // The second server registers null answers for both routes and is started before the base
        // URL is pointed at its baseUrl.
        val uidless = BackendServer().apply { route("user/logOut") { null }; route("user/logOff") { null } }.start()
        SPUtils.getInstance().put("server_base_url", uidless.baseUrl)
        try {
            block()
        } finally {
            uidless.stop()
            SPUtils.getInstance().put("server_base_url", Backend.server.baseUrl)
        }
    }

    @Test
    fun logOutGivesANewVisitorWhomTheWithdrawTabShows() {
        val wechat = Accounts.wechat(balance = 5_000.0)
        // The uid is kept so the test can show that log-out hands out a new visitor uid.
        val oldUid = StartupHelper.uid()
        val home = Accounts.openWithdrawTab()
        val settings = openSettings(home)

        // an answer without a uid: a toast, and the user stays
        withUidlessServer {
            assertEquals("退出中", settings.confirm(R.id.rel_exit_login))
            Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "退出登录失败，请重试" }
        }
        // After the failed log-out the progress dialog is gone and the user is still logged in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(UserManager.isLogin())

        assertEquals("退出中", settings.confirm(R.id.rel_exit_login))
        Backend.waitUntil { settings.isFinishing }
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isLogin())
        // After log-out the uid is new, the server has a record under "uid:" plus that uid, and
        // the saved token has been emptied.
        assertNotEquals(oldUid, StartupHelper.uid())
        assertNotNull(Backend.server.users["uid:" + StartupHelper.uid()])
        assertEquals("", SPUtils.getInstance().getString("SP_TOKEN"))
        // The withdraw tab updates itself once it sees the new visitor, so the test waits for its
        // balance text.
        Backend.waitUntil { home.findViewById<TextView>(R.id.withdraw_tab_money_number)!!.text.toString() == "0.0" }
        assertEquals("点击登录", home.findViewById<TextView>(R.id.withdraw_tab_user_id)!!.text.toString())
        // Logging out leaves the WeChat account's 5000 balance unchanged.
        assertEquals(5_000.0, wechat.balance, 0.0)
    }

    @Test
    fun rowsOpenAgreementsShowVersionAndLogOffFailsThenDeletesTheAccount() {
        val wechat = Accounts.wechat(balance = 5_000.0)
        val settings = openSettings(Accounts.openWithdrawTab())
        assertEquals("1.0.0", settings.findViewById<TextView>(R.id.tv_version_name)!!.text.toString())
        // Each row should start WebActivity with its own url extra. Only the intent is checked,
        // and no web screen is built.
        for ((row, url) in listOf(R.id.rel_user_agreement to "https://www.app-site.example/user/terms",
                R.id.rel_privacy_agreement to "https://www.app-site.example/privacy/policy")) {
            settings.findViewById<View>(row)!!.performClick()
            val web = shadowOf(settings).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component?.className)
            assertEquals(url, web.getStringExtra("url"))
        }

        // the server cannot be reached: a toast, and the account stays
        SPUtils.getInstance().put("server_base_url", "http://localhost:1/")
        // This call uses the unreachable address set just above, and that address stays in place
        // until withUidlessServer replaces it.
        assertEquals("注销中", settings.confirm(R.id.rel_cancelled_user))
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "注销失败，请重试" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(settings.isFinishing)
        assertTrue(UserManager.isLogin())

        // an answer without a uid fails the same way
        withUidlessServer {
            settings.confirm(R.id.rel_cancelled_user)
            Backend.waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        }
        // The toast is read after the block, once the dialog has closed, and the account's record
        // is still on the main server.
        assertEquals("注销失败，请重试", ShadowToast.getTextOfLatestToast())
        assertNotNull(Backend.server.users[wechat.key])

        // withUidlessServer ended by restoring the main server's URL, so this third log-off
        // reaches it and succeeds.
        settings.confirm(R.id.rel_cancelled_user)
        Backend.waitUntil { settings.isFinishing }
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        // A successful log-off removes the account's record from the server, and the app is left
        // holding a visitor user.
        assertNull(Backend.server.users[wechat.key])
        assertTrue(UserManager.getUser()!!.isVisitorUser())
    }
}
