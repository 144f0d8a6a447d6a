/*
 * A positioned XPopup whose content comes from the layout resource returned by getImplLayoutId.
 */
package com.norrotor.quicklymake.weigets

import android.content.Context

import com.lxj.xpopup.core.PositionPopupView
import com.yuexiu.lmvideo.R

class WithdrawPopup(context: Context) : PositionPopupView(context) {

    public override fun getImplLayoutId(): Int {
        return R.layout.view_withdrawal_tips
    }
}
