/*
 * Creates users on the shared BackendServer and saves them in UserManager the way the app's own
 * login would, so a screen starts already signed in. openWithdrawTab then opens home and waits for
 * the withdraw page.
 */
package com.norrotor.quicklymake

import android.view.View
import backend.User
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.blankj.utilcode.util.GsonUtils
import com.norrotor.quicklymake.bean.user.UserBean
import com.norrotor.quicklymake.ui.main.MainActivity
import com.yuexiu.lmvideo.R
import common.app.core.manager.UserManager
import h.g.a.h.e.StartupHelper
import org.robolectric.Robolectric

/**
 * The accounts a test starts with (kept by the backend stand-in and saved in the app as a login
 * would), and home opened on the withdraw tab.
 */
object Accounts {
    /**
     * Converts the server's user to JSON and back, so the app gets a UserBean with the same
     * fields.
     */
    private fun bean(user: User) = GsonUtils.fromJson(GsonUtils.toJson(user.toJson()), UserBean::class.java)

    /**
     * Uses the same "uid:" key as the other helpers, so every helper works with this one visitor.
     */
    fun visitor(): User = Backend.server.user("uid:" + StartupHelper.uid()).also { UserManager.saveUser(bean(it)) }

    fun wechat(balance: Double, treasure: Double? = null): User =
        Backend.server.user("wx:" + System.nanoTime(), 1).also {
            it.balance = balance
            it.treasure = treasure
            UserManager.saveLoginInfo(bean(it), Backend.server.newToken(it))
        }

    /** Home with its 4th tab (withdraw) selected, once the withdraw config has arrived. */
    fun openWithdrawTab(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationBar>(R.id.nav_view)!!.selectTab(3)
        Backend.waitUntil {
            listOf(R.id.withdraw_tab_withdraw_list_layout, R.id.withdraw_new_content)
                .any { activity.findViewById<View>(it)?.isShown == true }
        }
        // a later config load (after the start's login) would select the first amount again
        Backend.settle()
        return activity
    }
}
