/*
 * Gson type token whose type carries the full AppConfigBean type for response conversion.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.AppConfigBean
import com.google.gson.reflect.TypeToken

class AppConfigBeanToken : TypeToken<AppConfigBean>()
