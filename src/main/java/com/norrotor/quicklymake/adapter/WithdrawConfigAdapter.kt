/*
 * Lists the withdraw amounts and tracks one selected position. addAll and item taps change that
 * position, and convert marks the matching row as selected through its view state.
 */
package com.norrotor.quicklymake.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrotor.quicklymake.bean.WithdrawConfigBean
import com.norrotor.quicklymake.databinding.ItemWithdrawConfigBinding
import com.yuexiu.lmvideo.R

/**
 * The withdraw amounts with one of them selected: the first after addAll, then the one tapped.
 */
class WithdrawConfigAdapter :
    BaseQuickAdapter<WithdrawConfigBean.WithdrawSubButton, BaseViewHolder>(R.layout.item_withdraw_config) {

    /**
     * This is an index into data, not an id. With an empty list it points at nothing, and
     * getSelectedItem returns null.
     */
    private var selected = 0

    fun clear() {
        setList(null)
    }

    fun addAll(list: List<WithdrawConfigBean.WithdrawSubButton>?) {
        // The index is reset before the new items are appended, so after addAll the item at index
        // 0 of data counts as selected.
        selected = 0
        // A null list adds nothing.
        addData(list ?: emptyList())
    }

    fun getSelectedItem(): WithdrawConfigBean.WithdrawSubButton? = data.getOrNull(selected)

    /**
     * Every row is redrawn so that the old row loses its selected state. The click is then passed
     * on to the base adapter's listener.
     */
    override fun setOnItemClick(v: View, position: Int) {
        selected = position
        notifyDataSetChanged()
        super.setOnItemClick(v, position)
    }

    override fun convert(holder: BaseViewHolder, item: WithdrawConfigBean.WithdrawSubButton) {
        val binding = ItemWithdrawConfigBinding.bind(holder.itemView)
        binding.text.text = item.title
        binding.label.text = context.getString(R.string.withdraw_config_remain_times, item.remainTimes)
        // The item's position in data is compared with the stored index. Setting isSelected lets
        // the row's background follow the selection.
        binding.root.isSelected = getItemPosition(item) == selected
    }
}
