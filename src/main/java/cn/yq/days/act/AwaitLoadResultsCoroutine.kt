package cn.yq.days.act

import cn.yq.days.model.WidgetBgAndStickerResult
import cn.yq.days.widget.WidgetAllInfo
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

suspend fun awaitLoadResultsCoroutine(
    listRef: Ref.ObjectRef<List<WidgetAllInfo>?>,
    listDeferred: Deferred<List<WidgetAllInfo>?>,
    resultRef: Ref.ObjectRef<WidgetBgAndStickerResult?>,
    resultDeferred: Deferred<WidgetBgAndStickerResult?>
) {
    // If either await throws, return quietly; listRef may already be filled while resultRef stays
    // unchanged.
    try {
        listRef.element = listDeferred.await()
        resultRef.element = resultDeferred.await()
    } catch (e: Exception) {
        return
    }
}
