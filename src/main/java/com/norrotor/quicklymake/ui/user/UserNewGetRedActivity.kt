/*
 * The screen for a new-user red packet. It shows the amount passed in the "money" extra under a
 * toolbar, and both the toolbar back and the look button simply finish the activity.
 */
package com.norrotor.quicklymake.ui.user

import com.alibaba.android.arouter.facade.annotation.Route
import com.norrotor.quicklymake.databinding.ActivityUserNewRedGetBinding
import com.norrotor.quicklymake.mvp.presenter.UserNewGetRedPresenter
import com.norrotor.quicklymake.mvp.view.UserNewGetRedIView
import com.yuexiu.lmvideo.R
import com.yunyuan.baselib.base.mvp.BaseMvpActivity

/**
 * The new-user red packet the user has opened (extra "money"); back or continue returns to the
 * videos.
 */
@Route(path = "/quickly/user/newred")
class UserNewGetRedActivity :
    BaseMvpActivity<UserNewGetRedIView, UserNewGetRedPresenter, ActivityUserNewRedGetBinding>(),
    UserNewGetRedIView {

    override fun getLayoutBind() = ActivityUserNewRedGetBinding.inflate(layoutInflater)

    override fun assignViews() {
        binding?.run {
            userNewRedGetToolbar.toolbarTitle.setText(R.string.user_new_red_get_toolbar)
            userNewRedGetToolbar.toolbarBack.setOnClickListener { finish() }
            // A missing extra gives null, which shows as empty text.
            userNewRedGetMoneyNumber.text = intent.getStringExtra("money")
            // Like the back button, this only finishes, so the user returns to whichever screen
            // opened this one.
            userNewRedGetLook.setOnClickListener { finish() }
        }
    }
}
