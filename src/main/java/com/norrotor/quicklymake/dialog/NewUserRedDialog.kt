/*
 * Shows a centred NewUserRed dialog whose open button runs an animation from creation until
 * dismissal. StatHelper.reportNewUserRed gets 0 when the dialog is created and 1 when the open
 * button is clicked. Confirming dismisses the dialog and then forwards the click to the listener;
 * closing only dismisses. The companion show() builds the dialog from a Fragment and passes that
 * fragment as the anchor that sets the bottom padding.
 */
package com.norrotor.quicklymake.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import lib.app.core.manager.stat.StatHelper
import lib.app.core.anim.ViewAnimUtils
import lib.app.main.view.singleClick
import com.norrotor.quicklymake.databinding.DialogNewUserRedBinding
import common.base.kit.util.DialogUtils
import com.gyf.immersionbar.ImmersionBar
import com.yuexiu.lmvideo.R

/**
 * anchor is typed Any? so that either a Fragment or an Activity can supply the status bar height;
 * any other value gives no padding.
 */
class NewUserRedDialog(
    context: Context,
    val listener: View.OnClickListener?,
    private val anchor: Any?
) : AppCompatDialog(context, R.style.BaseDialogStyle) {
    private var binding: DialogNewUserRedBinding? = null

    /**
     * Dismissal comes before the listener call, so the listener runs with the dialog already
     * closing.
     */
    private fun onConfirmClick(view: View) {
        StatHelper.reportNewUserRed(1)
        DialogUtils.dismiss(this)
        listener?.onClick(view)
    }

    private fun onCloseClick(view: View) {
        DialogUtils.dismiss(this)
    }

    /**
     * Stops the animation started in onCreate before the window goes away.
     */
    override fun dismiss() {
        binding?.openButton?.clearAnimation()
        super.dismiss()
    }

    // 根据锚点调整 padding值
    private fun adjustPadding(anchor: Any?) {
        // For example, a 72 px status bar gives 36 px of bottom padding, which raises the centred
        // content.
        val statusBarHeight = when (anchor) {
            is Fragment -> ImmersionBar.getStatusBarHeight(anchor)
            is Activity -> ImmersionBar.getStatusBarHeight(anchor)
            else -> 0
        }
        window?.decorView?.setPadding(0, 0, 0, statusBarHeight / 2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.setGravity(Gravity.CENTER)
        binding = DialogNewUserRedBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        adjustPadding(anchor)

        ViewAnimUtils.start(binding?.openButton)

        binding?.openButton?.singleClick(action = {view ->
            this.onConfirmClick(view)
        })
        binding?.closeView?.setOnClickListener { view -> onCloseClick(view) }
        StatHelper.reportNewUserRed(0)
    }

    override fun show() {
        super.show()
    }

    companion object {

        /**
         * Returns null when the fragment is null or has no context, such as when it is not
         * attached, and shows nothing in that case.
         */
        fun show(fragment: Fragment?, listener: View.OnClickListener?): NewUserRedDialog? {
            var instance: NewUserRedDialog? = null
            fragment?.run {
                context?.let {
                    instance = NewUserRedDialog(it, listener, this);
                    instance?.show()
                }
            }
            return instance
        }
    }
}
