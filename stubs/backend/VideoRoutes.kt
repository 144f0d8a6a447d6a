// Stand-in for the app's own server (not here): the video tab's calls (its home config, the ring
// award and the own video list), answered from each user's stored state. Amounts are coins.
package backend

/** Rings in one round; when they are all done the big award waits for the award dialog. */
private const val RINGS = 5
private const val BIG_AWARD = 1000
/** Seconds of playing video the ring takes to fill. */
private const val RING_SECONDS = 10L
/** Seconds after which the app opens the big award by itself. */
private const val AUTO_OPEN_SECONDS = 5L
private const val PAGE_SIZE = 5
private const val VIDEOS = 23

/** A user's ring: the round it is in and the rings done in that round. */
private class Ring {
    var round = 1
    var done = 0

    /** The token of the ring now turning: each ring is paid once. */
    fun extra() = "ring-$round-$done"
}

private val rings = HashMap<String, Ring>()

private val User.ring get() = rings.getOrPut(key) { Ring() }

/** Each ring of a round pays more than the one before. */
private fun ringCoins(done: Int) = 50 + 25 * done

/** The video tab's config (VideoAwardBean) with the reward just paid, or the next ring's. */
private fun User.videoAward(reward: Int?): Map<String, Any?> {
    val ring = ring
    // The big award has been paid (ringAward is back to 0): a new round starts.
    if (ring.done >= RINGS && ringAward == 0) {
        ring.round++
        ring.done = 0
    }
    val full = ring.done >= RINGS
    return mapOf(
        "user" to balanceJson(),
        "circle" to mapOf(
            "isShow" to 1, "molecule" to ring.done, "denominator" to RINGS,
            "everySeconds" to RING_SECONDS, "autoSeconds" to AUTO_OPEN_SECONDS,
            "isShowBig" to if (full) 1 else 0, "clickText" to if (full) "点击领取${ringAward}金币" else null,
            "extra" to ring.extra()
        ),
        "reward" to (reward ?: if (full) 0 else ringCoins(ring.done))
    )
}

/** A video the player stand-in plays; no media is behind the url. */
private fun videoUrl(n: Int) = "https://video.invalid/oneself/$n.mp4"

fun BackendServer.installVideo() {
    route("video/home") { c -> c.user.videoAward(null) }
    route("video/circleAward") { c ->
        val ring = c.user.ring
        if (c.param("extra") != ring.extra() || ring.done >= RINGS) throw ApiError(1003, "奖励已领取")
        val coins = ringCoins(ring.done)
        c.user.balance += coins
        // A ring is filled only while a video plays: it counts as a video watched.
        c.user.videosWatched++
        ring.done++
        if (ring.done == RINGS) c.user.ringAward = BIG_AWARD
        c.user.videoAward(coins)
    }
    route("video/oneself") { c ->
        val page = c.param("page").toIntOrNull()?.takeIf { it > 0 } ?: throw ApiError(400, "bad page")
        val from = (page - 1) * PAGE_SIZE
        mapOf("type" to 0, "list" to (from until minOf(from + PAGE_SIZE, VIDEOS)).map { mapOf("url" to videoUrl(it + 1)) })
    }
}
