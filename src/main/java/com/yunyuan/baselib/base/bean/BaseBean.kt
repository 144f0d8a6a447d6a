package com.yunyuan.baselib.base.bean

import java.io.Serializable

/**
 * Base of every bean the app parses from the server or posts on the bus.
 */
open class BaseBean : Serializable
