package lib.base.common.ext

import android.app.Activity

/**
 * An activity that is neither finishing nor destroyed, so a dialog can still be shown on it.
 */
fun isActivityAlive(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed
