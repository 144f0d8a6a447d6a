/*
 * The settings screen shows the app version, opens the two agreement pages and asks for
 * confirmation before logging out or logging off through the presenter. The presenter reports back
 * through SettingIView: showProgressDialog while work runs, then one of the four results. Each
 * result goes through finished, which closes the dialog, shows a toast and closes the screen only
 * on success.
 */
package com.norrotor.quicklymake.ui.user

import android.app.ProgressDialog
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.norrotor.quicklymake.databinding.ActivityAboutBinding
import com.norrotor.quicklymake.databinding.ViewToolbarBinding
import com.norrotor.quicklymake.dialog.AlertDialog
import com.norrotor.quicklymake.mvp.presenter.SettingPresenter
import com.norrotor.quicklymake.mvp.view.SettingIView
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.base.mvp.BaseMvpActivity
import common.base.kit.util.DialogUtils
import common.base.kit.util.RouterUtils
import common.base.kit.util.toast

/**
 * Settings: log out and log off (each gives a new visitor), the agreements and the version.
 */
@Suppress("DEPRECATION")
@Route(path = "/quickly/setting")
class SettingActivity : BaseMvpActivity<SettingIView, SettingPresenter, ActivityAboutBinding>(), SettingIView {

    /**
     * At most one progress dialog is kept. Each new one replaces the old one, and it is dismissed
     * on every result and in onDestroy.
     */
    private var progressDialog: ProgressDialog? = null

    override fun getLayoutBind(): ActivityAboutBinding = ActivityAboutBinding.inflate(layoutInflater)

    override fun assignViews() {
        val b = binding ?: return
        // The toolbar comes from an included layout found by id. The !! and the binding's own
        // checks throw when it or its views are missing.
        ViewToolbarBinding.bind(b.root.findViewById<View>(R.id.about_title_layout)!!).run {
            toolbarTitle.setText(R.string.setting_title)
            toolbarBack.setOnClickListener { finish() }
        }
        // The version name is shown twice: once inside the formatted setting_app_version string
        // and once on its own.
        val version = AppUtils.getAppVersionName()
        b.tvAppVersion.text = getString(R.string.setting_app_version, version)
        b.tvVersionName.text = version
        b.relUserAgreement.setOnClickListener { openWeb(USER_AGREEMENT_URL) }
        b.relPrivacyAgreement.setOnClickListener { openWeb(PRIVACY_POLICY_URL) }
        b.relExitLogin.setOnClickListener {
            // logOut only runs from the dialog's callback, never straight from the tap.
            AlertDialog.show(this, message = getString(R.string.setting_log_out_ask)) { presenter.logOut() }
        }
        b.relCancelledUser.setOnClickListener {
            // logOff follows the same pattern of asking first.
            AlertDialog.show(this, message = getString(R.string.setting_log_off_ask)) { presenter.logOff() }
        }
    }

    private fun openWeb(url: String) {
        RouterUtils.navigate("/base/h5") { it.withString("url", url) }
    }

    override fun showProgressDialog(msg: String) {
        // Any dialog already showing is dismissed first, so a second call does not stack dialogs.
        DialogUtils.dismiss(progressDialog)
        // This uses no title, an indeterminate spinner and cancelable false, so the user cannot
        // dismiss it while the request runs.
        progressDialog = ProgressDialog.show(this, null, msg, true, false)
    }

    private fun finished(textId: Int, done: Boolean) {
        DialogUtils.dismiss(progressDialog)
        getString(textId).toast(this)
        // Only success closes the screen. After a failure the user stays here and can try again.
        if (done) finish()
    }

    override fun logOutSuccess() = finished(R.string.setting_log_out_success, true)

    override fun logOutFailed() = finished(R.string.setting_log_out_failed, false)

    override fun logOffSuccess() = finished(R.string.setting_log_off_success, true)

    override fun logOffFailed() = finished(R.string.setting_log_off_failed, false)

    override fun onDestroy() {
        // The dialog is dismissed before the activity goes, so its window does not outlive the
        // activity.
        DialogUtils.dismiss(progressDialog)
        super.onDestroy()
    }

    companion object {
        /** The agreements the login dialog links to. */
        const val USER_AGREEMENT_URL = "https://www.app-site.example/user/terms"
        /**
         * Opened through the same web route as the user agreement.
         */
        const val PRIVACY_POLICY_URL = "https://www.app-site.example/privacy/policy"
    }
}
