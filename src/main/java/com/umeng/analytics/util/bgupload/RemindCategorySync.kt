/*
 * Reconciles the locally stored reminder categories with the server's list, treating the server
 * data as authoritative. Two jobs start in parallel on the IO dispatcher: d1 fetches the server
 * list, and d2 gives the current user id to local categories that have none. d2 is awaited before
 * any local rows are read, so the merge already sees those reassigned rows. The merge updates,
 * inserts or deletes local rows by categoryId and builds a SyncResult. A last step moves
 * categories owned by the device id to the logged-in user and uploads them, then hands the result
 * to onBlock.
 */
package com.umeng.analytics.util.bgupload

import cn.yq.days.base.AppConstants
import cn.yq.days.db.RemindCategoryDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.SyncResult
import cn.yq.days.util.MySharePrefUtil
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DeviceIdentifier
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 负责同步本地列表+服务器列表，
 * 执行顺序如下：
 * 1、若本地userId为空，则需要更新；
 * 2、远程请求清单列表，返回List集合；
 * 3、循环List集合，若对应本地Id清单存在，但是updateTime没有变化，则为无需更新；
 * 4、若对应本地Id清单存在，但是updateTime有变化，则需要更新；
 * 5、若对应本地Id清单不存在，则需要将服务器返回的Item插入；
 * 6、本地原有列表条目数，减去上述操作中，来自服务器返回的Item数量，则为需要删除的项；
 * 7、同步原有的本地清单列表记录到服务器；
 */
class RemindCategorySync : NetWordRequest {

    /**
     * Log tag used by every DebugLog call in startSync.
     */
    val tag = RemindCategorySync::class.java.simpleName

