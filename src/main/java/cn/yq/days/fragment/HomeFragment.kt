package cn.yq.days.fragment

import cn.yq.days.base.SupperFragment
import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.db.EventManager
import cn.yq.days.http.HttpService
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.TopResult
import cn.yq.days.widget.OperateConfig
import com.umeng.analytics.util.widget2.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * 主Fragment
 */
class HomeFragment : SupperFragment() {

    /** 删除倒数日：本地删除并刷新列表，再通知服务器 */
    suspend fun deleteRemindEvent(event: RemindEvent, id: String?, position: Int, fragment: HomeFragment): Boolean {
        EventManager.get().remove(event)
        withContext(Dispatchers.Main) {
            fragment.adapter.removeAt(position)
            if (fragment.adapter.data.size == 0) {
                fragment.handleEvent("handEventRemove()", fragment.categoryId2)
            }
        }
        // The local removal and list refresh have already happened and are not undone if the
        // server call fails.
        return HttpService.deleteEvent(id!!)
    }

        /**
         * 将指定倒数日设为置顶并同步到服务器
         */
        suspend fun setTopAndSync(event: RemindEvent, fragment: HomeFragment): TopResult? {
            val topResult = EventManager.get().setTop(event)
            if (topResult.isSuc()) {
                withContext(Dispatchers.Main) {
                    fragment.handleEvent("handEventTop()", fragment.categoryId2)
                }
            }
            if (topResult == null) {
                return null
            }

            // 上传置顶事件及旧顶置事件到服务器
            coroutineScope {
                // Both uploads run concurrently, and coroutineScope waits for both to finish
                // before topResult is returned.
                val t1 = async { uploadTargetOnIo(topResult, fragment) }
                val t2 = async { uploadOldTopOnIo(topResult, fragment) }
                t1.await()
                t2.await()
            }
            return topResult
        }

        /** 上传目标事件并更新同步状态（IO线程） */
        private suspend fun uploadTargetOnIo(topResult: TopResult, fragment: HomeFragment) = withContext(Dispatchers.IO) {
            val targetEvent = topResult.targetEvent ?: return@withContext
            val suc1 = try {
                HttpService.addEvent2(targetEvent)
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(fragment.TAG, "handEventTop(),errMsg3=", e)
                // An exception counts as a failed upload; the early return skips the suc1 check so
                // the event is not marked failed twice.
                return@withContext uploadFailed(targetEvent, fragment)
            }
            if (!suc1) {
                uploadFailed(targetEvent, fragment)
            }
        }

        private fun uploadFailed(event: RemindEvent, fragment: HomeFragment) {
            try {
                // syncStatus 1 is set only after a failed upload, so the event stays recorded
                // locally as not yet synced.
                event.syncStatus = 1
                EventManager.get().update(event)
                DebugLog.error(fragment.TAG, "handEventTop(),上传失败，设置syncStatus=1")
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(fragment.TAG, "handEventTop(),errMsg4=", e)
            }
        }

        /** 上传旧顶置事件并更新同步状态（IO线程） */
        private suspend fun uploadOldTopOnIo(topResult: TopResult, fragment: HomeFragment) = withContext(Dispatchers.IO) {
            val oldList = topResult.oldTopEventLst ?: return@withContext
            // Each old top event is uploaded on its own, so one failure does not stop the rest of
            // the list.
            for (e in oldList) {
                val suc = try {
                    HttpService.addEvent2(e!!)
                } catch (ex: Exception) {
                    DebugLog.errorWithThrowable(fragment.TAG, "handEventTop(),errMsg1=", ex)
                    false
                }
                if (!suc) {
                    try {
                        e.syncStatus = 1
                        EventManager.get().update(e)
                        DebugLog.error(fragment.TAG, "handEventTop(),上传失败，设置syncStatus=1")
                    } catch (ex: Exception) {
                        DebugLog.errorWithThrowable(fragment.TAG, "handEventTop(),errMsg2=", ex)
                    }
                }
            }
        }

        /**
         * 获取弹窗展示记录（出错时返回null）
         */
        suspend fun loadDialogShowRecord(config: OperateConfig): DialogShowRecord? {
            // Any exception from the lookup is turned into null.
            return try {
                DialogShowRecordDao.get().getById(config.id)
            } catch (e: Exception) {
                null
            }
        }

}
