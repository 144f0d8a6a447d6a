/*
 * Holds one BackendServer for the whole JVM and resets the app's shared state before each test.
 * waitUntil and settle then run the Robolectric main looper while real threads answer requests,
 * because the app's callbacks only run when that looper runs.
 */
package com.norrotor.quicklymake

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import com.yunyuan.baselib.rxbus.RxBus2
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The backend stand-in on loopback, shared by the tests, and waiting for the app's answers.
 */
object Backend {
    /**
     * The server starts on first use and is then shared by every test in the JVM.
     */
    val server: BackendServer by lazy { BackendServer().start() }

    /**
     * A fresh install pointed at the backend stand-in (the app's "server_base_url" setting).
     * SPUtils keeps its preferences across the tests' applications, so they are cleared here.
     */
    fun connect(): BackendServer = server.also {
        SPUtils.getInstance().clear()
        SPUtils.getInstance().put("server_base_url", it.baseUrl)
        // the bus outlives the tests' applications: a fresh one, so no earlier screen answers this test's events
        RxBus2::class.java.getDeclaredField("subject").apply { isAccessible = true }
            .set(RxBus2.getDefault(), PublishSubject.create<Any>().toSerialized())
        // animations (the video tab's ring, badges) move only as a test moves the clock
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Runs the main looper, a frame (16 ms of the clock) at a time, until the condition holds
     * (requests answer on other threads).
     */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        // The timeout counts wall-clock time, while each pass moves the looper clock by 16 ms; the
        // 20 ms sleep gives the network threads real time to answer.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            Thread.sleep(20)
        }
        // Checks the condition once more after the deadline, so a condition that has just become
        // true still passes.
        assertTrue("condition not met in time", condition())
    }

    /**
     * Waits until the app has no call in flight and has handled every answer: OkHttp names the
     * thread of a running call after its url until the answer is posted to the main looper.
     */
    fun settle() {
        var quiet = 0
        waitUntil {
            val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") } ||
                !shadowOf(Looper.getMainLooper()).isIdle
            // Three quiet passes are needed in a row, and one busy pass resets the count. This way
            // a short gap between an answer and the call it starts is not taken for the end.
            quiet = if (busy) 0 else quiet + 1
            quiet >= 3
        }
    }
}
