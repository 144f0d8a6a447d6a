/*
 * Static, Java-callable wrappers that write and read strings through SPUtils.getInstance(), so the
 * values are shared with any other code using that default store.
 */
package app.base.common.util

import com.blankj.utilcode.util.SPUtils

/**
 * The app's key-value settings (the same store SPUtils.getInstance() uses).
 */
object PrefsStorage {
    @JvmStatic
    fun putString(key: String, value: String) {
        SPUtils.getInstance().put(key, value)
    }

    @JvmStatic
    fun getString(key: String): String = SPUtils.getInstance().getString(key)
}
