/*
 * Gson type token used by SettingPresenter's auto-login to convert the visitor-login response into
 * a LoginBean.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.user.LoginBean
import com.google.gson.reflect.TypeToken

class LoginBeanToken : TypeToken<LoginBean>()
