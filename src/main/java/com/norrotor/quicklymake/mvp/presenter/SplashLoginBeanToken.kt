package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.user.LoginBean
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for the LoginBean returned by the splash visitor login.
 */
class SplashLoginBeanToken : TypeToken<LoginBean>()
