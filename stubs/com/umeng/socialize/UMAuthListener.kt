// Stand-in for UMeng share's sign-in callback (UMeng share and the WeChat SDK are not served).
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

interface UMAuthListener {
    fun onStart(share_media: SHARE_MEDIA)
    fun onComplete(share_media: SHARE_MEDIA, i: Int, map: Map<String?, String?>?)
    fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable)
    fun onCancel(share_media: SHARE_MEDIA, i: Int)
}
