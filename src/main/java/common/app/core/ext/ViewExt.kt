package common.app.core.ext

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.norrotor.quicklymake.dialog.LoginDialog
import common.app.core.manager.UserManager

/**
 * Shows a drawable (an animated one plays).
 */
fun ImageView.loadDrawable(@DrawableRes id: Int) {
    Glide.with(this).load(id).into(this)
}

/**
 * A click that needs a WeChat login: a visitor gets the login dialog, a logged-in user the action.
 */
fun View.onClick(activity: Activity?, action: ((View) -> Unit)?) {
    setOnClickListener { v ->
        if (UserManager.isLogin()) action?.invoke(v) else LoginDialog.show(activity, null)
    }
}
