package common.base.kit.util

import android.content.Context
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

object ResUtils {
    /**
     * The string in the given context, or the application's when there is none.
     */
    @JvmStatic
    fun getString(@StringRes id: Int, context: Context?): String = (context ?: Utils.getApp()).getString(id)
}
