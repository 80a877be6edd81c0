/*
 * Points Glide's disk cache, when Glide initializes, at the app's external cache path, in a
 * GlideDisk folder limited to 500 MB.
 */
package cn.yq.days.base.glide

import android.content.Context
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.module.AppGlideModule
import java.io.File

@GlideModule
class MyApplicationModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        //这里我们把 cache 设置到外部存储空间中
        // Set the external memory card cache
        val diskCachePath = PathUtils.getExternalAppCachePath() + File.separator
        // 500L keeps the size math in Long, giving 524,288,000 bytes.
        builder.setDiskCache(DiskLruCacheFactory(diskCachePath, "GlideDisk", 500L * 1024 * 1024))
    }
}
