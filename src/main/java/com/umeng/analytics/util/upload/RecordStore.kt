/*
 * Keeps StatRecord rows in an ObjectBox box that the whole process shares, together with an atomic
 * flag that the uploader sets while a batch is being sent.
 */
package com.umeng.analytics.util.upload

import cn.yq.days.db.DBHelper
import cn.yq.days.tj.StatRecord
import cn.yq.days.tj.StatRecordEntityInfo

import io.objectbox.Box

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 打点记录的DB存取及上传状态
 */
object RecordStore {

    private val box: Box<StatRecord> = DBHelper.get().recordBox

    fun add(r: StatRecord): Boolean {
        // put returns the id it assigned, so any positive id counts as a successful insert.
        return box.put(r) > 0
    }

    fun count(): Long {
        return box.count()
    }

    val all: List<StatRecord> get() = box.all


    private val is_uploading = AtomicBoolean(false)
    val isUploading: Boolean get() = is_uploading.get()

    fun queryByPageIndex(pageIndex: Int, pageSize: Int): List<StatRecord> {
        // pageIndex starts at 1: with size 20, page 1 reads from offset 0 and page 2 from offset
        // 20, newest triggerTime first.
        val start = ((pageIndex - 1) * pageSize).toLong()
        return box.query().orderDesc(StatRecordEntityInfo.triggerTime).build().find(start,pageSize.toLong())
    }

    fun remove(r: StatRecord): Boolean {
        return box.remove(r)
    }

    fun removeAll() {
        box.removeAll()
    }

    fun setUpload(b: Boolean) {
        is_uploading.set(b)
    }

}
