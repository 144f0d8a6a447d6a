/*
 * Pairs an Int type code with a UserBalanceBean; the companion constants give the type codes,
 * spaced 100 apart.
 */
package com.norrotor.quicklymake.bean.rxBusBean

import com.norrotor.quicklymake.bean.user.UserBalanceBean
import com.yunyuan.baselib.base.bean.BaseBean

data class UpUserMoney(val type: Int, val user: UserBalanceBean) : BaseBean(){
    companion object{
        const val UP_CIRCLE_AWARD = 100
        const val UP_CIRCLE_RED_AWARD = 200
        const val UP_CIRCLE_DOUBLE_RED_AWARD = 300
        const val UP_WITHDRAW_SUCCESS_AWARD = 400
    }
}
