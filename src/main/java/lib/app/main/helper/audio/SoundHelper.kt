/*
 * Plays an asset through a new MediaPlayer that releases itself when playback completes; a failure
 * to open or prepare the asset is only logged.
 */
package lib.app.main.helper.audio

import android.content.Context
import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils

/**
 * Plays a short sound from the app's assets once.
 */
object SoundHelper {
    @JvmStatic
    fun play(context: Context?, assetPath: String) {
        context ?: return
        try {
            // openFd cannot open an asset that is compressed inside the APK; the call throws here
            // and the error goes to the log.
            context.assets.openFd(assetPath).use { fd ->
                MediaPlayer().apply {
                    setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                    setOnCompletionListener { it.release() }
                    prepare()
                    start()
                }
            }
        } catch (e: Exception) {
            LogUtils.e("sound $assetPath: ${e.message}")
        }
    }
}
