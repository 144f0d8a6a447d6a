package common.base.kit.util

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

object DialogUtils {
    /**
     * Dismisses a dialog that is showing, unless its activity is already gone.
     */
    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        if (dialog == null || !dialog.isShowing) return
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dialog.dismiss()
    }
}
