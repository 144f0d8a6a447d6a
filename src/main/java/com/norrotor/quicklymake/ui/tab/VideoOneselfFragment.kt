/*
 * Shows a paged list of videos inside a pull-to-refresh layout and loads that list through the
 * presenter, either in mode 0 (first load or pull to refresh), whose result replaces the list, or
 * in mode 1 (load more), whose result is appended. getVideoSuccess and getVideoError then update
 * the adapter and close whichever refresh-layout state the mode opened. Each page reports player
 * events as RxBus posts, and registerEvents forwards them to listener. An ending video moves the
 * pager forward, or on the last page starts a load-more whose appended items let paging go on.
 * Hide and show changes are passed down to the page fragment that is currently shown.
 */
package com.norrotor.quicklymake.ui.tab

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import com.norrotor.quicklymake.adapter.VideoOneselfAdapter
import com.norrotor.quicklymake.bean.VideoOneselfBean
import com.norrotor.quicklymake.bean.rxBusBean.VdeoOneselfStateBean
import com.norrotor.quicklymake.databinding.FragmentVideoOneselfBinding
import com.norrotor.quicklymake.mvp.presenter.VideoOneselfPresenter
import com.norrotor.quicklymake.mvp.view.VideoOneselfIView
import com.yunyuan.baselib.base.mvp.BaseMvpFragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import shared.app.main.ui.oneself.OneselfVideoHost
import shared.app.main.ui.oneself.VideoPlayState
import shared.app.main.ui.oneself.manager.OneselfManagerListener
import com.blankj.utilcode.util.LogUtils

class VideoOneselfFragment() : BaseMvpFragment<VideoOneselfIView, VideoOneselfPresenter, FragmentVideoOneselfBinding>(), VideoOneselfIView, OnRefreshLoadMoreListener, Parcelable {

    /**
     * Receives onPlayStart for start and resume events and onPlayStop for stop, error and end
     * events; while it is null these events are dropped.
     */
    var listener: OneselfVideoHost.PlayStateListener? = null

    @JvmField
    var oneselfManagerListener: OneselfManagerListener? = null

    /**
     * Stays null unless assignViews runs while an activity is attached; every use is null-safe, so
     * calls made before then do nothing.
     */
    private var adapter: VideoOneselfAdapter? = null
    override fun getLayoutBind(group: ViewGroup?): FragmentVideoOneselfBinding {
        // Uses the fragment's own layoutInflater and ignores group, so the view is not attached to
        // a parent here.
        return FragmentVideoOneselfBinding.inflate(layoutInflater)
    }

    override fun assignViews(view: View?) {
        activity?.let { adapter = VideoOneselfAdapter(it) }
        binding?.run {
            // This fragment handles both the pull-to-refresh and the load-more callbacks.
            refresh.setOnRefreshLoadMoreListener(this@VideoOneselfFragment)//监听
            videoPage.adapter = adapter//视频切换
        }
        // The first load asks in mode 0, so its result replaces the list.
        presenter.getVideoScore(0)
    }


    override fun getVideoSuccess(bean: VideoOneselfBean, mode: Int) {
        // The source-replacement path ignores mode and leaves the list untouched; both refresh
        // calls run so neither state stays pending.
        if (bean.isReplaceKS) {
            binding?.run {
                refresh.finishRefresh()//刷新
                refresh.finishLoadMore()//加载更多
            }
            oneselfManagerListener?.onReplaceSource()
            return
        }

        if (bean.list.isNotEmpty()) {

            if (mode == 0) {
                binding?.refresh?.finishRefresh()
                adapter?.setDataList(bean.list)
            } else {
                binding?.refresh?.finishLoadMore()
                adapter?.appendData(bean.list)
            }

        } else {
            if (mode == 0) {
                binding?.refresh?.finishRefresh()
            } else {
                // An empty first page only ends the refresh and keeps the current list, while an
                // empty appended page tells the layout there is no more data.
                binding?.refresh?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Errors keep the current list; only the refresh call matching the mode runs.
     */
    override fun getVideoError(code: Int, msg: String?, mode: Int) {
        if (mode == 0) {
            binding?.refresh?.finishRefresh()
        } else {
            binding?.refresh?.finishLoadMore()
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LogUtils.dTag("VideoOneselfFragment", "=== 》 $hidden")
        // Falls back to -1 when there is no binding; the adapter's getFragment decides what that
        // index gives, and a null result skips the call.
        val currentItem = binding?.videoPage?.currentItem ?: -1
        // The page fragment sets its player's playWhenReady to !hidden, so hiding this host pauses
        // the visible video.
        adapter?.getFragment(currentItem)?.onHiddenChanged(hidden)
    }

    override fun registerEvents() {
        // Each VideoOneselfPlayFragment posts a VdeoOneselfStateBean here for its player events.
        addRxBusListener(VdeoOneselfStateBean::class.java) {
            when (it.state) {
                VideoPlayState.START_STATE,//開始播放
                VideoPlayState.RESUME_STATE -> {//繼續播放
                    listener?.onPlayStart(it.state)
                }
                VideoPlayState.STOP_STATE,//暫停
                VideoPlayState.ERROR_STATE -> {//播放失敗
                    listener?.onPlayStop(it.state)
                }
                VideoPlayState.END_STATE -> {//結束
                    // For example, ending item 2 of 5 moves to index 3; ending index 4 finds 5 not
                    // below 5 and calls autoLoadMore() instead.
                    val nextItem = (binding?.videoPage?.currentItem ?: 0) + 1
                    // With no adapter the count is 0, so the pager does not move and a load-more
                    // starts instead.
                    if (nextItem < (adapter?.itemCount ?: 0)) {
                        binding?.videoPage?.setCurrentItem(nextItem, true)
                    } else {
                        binding?.refresh?.autoLoadMore()
                    }
                    listener?.onPlayStop(it.state)
                }
            }
        }
    }

    /**
     * Asks in mode 0 so the result replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Load-more is switched back on before the first page is asked for again.
        binding?.refresh?.setEnableLoadMore(true)//刷新
        presenter.getVideoScore(0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Mode 1 makes getVideoSuccess append the result and end the load-more state.
        presenter.getVideoScore(1)
    }


    /**
     * Android recreates fragments through the no-argument constructor, so in that case both
     * listeners are left null.
     */
    constructor(listener: OneselfVideoHost.PlayStateListener, oneselfManagerListener: OneselfManagerListener) : this() {
        this.listener = listener
        this.oneselfManagerListener = oneselfManagerListener
    }

    constructor(parcel: Parcel) : this() {
    }

    /**
     * Nothing is written, so a copy read back from a parcel goes through the no-argument
     * constructor and has null listeners.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, it compiles to the static CREATOR field that
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<VideoOneselfFragment> {

        override fun createFromParcel(parcel: Parcel): VideoOneselfFragment {
            return VideoOneselfFragment(parcel)
        }

        override fun newArray(size: Int): Array<VideoOneselfFragment?> {
            return arrayOfNulls(size)
        }
    }
}
