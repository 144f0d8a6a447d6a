/*
 * Shows the user's balance and a circular progress ring that counts toward a video award, and
 * leads the user from a filled ring to an award dialog. The presenter loads the home config, and
 * upVideoHomeConfigSuccess passes it to showCircle. When the ring finishes, showCircle requests a
 * circle award, whose result redraws the ring and plays the award animation. Once the big award is
 * shown, a tap or the auto timeout requests the dialog config and opens AwardDialog, and onReward
 * plays the red-packet animation and reloads the config. Animations and timeouts go through one
 * Handler, and awardBean, pendingRefresh and pendingCircleAward carry state between lifecycle
 * callbacks.
 */
package com.norrotor.quicklymake.ui.tab

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.VideoAwardBean
import com.norrotor.quicklymake.bean.rxBusBean.NavTabEvent
import com.norrotor.quicklymake.bean.rxBusBean.NavUrlEvent
import com.norrotor.quicklymake.bean.rxBusBean.UpUserMoney
import com.norrotor.quicklymake.bean.user.LoginBean
import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.norrotor.quicklymake.databinding.FragmentTabVideoBinding
import com.norrotor.quicklymake.dialog.AwardDialog
import com.norrotor.quicklymake.dialog.NewUserRedDialog
import com.norrotor.quicklymake.mvp.presenter.TabVideoPresenter
import com.norrotor.quicklymake.mvp.view.TabVideoIView
import com.norrotor.quicklymake.weigets.CircularProgressView
import com.yunyuan.baselib.base.mvp.BaseMvpFragment
import com.yuexiu.lmvideo.R
import common.base.kit.util.ResUtils
import common.base.kit.util.toast
import common.base.kit.util.DialogUtils
import common.base.kit.util.RouterUtils
import com.yunyuan.baselib.log.LogUtil
import com.yunyuan.baselib.rxbus.RxBus2
import lib.app.core.anim.playGif
import lib.app.core.anim.ViewAnimUtils
import lib.app.main.helper.audio.SoundHelper
import common.app.core.manager.UserManager
import lib.app.core.manager.circle.CircleTaskHelper
import shared.app.main.ui.oneself.VideoPlayState
import lib.app.core.manager.stat.StatHelper
import com.gyf.immersionbar.ImmersionBar

/**
 * 视频界面
 */
