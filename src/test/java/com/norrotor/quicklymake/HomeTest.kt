/*
 * Checks MainActivity's tabs: tabs built from a stored SP_BOTTOM_TABS list, the four built-in tabs
 * and their badges, and switching tabs by url over RxBus2. It also covers badges from the server,
 * the floating ad, push payloads passed from splash to home, and the web page. Each test starts on
 * a fresh Home, whose controllers tearDown destroys.
 */
package com.norrotor.quicklymake

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.blankj.utilcode.util.SPUtils
import com.norrotor.quicklymake.bean.rxBusBean.NavUrlEvent
import com.norrotor.quicklymake.bean.rxBusBean.SignBadgeChangedEvent
import com.norrotor.quicklymake.ui.main.MainActivity
import com.norrotor.quicklymake.ui.splash.SplashActivity
import com.norrotor.quicklymake.ui.tab.PunchCardFragment
import com.norrotor.quicklymake.ui.tab.WebFragment
import com.norrotor.quicklymake.ui.web.WebActivity
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.rxbus.RxBus2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        Backend.connect()
    }

    @After
    fun tearDown() = Home.closeAll()

    private fun MainActivity.nav() = findViewById<BottomNavigationBar>(R.id.nav_view)!!

    /**
     * single throws unless exactly one fragment in the main container is not hidden.
     */
    private fun MainActivity.shownFragment(): Fragment =
        supportFragmentManager.fragments.single { it.id == R.id.fragment && !it.isHidden }

    @Test
    fun savedTabsSwitchAndAWebTabShowsItsPage() {
        // The list is stored before Home is built, so home builds its bar from these two entries;
        // the entry with urlType 0 becomes a web tab.
        SPUtils.getInstance().put("SP_BOTTOM_TABS", """[{"title":"视频","url":"/quickly/fragemnt/video","urlType":1},
            {"title":"活动","url":"https://www.app-site.example/activity","urlType":0}]""")
        val home = Home().activity
        assertEquals(listOf("视频", "活动"), tabs(home.nav()).map { tabTitle(it) })
        home.nav().selectTab(1)
        Backend.waitUntil { home.shownFragment() is WebFragment }
        val web = home.shownFragment() as WebFragment
        // The web tab loads exactly the url from the stored list.
        assertEquals("https://www.app-site.example/activity", shadowOf(web.webView).lastLoadedUrl)
    }

    @Test
    fun builtInTabsBadgesAndSwitchByUrl() {
        val home = Home()
        assertEquals(listOf("看视频", "做任务", "快签到", "去提现"), tabs(home.activity.nav()).map { tabTitle(it) })
        RxBus2.getDefault().post(SignBadgeChangedEvent(150))
        // A count of 150 shows as "99", because the badge text stops at 99; a count of 0 hides the
        // badge.
        Backend.waitUntil { home.badge(2) == "99" }
        RxBus2.getDefault().post(SignBadgeChangedEvent(0))
        Backend.waitUntil { home.badge(2) == null }

        RxBus2.getDefault().post(NavUrlEvent("/quickly/fragemnt/withdraw"))
        Backend.waitUntil { home.selectedTab == 3 }
        // A path that matches no tab leaves the selection where it was. The frame lets the event
        // be handled before the check, since an unchanged state cannot be waited for.
        RxBus2.getDefault().post(NavUrlEvent("/no/such/tab"))
        Home.frame()
        assertEquals(3, home.selectedTab)
    }

    @Test
    fun badgesComeFromTheServersCornerMarks() {
        // signing in (opening the sign-in tab) leaves a reward to claim; a later home shows its badge
        val first = Home()
        first.open(2, PunchCardFragment::class.java)
        Backend.waitUntil { first.badge(2) == "1" }
        // Destroys the first home so only the new one reacts; the new home gets its badges from
        // the server at start, on tab 2 and also on tab 1.
        Home.closeAll()
        val home = Home()
        Backend.waitUntil { home.badge(2) == "1" && home.badge(1) == "1" }
    }

    @Test
    fun floatingAdOpensItsUrl() {
        val home = Home().activity
        val ad = home.findViewById<TextView>(R.id.main_float_ad)!!
        assertEquals(View.VISIBLE, ad.visibility)
        // The tap opens WebActivity with the ad's url in the "url" extra.
        ad.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        assertEquals("https://www.app-site.example/activity/redpacket", intent.getStringExtra("url"))
    }

    @Test
    fun pushOfTypeTwoOpensItsUrlAndOtherPushesOnlyHome() {
        val push = """{"type":"2","url":"https://www.app-site.example/news/1"}"""
        // The push arrives in the EXTRA_DATA extra, and type "2" carries a url to open.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent().putExtra("EXTRA_DATA", push)).setup().get()
        val toHome = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component?.className)
        assertTrue(splash.isFinishing)
        // Home is started with the intent the splash sent, so the push has to travel on inside
        // that intent.
        val home = Robolectric.buildActivity(MainActivity::class.java, toHome).setup().get()
        val toWeb = shadowOf(home).nextStartedActivity
        assertEquals(WebActivity::class.java.name, toWeb.component?.className)
        assertEquals("https://www.app-site.example/news/1", toWeb.getStringExtra("url"))

        val notice = Intent().putExtra("EXTRA_DATA", """{"type":"1","url":"https://www.app-site.example/news/2"}""")
        // A type "1" push only opens home; no other activity is started.
        val quiet = Robolectric.buildActivity(MainActivity::class.java, notice).setup().get()
        assertNull(shadowOf(quiet).nextStartedActivity)
    }

    @Test
    fun webPageShowsTheUrlAndBackClosesIt() {
        val url = "https://www.app-site.example/user/terms"
        // WebActivity reads the page address from the "url" extra and puts a WebFragment into
        // web_container.
        val page = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        val web = page.supportFragmentManager.findFragmentById(R.id.web_container) as WebFragment
        assertEquals(url, shadowOf(web.webView).lastLoadedUrl)
        page.findViewById<View>(R.id.toolbar_back)!!.performClick()
        assertTrue(page.isFinishing)
    }

    /**
     * Tab views are found by their superclass name, because the bar's tab classes subclass
     * BottomNavigationTab.
     */
    private fun tabs(nav: View) = Home.views(nav).filter { it.javaClass.superclass?.simpleName == "BottomNavigationTab" }

    /**
     * A tab's title is its first TextView that is not its badge.
     */
    private fun tabTitle(tab: View) = Home.views(tab).filterIsInstance<TextView>()
        .first { it.javaClass.simpleName != "BadgeTextView" }.text.toString()
}
