// Stand-in for UMeng share's WeChat sign-in (UMeng share and the WeChat SDK are not served; there
// is no WeChat here). WeChat counts as installed when its package is on the device; signing in
// authorises the device's WeChat account (an openid kept on the device) and, as WeChat does,
// starts the app's callback activity <package>.wxapi.WXEntryActivity with a fresh code
// ("<openid>:<nonce>") under EXTRA_CODE.
package com.umeng.socialize

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.UUID

class UMShareAPI private constructor(private val context: Context) {

    private val prefs get() = context.getSharedPreferences("umeng_wechat", Context.MODE_PRIVATE)

    fun isInstall(activity: Activity, media: SHARE_MEDIA): Boolean =
        runCatching { activity.packageManager.getPackageInfo(WECHAT_PACKAGE, 0) }.isSuccess

    fun getPlatformInfo(activity: Activity, media: SHARE_MEDIA, listener: UMAuthListener) {
        listener.onStart(media)
        val openId = prefs.getString("openid", null)
            ?: UUID.randomUUID().toString().replace("-", "").also { prefs.edit().putString("openid", it).apply() }
        prefs.edit().putBoolean("authorised", true).apply()
        val code = openId + ":" + UUID.randomUUID().toString().replace("-", "")
        activity.startActivity(Intent().setComponent(ComponentName(activity.packageName,
            activity.packageName + ".wxapi.WXEntryActivity")).putExtra(EXTRA_CODE, code))
        // Completes at once with only the openid; UMeng reports later, with the profile's name,
        // avatar and other fields.
        listener.onComplete(media, ACTION_GET_PROFILE, mapOf("openid" to openId))
    }

    /** Revokes the authorisation; with none to revoke it reports an error. */
    fun deleteOauth(activity: Activity, media: SHARE_MEDIA, listener: UMAuthListener) {
        if (prefs.getBoolean("authorised", false)) {
            prefs.edit().putBoolean("authorised", false).apply()
            listener.onComplete(media, ACTION_DELETE, null)
        } else {
            listener.onError(media, ACTION_DELETE, IllegalStateException("not authorised"))
        }
    }

    companion object {
        const val EXTRA_CODE = "_wxapi_sendauth_resp_token"
        const val WECHAT_PACKAGE = "com.tencent.mm"
        private const val ACTION_DELETE = 1
        private const val ACTION_GET_PROFILE = 2

        @JvmStatic
        fun get(context: Context): UMShareAPI = UMShareAPI(context.applicationContext)
    }
}