@Route(path = "/quickly/fragemnt/video")
class VideoFragment : BaseMvpFragment<TabVideoIView, TabVideoPresenter, FragmentTabVideoBinding>(),
    TabVideoIView, CircleTaskHelper.Callback, AwardDialog.RewardListener {

    /**
     * Message codes checked in the handler callback. They must differ from each other, because the
     * callback and removeMessages pick messages by the what value alone.
     */
    private val tipMessage = 4096
    private val awardAnimMessage = 4097
    private val lottieMessage = 4099
    private val circleTimeoutMessage = 4098
    /**
     * Latest config, from either the home config or a circle award. onVideoResume redraws the ring
     * from it.
     */
    private var awardBean: VideoAwardBean? = null
    private val redPacketAnimPath = "money/hongbao.json"
    private var newUserRedDialog: NewUserRedDialog? = null
    /**
     * Set when the auto timeout fires with no tap while the circle task is not running.
     * onHiddenChanged consumes it by resending the timeout once the fragment is shown again.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Set when the small ring cannot start because the circle task is not running, and cleared on
     * each showCircle call.
     */
    private var pendingCircleAward: Boolean = false

    /**
     * The Handler is built lazily on first use and binds to the looper of the thread that first
     * reads handler.
     */
    private val handlerLazy = lazy {
        Handler(Handler.Callback { msg ->
            when (msg.what) {
                awardAnimMessage -> {
                    // When the gif finishes, the red icon is swapped back to the static drawable.
                    // The context check skips this if the fragment has lost its context by then.
                    val callback = object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                            context?.let {
                                binding?.progressRed?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.drawable.ic_circle_award_red
                                    )
                                )
                            }
                        }
                    }
                    val obj = msg.obj
                    // obj is the reward amount sent by showCircle. For a reward of 30, the
                    // formatted award text shows 30 and is hidden again after 1480 ms.
                    if (obj is Int) {
                        binding?.progressRedMoney?.visibility = View.VISIBLE
                        binding?.progressRedMoney?.text =
                            String.format(
                                ResUtils.getString(R.string.video_tab_circle_award, context),
                                obj
                            )
                        handler.postDelayed({
                            hideProgressText()
                        }, 1480)
                    }
                    binding?.progressRed.playGif(
                        R.drawable.gif_red_get_anim,
                        1,
                        callback
                    )
                    SoundHelper.play(context, "mp3/red_falling_ground.mp3")
                }
                tipMessage -> {
                    // nothing to do for this message
                }
                // The red-packet animation view is shown only while the animation runs and is set
                // to GONE when it ends.
                lottieMessage -> {
                    binding?.bigRedProgress?.visibility = View.VISIBLE
                    val listener = object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding?.bigRedProgress?.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    }
                    // If loading or playing the asset throws, the error is printed and the handler
                    // callback still completes.
                    try {
                        binding?.bigRedProgress?.apply {
                            addAnimatorListener(listener)
                            setAnimation(redPacketAnimPath)
                            scaleType = ImageView.ScaleType.FIT_XY
                            playAnimation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                circleTimeoutMessage -> {
                    // arg1 is 1 only when the message comes from a tap (onCircleClick); the
                    // delayed timeout from showCircle has arg1 0. A tap always requests the dialog
                    // config. A timeout does so only while the circle task runs, and otherwise
                    // defers through pendingRefresh. removeMessages drops the other queued timeout
                    // so that a tap and the auto-open do not both request the dialog.
                    if (CircleTaskHelper.instance.isRunning || msg.arg1 == 1) {
                        handler.removeMessages(circleTimeoutMessage)
                        presenter.getVideoAwardDialogConfig()
                        StatHelper.onCircleEnd()
                    } else if (!CircleTaskHelper.instance.isRunning && msg.arg1 == 0) {
                        pendingRefresh = true
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            false
        })
    }

    private fun hideProgressText(){
        binding?.progressRedMoney?.visibility = View.INVISIBLE
    }

    /**
     * Views and dialogs are reset before the new user's balance and config load, so state from the
     * previous account is cleared first.
     */
    private fun onLoginEvent(bean: LoginBean) {
        resetViews()
        showBalanceText(bean.user.balanceText)
        presenter.getVideoHomeConfig()
        showNewUserRed()
    }

    /**
     * Every other update type refreshes the balance from the posted user.
     */
    private fun onUserMoneyUpdate(money: UpUserMoney) {
        // UP_CIRCLE_AWARD is posted by this fragment after a circle award, and its balance is already
        // shown, so that echo is skipped.
        if (money.type != UpUserMoney.UP_CIRCLE_AWARD) {
            showBalance(money.user)
        }
    }

    /**
     * The config is reloaded on a tab switch only when the ring is not mid-progress, so coming
     * back to the tab does not restart a running count.
     */
    private fun onNavTabEvent(event: NavTabEvent) {
        if (event.url == "/quickly/fragemnt/video") {
            if (binding?.progressView?.isRunning != true) {
                presenter.getVideoHomeConfig()
            }
        }
    }

    private fun onCircleClick(view: View) {
        // arg1 = 1 marks this as a tap, which the handler accepts even when the circle task is
        // idle.
        handler.sendMessage(handler.obtainMessage(circleTimeoutMessage, 1, 0))
    }

    private fun onWithdrawClick(view: View) {
        RxBus2.getDefault().post(NavUrlEvent("/quickly/fragemnt/withdraw"))
        StatHelper.onTabClick("VIDEO")
    }

    /**
     * The user is marked and saved before navigating, and the reward amount travels as the "money"
     * string extra.
     */
    private fun openNewUserRed(money: String?, view: View) {
        UserManager.getUser()?.let { UserManager.saveUser(it.setUserNewRed()) }
        RouterUtils.navigate("/quickly/user/newred") { postcard ->
            postcard.withString("money", money)
        }
    }

    /**
     * Redraws the ring from circle. With playAward, it also queues the award animation showing
     * reward. The defaults (0, false) redraw without an animation.
     */
    fun showCircle(circle: VideoAwardBean.Circle, reward: Int = 0, playAward: Boolean = false) {
        pendingCircleAward = false
        val visibility = if (circle.isShowCircle()) View.VISIBLE else View.GONE
        binding?.run {
            progressView.visibility = visibility
            progressRed.visibility = visibility
            progressText.visibility = visibility
            if (circle.isShowCircle()) {
                // Big state: the ring sits full and stopped, waiting for a tap or the auto
                // timeout. For example, an autoSeconds of 5 queues the timeout after 5000 ms.
                if (circle.isBigShown()) {
                    progressHintText.visibility = View.VISIBLE
                    progressHintText.text = circle.clickText
                    progressView.setOnClickListener { view -> onCircleClick(view) }
                    // After circle.autoSeconds seconds the award dialog may open without a tap.
                    handler.sendEmptyMessageDelayed(circleTimeoutMessage, circle.autoSeconds * 1000)
                    progressView.setProgress(100)
                    progressView.stop()
                    context?.also { ctx ->
                        progressRed.clearAnimation()
                        progressRed.setImageDrawable(
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.ic_circle_award_red
                            )
                        )
                    }
                    ViewAnimUtils.stop(progressLayout)
                } else {
                    // Counting state: taps are disabled and the ring fills from 0 to 100 over
                    // everySeconds. When it ends, a circle award is requested with circle.extra.
                    progressView.setOnClickListener(null)
                    progressHintText.visibility = View.GONE
                    LogUtil.d("endProgress: 转圈开始")
                    if (CircleTaskHelper.instance.isRunning) {
                        progressView.start(
                            0,
                            100,
                            circle.everySeconds,
                            object : CircularProgressView.Listener {
                                override fun onProgressEnd() {
                                    LogUtil.d("endProgress: 转圈结束")
                                    presenter.getVideoCircleAward(circle.extra)
                                }

                                override fun onProgressStart() {
                                }

                            })
                    } else {
                        // onVideoResume calls showCircle again with the last awardBean while this
                        // flag is set.
                        pendingCircleAward = true
                    }
                }
                // For a molecule of 3 and a denominator of 10, the text reads "3/10".
                progressText.text = circle.molecule.toString() + "/" + circle.denominator
                if (playAward) {
                    handler.sendMessage(handler.obtainMessage(awardAnimMessage, reward))
                }
            } else {
                // A hidden circle also stops the ring so that it does not keep counting out of
                // sight.
                progressView.stop()
            }
        }
    }

    /**
     * Reading handler creates the instance from handlerLazy on first access.
     */
    private val handler: Handler by handlerLazy

    override fun onVideoPause(state: VideoPlayState) {
        binding?.progressView?.pause()
    }

    /**
     * The balance view is pushed below the status bar. If the layout params are not
     * ConstraintLayout params, the cast throws and the margin is left unchanged. The fragment then
     * registers with the circle task helper, may show the new-user red dialog, and loads the
     * config.
     */
    override fun assignViews(view: View?) {
        try {
            (binding?.topMoney?.layoutParams as ConstraintLayout.LayoutParams).topMargin +=
                ImmersionBar.getStatusBarHeight(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        CircleTaskHelper.instance.register(this, R.id.tab_video_layout, this)
        showNewUserRed()
        presenter.getVideoHomeConfig()
    }

    /**
     * The ring resumes with the video. A ring that could not start earlier is redrawn from the
     * last awardBean.
     */
    override fun onVideoResume(state: VideoPlayState) {
        binding?.progressView?.resume()
        if (pendingCircleAward) {
            awardBean?.also { bean ->
                showCircle(bean.circle)
            }
        }
    }

    /**
     * A type of -1 updates the balance without the red-packet animation. Every reward reloads the
     * home config, so the ring restarts from the new state.
     */
    override fun onReward(type: Int, bean: UserBalanceBean?) {
        if (bean != null) {
            showBalance(bean)
        }
        if (type != -1) {
            handler.sendEmptyMessage(lottieMessage)
        }
        presenter.getVideoHomeConfig()
    }

    /**
     * Uses balanceText from the bean, and showBalanceText below does the same for a raw string
     * from the login event.
     */
    private fun showBalance(bean: UserBalanceBean) {
        binding?.topMoney?.run {
            visibility = View.VISIBLE
            text = bean.balanceText
        }
    }

    private fun showBalanceText(balanceText: String?) {
        binding?.topMoney?.run {
            visibility = View.VISIBLE
            text = balanceText
        }
    }

    override fun getAwardDialogConfigError(code: Int, msg: String?) {
        msg.toast(context)
    }

    /**
     * The dialog reports back through onReward, because this fragment is passed as its
     * RewardListener.
     */
    override fun getAwardDialogConfigSuccess(bean: AwardDialogBean) {
        AwardDialog.show(activity, bean, this, this, "VIDEO")
        binding?.progressLayout?.clearAnimation()
    }

    override fun getVideoCircleAwardError(code: Int, msg: String?) {
        msg?.let {
            it.toast(context)
        }
    }

    /**
     * The UpUserMoney post tells other listeners about the new balance, and onUserMoneyUpdate
     * ignores it here because this type is skipped. The ring is redrawn with the award animation.
     */
    override fun getVideoCircleAwardSuccess(bean: VideoAwardBean) {
        awardBean = bean
        showBalance(bean.user)
        RxBus2.getDefault().post(UpUserMoney(UpUserMoney.UP_CIRCLE_AWARD, bean.user))
        showCircle(bean.circle, bean.reward, true)
    }

    /**
     * The dialog appears only when the user's isReward is 1 and a non-empty reward amount is
     * stored. The reference is kept so resetViews can dismiss it.
     */
    private fun showNewUserRed() {
        if (UserManager.getUser()?.isReward == 1 && context != null) {
            val reward = UserManager.getReward()?.reward
            if (!TextUtils.isEmpty(reward)) {
                newUserRedDialog = NewUserRedDialog.show(this) { v ->
                    openNewUserRed(reward, v)
                }
            }
        }
    }

    /**
     * resetViews clears queued handler work, so no delayed message touches views after they are
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetViews()
    }

    /**
     * The deferred timeout is resent only when the fragment becomes visible, and the flag is
     * cleared first so it fires once.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (pendingRefresh && !hidden) {
            pendingRefresh = false
            handler.sendEmptyMessage(circleTimeoutMessage)
        }
    }

    /**
     * removeCallbacksAndMessages(null) drops everything queued: the auto timeout, the delayed text
     * hide and any pending animations. Every ring view is hidden, and both dialogs are dismissed.
     */
    private fun resetViews() {
        handler.removeCallbacksAndMessages(null)
        binding?.progressView?.stop()
        binding?.progressView?.visibility = View.GONE
        binding?.progressHintText?.visibility = View.GONE
        binding?.progressRed?.visibility = View.GONE
        binding?.progressText?.visibility = View.GONE
        binding?.bigRedProgress?.visibility = View.GONE
        DialogUtils.dismiss(newUserRedDialog)
        AwardDialog.dismissCurrent()
    }

    override fun registerEvents() {
        binding?.topMoney?.setOnClickListener { view ->
            onWithdrawClick(view)
        }
        addRxBusListener(LoginBean::class.java) { bean -> onLoginEvent(bean) }
        addRxBusListener(UpUserMoney::class.java) { money -> onUserMoneyUpdate(money) }
        addRxBusListener(NavTabEvent::class.java) { event -> onNavTabEvent(event) }
    }

    override fun upVideoHomeConfigError(code: Int, msg: String?) {
        msg?.let {
            it.toast(context)
        }
    }

    /**
     * Unlike a circle award, a home config redraw does not queue the award animation.
     */
    override fun upVideoHomeConfigSuccess(bean: VideoAwardBean) {
        awardBean = bean
        showBalance(bean.user)
        showCircle(bean.circle)
    }

    override fun getLayoutBind(group: ViewGroup?): FragmentTabVideoBinding {
        return FragmentTabVideoBinding.inflate(layoutInflater)
    }

}
