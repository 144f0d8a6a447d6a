/*
 * Gson type token that keeps the List<BottomTabItem> element type, which erasure would otherwise
 * lose when parsing.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.BottomTabItem
import com.google.gson.reflect.TypeToken

class BottomTabListToken : TypeToken<List<BottomTabItem>>()
