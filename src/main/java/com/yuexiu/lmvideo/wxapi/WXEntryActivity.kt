package com.yuexiu.lmvideo.wxapi

import android.app.Activity
import android.os.Bundle
import com.norrotor.quicklymake.dialog.LoginDialog
import com.umeng.socialize.UMShareAPI

/**
 * WeChat's callback after a sign-in: hands the code to the login dialog on screen and closes.
 */
class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(UMShareAPI.EXTRA_CODE)?.let { LoginDialog.login(it) }
        finish()
    }
}
