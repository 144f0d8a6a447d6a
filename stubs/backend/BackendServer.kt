// Stand-in for the app's own server (not here): a small HTTP server on loopback that keeps each
// user's state and answers the app's calls from it, in the envelope BaseResponse reads
// ({"code", "msg", "data"}; code 0 is success).
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** A failed call: the app gets this code and message. */
class ApiError(val code: Int, message: String) : Exception(message)

/** One account: a visitor (by the uid the app sends) or a WeChat user (by its token). */
class User(val key: String, var loginType: Int = 0) {
    val unionId: String = UUID.randomUUID().toString().replace("-", "").take(10)
    var nickName: String? = null
    var avatar: String? = null
    /** In coins; 10000 coins are 1 yuan. */
    var balance = 0.0
    /** 1 until a login has offered the new-user red packet, then 0. */
    var isReward = 1
    var rewardMoney = "0.3"
    /** Coins of the big-ring award waiting for its award dialog: the video calls fill it, the award calls pay it. */
    var ringAward = 0
    /** Treasure (元宝) in coins; only accounts on the new-style withdraw page have one. */
    var treasure: Double? = null
    /** Videos watched today: the video calls count them (videosWatched++), the daily video task reads them. */
    var videosWatched = 0
        get() = if (videoDay == LocalDate.now()) field else 0
        set(value) {
            field = value
            videoDay = LocalDate.now()
        }
    private var videoDay: LocalDate? = null

    fun balanceText() = "${balance.toLong()}金币"

    private fun treasureText() = treasure?.let { "${it.toLong()}" }

    fun toJson() = mapOf(
        "nickName" to nickName, "avatar" to avatar, "balance" to balance, "balanceText" to balanceText(),
        "unionId" to unionId, "loginType" to loginType, "isReward" to isReward, "treasureText" to treasureText()
    )

    fun balanceJson() = mapOf("balance" to balance, "balanceText" to balanceText(), "treasureMoney" to treasureText())
}

/** The caller of one request and its form fields. */
class Call(val user: User, val params: Map<String, String>, val server: BackendServer)

class BackendServer(port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    val users = ConcurrentHashMap<String, User>()
    private val tokens = HashMap<String, String>()
    private val routes = HashMap<String, (Call) -> Any?>()
    /** Each area adds the badge counts of the bottom tabs: (user) -> (tab url -> number). */
    val cornerMarks = mutableListOf<(User) -> Map<String, Int>>()

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://localhost:$port/"

    init {
        route("user/visitorLogin") { c ->
            mapOf("user" to c.user.toJson(), "token" to null, "reward" to newUserReward(c.user)).also { c.user.isReward = 0 }
        }
        route("app/config") { mapOf("tab" to TABS) }
        route("app/cornerMark") { c ->
            cornerMarks.flatMap { it(c.user).entries }.map { mapOf("number" to it.value, "url" to it.key) }
        }
        route("user/logOut") { c ->
            tokens.values.removeAll { it == c.user.key }
            mapOf("uid" to c.param("uid"))
        }
        route("user/logOff") { c ->
            tokens.values.removeAll { it == c.user.key }
            users.remove(c.user.key)
            mapOf("uid" to c.param("uid"))
        }
        http.createContext("/api/") { handle(it) }
        installWithdraw()
        installVideo()
        installAward()
    }

    fun route(path: String, handler: (Call) -> Any?) {
        routes[path] = handler
    }

    /** A token that stands for the user until they log out. */
    fun newToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.key }

    fun user(key: String, loginType: Int = 0): User = users.getOrPut(key) { User(key, loginType) }

    private fun newUserReward(user: User) =
        if (user.isReward == 1) mapOf("rewardMoney" to user.rewardMoney) else null

    fun start(): BackendServer = apply { http.start() }

    fun stop() = http.stop(0)

    @Synchronized
    private fun answer(path: String, token: String?, uid: String?, params: Map<String, String>): Map<String, Any?> {
        val handler = routes[path] ?: return mapOf("code" to 404, "msg" to "no such call: $path")
        val key = token?.let { tokens[it] } ?: "uid:" + (uid?.takeIf { it.isNotBlank() }
            ?: return mapOf("code" to 401, "msg" to "no identity"))
        return try {
            mapOf("code" to 0, "msg" to "ok", "data" to handler(Call(user(key), params, this)))
        } catch (e: ApiError) {
            mapOf("code" to e.code, "msg" to e.message)
        }
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = body.split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val headers = exchange.requestHeaders
        val reply = answer(exchange.requestURI.path.removePrefix("/api/"), headers.getFirst("token"),
            headers.getFirst("uid"), params)
        val bytes = gson.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The bottom tabs the app config gives. */
        val TABS = listOf(
            mapOf("title" to "看视频", "url" to "/quickly/fragemnt/video", "urlType" to 1),
            mapOf("title" to "做任务", "url" to "/quickly/fragemnt/task", "urlType" to 1),
            mapOf("title" to "快签到", "url" to "/quickly/fragemnt/punchcard", "urlType" to 1),
            mapOf("title" to "去提现", "url" to "/quickly/fragemnt/withdraw", "urlType" to 1)
        )

        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("backend on ${server.baseUrl}")
        }
    }
}

fun Call.param(name: String): String = params[name] ?: throw ApiError(400, "missing $name")
