/*
 * Waits the given milliseconds on the IO dispatcher, then returns HttpService's user splash items.
 */
package cn.yq.days

import cn.yq.days.http.HttpService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 延迟[delay]毫秒后加载启动图配置
 * */
suspend fun loadSplashItemsAfterDelay(delay: Long) = withContext(Dispatchers.IO) {
    // A zero or negative delay skips waiting.
    if (delay > 0) {
        kotlinx.coroutines.delay(delay)
    }
    HttpService.loadUserSplashItems2()
}
