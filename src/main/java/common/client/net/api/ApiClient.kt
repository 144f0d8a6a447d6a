package common.client.net.api

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.yuexiu.lmvideo.R
import common.app.core.manager.UserManager
import h.g.a.h.e.StartupHelper
import lib.base.common.http.HttpHelper
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The app's calls to its server. The server's address is the setting "server_base_url"
 * (R.string.server_base_url until one is saved). Every call carries the visitor uid kept
 * under "yunyuan_uid" and, once a WeChat login has given one, the user's token.
 */
class ApiClient private constructor() {

    private interface Api {
        @FormUrlEncoded
        @POST("api/{path}")
        fun post(@Path("path", encoded = true) path: String, @FieldMap params: Map<String, String>): Call<String>
    }

    private var api: Api? = null
    private var apiUrl: String? = null

    private fun api(): Api {
        val url = SPUtils.getInstance().getString("server_base_url")
            .ifBlank { Utils.getApp().getString(R.string.server_base_url) }
        if (api == null || url != apiUrl) {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("uid", StartupHelper.uid())
                    .header("token", SPUtils.getInstance().getString(UserManager.SP_TOKEN))
                    .build())
            }.build()
            val handler = Handler(Looper.getMainLooper())
            api = Retrofit.Builder().baseUrl(url).client(client)
                .callbackExecutor { handler.post(it) }
                .addConverterFactory(ScalarsConverterFactory.create())
                .build().create(Api::class.java)
            apiUrl = url
        }
        return api!!
    }

    private fun post(path: String, callback: HttpHelper.Callback, vararg params: Pair<String, String>) =
        HttpHelper.enqueue(api().post(path, mapOf(*params)), callback)

    fun visitorLogin(cb: HttpHelper.Callback) = post("user/visitorLogin", cb)

    fun requestAppConfig(cb: HttpHelper.Callback) = post("app/config", cb)

    fun requestNavigationCornerMark(cb: HttpHelper.Callback) = post("app/cornerMark", cb)

    fun logOut(uid: String, cb: HttpHelper.Callback) = post("user/logOut", cb, "uid" to uid)

    fun logOff(uid: String, cb: HttpHelper.Callback) = post("user/logOff", cb, "uid" to uid)

    fun wechatLogin(code: String, cb: HttpHelper.Callback) = post("user/wechatLogin", cb, "code" to code)

    fun taskList(cb: HttpHelper.Callback) = post("task/list", cb)

    fun signHome(cb: HttpHelper.Callback) = post("sign/home", cb)

    fun awardDialog(params: Map<String, String>, cb: HttpHelper.Callback) =
        post("award/dialog", cb, *params.toList().toTypedArray())

    fun receiveReward(extra: String, cb: HttpHelper.Callback) = post("award/receive", cb, "extra" to extra)

    fun checkVideoReward(extra: String, cb: HttpHelper.Callback) = post("award/checkVideo", cb, "extra" to extra)

    fun doubleReward(extra: String, cb: HttpHelper.Callback) = post("award/double", cb, "extra" to extra)

    fun videoHomeConfig(cb: HttpHelper.Callback) = post("video/home", cb)

    fun videoCircleAward(extra: String, cb: HttpHelper.Callback) = post("video/circleAward", cb, "extra" to extra)

    fun getVideoOneselfList(page: Int, cb: HttpHelper.Callback) = post("video/oneself", cb, "page" to "$page")

    fun withdrawConfig(cb: HttpHelper.Callback) = post("withdraw/config", cb)

    fun submitWithdraw(wId: Int, cb: HttpHelper.Callback) = post("withdraw/submit", cb, "wId" to "$wId")

    fun withdrawRecord(page: Int, cb: HttpHelper.Callback) = post("withdraw/record", cb, "page" to "$page")

    companion object {
        private val instance = ApiClient()

        @JvmStatic
        fun service(): ApiClient = instance
    }
}
