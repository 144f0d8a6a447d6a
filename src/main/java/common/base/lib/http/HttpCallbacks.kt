package common.base.lib.http

import lib.base.common.http.HttpHelper

object HttpCallbacks {
    /**
     * The callback whose failures arrive as onError.
     */
    interface Callback : HttpHelper.Callback {
        fun onError(code: Int, msg: String?)

        override fun onFailure(code: Int, message: String?) = onError(code, message)
    }
}
