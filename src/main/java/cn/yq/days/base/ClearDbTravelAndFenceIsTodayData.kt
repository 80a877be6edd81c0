/*
 * Deletes stored travel records and geofence send records whose time falls on a day other than the
 * current one. Each record's millis are formatted as a yyyy-MM-dd string and compared with today's
 * string.
 */
package cn.yq.days.base

import cn.yq.days.db.LvFenceSendRecordDao
import cn.yq.days.db.LvTravelInfoDao
import cn.yq.days.model.lover.LvGeoFenceSendRecord

import com.blankj.utilcode.util.TimeUtils

/**
 * 删除不是今日的出行和轨迹围栏发送记录数据
 */
suspend fun clearDbTravelAndFenceTask() {
    // Because whole-day strings are compared, both earlier days and any future-dated records are
    // removed.
    val todayTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")

    //取出出行轨迹数据
    val travelAll = LvTravelInfoDao.get().queryAll() ?: arrayListOf()
    //过滤出不是今天的数据
    val travelFilterList = travelAll.filter {
        val itemTime = TimeUtils.millis2String(it.addTime, "yyyy-MM-dd")
        itemTime != todayTime
    }
    // The delete call is skipped when nothing matches; a null query result was already turned into
    // an empty list.
    if (travelFilterList.isNotEmpty()) {
        LvTravelInfoDao.get().deleteList(travelFilterList)
    }

    //取出轨迹围栏发送记录数据
    val fenceAll = LvFenceSendRecordDao.get().queryAll() ?: arrayListOf()
    //过滤出不是今天的数据
    val fenceFilterList: List<LvGeoFenceSendRecord> = fenceAll.filter {
        val itemTime = TimeUtils.millis2String(it.sendTime, "yyyy-MM-dd")
        itemTime != todayTime
    }
    if (fenceFilterList.isNotEmpty()) {
        LvFenceSendRecordDao.get().deleteList(fenceFilterList)
    }
}
