/*
 * Binds WithdrawRecordBean.SubRecord items into item_withdraw_record rows through their view
 * binding. Each bound row gets its text, a state label chosen from the status, and a remark line
 * that only shows when the remark has text.
 */
package com.norrotor.quicklymake.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrotor.quicklymake.bean.WithdrawRecordBean
import com.norrotor.quicklymake.databinding.ItemWithdrawRecordBinding
import com.yuexiu.lmvideo.R

/**
 * One row per withdraw record: time, title, state (0 under review, 1 paid, 2 refused), the
 * audit remark when there is one, and the money.
 */
class WithdrawRecordAdapter :
    BaseQuickAdapter<WithdrawRecordBean.SubRecord, BaseViewHolder>(R.layout.item_withdraw_record) {

    override fun convert(holder: BaseViewHolder, item: WithdrawRecordBean.SubRecord) {
        val binding = ItemWithdrawRecordBinding.bind(holder.itemView)
        binding.time.text = item.createTime
        binding.name.text = item.title
        // Any status other than 1 or 2, including 0 and unknown values, shows the review text.
        binding.state.setText(when (item.status) {
            1 -> R.string.withdraw_record_state_paid
            2 -> R.string.withdraw_record_state_refused
            else -> R.string.withdraw_record_state_review
        })
        binding.info.text = item.auditRemark
        // A null or empty remark is set to GONE, not INVISIBLE, so the row takes no space for it.
        binding.info.visibility = if (item.auditRemark.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.money.text = item.money
    }
}
