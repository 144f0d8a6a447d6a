/*
 * Shows a WeChat login dialog that refuses to proceed until the user taps the agreement text into
 * its selected state, then, if WeChat is installed, requests WeChat platform info through
 * UMShareAPI. The login request itself starts only when login(code) hands a code to the dialog
 * currently held in the companion. That dialog posts the code to the wechatLogin API, stores the
 * returned user, token and reward in UserManager, posts the parsed LoginBean on RxBus2 and
 * dismisses itself. show() keeps at most one dialog alive: it dismisses any previous one, and a
 * dismiss listener clears the shared reference.
 */
package com.norrotor.quicklymake.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import common.client.net.api.ApiClient
import common.app.core.manager.UserManager
import com.norrotor.quicklymake.bean.user.LoginBean
import com.norrotor.quicklymake.databinding.DialogWechatLoginBinding
import com.blankj.utilcode.util.ColorUtils
import com.yunyuan.baselib.rxbus.RxBus2
import lib.base.common.http.HttpHelper
import common.base.kit.util.DialogUtils
import common.base.kit.util.ResUtils
import common.base.kit.util.toast
import com.google.gson.reflect.TypeToken
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.http2.model.BaseResponse

class LoginDialog(private val activity: Activity, val listener: View.OnClickListener?) :
    AppCompatDialog(activity) {

    /**
     * Null until onCreate inflates it, so every use goes through safe calls and does nothing
     * before the dialog is created.
     */
    private var binding: DialogWechatLoginBinding? = null

    /**
     * The selected state of agreementText is the only acceptance flag, and only the tap toggle set
     * in setAgreementText flips it. Without it the hint toast shows; with it but without WeChat,
     * the not-installed toast shows.
     */
    fun onWechatLoginClick(view: View) {
        if (binding?.agreementText?.isSelected == true) {
            val umShareAPI = UMShareAPI.get(context)
            if (umShareAPI.isInstall(
                    activity,
                    SHARE_MEDIA.WEIXIN
                )
            ) {
                // Only onComplete acts here; start, error and cancel are ignored, so a failed or
                // cancelled authorization gives the user no message.
                umShareAPI.getPlatformInfo(
                    activity,
                    SHARE_MEDIA.WEIXIN,
                    object : UMAuthListener {
                        override fun onStart(share_media: SHARE_MEDIA) {}
                        // On completion the WeChat authorization is revoked again; the revoke reports
                        // to a listener of its own, so its completion starts no further revoke.
                        override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String?, String?>?) {
                            // 注销授权
                            UMShareAPI.get(context).deleteOauth(
                                activity,
                                SHARE_MEDIA.WEIXIN,
                                object : UMAuthListener {
                                    override fun onStart(share_media: SHARE_MEDIA) {}
                                    override fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String?, String?>?) {}
                                    override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {}
                                    override fun onCancel(share_media: SHARE_MEDIA, i: Int) {}
                                }
                            )
                        }

                        override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {}
                        override fun onCancel(share_media: SHARE_MEDIA, i: Int) {}
                    })
            } else {
                ResUtils.getString(R.string.wechat_not_install,context).toast(context)
            }
        } else {
            ResUtils.getString(R.string.dialog_wechat_login_click_hint,context).toast(context)
        }
    }

    /**
     * Flipping isSelected is what onWechatLoginClick later reads as acceptance of the agreement.
     */
    private fun toggleSelected(view: View) {
        view.isSelected = !view.isSelected
    }

    /**
     * Marks the two bracketed titles as clickable spans. Empty text returns early, which leaves
     * the text, the link handling and the tap toggle unset.
     */
    private fun setAgreementText(agreement: String) {
        if (TextUtils.isEmpty(agreement)) return
        try {
            val spannable = SpannableStringBuilder(agreement)
            var marker = "《用户协议》"
            // If a marker is absent, indexOf gives -1 and setSpan throws; the catch below prints
            // it and the text, movement method and toggle all stay unset.
            var start = agreement.indexOf(marker)
            var span = UrlSpan("https://www.app-site.example/user/terms")
            spannable.setSpan(span, start, start + marker.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            marker = "《隐私政策》"
            start = agreement.indexOf(marker)
            span = UrlSpan("https://www.app-site.example/privacy/policy")
            spannable.setSpan(span, start, start + marker.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is what delivers taps on the TextView to the ClickableSpan
            // handlers.
            binding?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.agreementText?.text = spannable
            binding?.agreementText?.setOnClickListener { view -> toggleSelected(view) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A tap routes to "/base/h5" through ARouter with the url as the "url" extra, and a null or
     * empty url does nothing. updateDrawState does not call super, so the paint gets this color
     * and no underline from ClickableSpan.
     */
    class UrlSpan(private val url: String?) : ClickableSpan() {
        override fun onClick(view: View) {
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/base/h5").withString("url", url).navigation()
            }
        }

        override fun updateDrawState(tp: TextPaint) {
            tp.color = ColorUtils.getColor(R.color.color_FF004A)
        }
    }

    companion object {
        /**
         * Holds the dialog on screen; it is cleared when that dialog is dismissed, so login(code)
         * is dropped when no dialog shows.
         */
        private var instance: LoginDialog? = null
        fun login(code: String) {
            instance?.apply {
                loginWithCode(code)
            }
        }

        /**
         * A null activity is a no-op. The old dialog is dismissed and released before the new one
         * is built, so login(code) can only reach the newest dialog.
         */
        fun show(activity: Activity?, listener: View.OnClickListener?) {
            if (activity == null) return
            if (instance != null) {
                DialogUtils.dismiss(instance)
                instance = null
            }
            instance = LoginDialog(activity, listener)
            // The identity check matters because the old dialog's dismiss callback can run after
            // instance already points to the new dialog; without it, that callback would clear the
            // new reference.
            instance?.setOnDismissListener { if (instance === it) instance = null }
            instance?.show()
        }
    }

    private fun loginWithCode(code: String) {
        requestLogin(code)
    }

    /**
     * On failure the server's errMsg is toasted; a null errMsg is passed to toast as it stands.
     */
    private fun requestLogin(code: String) {
        ApiClient.service().wechatLogin(code, object: HttpHelper.Callback {
            override fun onFailure(errCode: Int, errMsg: String?) {
                errMsg.toast(context)
            }

            override fun onSuccess(response: BaseResponse?) {
                // A null response or a failed conversion to LoginBean falls through to onFailure
                // with code -100, so the dialog stays open and shows the parse error text.
                response?.convert<LoginBean>(object : TypeToken<LoginBean>() {
                }.type)?.let {
                    UserManager.apply {
                        // User, token and any reward are saved before the event is posted and
                        // before the dialog closes.
                        saveLoginInfo(it.user, it.token)
                        it.reward?.let {
                            addReward(it)
                        }
                    }
                    // 事件分发
                    RxBus2.getDefault().post(it)
                    // Dismissing here also triggers the companion's dismiss listener, which
                    // releases the instance.
                    DialogUtils.dismiss(this@LoginDialog)
                } ?: kotlin.run {
                    onFailure(-100, "userBean 解析异常")
                }
            }
        })
    }

    /**
     * The binding must be inflated before setAgreementText and the button listener run, because
     * both reach their views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.decorView?.setBackgroundColor(ContextCompat.getColor(context, R.color.dialog_bg_color))
        binding = DialogWechatLoginBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setAgreementText(ResUtils.getString(R.string.dialog_wechat_login_agreement_text,context))
        binding?.loginButton?.setOnClickListener { view -> onWechatLoginClick(view) }
    }
}
