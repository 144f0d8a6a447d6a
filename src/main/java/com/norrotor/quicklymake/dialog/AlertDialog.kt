/*
 * Builds a non-cancelable two-button alert whose title, message and buttons are written into an
 * inflated view binding. The binding exists only after onCreate, so every setter does nothing
 * until create() has run. Both companion factories therefore call create() first, then fill the
 * views, then show(). onStart sets the window width from the screen width each time the dialog
 * starts. show() wires dismissal into both buttons, while showWithIndexCallback leaves closing to
 * the caller.
 */
package com.norrotor.quicklymake.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.norrotor.quicklymake.databinding.DialogAlertCommonBinding
import com.yuexiu.lmvideo.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * @ClassName: AlertDialog
 */
class AlertDialog(
    context: Context
) : Dialog(context, R.style.AlertDialogStyle) {

    /**
     * Null until onCreate inflates the layout; the setters use safe calls, so values passed before
     * that are dropped.
     */
    private var binding: DialogAlertCommonBinding? = null

    fun setMessage(text: CharSequence?) {
        binding?.message?.text = text
    }

    /**
     * textColorRes is a color resource id, resolved through ColorUtils.getColor before it is set;
     * button2 is the cancel slot and button1 the confirm slot.
     */
    fun setCancelButton(text: String?, textColorRes: Int, listener: View.OnClickListener) {
        binding?.apply {
            button2.text = text
            button2.setTextColor(ColorUtils.getColor(textColorRes))
            button2.setOnClickListener(listener)
        }
    }

    fun setConfirmButton(text: String?, textColorRes: Int, listener: View.OnClickListener) {
        binding?.apply {
            button1.text = text
            button1.setTextColor(ColorUtils.getColor(textColorRes))
            button1.setOnClickListener(listener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAlertCommonBinding.inflate(layoutInflater)
        binding?.let { setContentView(it.root) }
        // With both flags off, back presses and outside taps do not close the dialog, so closing
        // is left to the button listeners or callers.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onStart() {
        super.onStart()
        val layoutParams = window?.attributes
        // Width is 0.83 of the screen width; for 1080 that gives 896 after truncation.
        layoutParams?.width = (ScreenUtils.getScreenWidth() * 0.83F).toInt()
        window?.attributes = layoutParams
    }

    /**
     * Routes the resource id through the CharSequence overload, so the text lands in the layout's
     * title view rather than the window title.
     */
    override fun setTitle(titleId: Int) {
        setTitle(context.getString(titleId))
    }

    override fun setTitle(title: CharSequence?) {
        binding?.title?.text = title
    }


    companion object {
        fun show(
            context: Context,
            title: CharSequence? = "提示",
            message: String? = "",
            confirmText: String? = "确定",
            confirmTextColor: Int = R.color.color_909090,
            cancelText: String? = "取消",
            cancelTextColor: Int = R.color.color_303030,
            onConfirm: () -> Unit
        ): AlertDialog {
            val dialog = AlertDialog(context).apply {
                create()
                setTitle(title)
                setMessage(message)
                // Dismisses before running onConfirm, so onConfirm runs with the dialog already
                // closed; the cancel button only dismisses.
                setConfirmButton(confirmText, confirmTextColor) {
                    dismiss()
                    onConfirm()
                }
                setCancelButton(cancelText, cancelTextColor) {
                    dismiss()
                }
                show()
            }
            return dialog
        }

        fun showWithIndexCallback(
            context: Context,
            title: CharSequence?,
            message: String?,
            confirmText: String?,
            confirmColor: Int,
            cancelText: String?,
            cancelColor: Int,
            callback: (Int, Dialog) -> Unit
        ): AlertDialog {
            val dialog = AlertDialog(context).apply {
                create()
                setTitle(title)
                setMessage(message)
                setConfirmButton(confirmText, confirmColor) {
                    // Inside apply, this is the AlertDialog; index 0 means confirm and 1 means
                    // cancel, and neither button dismisses, so callback must close the dialog
                    // itself.
                    callback(0, this)
                }
                setCancelButton(cancelText, cancelColor) {
                    callback(1, this)
                }
                show()
            }
            return dialog
        }
    }
}