    /**
     * onBlock receives null whenever the server list could not be fetched. onComplete is called
     * from the last lambda handed to launchStart.
     */
    fun startSync(onBlock: (SyncResult?) -> Unit, onComplete: () -> Unit = {}) {
        launchStart<SyncResult?>({
            // userId is the account id. localUserId is the device id, which the last step treats
            // as the owner of categories created under the device.
            val userId = AppConstants.getUserID()
            val localUserId = DeviceIdentifier.getAndroidId2()
            // Stays null unless the merge step runs.
            var syncResult: SyncResult? = null

            val d1 = async {
                withContext(Dispatchers.IO) {
                    val startTime = System.currentTimeMillis()
                    var rets: List<RemindCategory>? = null
                    try {
                        //从服务器端拉取
                        rets = HttpService.loadCategories()
                    } catch (e: Exception) {
                        // The failure is swallowed and rets stays null, so the merge is skipped
                        // but the device-to-user step still runs.
                        e.printStackTrace()
                    }
                    DebugLog.debug(tag, "startSync(),d1[请求api接口]，耗时${System.currentTimeMillis() - startTime}毫秒")
                    return@withContext rets
                }
            }

            //检测没有UserID的分类，则要将其指定到当前UserID上
            val d2 = async {
                withContext(Dispatchers.IO) {
                    val startTime = System.currentTimeMillis()
                    val notUserCats = RemindCategoryDao.get().getNoUserIdLst()
                    notUserCats?.forEach {
                        it.userId = userId
                        // Each row is saved one at a time through addOrUpdate.
                        RemindCategoryDao.get().addOrUpdate(it)
                    }
                    val msg =
                        "d2[检查UserID是否为空]，分类更新=${notUserCats.size}条记录，耗时${System.currentTimeMillis() - startTime}毫秒"
                    DebugLog.debug(tag, "startSync(),${msg}")
                }
            }


            //组件1==============start============================
            d2.await()//同步等待本地分类ID数据的初始化
            //组件1==============end==============================

            //组件2==============start============================
            //数据同步，以Web端数据为主
            val retList = d1.await()
            // A null server list leaves local data untouched by the merge.
            if (retList != null) {
                val localDataList = RemindCategoryDao.get().getAll()
                // Keyed by categoryId, so if two local rows share an id only the last one is kept.
                // Entries are removed as server items match, which leaves only local-only rows
                // behind.
                val localMap: MutableMap<String?, RemindCategory?> = localDataList.associateBy({ it.categoryId }, { it }).toMutableMap()
                // Taken before any removal, so it reflects the original local count.
                val localTotalCount = localMap.size//赋值一份本地原始的总条目数
                val startTime = System.currentTimeMillis()
                val noUpdateRecordCount = ArrayList<RemindCategory>()//无需更新记录(本地有，服务器有，而且是最新的)
                val insertRecordCount = AtomicInteger(0)//插入记录(本地没有这条记录)
                val updateRecordCount = AtomicInteger(0)//更新记录(本地有该条记录，但需要更新)
                val upDateRecordItems = ArrayList<RemindCategory>()//需要保存的记录(需要插入或更新的)
                retList.forEach {
                    val categoryId = it.categoryId
                    if (localMap.containsKey(categoryId)) {
                        val kt = localMap[categoryId]
                        kt?.apply {
                            // Removing the match here keeps it out of the later delete pass,
                            // whether or not it needs updating.
                            localMap.remove(categoryId)
                            // Equal times count as current. Example: local 120 and server 100 or
                            // 120 gives ignore; server 150 gives update.
                            if (it.lastModifyTime <= lastModifyTime) {
                                //本地数据与服务器端数据一致，则无需操作
                                noUpdateRecordCount.add(it)
                            } else {
                                upDateRecordItems.add(it)
                                updateRecordCount.incrementAndGet()
                            }
                        }
                    } else {
                        // A server item with no local row is queued for insertion.
                        upDateRecordItems.add(it)
                        insertRecordCount.incrementAndGet()
                    }
                }

                //服务器未返回且未同步过的本地分类，需要删除
                var delLocalCats: MutableList<Long> = ArrayList()
                localMap.forEach { entry ->
                    val kt = entry.value//得到那个对象
                    if (kt != null) {
                        // Only leftover rows with syncStatus 0 are deleted. Rows with any other
                        // status survive even though the server did not return them.
                        if (kt.syncStatus == 0){
                            // Deletion uses the row id rid, not categoryId.
                            delLocalCats.add(kt.rid)
                        }
                    }
                }
                if (delLocalCats.size > 0){
                    RemindCategoryDao.get().removeByIds(delLocalCats.toLongArray())
                }

                //开始-进行根据服务远端取回数据的保存操作，用addOrUpdate
                upDateRecordItems.forEach {
                    // Saved server rows are marked with status 0, so a later sync deletes them if
                    // the server stops returning them.
                    it.syncStatus = 0
                    RemindCategoryDao.get().addOrUpdate(it)
                }
                //结束-

                val endTime = System.currentTimeMillis() - startTime

                // Example: local A, B, C all with status 0, and server returns A (newer) and D.
                // The counts are total 3, deleted 2, returned 2, inserted 1, updated 1, ignored 0.
                syncResult = SyncResult(
                    localTotalCount,
                    delLocalCats.size,
                    retList.size,//服务器返回Item数量
                    insertRecordCount.get(),
                    updateRecordCount.get(),
                    noUpdateRecordCount.size,
                    endTime
                )

                val msg =
                    "本地原有${syncResult?.localTotalCount}，删除${syncResult?.localDeletedCount}，接口返回${syncResult?.serverReturnCount}，插入${syncResult?.insertCount}，更新${syncResult?.updateCount}，忽略${syncResult?.ignoreCount}，耗时${syncResult?.usedTimeMillis}毫秒"
                DebugLog.debug(tag, "startSync(),${msg}")
            }
            //组件2==============end==============================

            //组件3==============start============================
            if (StringHelper.isNotEmptyText(userId) && !userId.equals(localUserId, true)) {
                val userInfo = MySharePrefUtil.getUserInfo()
                // Only proceeds when the stored user info reports no binding for the device id.
                if (userInfo != null && userInfo.isNotBindAnyForDeviceID()) {
                    val forDeviceIDCats = RemindCategoryDao.get().getAllByUserId(localUserId)
                    if (forDeviceIDCats != null) {
                        forDeviceIDCats.forEach {
                            // The owner is rewritten and saved locally before the upload, so the
                            // local copy already carries the account id.
                            it.userId = userId
                            RemindCategoryDao.get().addOrUpdate(it)
                        }
                        DebugLog.debug(
                            tag,
                            "startSync(),需要同步的分类条数=${forDeviceIDCats.size}"
                        )
                        //需要同步的分类不为空
                        if (forDeviceIDCats.size > 0) {
                            // The upload is skipped when the device owns no categories.
                            HttpService.syncCategories2(forDeviceIDCats)
                        }
                    }
                }
            }
            //组件3==============end==============================

            onBlock(syncResult)
            // The same value passed to onBlock is returned to launchStart.
            return@launchStart syncResult
        },{},{},{},{
            onComplete()
        })
    }
}
