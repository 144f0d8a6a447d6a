/*
 * Keeps one visitor uid per install in PrefsStorage; prepare just calls uid, so the value exists
 * before anything reads it.
 */
package h.g.a.h.e

import app.base.common.util.PrefsStorage
import java.util.UUID

/**
 * Prepares the start: the visitor identity that every request carries.
 */
object StartupHelper {

    @JvmStatic
    fun prepare() {
        uid()
    }

    /**
     * The visitor uid kept under "yunyuan_uid", made on first use the way SettingPresenter
     * makes one.
     */
    @JvmStatic
    fun uid(): String = PrefsStorage.getString("yunyuan_uid").ifBlank {
        // The uid is 16 hex digits: a random UUID without its dashes, cut to the first half. A
        // blank stored value counts as none.
        UUID.randomUUID().toString().replace("-", "").substring(0, 16)
            .also { PrefsStorage.putString("yunyuan_uid", it) }
    }
}
