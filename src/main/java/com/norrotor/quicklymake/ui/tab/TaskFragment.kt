/*
 * Runs the task tab, which shows a refreshable task list and a balance label at the top. The
 * presenter's reqTaskList answers through showTaskList or showTaskFailed, and both choose the
 * empty, error or content view from the adapter's item count. The balance label is filled from the
 * cached user at start, from login events, from UpUserMoney events other than UP_CIRCLE_AWARD and
 * from the award dialog's result. Item taps go through onTaskItemClick, which either posts a
 * navigation event or claims a reward; the tapped title is kept for the award dialog. Tapping the
 * balance posts a navigation event to the withdraw route.
 */
package com.norrotor.quicklymake.ui.tab

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.adapter.TaskAdapter
import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.rxBusBean.NavUrlEvent
import com.norrotor.quicklymake.bean.rxBusBean.TaskBadgeChangedEvent
import com.norrotor.quicklymake.bean.rxBusBean.UpUserMoney
import com.norrotor.quicklymake.bean.task.TaskDataBean
import com.norrotor.quicklymake.bean.user.LoginBean
import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.norrotor.quicklymake.databinding.FragmentTabTaskBinding
import com.norrotor.quicklymake.dialog.AwardDialog
import common.app.core.manager.UserManager
import com.norrotor.quicklymake.helper.report.TakeTaskReporter
import com.norrotor.quicklymake.mvp.presenter.TabTaskPresenter
import com.norrotor.quicklymake.mvp.view.TabTaskIView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.base.mvp.BaseMvpFragment
import com.yunyuan.baselib.rxbus.RxBus2

@Route(path = "/quickly/fragemnt/task")
class TaskFragment : BaseMvpFragment<TabTaskIView, TabTaskPresenter, FragmentTabTaskBinding>(),TabTaskIView{

    /**
     * Holds the task list that the empty, error and content choice is based on, because that
     * choice reads its item count.
     */
    private val adapter = TaskAdapter()

    //记录当前点击的标题
    private var selectedTitle: String? = null

    override fun getLayoutBind(parent: ViewGroup?): FragmentTabTaskBinding {
        return FragmentTabTaskBinding.inflate(layoutInflater)
    }
    /**
     * Any failure while shifting topMoney's top margin by the status-bar height is only logged, so the
     * rest of the setup still runs.
     */
    override fun assignViews(view: View) {
        try {
            (binding?.topMoney?.layoutParams as ConstraintLayout.LayoutParams).topMargin += com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this)
        }catch (e: Exception){
            e.printStackTrace()
        }

        adapter.addChildClickViewIds(R.id.tv_task_go_layout)
        binding?.recycler?.adapter = adapter

        // The loading view shows until showTaskList or showTaskFailed replaces it with the empty,
        // content or error view.
        showLoadingView()

        presenter.reqTaskList()

        // Shows the cached balance at once if a user is present; otherwise the label keeps its
        // layout state until a login or balance event arrives.
        UserManager.getUser()?.let {
            showBalanceText(it.balanceText)
        }
    }

    override fun registerEvents() {

        // All child taps go to onTaskItemClick, which works on this fragment's own adapter.
        adapter.setOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->  onTaskItemClick(baseQuickAdapter,view,position) }

        binding?.refreshLayout?.setEnableRefresh(true)
        // The list is not paged, so only pull to refresh is enabled.
        binding?.refreshLayout?.setEnableLoadMore(false)
        binding?.refreshLayout?.setOnRefreshListener() {
            presenter.reqTaskList()
        }

        binding?.topMoney?.setOnClickListener() {
            // Posts the withdraw route as a navigation event, and the next line marks "TASK" as
            // the source for reporting.
            RxBus2.getDefault().post(NavUrlEvent("/quickly/fragemnt/withdraw"))

            TakeTaskReporter.setWithdrawPageSource("TASK")
        }

        // Clears the list so that a failed reload shows the error view instead of the previous
        // account's tasks, then reloads and shows the new user's balance.
        addRxBusListener(LoginBean::class.java){
            //登录事件
            adapter.setList(emptyList())
            presenter.reqTaskList()
            showBalanceText(it.user.balanceText)
        }

        addRxBusListener(UpUserMoney::class.java){
            // Balance events of type UP_CIRCLE_AWARD are ignored here.
            if (it.type != UpUserMoney.UP_CIRCLE_AWARD){
                showBalance(it.user)
            }
        }

        binding?.loadingLayout?.setRetryListener {
            presenter.reqTaskList()
        }
    }

    /**
     * A reward that carries a balance updates the label directly, and a null balance leaves it as
     * it is; in both cases the list is reloaded so the claimed item shows its new status.
     */
    override fun showRewardDialog(awardBean: AwardDialogBean) {
        AwardDialog.show(activity,awardBean,object : AwardDialog.RewardListener{
            override fun onReward(code: Int, userBalanceBean: UserBalanceBean?) {
                userBalanceBean?.let {
                    showBalance(it)
                }
                presenter.reqTaskList()
            }
        },this,"TASK",selectedTitle)
    }

    /**
     * A null or empty list gives an item count of 0 and the empty view. todayRewardBadge is posted
     * on every successful load, even when the list is empty.
     */
    override fun showTaskList(list: List<TaskDataBean>?, todayRewardBadge: Int) {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        adapter.setList(list)

        if (adapter.itemCount <= 0){
            showEmptyView()
        }else{
            showContentView()
        }

        RxBus2.getDefault().post(TaskBadgeChangedEvent(
            todayRewardBadge
        ))
    }

    /**
     * When earlier data exists, the stale list stays visible instead of being replaced by the
     * error view.
     */
    override fun showTaskFailed() {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        if (adapter.itemCount <= 0){
            showErrorView()
        }else{
            showContentView()
        }
    }


    /**
     * Records the title before checking the view id, so a tap on any child view changes
     * selectedTitle. Only status 0, which navigates to the item's url, and status 1, which claims
     * the reward by id, act, and each records the click with its status.
     */
    private fun onTaskItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int){
        val bean = adapter.getItem(position)

        selectedTitle = bean.title

        if (view?.id == R.id.tv_task_go_layout){
            when (bean.status) {
                0 -> {
                    //未完成
                    RxBus2.getDefault().post(NavUrlEvent(bean.url))
                    TakeTaskReporter.saveTaskClick(0, bean.title)
                }
                1 -> {
                    //待领取
                    presenter.takeTaskReward(bean.id)
                    TakeTaskReporter.saveTaskClick(1, bean.title)
                }
            }
        }
    }

    /**
     * Reloads each time the tab is shown again through hide and show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            presenter.reqTaskList()
        }
    }

    /**
     * Makes the label visible before setting the text, because it may be hidden until the first
     * balance arrives.
     */
    private fun showBalance(userBalanceBean: UserBalanceBean){
        binding?.topMoney?.isVisible = true
        binding?.topMoney?.text = userBalanceBean.balanceText
    }

    /**
     * Takes a raw string from the cached or logged-in user; a null value leaves the label visible
     * but empty.
     */
    private fun showBalanceText(balanceText: String?){
        binding?.topMoney?.isVisible = true
        binding?.topMoney?.text = balanceText
    }

}
