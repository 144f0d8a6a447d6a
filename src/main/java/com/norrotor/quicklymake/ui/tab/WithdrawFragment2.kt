/*
 * Shows the withdrawal tab. It inflates one of two layouts depending on UserManager.isNewStyle(),
 * copies that layout's views into nullable fields, loads the cached user into the header and asks
 * TabWithdrawPresenter for the withdrawal config. The presenter answers through the
 * TabWithdrawIView callbacks. A successful load stores the bean, rebuilds the option list for the
 * current tab, refills the notice flipper and wires the submit button. Submitting goes through a
 * confirmation dialog before presenter.submitWithdraw. A success is broadcast as UpUserMoney on
 * RxBus2, and this fragment's own listener turns that into a balance update posted through the
 * shared Handler, which onDestroyView clears.
 */
package com.norrotor.quicklymake.ui.tab

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.adapter.WithdrawConfigAdapter
import com.norrotor.quicklymake.bean.WithdrawConfigBean
import com.norrotor.quicklymake.bean.rxBusBean.UpUserMoney
import com.norrotor.quicklymake.bean.user.LoginBean
import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.norrotor.quicklymake.databinding.FragmentTabWithdrawBinding
import com.norrotor.quicklymake.databinding.FragmentTabWithdrawNewBinding
import com.norrotor.quicklymake.databinding.SubWithdrawBroadcastViewBinding
import com.norrotor.quicklymake.dialog.AlertDialog
import com.norrotor.quicklymake.dialog.WithdrawApplySuccessDialog
import com.norrotor.quicklymake.mvp.presenter.TabWithdrawPresenter
import com.norrotor.quicklymake.mvp.view.TabWithdrawIView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yunyuan.baselib.base.mvp.BaseMvpFragment
import com.yuexiu.lmvideo.R
import common.app.core.ext.loadDrawable
import common.app.core.ext.onClick
import common.app.core.manager.UserManager
import common.app.core.manager.report.EventReporter
import common.base.kit.tool.ImageUtils
import com.yunyuan.baselib.rxbus.RxBus2
import common.base.kit.util.DialogUtils
import common.base.kit.util.ResUtils
import common.base.kit.util.RouterUtils
import common.base.kit.util.toast

/**
 * Registers the fragment with ARouter so it can be created from its route path instead of by
 * class.
 */
