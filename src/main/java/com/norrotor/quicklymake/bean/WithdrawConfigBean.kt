/*
 * Holds withdraw screen data: notice lines, the user's balance and money buttons, each button
 * carrying a Rule with needed and current counts.
 */
package com.norrotor.quicklymake.bean

import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.yunyuan.baselib.base.bean.BaseBean

data class WithdrawConfigBean(
    val notice: List<NoticeSubBean>,
    val user: UserBalanceBean,
    val list: List<WithdrawSubButton>,
    val treasureList: List<WithdrawSubButton>? = null,
    val moneyExplain: String? = null,
    val treasureExplain: String? = null
) : BaseBean() {
    data class WithdrawSubButton(val id: Int, val title: String, val remainTimes: Int,val rule:Rule) : BaseBean()
    data class Rule(val title: String, val needTimes: Int,val nowTimes: Int,val isReach: Int) : BaseBean()
    data class NoticeSubBean(val text: String) : BaseBean()
}
