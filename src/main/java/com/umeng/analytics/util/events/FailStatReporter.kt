/*
 * Sends analytics events through MobclickAgent once the SDK reports it is initialised and the app
 * and guide screen report they have started. Until then, events are kept in an in-memory list of
 * at most 50 entries, guarded by a lock. The next successful send flushes that list in order and
 * then empties it. For event ids in uniqueIds, the reported value gets the current StarMode
 * Chinese name appended. Readiness is cached once it is true, and resetInitStatus forces a fresh
 * check.
 */
package com.umeng.analytics.util.events

import android.app.Application
import cn.yq.days.act.GuideActivity
import cn.yq.days.base.AppConstants
import cn.yq.days.model.star.StarMode
import cn.yq.days.util.MySharePrefUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.util.upload.StatUmengCache
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.commonsdk.UMConfigure
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

/**
 * 友盟事件统计上报，未就绪时缓存事件以供之后上传
 */
object FailStatReporter {

    private const val UPLOAD_LOG_TAG = "UM_Upload_Log"

    /**
     * 上下文
     */
    private val mContext: Application
        get() = AppConstants.context

    /**
     * 需要追加当前 StarMode 名称的事件ID
     */
    private val uniqueIds = HashSet<String>(
        setOf("321_lovers_album",
            "321_lovers_album_detail",
            "321_lovers_trifle",
            "321_lovers_wishes",
            "321_lovers_vip",
            "321_lovers_diary",
            "321_lovers_event",
            "321_lovers_scene",
            "321_lovers_person",
            "321_lovers_certificate",
            "321_lovers_bg",
            "321_lovers_care",
            "321_lovers",
        ))


    /**
     * 锁
     */
    private val lock by lazy {
        return@lazy ReentrantLock()
    }

    /**
     * 统计失败的记录
     */
    private val failStats by lazy { mutableListOf<StatUmengCache>() }

    /**
     * 初始化状态：0 未检查，1 就绪，2 未就绪
     */
    private val initStatus = AtomicInteger(0)

    /**
     * 上传条件是否就绪
     */
    private fun isUploadReady(): Boolean {
        if (initStatus.get() != 1) {
            val okUMInit = UMConfigure.getInitStatus()
            // Only a ready result sticks. A not-ready result (2) still differs from 1, so the next
            // call checks again.
            initStatus.set(if (okUMInit && AppConstants.appStarted && GuideActivity.isAppStarted()) 1 else 2)
        }
        return initStatus.get() == 1
    }

    /**
     * Only refreshes the cached readiness; the arguments are not used.
     */
    fun checkUploadStatus(tips: String, type: String) {
        isUploadReady()
    }

    /**
     * 重置初始化状态
     */
    fun resetInitStatus() {
        initStatus.set(0)
    }

    /**
     * 当前 StarMode 的中文名称
     */
    private fun currentStarModeName(): String {
        val starModeId = MySharePrefUtil.getStarModeId()
        return StarMode.valueById(starModeId).zhName
    }

    /**
     * 未能上传的统计事件
     *  列表
     */
    @JvmName("getFailStatsValue") private fun getFailStats(): MutableList<StatUmengCache> {
        return failStats
    }

    /**
     * 上传失败的统计
     */
    private fun uploadFailStats() {
        if (getFailStats().isNotEmpty()) {
            // If not ready, the queued events stay in place for a later flush.
            if (!isUploadReady()) {
                return
            }
            try {
                lock.lock()
                getFailStats().forEach { info ->
                    try {
                        // If one event fails, the error is printed and the remaining events are
                        // still sent.
                        MobclickAgent.onEventObject(mContext, info.evtID, info.extMap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                DebugLog.info(UPLOAD_LOG_TAG, "uploadFailStat_c(),成功上传[${getFailStats().size}]条埋点")
            } catch (e: Exception) {
                DebugLog.error(UPLOAD_LOG_TAG, "uploadFailStat(),errMsg=${e.message}")
                e.printStackTrace()
            } finally {
                // Runs even when sending threw, so the queue is emptied once a flush starts. An
                // event whose own send failed is not kept.
                getFailStats().clear()
                lock.unlock()
            }
        }
    }

    /**
     * 记录上传失败的事件缓存，以供下次上传
     */
    private fun addFailStat2(stat: StatUmengCache) {
        try{
            lock.lock()
            // Caps the queue at 50: adding a 51st event drops the oldest.
            if (getFailStats().size >= 50) {
                getFailStats().removeFirst()
            }
            getFailStats().add(stat)
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.error(UPLOAD_LOG_TAG, "addFailStat(),errMsg=${e.message}")
        } finally {
            lock.unlock()
        }
    }

    fun addEvent(eventId: String, paramId: String, tag: String? = null,): Boolean {
        try {
            // Example: eventId 321_lovers_album with tag "edit" and star mode name N gives
            // "edit_N", and with no tag just "N". Any other id with no tag gives "view".
            val checkTag = if (uniqueIds.contains(eventId)) {
                if (tag.isNullOrEmpty()) {
                    currentStarModeName()
                }else {
                    "${tag}_${currentStarModeName()}"
                }
            }else {
                if (tag.isNullOrEmpty()) "view" else tag
            }

            val extMap = mutableMapOf<String, Any>()
            extMap[paramId] = checkTag

            // When not ready, the event is queued and false tells the caller it was not sent now.
            if (!isUploadReady()) {
                addFailStat2(StatUmengCache(eventId, extMap))
                return false
            }

            DebugLog.info(UPLOAD_LOG_TAG, "add_a(),eventId=$eventId")
            MobclickAgent.onEventObject(mContext, eventId, extMap)

            //尝试处理之前漏掉的埋点
            uploadFailStats()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached when building or sending threw, since the catch only prints.
        return true
    }

    /**
     * Changes the caller's map in place. For uniqueIds, each value becomes its string form plus
     * "_" and the star mode name, so 5 becomes "5_N". This happens before the readiness check, so
     * queued maps are already suffixed.
     */
    fun addEventMap(eventId: String, extMap: MutableMap<String, Any>): Boolean {
        val uniques = uniqueIds.contains(eventId)
        if (uniques) {
            extMap.entries.forEach {
                it.setValue("${it.value}_${currentStarModeName()}")
            }
        }
        if (!isUploadReady()) {
            addFailStat2(StatUmengCache(eventId, extMap))
            return false
        }
        try {
            DebugLog.info(UPLOAD_LOG_TAG, "addMap_b(),eventId=$eventId")
            MobclickAgent.onEventObject(mContext, eventId, extMap)
        }catch (e: Exception) {
            e.printStackTrace()
        }

        //尝试处理之前漏掉的埋点
        uploadFailStats()
        return true
    }


    /**
     * Reports an error the app ran into (message and a short label) to the analytics error log.
     */
    fun reportError(msg: String, label: String) {
        try {
            DebugLog.error(UPLOAD_LOG_TAG, "reportError(),label=$label,msg=$msg")
            // Sent as one string in the form "label:msg".
            MobclickAgent.reportError(mContext, "$label:$msg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
