/*
 * Plays one video item in an ExoPlayer that is built in assignViews and released in onDestroyView.
 * Player callbacks become VdeoOneselfStateBean posts on RxBus2. Whether the video plays follows
 * the fragment's state: onPause stops it, onResume starts it unless the page is hidden, and
 * onHiddenChanged, forwarded by the host, toggles it. The interface callbacks are left empty.
 */
package com.norrotor.quicklymake.ui.tab

import android.view.View
import android.view.ViewGroup

import com.norrotor.quicklymake.bean.VideoOneselfBean
import com.norrotor.quicklymake.bean.rxBusBean.VdeoOneselfStateBean
import com.norrotor.quicklymake.databinding.FragmentVideoOneselfPlayBinding
import com.norrotor.quicklymake.mvp.presenter.VideoOneselfPresenter
import com.norrotor.quicklymake.mvp.view.VideoOneselfIView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.yunyuan.baselib.base.mvp.BaseMvpFragment

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import shared.app.main.ui.oneself.VideoPlayState
import com.yunyuan.baselib.rxbus.RxBus2
import com.blankj.utilcode.util.LogUtils

/**
 * One video page; it reports player events as VdeoOneselfStateBean on RxBus2, which
 * VideoOneselfFragment maps to listener calls.
 */
class VideoOneselfPlayFragment() : BaseMvpFragment<VideoOneselfIView, VideoOneselfPresenter, FragmentVideoOneselfPlayBinding>(), Player.EventListener,
    VideoOneselfIView {


    /**
     * Set only by the one-argument constructor; a page recreated through the no-argument
     * constructor has no item, so assignViews builds no player.
     */
    var item: VideoOneselfBean.VideoOneselfItemBean? = null
    private var player: SimpleExoPlayer? = null

    /**
     * Remembers the last onHiddenChanged value, so that onResume does not restart a page the host
     * has hidden.
     */
    private var hidden = false

    constructor(bean: VideoOneselfBean.VideoOneselfItemBean) : this() {
        this.item = bean
    }

    override fun getLayoutBind(group: ViewGroup?): FragmentVideoOneselfPlayBinding {
        return FragmentVideoOneselfPlayBinding.inflate(layoutInflater)
    }

    override fun registerEvents() {

    }

    override fun assignViews(view: View?) {
        LogUtils.d("VideoOneselfPlayFragment: assignViews==>")
        val playerView = binding?.playerView
        val context = context
        val url = item?.url

        // Needs a binding, an attached context and a non-empty url; otherwise player stays null
        // and every later player call does nothing.
        if (playerView != null && context != null && !url.isNullOrEmpty()) {

            try {
                player = SimpleExoPlayer.Builder(context).build()
                playerView.setPlayer(player)

                val mediaItem = MediaItem.Builder()
                    .setUri(url)
                    .setMediaId(url)
                    .build()
                // The listener is added before prepare(), so state changes during preparation
                // already reach the callbacks below.
                player?.addListener(this)
                player?.setMediaItem(mediaItem)
                player?.prepare()
                playerView.hideController()
                // The built-in controller is turned off. Tapping the surface flips playWhenReady
                // instead, which fires onPlayerStateChanged and shows or hides ivPlayButton.
                playerView.setUseController(false)
                playerView.setControllerHideOnTouch(false)
                playerView.setControllerAutoShow(false)
                playerView.videoSurfaceView?.setOnClickListener {
                    player?.let { it.setPlayWhenReady(!it.getPlayWhenReady()) }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // A build failure is posted as ERROR_STATE, which the host turns into onPlayStop.
                RxBus2.getDefault().post(VdeoOneselfStateBean(VideoPlayState.ERROR_STATE))
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        RxBus2.getDefault().post(VdeoOneselfStateBean(VideoPlayState.ERROR_STATE))
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
        super.onPlayerStateChanged(playWhenReady, state)
        // This callback fires on changes to either playWhenReady or the playback state, so the
        // same RESUME or STOP post can repeat, for example when buffering turns to ready.
        if (playWhenReady) {
            binding?.ivPlayButton?.visibility = View.GONE
            RxBus2.getDefault().post(VdeoOneselfStateBean(VideoPlayState.RESUME_STATE))
        } else {
            binding?.ivPlayButton?.visibility = View.VISIBLE
            RxBus2.getDefault().post(VdeoOneselfStateBean(VideoPlayState.STOP_STATE))
        }
    }


    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        if (state == Player.STATE_ENDED) {
            // The host answers END_STATE by moving to the next page or calling autoLoadMore() on
            // the last one.
            RxBus2.getDefault().post(VdeoOneselfStateBean(VideoPlayState.END_STATE))
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        LogUtils.d("VideoOneselfPlayFragment: onHiddenChanged==>" + hidden)
        // The player plays while the page is shown and pauses while it is hidden.
        player?.setPlayWhenReady(!hidden)

    }

    override fun onPause() {
        LogUtils.d("VideoOneselfPlayFragment: onPause==>")
        super.onPause()
        // Only a player that is set to play is changed, which avoids an extra STOP post.
        if (player?.getPlayWhenReady() == true) {
            player?.setPlayWhenReady(false)
        }
    }

    override fun onResume() {
        LogUtils.d("VideoOneselfPlayFragment: onResume==>")
        super.onResume()
        // Playback starts on every resume of a visible page, including the first one after
        // prepare().
        if (!hidden && player?.getPlayWhenReady() != true) {
            player?.setPlayWhenReady(true)
        }
    }

    override fun onDestroyView() {

        try {
            // The player is released before super, and the reference is cleared so later lifecycle
            // callbacks skip it.
            player?.release()
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroyView()
    }

    // A page's own presenter asks for nothing: VideoOneselfFragment loads the list.
    override fun getVideoSuccess(bean: VideoOneselfBean, mode: Int) {
    }

    override fun getVideoError(code: Int, msg: String?, mode: Int) {
    }
}
