package cn.yq.days.act

import android.app.Application
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine that fetches a foreground bitmap on the IO dispatcher.
 *
 * @param app Application context.
 * @param url Image source of the foreground bitmap.
 * @return Loaded Bitmap.
 */
internal suspend fun fgBitmapLoadTask(app: Application, url: String): Bitmap {
    // Runs the blocking Glide get() on IO, since it must not run on the main thread.
    return withContext(Dispatchers.IO) {
        glideFgBitmapLoader(app, url)
    }
}
