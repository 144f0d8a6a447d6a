package common.base.kit.util

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens a route path: an activity is started, a fragment is returned.
 */
object RouterUtils {
    @JvmStatic
    @JvmOverloads
    fun navigate(path: String, block: ((Postcard) -> Unit)? = null): Any? =
        ARouter.getInstance().build(path).also { block?.invoke(it) }.navigation()
}
