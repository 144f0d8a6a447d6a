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

import h.o.a.a.k1
import h.o.a.a.v1
import h.o.a.a.z0
import shared.app.main.ui.oneself.VideoPlayState
import shared.base.lib.bus.RxBus
import shared.base.lib.log.LogHelper

/**
 * One video page; it reports player events as VdeoOneselfStateBean on RxBus, which
 * VideoOneselfFragment maps to listener calls.
 */
class VideoOneselfPlayFragment : BaseMvpFragment<VideoOneselfIView, VideoOneselfPresenter, FragmentVideoOneselfPlayBinding>(), v1.e {


    var item: VideoOneselfBean.VideoOneselfItemBean? = null
    private var player: SimpleExoPlayer? = null

    /**
     * Remembers the last onHiddenChanged value so onResume leaves a hidden page paused.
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
        LogHelper.log("VideoOneselfPlayFragment: assignViews==>")
        val playerView = binding?.playerView
        val context = context
        val url = item?.url

        // With no view, context or url nothing is built, and this page never posts a state.
        if (playerView != null && context != null && !url.isNullOrEmpty()) {

            try {
                player = SimpleExoPlayer.Builder(context).x()
                playerView.setPlayer(player)

                val mediaSource = k1.c()
                    .p(url)
                    .u(url)
                    .a()
                player?.H(this)
                player?.R(mediaSource)
                player?.prepare()
                playerView.x()
                playerView.setUseController(false)
                playerView.setControllerHideOnTouch(false)
                playerView.setControllerAutoShow(false)
                playerView.videoSurfaceView?.setOnClickListener {
                    player?.let { it.o(!it.A()) }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                RxBus.getDefault().post(VdeoOneselfStateBean(VideoPlayState.ERROR_STATE))
            }
        }
    }

    override fun L(error: z0) {
        super.L(error)
        RxBus.getDefault().post(VdeoOneselfStateBean(VideoPlayState.ERROR_STATE))
    }

    /**
     * The host treats RESUME_STATE as a start and STOP_STATE as a stop, so each playWhenReady
     * change reaches listener.
     */
    override fun c0(playWhenReady: Boolean, state: Int) {
        super.c0(playWhenReady, state)
        if (playWhenReady) {
            binding?.ivPlayButton?.visibility = View.GONE
            RxBus.getDefault().post(VdeoOneselfStateBean(VideoPlayState.RESUME_STATE))
        } else {
            binding?.ivPlayButton?.visibility = View.VISIBLE
            RxBus.getDefault().post(VdeoOneselfStateBean(VideoPlayState.STOP_STATE))
        }
    }


    override fun q(state: Int) {
        super.q(state)
        // 4: playback has ended
        if (state == 4) {
            // The host answers END_STATE by moving to the next page or calling j() on the last
            // one.
            RxBus.getDefault().post(VdeoOneselfStateBean(VideoPlayState.END_STATE))
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        LogHelper.log("VideoOneselfPlayFragment: onHiddenChanged==>" + hidden)
        player?.o(!hidden)

    }

    override fun onPause() {
        LogHelper.log("VideoOneselfPlayFragment: onPause==>")
        super.onPause()
        if (player?.A() == true) {
            player?.o(false)
        }
    }

    override fun onResume() {
        LogHelper.log("VideoOneselfPlayFragment: onResume==>")
        super.onResume()
        // Skipped while hidden, so a page hidden before onPause stays paused after resume.
        if (!hidden && player?.A() != true) {
            player?.o(true)
        }
    }

    override fun onDestroyView() {

        try {
            player?.L0()
            // Cleared so the lifecycle handlers above skip the player once the view is gone.
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroyView()
    }
}
