/*
 * Tests WeChat sign-in from the withdraw tab's LoginDialog for a visitor. Tapping the avatar or
 * the user id opens the dialog. The login button works only when the agreement is ticked and a
 * package named as WeChat is installed. Login then continues in a WXEntryActivity built from the
 * started intent, and the server exchanges the code for a user. setUp makes a fresh visitor for
 * each test, and tearDown dismisses a dialog left showing.
 */
package com.norrotor.quicklymake

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.norrotor.quicklymake.dialog.LoginDialog
import com.umeng.socialize.UMShareAPI
import com.yuexiu.lmvideo.R
import com.yuexiu.lmvideo.wxapi.WXEntryActivity
import common.app.core.manager.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {

    @Before
    fun setUp() {
        Backend.connect()
        // Every test starts from a visitor, so the tab's login entry points open the dialog.
        Accounts.visitor()
    }

    /** The login dialog is kept by its class; one left showing would be dismissed by the next test. */
    @After
    fun tearDown() {
        // Only a dialog that is still showing is dismissed, and a null latest dialog is skipped.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * A bare PackageInfo carrying WeChat's package name is enough for the app's install check to
     * pass.
     */
    private fun installWechat(activity: android.app.Activity) =
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

    @Test
    fun visitorSignsInWithWechatFromTheAvatar() {
        val home = Accounts.openWithdrawTab()
        home.findViewById<View>(R.id.withdraw_tab_header)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        // Tapping the agreement text ticks consent. The second test shows that a further tap
        // clears it again.
        dialog.findViewById<TextView>(R.id.wechat_login_agreement)!!.performClick()
        installWechat(home)
        dialog.findViewById<View>(R.id.wechat_login_button)!!.performClick()

        val callback = shadowOf(home).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, callback.component?.className)
        // Running only create is enough for WXEntryActivity to send its code. The test then waits
        // for the login to complete.
        Robolectric.buildActivity(WXEntryActivity::class.java, callback).create()
        Backend.waitUntil { UserManager.isLogin() }
        assertFalse(dialog.isShowing)
        val user = UserManager.getUser()!!
        // The server record is found by the user's unionId, and its loginType must be 1.
        assertEquals(1, Backend.server.users.values.single { it.unionId == user.unionId }.loginType)
        Backend.waitUntil { home.findViewById<TextView>(R.id.withdraw_tab_user_id)!!.text.toString() == "ID：" + user.unionId }
    }

    @Test
    fun consentWechatAndTheServerEachStopTheLogin() {
        val home = Accounts.openWithdrawTab()
        home.findViewById<View>(R.id.withdraw_tab_user_id)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LoginDialog
        val agreement = dialog.findViewById<TextView>(R.id.wechat_login_agreement)!!
        val login = dialog.findViewById<View>(R.id.wechat_login_button)!!
        assertTrue(agreement.text.contains("《用户协议》") && agreement.text.contains("《隐私政策》"))

        // Consent is checked first: without it, the toast asks for agreement even though WeChat is
        // not installed.
        login.performClick()
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        agreement.performClick()
        // With consent but no WeChat, the install toast appears instead.
        login.performClick()
        assertEquals("未安装微信，请安装后再试", ShadowToast.getTextOfLatestToast())
        agreement.performClick()
        // After consent is cleared again, installing WeChat changes nothing, and the consent toast
        // comes back.
        installWechat(home)
        login.performClick()
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        // None of the three refused taps started an activity.
        assertNull(shadowOf(home).nextStartedActivity)

        // the server refuses a code it does not know: a toast, and the dialog and the visitor stay
        val stale = Intent(home, WXEntryActivity::class.java).putExtra(UMShareAPI.EXTRA_CODE, "stale-code")
        // The intent is built directly with a code the server does not know, bypassing the dialog.
        Robolectric.buildActivity(WXEntryActivity::class.java, stale).create()
        Backend.waitUntil { ShadowToast.getTextOfLatestToast() == "微信授权已失效，请重试" }
        // After the refusal the dialog is still open, and the user is still a visitor.
        assertTrue(dialog.isShowing)
        assertFalse(UserManager.isLogin())
    }
}
