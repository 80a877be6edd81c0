/*
 * Finds events that have a local custom background image but no uploaded URL yet, and uploads them
 * one after another. The work runs inside launchStart, which comes from NetWordRequest. Each
 * upload is delegated to BackgroundImageUploadTask on Dispatchers.IO. An event whose file is
 * missing is updated without uploading. Per-event exceptions are counted as failures so the loop
 * goes on, and the totals are logged at the end.
 */
package com.umeng.analytics.util.bgupload

import android.util.Log

import cn.yq.days.db.EventManager

import com.blankj.utilcode.util.FileUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundUploader: NetWordRequest {
    internal val tag = BackgroundUploader::class.java.simpleName

  fun startUploadAsync3() {

        launchStart(
            block = {
                // 1. 获取需要同步的事件
                val allEventList = EventManager.get().getAll()

                if (allEventList.isNullOrEmpty()) {
                    Log.i(tag, "startUploadAsync(), allEventList is null or empty")
                    return@launchStart
                }

                // 2. 获取待同步数据
                val filterList = allEventList.filter {
                    // An event with customUrl "/sdcard/a.jpg" and a null customBgUrl is selected.
                    // After a successful task sets customBgUrl, the same event is skipped on later
                    // runs.
                    StringHelper.isNotEmptyText(it.backgroundURL.customUrl) && it.customBgUrl.isNullOrEmpty()
                }

                if (filterList.isNullOrEmpty()) {
                    Log.i(tag, "startUploadAsync(), filterList is null or empty")
                    return@launchStart
                }

                // 3. 循环待同步数据
                val suc = AtomicInteger(0)
                val fail = AtomicInteger(0)
                for (event in filterList) {
                    try {
                        val filePath = event.backgroundURL.customUrl

                        // Skipped events count as neither success nor failure, so suc plus fail
                        // can be smaller than the logged syncBgSize.
                        if (filePath.isNullOrEmpty()) continue

                        // 判断文件是否存在
                        if (!FileUtils.isFileExists(filePath)) {
                            // 文件不存在,直接不进行存储配置
                            event.clearCustomUrl("003")
                            EventManager.get().update(event)
                            DebugLog.info(tag, "startUploadAsync(),filePath:[$filePath] not exists")
                            continue
                        }
                        // Each upload is awaited before the next event starts, so uploads never
                        // overlap.
                        val uploadImageResult = withContext(Dispatchers.IO) {
                            val successFlag = BackgroundImageUploadTask(event, filePath, this@BackgroundUploader).upload()
                            successFlag
                        }

                        // A result whose imageUrl is empty counts as a failure, just like a null
                        // result.
                        if (uploadImageResult == null || !StringHelper.isNotEmptyText(uploadImageResult.imageUrl)) {
                            fail.incrementAndGet()
                        } else {
                            suc.incrementAndGet()
                        }
                    } catch (ex: Exception) {
                        // Exceptions rethrown by the task end up here, so one bad event does not
                        // stop the rest.
                        fail.incrementAndGet()
                    }
                }
                Log.i(
                    tag,
                    "startUploadAsync(), syncBgSize = " + filterList.size + " suc = " + suc.get() + " fail = " + fail.get()
                )
            },
            success = {
            }
        )
    }
}
