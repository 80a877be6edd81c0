/*
 * Takes stat records, drops null ones and ones with statType 1, and stores the rest on a
 * three-thread coroutine pool. After each insert it may send one batch, but only if the network is
 * up and no batch is already being sent. startProxy holds the RecordStore flag while it works: it
 * deletes everything at 500 rows and otherwise sends up to 20 of the newest rows once the row
 * count reaches the threshold. startUpload sends those rows in two groups by statType and deletes
 * each group from the DB only after that group's report succeeds.
 */
package com.umeng.analytics.util.upload

import android.annotation.SuppressLint

import cn.yq.days.base.AppConstants
import cn.yq.days.http.HttpService
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.umeng.analytics.util.widget2.DebugLog

import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 打点上传器
 */
object RecordUploader {
    private val TAG: String = RecordUploader::class.java.simpleName

    // 线程池
    @ObsoleteCoroutinesApi
    private val pool: ExecutorCoroutineDispatcher = newFixedThreadPoolContext(3, "record_pool")

    /**
     * Each launched add draws its number from this counter, and that number is used only in log
     * lines to pair begin and end.
     */
    private val idx = AtomicLong(0)

    /**
     * 添加记录个数
     */
    private val addCount = AtomicLong(0)

    /**
     * 上传记录个数
     */
    private val uploadCount = AtomicLong(0)

    /**
     * 对 is_uploading 进行操作的原子专用的协程Mutex
     */
    private val mutex = Mutex()

    /**
     * Records are forced out immediately only when AppConstants.isDebug is set; addToDB2 always
     * forces.
     */
    public fun addToDB(record: StatRecord?, block: () -> Unit = {}) {
        addToDB_impl(record, AppConstants.isDebug, block)
    }

    /**
     * 测试接口-立即上传
     */
    public fun addToDB2(record: StatRecord?, block: () -> Unit = {}) {
        addToDB_impl(record, true, block)
    }

    @SuppressLint("MissingPermission")
    private fun addToDB_impl(
        record: StatRecord?,
        force_upload: Boolean = false,
        block: () -> Unit = {}
    ) {
        // These returns happen before the launch, so block is not called for filtered or null
        // records.
        if (isNotUpload()) return
        if (record == null) return
        //进入详情页，不记录数据
        if (record.statType == 1) return
        GlobalScope.launch(pool) {
            val num: Long = idx.incrementAndGet()
            try {
                DebugLog.debug(TAG,"addToDB(),==========================begin_${num}============================")
                record.setupParams()
                // addCount counts only rows that were actually inserted.
                if (RecordStore.add(record)) {
                    addCount.incrementAndGet()
                    if (NetworkUtils.isWifiAvailable() || NetworkUtils.isConnected()) {
                        // The flag check and the whole of startProxy run inside this lock, so only
                        // one pool coroutine at a time counts, reads and deletes rows; the other
                        // coroutines wait here.
                        mutex.withLock {
                            if (!RecordStore.isUploading) {
                                startProxy(force_upload, num)
                            } else {
                                DebugLog.warn(TAG,"addToDB()_${num},有任务正在上传中")
                            }
                        }
                    } else {
                        DebugLog.error(TAG,"addToDB()_${num},网络不畅通")
                    }
                } else {
                    DebugLog.error(TAG,"addToDB()_${num},添加失败")
                }
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(TAG,"addToDB()_${num},出错了=",e)
            } finally {
                DebugLog.debug(TAG,"addToDB(),==========================end_${num}============================")
                // Because this runs in finally, block is called on a pool thread after success,
                // failure or an exception.
                block()
            }
        }
    }

    /**
     * Does nothing outside debug builds; the synchronous path runs on the caller's thread and
     * writes every stored row as JSON, or an empty string when there are none.
     */
    public fun printInfo(from: String, isAsync: Boolean = true) {
        if (!AppConstants.isDebug) return
        if (isAsync) {
            GlobalScope.launch(pool) {
                LogUtils.d(TAG,"printInfo(),新增${addCount.get()}条，成功上传${uploadCount.get()}条,freeCount=${RecordStore.count()},from=$from")
            }
        } else {
            val all = RecordStore.count()
            val str: String = if (all > 0) {
                MyGsonUtil.getGson().toJson(RecordStore.all)
            } else {
                ""
            }
            LogUtils.d(TAG,"printInfo(),新增${addCount.get()}条，成功上传${uploadCount.get()}条,freeCount=${all},from=$from,str=$str")
        }
    }

