/*
 * Keeps one app-wide SDK start-up state: initSdk does nothing until the agreement flag in the
 * default SPUtils store reads true, then marks itself done so that later calls return early.
 */
package app.base.common

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

/**
 * Starts the app's SDKs once the user has accepted the agreement.
 */
class AppInitManager private constructor() {
    var sdkInitialized = false
        private set

    fun isAgreementAccepted(): Boolean = SPUtils.getInstance().getBoolean("SP_AGREEMENT_KEY", false)

    fun initSdk() {
        if (sdkInitialized || !isAgreementAccepted()) return
        sdkInitialized = true
        LogUtils.i("sdk initialised")
    }

    companion object {
        private val instance = AppInitManager()

        @JvmStatic
        fun getInstance(): AppInitManager = instance
    }
}
