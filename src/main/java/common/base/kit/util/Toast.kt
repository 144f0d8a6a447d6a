package common.base.kit.util

import android.content.Context
import android.widget.Toast

/**
 * Shows this text as a short toast; nothing without a context or a text.
 */
fun String?.toast(context: Context?) {
    if (context != null && !isNullOrEmpty()) Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}
