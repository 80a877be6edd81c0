/*
 * Fetches the operate config for argument 1 on the IO dispatcher; any Exception becomes a null
 * result instead of propagating.
 */
package cn.yq.days

import cn.yq.days.http.HttpService
import cn.yq.days.widget.OperateConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 加载类型为1的运营配置，失败时返回null
 * */
suspend fun loadDefaultOperateConfig(): OperateConfig? = withContext(Dispatchers.IO) {
    try {
        HttpService.loadOperateConfig2(1)
    } catch (e: Exception) {
        null
    }
}
