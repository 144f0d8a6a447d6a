package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.NavigationCornerMark
import com.google.gson.reflect.TypeToken

/**
 * Gson type token that keeps List<NavigationCornerMark>'s element type at runtime.
 */
class NavigationCornerListToken : TypeToken<List<NavigationCornerMark>>()
