package h.c0.b.h

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the screen of this route path.
 */
fun String.navigate(context: Context) {
    ARouter.getInstance().build(this).navigation(context)
}
