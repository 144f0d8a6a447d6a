// Stand-in for UMeng share's platform list (UMeng share and the WeChat SDK are not served).
package com.umeng.socialize.bean

/**
 * Only WeChat; UMeng lists many platforms.
 */
enum class SHARE_MEDIA { WEIXIN }
