/*
 * Shows a centred confirmation after a withdrawal application, filling in a hint and an amount,
 * and it cannot be closed by tapping outside. The submit button only closes the dialog. The
 * continue button posts a NavUrlEvent for the video route on RxBus2 and then closes. The companion
 * keeps one instance: show() dismisses any previous dialog before building a new one, and both the
 * dismiss listener and dismiss() release the reference.
 */
package com.norrotor.quicklymake.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.norrotor.quicklymake.bean.rxBusBean.NavUrlEvent
import com.norrotor.quicklymake.databinding.DialogWithdrawApplySuccessBinding
import com.yunyuan.baselib.rxbus.RxBus2
import common.base.kit.util.DialogUtils
import com.yuexiu.lmvideo.R

class WithdrawApplySuccessDialog(context: Context, private val hint: String, private val money: String) : AppCompatDialog(context, R.style.WithdrawApplyDialog) {

    /**
     * Assigned only in onCreate, so touching it before the dialog is first shown throws.
     */
    private lateinit var binding: DialogWithdrawApplySuccessBinding

    private fun onCloseClick(view: View) {
        DialogUtils.dismiss(this)
    }

    private fun onNavigateClick(view: View) {
        // The navigation event goes out before the dialog closes.
        RxBus2.getDefault().post(NavUrlEvent("/quickly/fragemnt/video"))
        DialogUtils.dismiss(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWithdrawApplySuccessBinding.inflate(layoutInflater)
        window?.setGravity(Gravity.CENTER)
        // The same style serves as both the dialog theme and the window animations.
        window?.setWindowAnimations(R.style.WithdrawApplyDialog)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.timeText.text = hint
        binding.wechatMoneyText.text = money
        binding.submitButton.setOnClickListener { onCloseClick(it) }
        binding.continueButton.setOnClickListener { onNavigateClick(it) }
    }

    companion object {

        private var instance: WithdrawApplySuccessDialog? = null

        /**
         * A null context returns without touching the current dialog.
         */
        fun show(context: Context?, hint: String, money: String) {
            context?:return
            DialogUtils.dismiss(instance)
            instance = WithdrawApplySuccessDialog(context, hint, money)
            // Cleared once dismissed, so the closed dialog and its activity are not kept.
            instance!!.setOnDismissListener { if (instance === it) instance = null }
            instance!!.show()
        }

        /**
         * Clears the reference at once; the dismiss listener's identity check then finds nothing
         * to clear.
         */
        fun dismiss() {
            DialogUtils.dismiss(instance)
            instance = null
        }
    }
}