    /**
     * ------------------------------
     * 发起上传
     * @param isForceUpload 是否是测试模式?测试模式必须有数据才上传!!!
     * @param num 批次号
     * -------------------------------
     */
    private suspend fun startProxy(isForceUpload: Boolean, num: Long) {
        if (isNotUpload()) return
        val baseType = RecordStore
        // The flag is cleared in finally, which covers the early return at 500 rows and any
        // exception rethrown by startUpload.
        baseType.setUpload(true)
        try {
            val curThreadId = Thread.currentThread().id
            val totalCount = baseType.count()
            // When 500 or more rows are stored, the table is cleared and nothing is sent.
            if (totalCount >= 500) {
                DebugLog.debug(TAG,"startProxy()_${num},有超过500条记录未上传(),将要全部删除")
                baseType.removeAll()
                return
            }
            //正常情况下，0条不上传；10条才上传；
            //测试情况下，有数据就上传；
            if (isForceUpload && totalCount > 0 || totalCount >= 10) {
                DebugLog.debug(TAG,"startProxy()_${num},开始上传(),totalCount=${totalCount},curThreadId=$curThreadId")
                //本次最多取20条上传
                val list = baseType.queryByPageIndex(1, 20)
                if (list.isNotEmpty()) {
                    startUpload(list,num)
                }
            }
        }finally {
            RecordStore.setUpload(false)
        }
    }

    /**
     * 开始上传
     * 1.成功上传之后，从DB中删除
     */
    private suspend fun startUpload(list: List<StatRecord>,num: Long) {
        if (isNotUpload()) return
        //1.按 statType 分组
        val listSuccess = mutableListOf<StatRecord>()
        val listClick = mutableListOf<StatRecord>()
        // statType 2 goes to the click group and every other value goes to the group reported as
        // type 1.
        for (i in list.indices) {
            val info = list[i]
            if (info.statType == 2) {
                listClick.add(info)
            } else {
                listSuccess.add(info)
            }
        }
        //2.执行上传
        //2.a 上传 statType!=2 的埋点
        if (listSuccess.size > 0) {
            try {
                // Rows are deleted only on a true result, so a false result leaves them for the
                // next batch; a rethrown exception skips group b and reaches the catch in
                // addToDB_impl.
                if (HttpService.reportStat(listSuccess, 1)) {
                    uploadCount.addAndGet(listSuccess.size.toLong())
                    DebugLog.info(TAG,"startUpload_a(),成功上传：[${listSuccess.size}]条数据,num=${num}")
                    for (i in listSuccess.indices) {
                        val info = listSuccess[i]
                        //上传成功，从DB中删除
                        RecordStore.remove(info)
                    }
                } else {
                    DebugLog.error(TAG,"startUpload_a(),上传失败,num=${num}")
                }
            }catch (e: Exception) {
                DebugLog.errorWithThrowable(TAG,"startUpload_a(),上传失败,,num=${num},errMsg=",e)
                throw e
            }
        }
        //2.b 上传 statType==2 的埋点
        if (listClick.size > 0) {
            try {
                // This group is sent whether group a returned true or false; it is skipped only
                // when group a threw.
                if (HttpService.reportStat(listClick, 2)) {
                    uploadCount.addAndGet(listClick.size.toLong())
                    DebugLog.info(TAG,"startUpload_b(),成功上传：[${listClick.size}]条数据,num=${num}")
                    for (i in listClick.indices) {
                        val info = listClick[i]
                        RecordStore.remove(info)
                    }
                } else {
                    DebugLog.error(TAG,"startUpload_b(),上传失败,num=${num}")
                }
            }catch (e: Exception) {
                DebugLog.error(TAG,"startUpload_b(),上传失败,num=${num},errMsg=${e.message}")
                throw e
            }
        }
    }

    private fun isNotUpload() : Boolean {
        return true
    }
}
