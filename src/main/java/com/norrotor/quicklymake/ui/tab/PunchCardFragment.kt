/*
 * Runs the sign-in tab, which shows a refreshable task list, the consecutive-day count, a notice
 * line and a rule link, all filled from one presenter request, getSignHome. Results come back
 * through showData or getSignDataFailed. Both stop the refresh animation and use the adapter's
 * item count to choose between the empty, error and content views. The request is repeated on
 * first layout, on pull to refresh, on retry, after login, whenever the tab is shown again and
 * after the award dialog reports a reward. A tap on an item either posts a navigation event or
 * claims the item's reward, and the tapped title is kept for the award dialog.
 */
package com.norrotor.quicklymake.ui.tab

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.adapter.TaskAdapter
import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.rxBusBean.NavUrlEvent
import com.norrotor.quicklymake.bean.rxBusBean.SignBadgeChangedEvent
import com.norrotor.quicklymake.bean.sign.SignResultBean
import com.norrotor.quicklymake.bean.user.LoginBean
import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.norrotor.quicklymake.databinding.FragmentTabPunchcardBinding
import com.norrotor.quicklymake.dialog.AwardDialog
import com.norrotor.quicklymake.helper.report.TakeTaskReporter
import com.norrotor.quicklymake.mvp.presenter.TabPunchCardPresenter
import com.norrotor.quicklymake.mvp.view.TabPunchCardIView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.base.mvp.BaseMvpFragment
import com.yunyuan.baselib.rxbus.RxBus2

@Route(path = "/quickly/fragemnt/punchcard")
class PunchCardFragment : BaseMvpFragment<TabPunchCardIView, TabPunchCardPresenter, FragmentTabPunchcardBinding>(),
    TabPunchCardIView {

    /**
     * Holds the list that the empty, error and content choice is based on, because that choice
     * reads its item count.
     */
    private val adapter = TaskAdapter()

    /**
     * Set by each successful load and null before the first one; while it is null, tapping the
     * rule text does nothing.
     */
    private var ruleText: String? = null

    /**
     * Records the title of the last tapped item, even when no action follows; showRewardDialog
     * passes it to AwardDialog.
     */
    private var selectedTitle: String? = null

    override fun getLayoutBind(parent: ViewGroup?): FragmentTabPunchcardBinding {
        return FragmentTabPunchcardBinding.inflate(layoutInflater)
    }

    /**
     * Any failure while shifting the rule text's top margin by the status-bar height is only logged,
     * so the list setup and first request below still run.
     */
    override fun assignViews(view: View) {
        try {
            (binding?.ruleText?.layoutParams as ConstraintLayout.LayoutParams).topMargin += com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this)
        }catch (e: Exception){
            e.printStackTrace()
        }

        adapter.addChildClickViewIds(R.id.tv_task_go_layout)
        binding?.recycler?.adapter = adapter

        // Placeholder until the first response arrives; showData also falls back to "0" when
        // continuousSign is null.
        binding?.punchDays?.setText("0")

        presenter.getSignHome()
    }

    override fun registerEvents() {
        binding?.ruleText?.setOnClickListener(fun(it: View){
            ruleText?.let { text->
                PunchCardRuleDialogFragment.newInstance(text).show(childFragmentManager, "PunchCardRuleDialogFragment")
            }
        })

        //下拉刷新监听
        binding?.refreshLayout?.setEnableRefresh(true)
        // The list is not paged, so only pull to refresh is enabled.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener {
            presenter.getSignHome()
        }


        // Only status 0, which posts the item's url for navigation, and status 1, which claims the
        // reward by id, do anything; any other status ignores the tap apart from updating
        // selectedTitle.
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val bean = adapter.getItem(position)
            selectedTitle = bean.title
            if (view.id == R.id.tv_task_go_layout) {
                when (bean.status) {
                    0 -> {
                        //未完成
                        RxBus2.getDefault().post(NavUrlEvent(bean.url))
                        TakeTaskReporter.saveSignClick(0, bean.title)
                    }
                    1 -> {
                        //待领取
                        presenter.takeTaskReward(bean.id)
                        TakeTaskReporter.saveSignClick(1, bean.title)
                    }
                }


            }
        }

        // Clearing the list first makes the item count 0, so if the reload fails the error view
        // appears instead of the previous account's tasks.
        addRxBusListener(LoginBean::class.java){
            //登录事件
            adapter.setList(emptyList())
            presenter.getSignHome()
        }

        binding?.loadingLayout?.setRetryListener{ presenter.getSignHome() }
    }

    override fun showData(data: SignResultBean) {
        ruleText = data.ruleText
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        // The list must be replaced before the item-count check below, because that check has to
        // see the new data.
        adapter.setList(data.list)
        binding?.punchDays?.setText(data.continuousSign?:"0")

        binding?.todayText?.text = data.noticeText

        // For example, a response with an empty list gives a count of 0 and the empty view; the
        // same check in getSignDataFailed picks the error view instead.
        if (adapter.itemCount <= 0){
            showEmptyView()
        }else{
            showContentView()
        }

        // Every successful load forwards cornerMark so that badge listeners get the current count.
        RxBus2.getDefault().post(
            SignBadgeChangedEvent(
                data.cornerMark
            )
        )
    }

    /**
     * The listener ignores the code and the balance and only reloads, so the list picks up the
     * claimed item's new status.
     */
    override fun showRewardDialog(awardBean: AwardDialogBean) {
        AwardDialog.show(activity,awardBean,object : AwardDialog.RewardListener{
            override fun onReward(code: Int, userBalanceBean: UserBalanceBean?) {
                presenter.getSignHome()
            }

        },this, "SIGN",selectedTitle)
    }

    /**
     * When earlier data exists, the stale list stays visible instead of being replaced by the
     * error view.
     */
    override fun getSignDataFailed() {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        if (adapter.itemCount <= 0){
            showErrorView()
        }else{
            showContentView()
        }
    }

    /**
     * Reloads each time the tab is shown again through hide and show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            presenter.getSignHome()
        }
    }

}
