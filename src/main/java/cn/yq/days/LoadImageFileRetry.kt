/*
 * Loads an image URL into a local File through Glide in one attempt, blocking an IO thread on the
 * future.
 */
package cn.yq.days

import cn.yq.days.base.AppConstants
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageFileRetry(private val url:String)  {

    suspend fun load(): File? {
        return withContext(Dispatchers.IO) {
            val futureFile =
                Glide.with(AppConstants.context).asFile().load(url).submit()
            futureFile.get()
        }
    }
}
