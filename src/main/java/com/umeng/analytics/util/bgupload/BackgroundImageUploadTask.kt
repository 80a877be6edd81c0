/*
 * Uploads one event's local background image and records the outcome. The image goes to
 * OssUploader, and the returned remote URL is then registered with HttpService.uploadUserImage.
 * The result is non-null only when that server call returns true. Whatever happens, including an
 * exception, the finally block saves the event through EventManager. It also upserts an
 * EventBackgroundCache row with status 0 or 1, the remote URL and one shared timestamp. The
 * exception is rethrown only after that bookkeeping.
 */
package com.umeng.analytics.util.bgupload

import cn.yq.days.db.EventBackgroundCacheDao
import cn.yq.days.db.EventManager
import cn.yq.days.http.HttpService
import cn.yq.days.model.EventBackgroundCache
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.UploadUserImageResult

import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.OssUploader

import org.apache.commons.lang3.exception.ExceptionUtils

/**
 * 背景图上传异步任务
 */
internal class BackgroundImageUploadTask(
    private val event: RemindEvent, private val filePath: String, private val uploader: BackgroundUploader
) {

    /**
     * Returns the remote URL wrapped in a result on success and null when the server answers
     * false. A null remote URL makes the !! throw a NullPointerException, which is logged and
     * rethrown like any other failure.
     */
    suspend fun upload(): UploadUserImageResult? {
        val tag = uploader.tag
        // One timestamp is shared by the server request, the event update and the cache row, so
        // all three records carry the same time.
        val currentTime = System.currentTimeMillis()
        var uploadImageResult: UploadUserImageResult? = null
        try {
            event.clearCustomUrl("004")
            val remoteUrl = OssUploader.getInstance().getRemoteUrl(filePath, OssModuleType.EVENT_BLACK)
            val createEventResult = HttpService.uploadUserImage(remoteUrl!!,
                event.uuid, event.backgroundURL, currentTime)
            if (createEventResult) {
                uploadImageResult = UploadUserImageResult(remoteUrl)
            }
        } catch (t: Exception) {
            DebugLog.error(tag, "startUploadAsync(),配置保存出错，filePath:[${filePath}] ,errMsg=${ExceptionUtils.getMessage(t)}")
            throw t
        } finally {
            // Success depends only on whether the result was assigned, so an exception anywhere in
            // the try block leaves it null and yields status 1.
            val isUploadSuccess = uploadImageResult != null
            val remoteUrl: String? = uploadImageResult?.imageUrl
            // 0: 同步成功, 1: 同步失败
            val status: Int
            if (isUploadSuccess) {
                DebugLog.info(tag,"startUploadAsync(),配置保存成功，filePath:[${filePath}] ，httpUrl=${remoteUrl}")
                event.customBgUrl = remoteUrl
                status = 0
            } else {
                DebugLog.info(tag,"startUploadAsync(),配置保存失败，filePath:[${filePath}]")
                status = 1
            }
            // 清空临时的url
            event.clearCustomUrl("005")
            // 记录上传结果
            EventManager.get().update(event, currentTime)

            val uuid = event.uuid
            // The cache row is keyed by the event uuid: an existing row is overwritten in place,
            // otherwise a new one is created, which needs a non-null uuid.
            var entity = EventBackgroundCacheDao.get().getEventBackgroundCache(uuid)
            if (entity == null) {
                entity = EventBackgroundCache.create(uuid!!, filePath, status, remoteUrl, currentTime)
            } else {
                entity.filePath = filePath
                entity.syncStatus = status
                entity.httpUrl = remoteUrl
                entity.lastModifyTime = currentTime
            }
            EventBackgroundCacheDao.get().addOrUpdate(entity)
        }

        return uploadImageResult
    }
}
