/*
 * Builds the bottom-tab list from the saved server config, or from four built-in tabs, and creates
 * one fragment per tab. It also gives each tab a hidden badge and swaps the visible fragment when
 * a tab is chosen. bottomTabItems and fragments are parallel lists sharing one index, which
 * getMenuItems, getTabAt, getTabUrl, findPositionInTabs and switchTab all rely on. Badge counts
 * come from a corner-mark request started in the constructor, or from updateSignBadgeNumber and
 * updateTaskBadgeNumber. They are matched to tabs by url, so a count whose url matches no tab is
 * dropped.
 */
package com.norrotor.quicklymake.mvp.presenter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ad.common.config.AdConfigManager
import app.base.common.http.HttpManager
import common.base.kit.util.RouterUtils
import common.client.net.api.ApiClient
import app.main.common.util.FragmentSwitcher
import com.norrotor.quicklymake.bean.BottomTabItem
import com.norrotor.quicklymake.bean.NavigationCornerMark
import com.norrotor.quicklymake.mvp.view.MainIView
import com.norrotor.quicklymake.ui.tab.WebFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.base.mvp.BasePresenter
import com.yunyuan.baselib.http2.model.BaseResponse
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem

@SuppressLint("CheckResult")
class MainPresenter(private val fragmentManager: FragmentManager) :
    BasePresenter<MainIView>() {
    companion object {
        const val SELECTED_TEXT_COLOR: String = "#3F93FF"
        const val UNSELECTED_TEXT_COLOR: String = "#303030"
        const val BADGE_BACKGROUND_COLOR: String = "#FF3B30"
    }

    /**
     * Tab order here defines every index used by this class; entry i belongs to fragments[i].
     */
    private var bottomTabItems: ArrayList<BottomTabItem> = arrayListOf()
    private var fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Null until the first successful switchTab, then the fragment currently shown.
     */
    private var currentFragment: Fragment? = null
    private var currentIndex: Int = 0

    init {
        // 获取服务器下发的tab配置
        val tabConfig = SPUtils.getInstance().getString("SP_BOTTOM_TABS")
        // A missing or blank saved config skips parsing and leads straight to the default tabs.
        if (!tabConfig.isNullOrBlank()) {
            // The list is cleared before parsing, so malformed JSON leaves it empty and the
            // defaults below are used. A saved empty array also falls through to the defaults.
            try {
                bottomTabItems.clear()
                bottomTabItems.addAll(GsonUtils.fromJson(tabConfig, BottomTabListToken().type))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Fallback tabs, all with urlType 1, so their urls are treated as router paths rather than
        // web pages.
        if (bottomTabItems.isEmpty()) {
            bottomTabItems.add(
                BottomTabItem(
                    "看视频",
                    SELECTED_TEXT_COLOR,
                    UNSELECTED_TEXT_COLOR,
                    url = "/quickly/fragemnt/video",
                    urlType = 1
                )
            )
            bottomTabItems.add(
                BottomTabItem(
                    "做任务",
                    SELECTED_TEXT_COLOR,
                    UNSELECTED_TEXT_COLOR,
                    url = "/quickly/fragemnt/task",
                    urlType = 1
                )
            )
            bottomTabItems.add(
                BottomTabItem(
                    "快签到",
                    SELECTED_TEXT_COLOR,
                    UNSELECTED_TEXT_COLOR,
                    url = "/quickly/fragemnt/punchcard",
                    urlType = 1
                )
            )
            bottomTabItems.add(
                BottomTabItem(
                    "去提现",
                    SELECTED_TEXT_COLOR,
                    UNSELECTED_TEXT_COLOR,
                    url = "/quickly/fragemnt/withdraw",
                    urlType = 1
                )
            )
        }
        // Maps each tab, in order, to a fragment. First it attaches a red badge showing "0" and
        // starts it hidden; the value returned by hide is stored on the tab. urlType 1 routes
        // through RouterUtils, and any exception there, including a failed cast, gives an empty
        // Fragment so the index still lines up. Any other urlType loads the url in a WebFragment.
        fragments = arrayListOf<Fragment>().apply {
            addAll(bottomTabItems.map {
                TextBadgeItem().apply {
                    setBackgroundColor(BADGE_BACKGROUND_COLOR)
                    setText("0")
                    it.textBadgeItem = this.hide(false)
                }
                if (it.urlType ==1){
                    try {
                        RouterUtils.navigate(it.url) as Fragment
                    }catch (e:Exception){
                        Fragment()
                    }
                }else{
                    WebFragment.newInstance(it.url)
                }
            })
        }
        // Runs after the badges exist, so server counts arriving later have a badge to update.
        getNavigationCornerMark()
    }

    private fun getAssetImageUrl(iconName: String): String =
        "file:///android_asset/icon/$iconName.png"

    /**
     * Walks the tabs recursively from index i up to the tab count and updates every tab whose url
     * equals mark.url, so duplicate urls all get the count. Example: with four tabs and the task
     * url, only index 1 changes and the call at i = 4 stops.
     */
    private fun setTabMark(mark: NavigationCornerMark, i: Int = 0) {
        if (i in 0 until bottomTabItems.size) {
            bottomTabItems[i].run {
                if (this.url == mark.url) updateBadgeNumber(this.textBadgeItem, mark.number)
            }
            setTabMark(mark, i + 1)
        }
    }

    /**
     * Zero or a negative count resets the text to "0" and hides the badge. A positive count is
     * shown, capped at 99: 5 shows "5" and 150 shows "99". A null badge does nothing.
     */
    private fun updateBadgeNumber(badgeItem: TextBadgeItem?, number: Int) {
        if (number <= 0) badgeItem?.apply {
            setText("0")
            this.hide(false)
        }
        else badgeItem?.apply {
            setText(99.coerceAtMost(number).toString())
            this.show(false)
        }
    }

    /**
     * Returns the first tab whose url matches, or -1 when none does.
     */
    fun findPositionInTabs(url: String): Int {
        return bottomTabItems.map { it.url }.indexOf(url)
    }

    /**
     * Every item uses the same drawable and the tab's title. Attaching the badge created in init
     * lets later badge updates appear on the bar.
     */
    fun getMenuItems(): List<BottomNavigationItem> {
        return bottomTabItems.map {
            BottomNavigationItem(R.drawable.ic_tab, it.title).apply {
                it.textBadgeItem?.run {
                    setBadgeItem(this)
                }
            }
        }
    }

    /**
     * Failure is ignored. On success each returned mark goes through setTabMark, and a null
     * response or conversion changes nothing.
     */
    fun getNavigationCornerMark() {
        ApiClient.service().requestNavigationCornerMark(object : HttpManager.Callback() {
            override fun onFailure(code: Int, msg: String?) {
                // ignore
            }

            override fun onSuccess(response: BaseResponse?) {
                response?.convert<List<NavigationCornerMark>>(NavigationCornerListToken().type)?.let {
                    it.forEach {
                        setTabMark(it)
                    }
                }
            }
        })
    }

    /**
     * Out-of-range indexes return null; for example, 4 with four tabs.
     */
    fun getTabAt(index: Int): BottomTabItem? {
        return if (index >= bottomTabItems.size || index < 0) null else bottomTabItems[index]
    }

    /**
     * Urls in tab order, so position k matches fragments[k].
     */
    fun getTabUrl(): Array<String> {
        return bottomTabItems.map {
            it.url
        }.toTypedArray()
    }

    /**
     * 请求悬浮窗广告
     */
    fun requestFloatAd() {
        // 加载主页悬浮窗广告
        val adData = AdConfigManager.getInstance().getAdSource("10024operationBJ")
        LogUtils.i("广告资源：" + GsonUtils.toJson(adData))
        // Needs both a source and at least one operation entry; only the first entry is shown, and
        // only while a view is attached.
        if (adData != null && !adData.operationData.isNullOrEmpty()) {
            ifViewAttached {
                it.showFloatAd(adData.operationData[0])
            }
        }
    }

    fun switchTab(index: Int) {
        // Out-of-range indexes are ignored. currentFragment is updated only after the switch, so
        // the switcher receives the previously shown fragment, which is null on the first call.
        if (index < fragments.size && index >= 0) {
            FragmentSwitcher.switchFragment(
                fragmentManager,
                currentFragment,
                fragments[index],
                R.id.fragment,
                index,
                false
            )
            currentFragment = fragments[index]
            currentIndex = index
        }
    }

    /**
     * 更新签到角标
     */
    fun updateSignBadgeNumber(number: Int) {
        // Matches by url, so this changes nothing if the server tab config has no tab with this
        // path.
        setTabMark(NavigationCornerMark(number, "/quickly/fragemnt/punchcard"))
    }

    /**
     * 更新任务角标
     */
    fun updateTaskBadgeNumber(number: Int) {
        setTabMark(NavigationCornerMark(number, "/quickly/fragemnt/task"))
    }


}
