/*
 * Gives the presenter's response conversion a runtime VideoOneselfBean Type.
 */
package com.norrotor.quicklymake.mvp.presenter

import com.norrotor.quicklymake.bean.VideoOneselfBean
import com.google.gson.reflect.TypeToken

class VideoOneselfBeanType : TypeToken<VideoOneselfBean>() {

}
