/*
 * Callbacks for the task tab: show the tasks together with a badge count for today's rewards,
 * report a failed load, or show a reward dialog. The list may be null.
 */
package com.norrotor.quicklymake.mvp.view

import com.norrotor.quicklymake.bean.AwardDialogBean
import com.norrotor.quicklymake.bean.task.TaskDataBean
import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface TabTaskIView : MvpView {
    fun showTaskList(list: List<TaskDataBean>?, todayRewardBadge: Int)
    fun showTaskFailed()
    fun showRewardDialog(awardBean: AwardDialogBean)
}
