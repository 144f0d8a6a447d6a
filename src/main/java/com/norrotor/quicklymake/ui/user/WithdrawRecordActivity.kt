/*
 * A list of withdraw records under a toolbar. The refresh layout asks the presenter for mode 0
 * (refresh) or mode 1 (more), and the presenter answers through WithdrawRecordIView with that same
 * mode. The success callback replaces or appends rows to match the mode, and both callbacks end
 * the matching refresh or load-more animation.
 */
package com.norrotor.quicklymake.ui.user

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.adapter.WithdrawRecordAdapter
import com.norrotor.quicklymake.bean.WithdrawRecordBean
import com.norrotor.quicklymake.databinding.ActivityWithdrawRecordBinding
import com.norrotor.quicklymake.mvp.presenter.WithdrawRecordPresenter
import com.norrotor.quicklymake.mvp.view.WithdrawRecordIView
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.base.mvp.BaseMvpActivity
import common.base.kit.util.toast

/**
 * The user's withdraw records: pull to refresh gives page 1, loading more the next page.
 */
@Route(path = "/quickly/user/withdrawRecord")
class WithdrawRecordActivity :
    BaseMvpActivity<WithdrawRecordIView, WithdrawRecordPresenter, ActivityWithdrawRecordBinding>(), WithdrawRecordIView {

    /**
     * Created with the activity, so the same adapter keeps its rows across refreshes and
     * load-mores.
     */
    private val adapter = WithdrawRecordAdapter()

    override fun getLayoutBind(): ActivityWithdrawRecordBinding = ActivityWithdrawRecordBinding.inflate(layoutInflater)

    override fun assignViews() {
        val b = binding ?: return
        b.withdrawRecordTitle.toolbarTitle.setText(R.string.withdraw_record_title)
        b.withdrawRecordTitle.toolbarBack.setOnClickListener { finish() }
        b.withdrawRecordRecycler.layoutManager = LinearLayoutManager(this)
        b.withdrawRecordRecycler.adapter = adapter
        // Mode 0 asks for the first page and mode 1 for the next one. The presenter tracks which
        // page that is.
        b.withdrawRecordRefresh.setOnRefreshListener { presenter.getWithdrawRecord(0) }
        b.withdrawRecordRefresh.setOnLoadMoreListener { presenter.getWithdrawRecord(1) }
        // The first load when the screen opens is a refresh too.
        presenter.getWithdrawRecord(0)
    }

    override fun getWithdrawRecordSuccess(list: List<WithdrawRecordBean.SubRecord>, mode: Int) {
        val refresh = binding?.withdrawRecordRefresh ?: return
        // A refresh replaces all rows and clears the no-more flag, so loading more works again
        // after an earlier end of list.
        if (mode == 0) {
            adapter.setList(list)
            refresh.finishRefresh()
            refresh.setNoMoreData(false)
        } else if (list.isEmpty()) {
            refresh.finishLoadMoreWithNoMoreData()
        } else {
            adapter.addData(list)
            refresh.finishLoadMore()
        }
    }

    override fun getWithdrawRecordError(code: Int, msg: String?, mode: Int) {
        msg.toast(this)
        // false ends the animation as failed, and the rows already shown stay.
        if (mode == 0) binding?.withdrawRecordRefresh?.finishRefresh(false)
        else binding?.withdrawRecordRefresh?.finishLoadMore(false)
    }
}
