/*
 * Uploads pending event background images and records each result in the background cache.
 * startUploadAsync takes the entries the DAO reports as needing upload and removes those whose
 * event no longer exists. For each other entry it resolves a remote URL and binds it to the event
 * through HttpService.uploadUserImage. A finally block then updates the event on success and
 * writes the entry back with its status. runningState holds 1 while a run is under way and 0
 * otherwise, so a call made during a run returns at once.
 */
package com.umeng.analytics.util.o1

import android.util.Log

import cn.yq.days.base.AppConstants
import cn.yq.days.db.EventBackgroundCacheDao
import cn.yq.days.db.EventManager
import cn.yq.days.http.HttpService
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.UploadUserImageResult
import cn.yq.days.util.MyGsonUtil

import com.blankj.utilcode.util.FileUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.OssUploader

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.apache.commons.lang3.exception.ExceptionUtils

/**
 * 异步执行背景图缓存上传任务
 */
class EventBackgroundUploadTask : NetWordRequest {
    private val tag: String = EventBackgroundUploadTask::class.java.simpleName
    /**
     * 0 means idle and 1 means a run is under way; startUploadAsync and pre set it to 1, and
     * complete sets it back to 0.
     */
    private val runningState = AtomicInteger(0)
    /**
     * The full cache list is dumped when nothing needs upload only if this and
     * AppConstants.isDebug are both true.
     */
    private var debugEnabled: Boolean = false

    fun isRunning(): Boolean {
        return runningState.get() == 1
    }

    /**
     * 异步开始上传
     */
    fun startUploadAsync() {
        // A call made while a run is under way does nothing; it does not queue a second run.
        if (isRunning()) {
            return
        }
        // Marked running before the launch so a second call made before onStart still returns at
        // the guard above; onComplete resets it to 0.
        runningState.set(1)
        launchStart(
            block = {
                // 只获取状态未同步的数据
                val cacheList = EventBackgroundCacheDao.get().needUploadLst
                if (cacheList.isNullOrEmpty()) {
                    Log.i(tag, "startUploadAsync(), cacheList is null or empty")
                    if (AppConstants.isDebug && debugEnabled == true) {
                        val tmpLst = EventBackgroundCacheDao.get().all
                        DebugLog.info(tag, "tmpLst=${MyGsonUtil.getGson().toJson(tmpLst)}")
                    }
                    return@launchStart
                }
                val successCount = AtomicInteger()
                val failCount = AtomicInteger()
                for (cache in cacheList) {
                    val event = EventManager.get().getByID(cache.eventId)
                    // Entries removed here are counted as neither success nor failure, so the
                    // logged counts can sum to less than the list size.
                    if (null == event) {
                        // 本地数据被删除，删除背景缓存
                        EventBackgroundCacheDao.get().removeByEventId(cache.eventId)
                        continue
                    }
                    // Each entry waits for its IO block to finish, so entries are handled one at a
                    // time in list order.
                    withContext(Dispatchers.IO) {
                        // Stays null unless the request reports true; the finally block decides
                        // success from this value alone.
                        var urlPair: UploadUserImageResult? = null
                        val filePath = cache.filePath
                        // The cache's eventId is used both for the event lookup above and as the
                        // content id sent to the server.
                        val contentId = cache.eventId
                        // One timestamp is shared by the request, the event update and the cache's
                        // lastModifyTime.
                        val milliSeconds = System.currentTimeMillis()
                        try {
                            // With a null contentId no request is made and the entry is recorded
                            // as failed.
                            if (null != contentId) {
                                /**获取远程链接*/
                                val httpUrl: String =
                                    if (filePath.isNullOrBlank() || FileUtils.isFileExists(filePath)
                                            .not()
                                    ) {
                                        ""//无需上传图片
                                    } else {
                                        // Reached only for a non-blank path to an existing file;
                                        // otherwise an empty URL is still sent, and on success ""
                                        // is stored as the image URL.
                                        OssUploader.getInstance().getRemoteUrl(filePath, OssModuleType.EVENT_BLACK)
                                    }
                                //上传网络链接，执行接口绑定
                                val historyBg = event.backgroundURL
                                // Sends the event's previous background URL along with the new
                                // one, plus the shared timestamp.
                                val syncResult = HttpService.uploadUserImage(httpUrl, contentId, historyBg, milliSeconds)//接口上传
                                // A null result counts as failure, the same as false.
                                val uploadSuccess = syncResult == true//true-成功、false-失败
                                if (uploadSuccess) {
                                    urlPair = UploadUserImageResult(httpUrl)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // After an exception urlPair is still null, so the finally block
                            // records the entry as a failure.
                            DebugLog.error(
                                tag,
                                "startUploadAsync(),配置保存出错，filePath:[${filePath}] ,errMsg=${
                                    ExceptionUtils.getMessage(
                                        e
                                    )
                                }"
                            )
                        } finally {
                            // 更新状态
                            val lastModifyTime = milliSeconds
                            // Null on failure, so the cache's httpUrl is cleared when an upload
                            // does not succeed.
                            val httpUrlPair = urlPair?.imageUrl
                            if (null != urlPair) {
                                successCount.incrementAndGet()
                                DebugLog.info(
                                    tag,
                                    "startUploadAsync(),配置保存成功，filePath:[${filePath}] ，httpUrl=${httpUrlPair}"
                                )
                                //更新事件的缓存状态
                                event.customBgUrl = httpUrlPair
                                // The event gets the new URL, and clearCustomUrl is called on it
                                // before it is saved with the same timestamp as the cache entry.
                                event.clearCustomUrl("002")
                                EventManager.get().update(event, milliSeconds)
                            } else {
                                failCount.incrementAndGet()
                                DebugLog.info(
                                    tag,
                                    "startUploadAsync(),配置保存失败，filePath:[${filePath}]"
                                )
                            }
                            cache.filePath = filePath
                            // Failed entries are kept with status 1 rather than removed, along
                            // with their timestamp.
                            cache.syncStatus = if (null != urlPair) 0 else 1//1-失败、0-成功
                            cache.httpUrl = httpUrlPair
                            cache.lastModifyTime = lastModifyTime
                            // Every entry that reaches the IO block is written back, whether the
                            // upload succeeded, failed or threw.
                            EventBackgroundCacheDao.get().addOrUpdate(cache)
                        }
                    }
                }
                Log.i(
                    tag,
                    "startUploadAsync(), cacheList.size() = ${cacheList.size}, 成功= ${successCount.get()} ,失败=${failCount.get()}"
                )
                Unit
            },
            success = { result -> },
            pre = { runningState.set(1) },
            complete = { runningState.set(0) })
    }
}
