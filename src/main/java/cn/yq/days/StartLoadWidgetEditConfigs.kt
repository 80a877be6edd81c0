/*
 * After an optional delay, loads widget background/sticker and template configs unless both result
 * files already exist in the cache dir. Both requests start as async children of the receiver
 * scope, each on the IO dispatcher, and the function returns once both finish.
 */
package cn.yq.days

import cn.yq.days.base.AppConstants
import cn.yq.days.http.HttpService
import com.blankj.utilcode.util.FileUtils
import com.umeng.analytics.util.widget2.DebugLog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/*
    开始加载小组件编辑的相关配置
 */
suspend fun CoroutineScope.startLoadWidgetEditConfigs(act: MainActivity, delay: Long) {
    if (delay > 0) {
        delay(delay)
    }
    // If the cache dir path is null, both flags stay false and loading proceeds.
    var cached_bg = false
    var cached_template = false
    AppConstants.getCacheDirPath()?.let {
        cached_bg = FileUtils.isFileExists(File(it, "widget_bg_result.data"))
        cached_template = FileUtils.isFileExists(File(it, "widget_template_result.data"))
    }
    if (cached_bg && cached_template) {
        DebugLog.info(
            act.TAG,
            "startLoadWidgetEditConfigs_block(),配置文件已经缓存过了"
        )
        return
    }
    DebugLog.info(
        act.TAG,
        "startLoadWidgetEditConfigs_block(),开始加载小组件的【背景及模板】配置"
    )
    val bgTask = async {
        withContext(Dispatchers.IO) {
            HttpService.loadWidgetBgAndStickers2()
        }
    }
    val templateTask = async {
        withContext(Dispatchers.IO) {
            HttpService.loadWidgetTemplates2()
        }
    }
    // Both tasks already run in parallel; awaiting rethrows either task's failure.
    bgTask.await()
    templateTask.await()
}
