// Stand-in for ARouter's Postcard: a path with its extras and flags, opened by navigation().
package com.alibaba.android.arouter.facade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

class Postcard(val path: String) {
    val extras = Bundle()
    private var flags = 0

    fun withString(key: String, value: String?): Postcard = apply { extras.putString(key, value) }

    fun addFlags(flag: Int): Postcard = apply { flags = flags or flag }

    /**
     * Starts the activity of the path, or returns a new instance of its fragment with the
     * extras as arguments; null when no class has the path.
     */
    @JvmOverloads
    fun navigation(context: Context? = null): Any? {
        val target = ARouter.getInstance().find(path) ?: return null
        if (Fragment::class.java.isAssignableFrom(target)) {
            return (target.getDeclaredConstructor().newInstance() as Fragment).apply { arguments = extras }
        }
        val from = context ?: ARouter.getInstance().context
        val intent = Intent(from, target).putExtras(extras).addFlags(flags)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Starts the activity on the calling thread, unlike ARouter, which moves the start onto
        // the main thread.
        from.startActivity(intent)
        return null
    }
}
