/*
 * Reconciles the locally stored remind events with the list the server returns. Two coroutines
 * start together: one downloads the server events on Dispatchers.IO, and the other gives the
 * current user id to local events that have none. When both are done, and only if the download
 * produced a list, the server events are matched to local events by uuid. Server events that are
 * new or strictly newer are written in batches of up to 20, and local-only events with syncStatus
 * 0 are deleted. After that, events stored under the Android id may be moved to the saved user id
 * and uploaded, and the SyncResult is passed to onBlock.
 */
package com.umeng.analytics.util.bgupload

import cn.yq.days.base.AppConstants
import cn.yq.days.db.EventManager
import cn.yq.days.db.RemindEventDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.SyncResult
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceIdentifier
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.exception.ExceptionUtils

/**
 * startSync3 hands its whole body to launchStart from NetWordRequest as the first lambda; that
 * block calls async, so it runs with a coroutine scope as its receiver.
 */
class RemindEventSync : NetWordRequest {

    val logTag: String = RemindEventSync::class.java.simpleName

    /**
     * onBlock receives null when loadRemindEvents throws or returns null. onComplete is passed as
     * the fifth lambda to launchStart and does nothing by default.
     */
    fun startSync3(onBlock: (SyncResult?) -> Unit, onComplete: () -> Unit = {}) {
        launchStart(
            {
                // Read once, before the async work. Both the d2 backfill and the migration at the
                // end use this value, while the merge re-reads AppConstants.getUserID().
                val savedUserId = AppConstants.getUserID()
                // Read once here; the migration at the end uses it to find events saved under the
                // device's id.
                val androidId = DeviceIdentifier.getAndroidId2()
                val t1 = System.currentTimeMillis()
                /**
                 * 从服务器下载实体
                 */
                val deferred1 = async {
                    withContext(Dispatchers.IO) {
                        val t2 = System.currentTimeMillis()
                        //d1请求api接口
                        val result = try {
                            // A thrown exception is logged and turned into null. That skips the
                            // whole merge below and leaves the result null, but the migration
                            // still runs.
                            HttpService.loadRemindEvents()
                        } catch (e: Exception) {
                            DebugLog.error(
                                logTag,
                                "startSync(),errMsg_1=${ExceptionUtils.getMessage(e)}"
                            )
                            null
                        }
                        val t3 = System.currentTimeMillis()
                        DebugLog.debug(
                            logTag,
                            "startSync(),d1[请求api接口],resultSize=${result?.size},接口耗时=${t3 - t2}毫秒"
                        )
                        result
                    }
                }

                // Runs at the same time as the download, so the backfill costs no extra wall time.
                val deferred2 = async {
                    withContext(Dispatchers.IO) {
                        val t1 = System.currentTimeMillis()
                        /**d2检查UserID是否为空
                         */
                        val localEventLst =
                            RemindEventDao.get().getNoUserIdLst()
                        // Each event without a user id gets savedUserId and is saved through
                        // EventManager.update. A null list is skipped.
                        localEventLst?.forEach {
                            it.userId = savedUserId
                            EventManager.get().update(it)
                        }
                        val t2 = System.currentTimeMillis()
                        val desc =
                            "d2[检查UserID是否为空]，事件更新=${localEventLst?.size}条记录，耗时${t2 - t1}毫秒"
                        DebugLog.debug(logTag, "startSync(),$desc")
                    }
                }

                // Both jobs must finish before getAll reads the table, so the merge sees the user
                // ids that d2 filled in.
                deferred2.await()
                val lst = deferred1.await()
                val t4 = System.currentTimeMillis()
                DebugLog.debug(logTag, "startSync(),(d1+d2)累计耗时=${t4 - t1}毫秒")

                var result: SyncResult? = null
                // Read again here to fill in server events that arrive without a userId.
                val userId = AppConstants.getUserID()
                if (lst != null) {
                    val localEventLst = EventManager.get().getAll()

                    // associateBy keeps the last event for a repeated uuid, so localTotalCount
                    // counts distinct uuids and can be smaller than the row count.
                    val localEventMap = localEventLst.associateBy { it.uuid }.toMutableMap()
                    val localTotalCount = localEventMap.size
                    val startTime = System.currentTimeMillis()
                    val ignoreEvents = mutableListOf<RemindEvent>()

                    //d3_a分组对比
                    val parentLst = mutableListOf<List<RemindEvent>>()
                    var childLst = mutableListOf<RemindEvent>()
                    //d3_a计数
                    val insertCount = AtomicInteger(0)
                    val updateCount = AtomicInteger(0)
                    // Server events with a null or empty uuid are skipped entirely. They still
                    // count in serverReturnCount through lst.size, but not as an insert, update or
                    // ignore.
                    lst.forEach {
                        val uuid = it.uuid
                        if (!uuid.isNullOrEmpty()) {
                            if (it.userId.isNullOrBlank()) {
                                DebugLog.info(logTag, "startSync(),【数据异常】，userId is empty,title=${it.title}")
                                it.userId = userId
                            }
                            // Removing matched uuids from the map leaves only local-only events
                            // once the loop ends; the delete pass below relies on that.
                            if (localEventMap.containsKey(uuid)) {
                                val localEvent = localEventMap[uuid]
                                if (localEvent != null) {
                                    //1、移除，即可  判断是否需要删除数据库
                                    localEventMap.remove(uuid)
                                    // The server copy wins only if it differs and its
                                    // lastModifyTime is strictly later. For example, local t=5 and
                                    // server t=7 gives an update, while server t=5 or t=3 is
                                    // ignored.
                                    if (it.isSame(localEvent)) {
                                        ignoreEvents.add(it)
                                        DebugLog.info(logTag, "startSync(),【忽略】，title=${it.title}")
                                    } else if (it.lastModifyTime <= localEvent.lastModifyTime) {
                                        //服务器的事件时间，小于本地库事件，
                                        ignoreEvents.add(it)
                                        DebugLog.info(logTag, "startSync(),【忽略】，title=${it.title}")
                                    } else {
                                        childLst.add(it)
                                        updateCount.incrementAndGet()
                                        DebugLog.info(logTag, "startSync(),【更新】，title=${it.title}")
                                    }
                                }
                            } else {
                                // An unknown uuid counts as an insert. Inserts and updates share
                                // childLst, and both are written with EventManager.add below.
                                childLst.add(it)
                                insertCount.incrementAndGet()
                                DebugLog.info(logTag, "startSync(),【新增】，title=${it.title}")
                            }
                            // 每组最多20条
                            if (childLst.size >= 20) {
                                parentLst.add(childLst)
                                childLst = mutableListOf()
                            }
                        }
                    }
                    if (childLst.size > 0) {
                        parentLst.add(childLst)
                    }
                    //遍历Map  删除
                    val localDeleteEventRIDLst = mutableListOf<Long>()
                    // Local events the server no longer returns are deleted only when syncStatus
                    // is 0; events with any other status are kept.
                    localEventMap.forEach { (_, value) ->
                        value?.let {
                            //待删除的事件
                            if (value.syncStatus == 0) {
                                localDeleteEventRIDLst.add(it.rid)
                                DebugLog.info(logTag, "startSync(),【删除】，title=${it.title}")
                            }
                        }
                    }
                    //批量删除
                    if (localDeleteEventRIDLst.size > 0) {
                        // Deletes by rid in one call, before any batch writes start.
                        EventManager.get().removeByIds(localDeleteEventRIDLst.toLongArray())
                    }

                    //批量插入、或更新
                    DebugLog.debug(logTag, "startSync(),parentLst.size()=${parentLst.size}")
                    val deferredList = mutableListOf<Deferred<Unit>>()
                    // Each group gets its own async on IO, so the groups are written concurrently.
                    // A failing add is printed and skipped, so the counts reflect the plan rather
                    // than the writes that succeeded.
                    for (groupLst in parentLst) {
                        DebugLog.debug(logTag, "startSync(),childLst.size()=${groupLst.size}")
                        deferredList.add(async {
                            withContext(Dispatchers.IO) {
                                groupLst.forEach { item ->
                                    try {
                                        EventManager.get().add(item)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        })
                    }
                    // Waiting for every batch makes usedTime include the writes. usedTime is
                    // measured from startTime, so it leaves out the d1 and d2 phases.
                    for (deferred in deferredList) {
                        deferred.await()
                    }

                    val endTime = System.currentTimeMillis()
                    val usedTime = endTime - startTime
                    // For example, with 10 local events and 12 from the server, 3 new, 2 newer and
                    // 7 ignored give inserts 3, updates 2 and ignores 7.
                    result = SyncResult(
                        localTotalCount, localDeleteEventRIDLst.size, lst.size,
                        insertCount.get(), updateCount.get(),
                        ignoreEvents.size, usedTime
                    )
                    val desc = "本地原有${result?.localTotalCount}，" +
                            "删除${result?.localDeletedCount}，" +
                            "接口返回${result?.serverReturnCount}，" +
                            "插入${result?.insertCount}，" +
                            "更新${result?.updateCount}，" +
                            "忽略${result?.ignoreCount}，" +
                            "耗时${result?.usedTimeMillis}毫秒"
                    DebugLog.debug(logTag, "startSync(),$desc")
                }
                // This runs whether or not the download worked. It needs a non-empty saved id that
                // differs from androidId, compared without regard to case.
                if (StringHelper.isNotEmptyText(savedUserId)) {
                    val user = MySharePrefUtil.getUserInfo()
                    if (user != null && AppConstants.isDebug) {
                        DebugLog.debug(
                            logTag,
                            "userId=${savedUserId},androidId=${androidId},usr=${
                                MyGsonUtil.getGson().toJson(
                                    user
                                )
                            }"
                        )
                    }
                    if (!savedUserId.equals(androidId, true)) {
                        // The move happens only when saved user info exists and
                        // isNotBindAnyForDeviceID holds for it.
                        if (user != null && user.isNotBindAnyForDeviceID()) {
                            val androidLst =
                                RemindEventDao.get().getAllByUserId(androidId)
                            if (androidLst != null) {
                                androidLst.forEach {
                                    it.userId = savedUserId
                                    EventManager.get().update(it)
                                }
                                DebugLog.debug(
                                    logTag,
                                    "startSync(),需要同步的事件条数=${androidLst.size}"
                                )
                                if (androidLst.isNotEmpty()) {
                                    // The reassigned events are sent to the server only when there
                                    // is at least one.
                                    HttpService.syncEvents2(androidLst)
                                }
                            }
                        }
                    }
                }
                // Called inside the block with a result that may be null; the same value is also
                // returned as the block's result.
                onBlock.invoke(result)
                result
            },
            {},
            {},
            {},
            { onComplete() }
        )
    }


}
