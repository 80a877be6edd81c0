package cn.yq.days.act.aw

import cn.yq.days.http.HttpService
import cn.yq.days.model.ugc.UgcRawSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 小组件的KCB编辑
 * */
class AwWidgetEditByKcbActivity {

    /**
     * 汇集数据源数据列表
     * */
    private suspend fun mergeSources(scId: String,act:AwWidgetEditByKcbActivity):List<UgcRawSource> = coroutineScope {
        val mergedList = mutableListOf<UgcRawSource>()

        // 同时发出两个请求
        val rawDeferred = async { fetchRawSourceInIo(scId) }
        val kcbDeferred = async {
            withContext(Dispatchers.IO) {
                HttpService.loadHotWidgets(act.getWidgetSize(), act.getWidgetType())
            }
        }

        // 等待网络请求结果
        val rawSource = rawDeferred.await()
        // Both requests already run concurrently. If either fails, coroutineScope cancels the
        // other and the exception leaves this function.
        val kcbList = kcbDeferred.await()

        // A null kcb list counts as "not found", so the raw source path is used.
        val targetIndex = kcbList?.indexOfFirst { it.scId == scId } ?: -1

        if (targetIndex >= 0) {
            // 如果在kcb中找到了目标，则将其挪动到最前面
            kcbList?.forEach { source ->
                if (source.scId == scId) {
                    // The match moves to the front and the others keep their order. Here rawSource
                    // is not added. With several matches, the last one ends up first.
                    mergedList.add(0, source)
                } else {
                    mergedList.add(source)
                }
            }
        } else {
            // 如果kcb中没找到，则依次添加目标和kcb模板
            rawSource?.let { mergedList.add(it) }
            // A null raw source is skipped, and a null kcb list adds nothing.
            mergedList.addAll(kcbList ?: emptyList())
        }

        return@coroutineScope mergedList
    }

}
