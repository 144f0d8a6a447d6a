/*
 * Checks the withdraw record list end to end. A WeChat account submits twelve withdrawals through
 * ApiClient, one after another. The record activity is then opened from the withdraw tab and paged
 * with its SmartRefreshLayout. The first page must show ten rows with the newest, a 5 yuan one, on
 * top. A load-more adds the last two, a further load-more finds nothing and turns loading off, and
 * a pull-to-refresh returns to page 1 and turns it back on.
 */
package com.norrotor.quicklymake

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrotor.quicklymake.databinding.ItemWithdrawRecordBinding
import com.norrotor.quicklymake.ui.user.WithdrawRecordActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yunyuan.baselib.http2.model.BaseResponse
import com.yuexiu.lmvideo.R
import common.base.lib.http.HttpCallbacks
import common.client.net.api.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawRecordTest {

    @Before
    fun setUp() {
        Backend.connect()
    }

    @Test
    fun recordsOpenFromTheTabAndLoadPageByPage() {
        Accounts.wechat(balance = 1_000_000.0)
        var done = 0
        // ten withdrawals of 1 yuan, then two of 5 yuan, one after the other
        for ((i, wId) in (List(10) { 2 } + listOf(3, 3)).withIndex()) {
            ApiClient.service().submitWithdraw(wId, object : HttpCallbacks.Callback {
                override fun onSuccess(response: BaseResponse?) { done++ }
                override fun onError(code: Int, msg: String?) {}
            })
            // Waiting for each success before the next submit keeps the records in a known order,
            // so the two 5 yuan ones are the newest.
            Backend.waitUntil { done == i + 1 }
        }

        val home = Accounts.openWithdrawTab()
        home.findViewById<View>(R.id.withdraw_tab_record)!!.performClick()
        // Robolectric only records the started intent, so the record activity is built from that
        // intent by hand.
        val records = Robolectric.buildActivity(WithdrawRecordActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.withdraw_record_recycler)!!
        Backend.waitUntil { list.adapter!!.itemCount == 10 }
        val first = ItemWithdrawRecordBinding.bind(Home.row(list, 0)!!)
        assertEquals("金币提现5元", first.name.text.toString())
        assertEquals("5元", first.money.text.toString())
        assertEquals("审核中", first.state.text.toString())
        assertEquals(View.GONE, first.info.visibility)

        val refresh = records.findViewById<SmartRefreshLayout>(R.id.withdraw_record_refresh)!!
        /** Pulls, then waits until the list has loaded and settled. */
        fun pull(action: () -> Boolean) {
            assertTrue(action())
            // The first pass waits until loading has started (state no longer None), the second
            // until it has finished. Each poll moves the main looper 100 ms ahead so the layout's
            // animations and callbacks get to run.
            for (settled in listOf(false, true)) Backend.waitUntil {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                (refresh.state == RefreshState.None) == settled
            }
        }
        pull { refresh.autoLoadMore() }
        assertEquals(12, list.adapter!!.itemCount)
        // page 3 is empty: no more to load until a refresh starts again at page 1
        pull { refresh.autoLoadMore() }
        assertFalse(refresh.autoLoadMore())
        pull { refresh.autoRefresh() }
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue(refresh.autoLoadMore())
    }
}
