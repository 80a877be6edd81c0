package cn.yq.days.act

import cn.yq.days.model.WidgetBgAndStickerResult
import cn.yq.days.widget.WidgetAllInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlin.jvm.internal.Ref

suspend fun awaitLoadResultsCoroutine(
    listRef: Ref.ObjectRef<List<WidgetAllInfo>?>,
    listDeferred: Deferred<List<WidgetAllInfo>?>,
    resultRef: Ref.ObjectRef<WidgetBgAndStickerResult?>,
    resultDeferred: Deferred<WidgetBgAndStickerResult?>
) {
    // If either await throws, return quietly; neither ref is changed unless both loads succeed.
    // Cancellation is passed on to the caller.
    try {
        val list = listDeferred.await()
        val result = resultDeferred.await()
        listRef.element = list
        resultRef.element = result
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return
    }
}
