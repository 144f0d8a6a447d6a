/*
 * Binds TaskDataBean items into item_task rows. convert runs each time a row is bound, loads the
 * icon into it and picks the button's text and background together from the status.
 */
package com.norrotor.quicklymake.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrotor.quicklymake.bean.task.TaskDataBean
import com.yuexiu.lmvideo.R

/**
 * One row per task or sign-in item: icon, title, progress, coins, and the go button whose text
 * and colour follow the status (0 to do, 1 reward waiting, otherwise claimed).
 */
class TaskAdapter : BaseQuickAdapter<TaskDataBean, BaseViewHolder>(R.layout.item_task) {

    override fun convert(holder: BaseViewHolder, item: TaskDataBean) {
        // Glide is tied to the row's view, and ic_task shows until the icon loads or when the icon
        // cannot be loaded.
        Glide.with(holder.itemView).load(item.icon).placeholder(R.drawable.ic_task)
            .into(holder.getView<ImageView>(R.id.iv_task_icon))
        // The text and the colour are picked as one pair, so they always match. For example,
        // status 1 gives task_go_receive on task_go_receive, and any status other than 0 or 1,
        // negatives included, gets the done pair.
        val (text, colour) = when (item.status) {
            0 -> R.string.task_go_todo to R.color.task_go_todo
            1 -> R.string.task_go_receive to R.color.task_go_receive
            else -> R.string.task_go_done to R.color.task_go_done
        }
        holder.setText(R.id.tv_task_title, item.title)
        // For example, finishTimes 2 and needTimes 5 show "(2/5)".
        holder.setText(R.id.tv_task_progress, "(${item.finishTimes}/${item.needTimes})")
        holder.setText(R.id.tv_task_money, item.moneyText)
        holder.setText(R.id.tv_task_go_layout, text)
        // The colour resource id is set as the button's background, not as its text colour.
        holder.setBackgroundResource(R.id.tv_task_go_layout, colour)
    }
}
