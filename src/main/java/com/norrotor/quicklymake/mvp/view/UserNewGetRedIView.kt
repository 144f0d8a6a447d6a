/*
 * An empty view contract for the new-user red packet screen, so that its activity and presenter
 * can be typed against it.
 */
package com.norrotor.quicklymake.mvp.view

import com.yunyuan.baselib.base.mvp.mosby.MvpView

interface UserNewGetRedIView : MvpView
