/*
 * Gson type token used by SettingPresenter to convert the log-out response into a UidBean.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.user.UidBean
import com.google.gson.reflect.TypeToken

class LogOutUidBeanToken : TypeToken<UidBean>()
