package com.norrotor.quicklymake

import android.os.Looper
import backend.BackendServer
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in on loopback, shared by the tests, and waiting for the app's answers.
 */
object Backend {
    val server: BackendServer by lazy { BackendServer().start() }

    /**
     * A fresh install pointed at the backend stand-in (the app's "server_base_url" setting).
     * SPUtils keeps its preferences across the tests' applications, so they are cleared here.
     */
    fun connect(): BackendServer = server.also {
        SPUtils.getInstance().clear()
        SPUtils.getInstance().put("server_base_url", it.baseUrl)
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", condition())
    }
}