@Route(path = "/quickly/fragemnt/withdraw")
class WithdrawFragment2 : BaseMvpFragment<TabWithdrawIView, TabWithdrawPresenter, ViewBinding>(),
        TabWithdrawIView {

    private var settingButton: View? = null
    private var withdrawRecordButton: View? = null

    private var avatarView: ImageView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var nameView: TextView? = null
    private var contentView: View? = null
    private var noticeFlipper: ViewFlipper? = null
    private var submitGifView: ImageView? = null
    private var ruleTitleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var progressLayout: View? = null
    private var progressText: TextView? = null
    private var balanceView: TextView? = null

    private var cashTab: TextView? = null
    private var treasureTab: TextView? = null
    private var treasureView: TextView? = null
    private var explainView: TextView? = null

    private var configList: RecyclerView? = null

    private var ruleLayout: View? = null

    /**
     * Created on first use with the no-argument constructor, so its posts run on the looper of the
     * thread that first touches it; onDestroyView removes every pending callback from it.
     */
    val handler: Handler by lazy { Handler() }
    private val configAdapter = WithdrawConfigAdapter()
    /**
     * Last config bean from the presenter; null until the first successful load, and read by
     * selectTab to fill the list and the explanation text.
     */
    private var config: WithdrawConfigBean? = null
    /**
     * Null until a tab is tapped; showConfig and the submit report fall back to 1, so a reload
     * keeps whichever tab the user last chose.
     */
    private var selectedTab: Int? = null
    /**
     * Held so it can be dismissed before a new one opens, on either submit result, and when the
     * view is destroyed.
     */
    private var submitDialog: AlertDialog? = null

    /**
     * Picks the layout at inflation time; assignViews branches on the binding's concrete type, so
     * both layouts must keep the view ids it reads.
     */
    override fun getLayoutBind(group: ViewGroup?): ViewBinding {
        if (UserManager.isNewStyle()) {
            return FragmentTabWithdrawNewBinding.inflate(layoutInflater)
        }
        return FragmentTabWithdrawBinding.inflate(layoutInflater)
    }

    /**
     * Copies views from whichever binding was inflated. With the older layout, cashTab,
     * treasureTab, treasureView, explainView, progressLayout and ruleLayout stay null, so every use
     * of them must be null-safe.
     */
    override fun assignViews(view: View?) {
        when (binding) {
            is FragmentTabWithdrawBinding -> {
                val b = binding as FragmentTabWithdrawBinding
                settingButton = b.settingButton
                withdrawRecordButton = b.recordButton
                avatarView = b.headerImage
                refreshLayout = b.refreshLayout
                nameView = b.userId
                contentView = b.withdrawListLayout
                noticeFlipper = b.broadcastFlipper
                submitGifView = b.submitButton
                ruleTitleView = b.conditionContext
                progressBar = b.taskProgress
                progressText = b.taskProgressText
                balanceView = b.moneyNumber
                configList = b.withdrawList
            }

            is FragmentTabWithdrawNewBinding -> {
                val b = binding as FragmentTabWithdrawNewBinding
                settingButton = b.settingButton
                withdrawRecordButton = b.withdrawRecordButton
                avatarView = b.avatarView
                refreshLayout = b.refreshLayout
                nameView = b.nameView
                contentView = b.contentView
                noticeFlipper = b.noticeFlipper
                submitGifView = b.submitGifView
                ruleTitleView = b.ruleTitleView
                progressBar = b.progressBar
                progressText = b.progressText
                configList = b.configList

                cashTab = b.cashTab
                treasureTab = b.treasureTab
                balanceView = b.balanceView
                treasureView = b.treasureView
                explainView = b.explainView

                progressLayout = b.progressLayout
                ruleLayout = b.ruleLayout
            }
        }

        // The adapter is attached before any data arrives; the list stays empty until
        // getWithdrawConfig succeeds and showConfig calls selectTab.
        configList?.adapter = configAdapter

        submitGifView?.let {
            it.loadDrawable(R.drawable.gif_withdraw_submit)
        }

        // Marks the first tab selected up front, matching the default of 1 that showConfig applies
        // while selectedTab is still null.
        cashTab?.isSelected = true

        // Fills the header from the cached user at once, then requests the config;
        // getWithdrawConfigSuccess later overwrites the balance with the server value.
        refreshUserInfo()
        presenter.getWithdrawConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Restarts the notice rotation only when the fragment is visible, the flipper is idle and it
     * has children, so an empty flipper never starts.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            if (noticeFlipper?.isFlipping == false) {
                noticeFlipper?.takeIf { it.childCount > 0 }?.startFlipping()
            }
        }
    }

    /**
     * Clears pending balance posts first so no queued runnable writes to views being torn down,
     * then stops the flipper and closes both dialogs before the base class releases the view.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        noticeFlipper?.stopFlipping()
        noticeFlipper?.removeAllViews()
        DialogUtils.dismiss(submitDialog)
        WithdrawApplySuccessDialog.dismiss()
        super.onDestroyView()
    }

    override fun registerEvents() {
        settingButton?.setOnClickListener {
            RouterUtils.navigate("/quickly/setting")
            EventReporter.onSettingClick()
        }

        withdrawRecordButton?.onClick(activity) { _ ->
            RouterUtils.navigate("/quickly/user/withdrawRecord")
            EventReporter.onWithdrawRecordClick()
        }

        avatarView?.onClick(activity, null)

        nameView?.onClick(activity, null)

        // A pull-to-refresh only re-requests the config; the spinner is ended by finishRefresh in
        // showConfig or getWithdrawConfigError.
        refreshLayout?.setOnRefreshListener {
            presenter.getWithdrawConfig()
        }

        // Tapping an option shows that item's rule and progress in the rule area.
        configAdapter.setOnItemClickListener { adapter, view, position ->
            val item = configAdapter.getItem(position)
            showRule(item.rule)
        }

        // Balance changes arrive here from any poster, including this fragment's own post in
        // withdrawSubmitSuccess.
        addRxBusListener(UpUserMoney::class.java) {
            updateBalanceAsync(it.user)
        }

        // After a login, both the header and the config are reloaded for the new account.
        addRxBusListener(LoginBean::class.java) {
            refreshUserInfo()
            presenter.getWithdrawConfig()
        }

        cashTab?.setOnClickListener {
            selectTab(1)
        }

        treasureTab?.setOnClickListener {
            selectTab(2)
        }
    }

    /**
     * Swaps the adapter contents between config.list and config.treasureList. It then shows the
     * rule of the item the adapter reports as selected, or hides the rule views with INVISIBLE so
     * the layout keeps its space.
     */
    private fun selectTab(tabIndex: Int) {
        //1 - 余额提现  ； 2 - 宝箱提现
        selectedTab = tabIndex

        if (tabIndex == 1) {
            cashTab?.isSelected = true
            treasureTab?.isSelected = false
            configAdapter.clear()
            configAdapter.addAll(config?.list)
            val rule = configAdapter.getSelectedItem()?.rule
            if (rule == null) {
                ruleLayout?.visibility = View.INVISIBLE
                progressLayout?.visibility = View.INVISIBLE
                ruleTitleView?.visibility = View.INVISIBLE
            } else {
                showRule(rule)
            }

            // Only an empty string hides the explanation; a null moneyExplain makes the check
            // false, so the else branch shows the view with the empty "" fallback.
            if (config?.moneyExplain?.isEmpty() == true) {
                explainView?.visibility = View.GONE
            } else {
                explainView?.text = HtmlCompat.fromHtml(config?.moneyExplain ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                explainView?.visibility = View.VISIBLE
            }

        } else if (tabIndex == 2) {
            // Mirrors the tab 1 branch, using treasureList and treasureExplain.
            cashTab?.isSelected = false
            treasureTab?.isSelected = true
            configAdapter.clear()
            configAdapter.addAll(config?.treasureList)
            val rule = configAdapter.getSelectedItem()?.rule
            if (rule == null) {
                ruleLayout?.visibility = View.INVISIBLE
                progressLayout?.visibility = View.INVISIBLE
                ruleTitleView?.visibility = View.INVISIBLE
            }else{
                showRule(rule)
            }

            if (config?.treasureExplain?.isEmpty() == true) {
                explainView?.visibility = View.GONE
            } else {
                explainView?.text = HtmlCompat.fromHtml(config?.treasureExplain ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                explainView?.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Does nothing when UserManager has no cached user. A logged-in user gets the formatted id at
     * 14dip, otherwise the not-logged-in name at 16dip. The treasure view reads treasureText here,
     * while updateBalanceAsync reads treasureMoney; both show "0" when null.
     */
    fun refreshUserInfo() {
        UserManager.getUser()?.let {
            avatarView?.let { v -> ImageUtils.loadImage(v, it.avatar, R.drawable.ic_withdraw_default_head) }
            if (UserManager.isLogin()) {
                nameView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                nameView?.text = String.format(
                        ResUtils.getString(R.string.withdraw_tab_user_id_text, context),
                        it.unionId
                )
            } else {
                nameView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                nameView?.text = ResUtils.getString(R.string.withdraw_tab_not_login_name, context)
            }
            balanceView?.text = it.balance.toString()
            treasureView?.text = it.treasureText ?: "0"
        }
    }

    /**
     * The balance from the config response is applied before the list is rebuilt.
     */
    override fun getWithdrawConfigSuccess(bean: WithdrawConfigBean) {
        updateBalanceAsync(bean.user)
        showConfig(bean)
    }

    /**
     * Ends the refresh spinner so a failed pull does not keep spinning, then toasts the server
     * message.
     */
    override fun getWithdrawConfigError(code: Int, message: String?) {
        refreshLayout?.finishRefresh()
        message.toast(context)
    }


    /**
     * Closes the confirmation dialog and broadcasts the new balance as UpUserMoney, which the
     * listener in registerEvents turns into updateBalanceAsync. Then it shows the success dialog
     * with the time hint and amount.
     */
    override fun withdrawSubmitSuccess(user: UserBalanceBean, timeHint: String, money: String, extra: String?) {
        DialogUtils.dismiss(submitDialog)
        RxBus2.getDefault().post(UpUserMoney(UpUserMoney.UP_WITHDRAW_SUCCESS_AWARD, user))
        WithdrawApplySuccessDialog.show(context, timeHint, money)
    }

    override fun withdrawSubmitError(code: Int, message: String?) {
        DialogUtils.dismiss(submitDialog)
        message.toast(context)
    }

    /**
     * Writes go through handler instead of straight to the views, so they are dropped if
     * onDestroyView clears the queue before they run.
     */
    private fun updateBalanceAsync(user: UserBalanceBean) {
        handler.post {
            balanceView?.text = user.balance.toString()
            treasureView?.text = user.treasureMoney ?: "0"
        }
    }

    private fun showConfig(configBean: WithdrawConfigBean) {
        config = configBean
        refreshLayout?.finishRefresh()
        contentView?.visibility = View.VISIBLE

        // Rebuilds the list for the current tab, using tab 1 on the first load.
        selectTab(selectedTab ?: 1)

        // Skipped when the fragment has no context. Old notice views are removed before one view
        // per notice entry is inflated, and flipping starts only when at least one view was added.
        context?.let {
            noticeFlipper?.stopFlipping()
            noticeFlipper?.removeAllViews()
            configBean.notice.forEach {
                val binding = SubWithdrawBroadcastViewBinding.inflate(layoutInflater)
                binding.root.text = it.text
                noticeFlipper?.addView(binding.root)
            }
            noticeFlipper?.takeIf { it.childCount > 0 }?.startFlipping()
        }

        // The click handler is set again on every config load. It acts only when the adapter has a
        // selected item. The confirmation message is built from that item's title and the user's
        // nickname, falling back to the default nickname.
        submitGifView?.onClick(activity) { _ ->
            configAdapter.getSelectedItem()?.let {
                context?.let { c ->
                    DialogUtils.dismiss(submitDialog)
                    val title = ResUtils.getString(R.string.withdraw_tab_submit_dialog_title, c)
                    val messageFormat = ResUtils.getString(R.string.withdraw_tab_submit_dialog_context, c)
                    val message = String.format(messageFormat, it.title, UserManager.getUser()?.nickName
                            ?: UserManager.getDefaultNickName())
                    val positiveText = ResUtils.getString(R.string.withdraw_tab_submit_dialog_confirm, c)
                    val negativeText = ResUtils.getString(R.string.withdraw_tab_submit_dialog_close, c)
                    val color = R.color.title_text3
                    val positiveColor = R.color.color_FF004A

                    submitDialog = AlertDialog.showWithIndexCallback(c, title, message, negativeText, color,
                            positiveText, positiveColor) { which, _ ->
                        if (which == 1) {
                            // Index 1 is the positive button: report the tab and item title, then
                            // submit by item id. This branch does not dismiss the dialog;
                            // withdrawSubmitSuccess and withdrawSubmitError do.
                            EventReporter.onWithdrawSubmit(
                                    selectedTab ?: 1,
                                    it.title
                            )
                            presenter.submitWithdraw(it.id, it.title)
                        } else {
                            DialogUtils.dismiss(submitDialog)
                        }
                    }
                }
            }
        }
    }

    /**
     * The bar's max is needTimes and its progress is nowTimes; for example, nowTimes 3 and
     * needTimes 5 put the bar at 60% with the text "3/5".
     */
    private fun showRule(rule: WithdrawConfigBean.Rule) {
        ruleLayout?.visibility = View.VISIBLE
        progressLayout?.visibility = View.VISIBLE
        ruleTitleView?.visibility = View.VISIBLE
        ruleTitleView?.text = rule.title
        progressBar?.max = rule.needTimes
        progressText?.text = "${rule.nowTimes}/${rule.needTimes}"
        // The animated setProgress overload exists from API 24 (N); older devices set the progress
        // without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar?.setProgress(rule.nowTimes, true)
        } else {
            progressBar?.progress = rule.nowTimes
        }
    }

    /**
     * Becoming visible always refetches the config. Hiding stops a running flipper and returns
     * early. Showing restarts the flipper only if it is idle and has children.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.getWithdrawConfig()
        }
        if (hidden && noticeFlipper?.isFlipping == true) {
            noticeFlipper?.stopFlipping()
            return
        }
        if (!hidden && noticeFlipper?.isFlipping == false) {
            noticeFlipper?.takeIf { it.childCount > 0 }?.startFlipping()
        }
    }
}
