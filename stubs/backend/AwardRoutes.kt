// Stand-in for the app's own server (not here): the task list, the sign-in home and the award
// dialog calls, answered from each user's stored state. Amounts are coins.
package backend

import java.time.LocalDate

private const val TASK_TAB = "/quickly/fragemnt/task"
private const val SIGN_TAB = "/quickly/fragemnt/punchcard"
private const val VIDEO_TAB = "/quickly/fragemnt/video"

private const val SIGN_RULE = "<p>1. 每天打开签到页即完成当天签到。</p><p>2. 连续签到3天、7天可额外领取奖励。</p>" +
    "<p>3. 中断一天后，连续天数从1重新计算。</p>"

/**
 * A task or sign-in item: done (status 1) once its progress reaches need, claimed (status 2)
 * once its award is paid; a claim lasts for its period (a day, or the current streak).
 */
private class TaskDef(
    val id: Int, val title: String, val need: Int, val coins: Int, val url: String,
    val progress: (SignState) -> Int, val period: (SignState) -> String,
    /** Its award dialog's close button plays a reward video first. */
    val videoButton: Boolean = false
)

private val DAILY = { _: SignState -> "day " + LocalDate.now() }
private val STREAK = { s: SignState -> "streak from " + s.lastSign?.minusDays(s.streak - 1L) }
private val SIGNED = { s: SignState -> if (s.signedToday()) 1 else 0 }

private val TASKS = listOf(
    TaskDef(1, "每日签到", 1, 100, SIGN_TAB, SIGNED, DAILY),
    TaskDef(2, "观看3个视频", 3, 300, VIDEO_TAB, { it.user.videosWatched }, DAILY, videoButton = true)
)
private val SIGN_ITEMS = listOf(
    TaskDef(11, "今日签到奖励", 1, 50, SIGN_TAB, SIGNED, DAILY),
    TaskDef(12, "连续签到3天", 3, 300, SIGN_TAB, { it.streakNow() }, STREAK),
    TaskDef(13, "连续签到7天", 7, 1000, SIGN_TAB, { it.streakNow() }, STREAK)
)

/** One award a dialog offers: paid once, by award/receive, or doubled by award/double after a checked video. */
private class Award(val extra: String, var coins: Int, val claim: String?, val videoButton: Boolean) {
    var videoChecked = false
    var paid = false
}

/** A user's sign-in days, the claims of their tasks and the awards offered to them. */
private class SignState(val user: User) {
    var lastSign: LocalDate? = null
    var streak = 0
    private val claimed = HashSet<String>()
    private val awards = HashMap<String, Award>()

    fun signedToday() = lastSign == LocalDate.now()

    /** Days signed in a row up to today or yesterday; 0 once a day has been missed. */
    fun streakNow() = if (lastSign?.isBefore(LocalDate.now().minusDays(1)) == false) streak else 0

    fun signIn() {
        val today = LocalDate.now()
        if (lastSign == today) return
        streak = if (lastSign == today.minusDays(1)) streak + 1 else 1
        lastSign = today
    }

    private fun claimOf(t: TaskDef) = "${t.id} ${t.period(this)}"

    fun status(t: TaskDef) = when {
        claimOf(t) in claimed -> 2
        t.progress(this) >= t.need -> 1
        else -> 0
    }

    fun badge(list: List<TaskDef>) = list.count { status(it) == 1 }

    fun json(t: TaskDef) = mapOf(
        "id" to t.id, "title" to t.title, "type" to if (t in TASKS) 1 else 2, "icon" to null,
        "needTimes" to t.need, "finishTimes" to t.progress(this).coerceAtMost(t.need),
        "moneyText" to "+${t.coins}金币", "status" to status(t), "url" to t.url
    )

    fun taskAward(id: Int): Award {
        val t = (TASKS + SIGN_ITEMS).firstOrNull { it.id == id } ?: throw ApiError(404, "任务不存在")
        when (status(t)) {
            0 -> throw ApiError(1001, "任务还未完成")
            2 -> throw ApiError(1003, "奖励已领取")
        }
        return awards.values.firstOrNull { it.claim == claimOf(t) && !it.paid }
            ?: newAward(t.coins, claimOf(t), t.videoButton)
    }

    /** The big-ring award of the video tab: what the ring has gathered, owed until it is paid. */
    fun ringAward(): Award {
        if (user.ringAward <= 0) throw ApiError(1002, "暂无可领取的奖励")
        return awards.values.firstOrNull { it.claim == null && !it.paid } ?: newAward(user.ringAward, null, false)
    }

    private fun newAward(coins: Int, claim: String?, videoButton: Boolean) =
        Award("award-${awards.size + 1}", coins, claim, videoButton).also { awards[it.extra] = it }

    fun unpaid(extra: String): Award {
        val award = awards[extra] ?: throw ApiError(404, "奖励不存在")
        if (award.paid) throw ApiError(1003, "奖励已领取")
        return award
    }

    fun pay(extra: String, times: Int): Any {
        val award = unpaid(extra)
        award.paid = true
        award.claim?.let { claimed += it }
        // the big-ring award paid: the video tab starts a new round
        if (award.claim == null) user.ringAward = 0
        user.balance += award.coins * times
        return mapOf("user" to user.balanceJson())
    }
}

private val states = HashMap<User, SignState>()

private val User.signState get() = states.getOrPut(this) { SignState(this) }

private fun Award.toJson() = mapOf(
    "extra" to extra, "reward" to mapOf("score" to coins),
    "button" to mapOf("type" to if (videoButton) "video" else "close", "text" to "开心收下")
)

fun BackendServer.installAward() {
    route("task/list") { c ->
        val s = c.user.signState
        mapOf("cornerMark" to s.badge(TASKS), "list" to TASKS.map { s.json(it) })
    }
    // Opening the sign-in home signs the user in for today.
    route("sign/home") { c ->
        val s = c.user.signState
        s.signIn()
        mapOf(
            "cornerMark" to s.badge(SIGN_ITEMS), "ruleText" to SIGN_RULE,
            "noticeText" to "已连续签到${s.streak}天，明天继续签到可领更多金币",
            "continuousSign" to "${s.streak}", "list" to SIGN_ITEMS.map { s.json(it) }
        )
    }
    route("award/dialog") { c ->
        val s = c.user.signState
        (c.params["taskId"]?.let { s.taskAward(it.toInt()) } ?: s.ringAward()).toJson()
    }
    route("award/receive") { c -> c.user.signState.pay(c.param("extra"), 1) }
    route("award/checkVideo") { c ->
        c.user.signState.unpaid(c.param("extra")).videoChecked = true
        mapOf("extra" to c.param("extra"))
    }
    route("award/double") { c ->
        val s = c.user.signState
        if (!s.unpaid(c.param("extra")).videoChecked) throw ApiError(1004, "请先看完视频")
        s.pay(c.param("extra"), 2)
    }
    cornerMarks += { user -> mapOf(TASK_TAB to user.signState.badge(TASKS), SIGN_TAB to user.signState.badge(SIGN_ITEMS)) }
}
