/*
 * Application start-up: it sets up the utility library and the router with this context, then
 * passes the application to SplashManager's watch once both are ready.
 */
package com.norrotor.quicklymake

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import h.g.a.d.SplashManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        ARouter.init(this)
        SplashManager.getInstance().watch(this)
    }
}
