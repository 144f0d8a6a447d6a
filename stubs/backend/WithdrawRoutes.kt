// Stand-in for the app's server (not here), withdraw area: the withdraw amounts with their rules,
// submitting a withdrawal, the withdraw records, and the WeChat login.
package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One amount on the withdraw page: its cost in coins and how often one user may take it. */
private class WithdrawItem(val id: Int, val title: String, val coins: Int, val limit: Int, val treasure: Boolean)

/** Kept by the account's unionId, so an account made again after a log-off starts without records. */
private class WithdrawRecord(val unionId: String, val itemId: Int, val time: Long, val title: String, val money: String)

private val CASH_ITEMS = listOf(
    WithdrawItem(1, "0.3元", 3_000, 1, false),
    WithdrawItem(2, "1元", 10_000, 10, false),
    WithdrawItem(3, "5元", 50_000, 10, false),
    WithdrawItem(4, "10元", 100_000, 10, false)
)
private val TREASURE_ITEMS = listOf(
    WithdrawItem(11, "0.5元", 5_000, 1, true),
    WithdrawItem(12, "2元", 20_000, 10, true)
)
private const val PAGE_SIZE = 10
private const val COINS_PER_YUAN = 10_000

fun BackendServer.installWithdraw() {
    val records = mutableListOf<WithdrawRecord>()
    val usedCodes = HashSet<String>()

    fun used(user: User, item: WithdrawItem) = records.count { it.unionId == user.unionId && it.itemId == item.id }

    fun itemJson(user: User, item: WithdrawItem): Map<String, Any> {
        val have = (if (item.treasure) user.treasure ?: 0.0 else user.balance).toInt()
        val unit = if (item.treasure) "元宝" else "金币"
        return mapOf(
            "id" to item.id, "title" to item.title, "remainTimes" to item.limit - used(user, item),
            "rule" to mapOf(
                "title" to "${unit}满${item.coins}可提现", "needTimes" to item.coins,
                "nowTimes" to minOf(have, item.coins), "isReach" to if (have >= item.coins) 1 else 0
            )
        )
    }

    fun explain(coins: Double?, unit: String) = "${COINS_PER_YUAN}${unit}=1元，当前约${"%.2f".format((coins ?: 0.0) / COINS_PER_YUAN)}元"

    route("withdraw/config") { c ->
        val user = c.user
        mapOf(
            "notice" to records.takeLast(10).reversed()
                .map { mapOf("text" to "用户${it.unionId.take(4)}**成功提现${it.money}") },
            "user" to user.balanceJson(),
            "list" to CASH_ITEMS.map { itemJson(user, it) },
            "treasureList" to user.treasure?.let { TREASURE_ITEMS.map { itemJson(user, it) } },
            "moneyExplain" to explain(user.balance, "金币"),
            "treasureExplain" to user.treasure?.let { explain(it, "元宝") }
        )
    }

    route("withdraw/submit") { c ->
        val user = c.user
        val id = c.param("wId").toIntOrNull()
        val item = (CASH_ITEMS + if (user.treasure != null) TREASURE_ITEMS else emptyList()).find { it.id == id }
            ?: throw ApiError(2001, "没有这个提现档位")
        if (user.loginType != 1) throw ApiError(2002, "请先登录微信")
        if (used(user, item) >= item.limit) throw ApiError(2003, "该档位提现次数已用完")
        val have = if (item.treasure) user.treasure!! else user.balance
        if (have < item.coins) throw ApiError(2004, if (item.treasure) "元宝不足" else "金币不足")
        if (item.treasure) user.treasure = have - item.coins else user.balance = have - item.coins
        val now = System.currentTimeMillis()
        records += WithdrawRecord(user.unionId, item.id, now, (if (item.treasure) "元宝提现" else "金币提现") + item.title, item.title)
        mapOf("user" to user.balanceJson(), "intoText" to "预计${format(now + 24 * 3600_000L)}前到账")
    }

    route("withdraw/record") { c ->
        val page = c.param("page").toInt()
        records.filter { it.unionId == c.user.unionId }.reversed().drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).let { rows ->
            mapOf("list" to rows.map {
                mapOf("createTime" to format(it.time), "title" to it.title, "status" to 0, "money" to it.money)
            })
        }
    }

    // The code the WeChat sign-in hands over is "<openid>:<nonce>"; each code works once.
    route("user/wechatLogin") { c ->
        val code = c.param("code")
        if (!code.contains(':') || !usedCodes.add(code)) throw ApiError(3001, "微信授权已失效，请重试")
        val openId = code.substringBefore(':')
        val user = user("wx:$openId", 1).apply { isReward = 0; if (nickName == null) nickName = "微信用户" + openId.take(4) }
        mapOf("user" to user.toJson(), "token" to newToken(user), "reward" to null)
    }
}

private fun format(time: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time))
