package h.g.a.d

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.norrotor.quicklymake.ui.splash.SplashActivity

/**
 * Watches the activities: when the app comes back to the foreground from the background, it
 * opens the hot-splash ad over the screen the user was on.
 */
class SplashManager private constructor() : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var wasInBackground = false
    private var showing = false

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && wasInBackground && !showing && activity !is SplashActivity) {
            showing = true
            ARouter.getInstance().build("/quickly/hotsplash").navigation(activity)
        }
        wasInBackground = false
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0 && !activity.isChangingConfigurations) wasInBackground = true
    }

    /**
     * Starts watching the application's activities.
     */
    fun watch(application: Application) {
        startedCount = 0
        wasInBackground = false
        showing = false
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The hot splash has ended: the next return from the background shows it again.
     */
    fun clear() {
        showing = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = SplashManager()

        @JvmStatic
        fun getInstance(): SplashManager = instance
    }
}
