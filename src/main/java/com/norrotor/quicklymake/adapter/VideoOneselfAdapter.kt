/*
 * Feeds ViewPager2 one VideoOneselfPlayFragment per item, built by createFragment from getDataItem
 * and remembered by position for getFragment. Item ids hold a list generation in the high 32 bits
 * and the position in the low 32, so after setDataList every old page fails containsItem and is
 * rebuilt, while appendData only adds positions and keeps existing pages.
 */
package com.norrotor.quicklymake.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norrotor.quicklymake.bean.VideoOneselfBean
import com.norrotor.quicklymake.ui.tab.VideoOneselfPlayFragment

class VideoOneselfAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private var dataList = arrayListOf<VideoOneselfBean.VideoOneselfItemBean>()
    /**
     * Keyed by position text; entries are only added or overwritten, never removed.
     */
    private var fragments = HashMap<String, VideoOneselfPlayFragment?>()
    // Page ids are the list's generation and the position: setDataList starts a new generation, so
    // its pages are made anew instead of keeping the old videos.
    private var generation = 0L

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        val videoFragment = VideoOneselfPlayFragment(getDataItem(position))
        fragments[position.toString()] = videoFragment

        return videoFragment
    }

    /**
     * Generation 2 and position 5 give 8589934592 + 5 = 8589934597.
     */
    override fun getItemId(position: Int): Long = (generation shl 32) + position

    override fun containsItem(itemId: Long): Boolean = itemId shr 32 == generation && (itemId and 0xFFFFFFFFL) < dataList.size

    fun getFragment(position: Int): VideoOneselfPlayFragment? {
        return fragments[position.toString()]
    }

    fun getDataItem(position: Int): VideoOneselfBean.VideoOneselfItemBean {
        return dataList[position]
    }

    fun setDataList(data: List<VideoOneselfBean.VideoOneselfItemBean>) {
        dataList = ArrayList(data)
        // Bumped before notifying, so the rebind already sees the new ids.
        generation++
        notifyDataSetChanged()
    }

    fun appendData(data: List<VideoOneselfBean.VideoOneselfItemBean>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }
}
