/*
 * Base dialog fragment that shows untitled, non-cancelable dialogs stretched to screen width, and
 * lets subclasses show and hide a loading popup. The style is set in onCreate, and the width is
 * applied in onStart, once the dialog window exists.
 */
package com.norrotor.quicklymake.dialog

import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.yuexiu.lmvideo.R

/**
 * @Description: dialog 管理基类
 */

open class BaseDialogFragment : DialogFragment() {


    private var loadingPopup: LoadingPopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.AlertDialogStyle)
        // With this false, back presses and outside touches do not dismiss the dialog, so
        // subclasses must close it themselves.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        var params: WindowManager.LayoutParams? = null
        if (dialog != null) {
            params = dialog.window?.attributes
        }
        if (params != null) {
            // Only the width is overridden; the height keeps what the window attributes already
            // hold.
            params.width = ScreenUtils.getScreenWidth()
        }
        dialog?.let {
            params?.let { params1 ->
                it.window?.attributes = params1
            }
        }
    }


    /**
     * desc   : 显示加载对话框
     */
    fun showProgressDialog(msg: String = "加载中...") {
        // Any earlier popup goes through dismissProgressDialog before loadingPopup is overwritten.
        dismissProgressDialog()
        context?.let {
            val builder = XPopup.Builder(it)
            builder.g(false)
            builder.d(false)
            loadingPopup = builder.asLoading(msg, R.layout.base_lib_xpopup_loading)
            loadingPopup?.D()
        }
    }

    /**
     * desc   : 隐藏对话框
     */
    fun dismissProgressDialog() {
        loadingPopup?.n()
    }



}
