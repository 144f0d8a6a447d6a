/*
 * Presenter for UserNewGetRedIView that adds no behaviour beyond BasePresenter.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.mvp.view.UserNewGetRedIView
import com.yunyuan.baselib.base.mvp.BasePresenter

class UserNewGetRedPresenter : BasePresenter<UserNewGetRedIView>()
