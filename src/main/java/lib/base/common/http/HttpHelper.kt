/*
 * Enqueues a Retrofit call whose body arrives as a string, parses it with Gson into a BaseResponse
 * and sends the result to one of two callbacks. The call is returned so the caller can cancel it,
 * and a cancelled call reports nothing.
 */
package lib.base.common.http

import com.google.gson.Gson
import com.yunyuan.baselib.http2.model.BaseResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Runs the app's requests and hands their envelope to a callback: code 0 goes to onSuccess,
 * any other code, an HTTP error or a network failure to onFailure.
 */
object HttpHelper {

    interface Callback {
        fun onFailure(code: Int, message: String?)
        fun onSuccess(response: BaseResponse?)
    }

    fun enqueue(call: Call<String>, callback: Callback): Call<String> {
        call.enqueue(object : retrofit2.Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    callback.onFailure(response.code(), response.message())
                    return
                }
                // A body that Gson cannot parse, or one that parses to null, ends as onFailure(-1,
                // "bad response").
                val envelope = try {
                    Gson().fromJson(body, BaseResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                when {
                    envelope == null -> callback.onFailure(-1, "bad response")
                    // Example: {"code":1001,"msg":"x"} leads to onFailure(1001, "x"), while an
                    // HTTP 500 leads to onFailure(500, status message) before any parsing.
                    envelope.code == 0 -> callback.onSuccess(envelope)
                    else -> callback.onFailure(envelope.code, envelope.msg)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                if (!call.isCanceled) callback.onFailure(-1, t.message)
            }
        })
        return call
    }
}
