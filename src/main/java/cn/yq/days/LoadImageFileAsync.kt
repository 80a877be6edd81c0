/*
 * Downloads an image URL through Glide into a local File without blocking the caller's thread.
 */
package cn.yq.days

import cn.yq.days.base.AppConstants
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageFileAsync(private val url: String) {
    suspend fun load(): File? {
        return withContext(Dispatchers.IO) {
            val futureFile =
                Glide.with(AppConstants.context).asFile().load(url).submit()
            // Blocks the IO thread until Glide finishes; a failed load ends in an exception from
            // get(), not a null.
            futureFile.get()
        }
    }
}
