package cn.yq.days.act

import android.app.Application
import android.graphics.Bitmap
import cn.yq.days.base.glide.GlideApp

/**
 * Coroutine that fetches a foreground bitmap via Glide.
 *
 * @param app Application context for Glide.
 * @param url Image source passed to Glide.
 * @return Loaded Bitmap.
 */
internal suspend fun glideFgBitmapLoader(app: Application, url: String): Bitmap {
    // Blocks the calling thread until Glide finishes; a failed load throws from get().
    val gBgFuture = GlideApp.with(app).asBitmap().load(url).submit()
    return gBgFuture.get()
}
