/*
 * Stores, as an ObjectBox entity, the geofence reminder sent for a safe range, one row per range
 * id through the unique index. A record is built from a LvSafeRangeItem with the current time, and
 * two records are compared by a key of day, status and range geometry to tell whether the range
 * changed.
 */
package cn.yq.days.model.lover

import com.blankj.utilcode.util.TimeUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique

/**
 * 发送地理提醒记录项
 */
@Entity
data class LvGeoFenceSendRecord(
    @Id
    var rid: Long = 0,
    @NameInDb("_rangeSafeId") @Unique
    var rangeSafeId: String? = null,
    @NameInDb("_sendTime")
    var sendTime: Long = 0,
    @NameInDb("_sendStatus")
    var sendStatus: Int = 1,
    @NameInDb("_rangeSafeLat")
    var rangeSafeLat: Double = 0.0,
    @NameInDb("_rangeSafeLong")
    var rangeSafeLong: Double = 0.0,
    @NameInDb("_rangeSafeScope")
    var rangeSafeScope: Int = 0
) {

    fun changeKey(): String {
        val time: String = TimeUtils.millis2String(sendTime, "yyyy-MM-dd")
        // For example, status 1 at 30.5, 120.1 with scope 500 gives "1-<day>-30.5-120.1-500-", so
        // resends on the same day with unchanged data share the key.
        return "$sendStatus-$time-$rangeSafeLat-$rangeSafeLong-$rangeSafeScope-"
    }

    fun targetSafeRangeIsChange(targetRecord: LvGeoFenceSendRecord): Boolean = changeKey() != targetRecord.changeKey()
    companion object {

        fun createBySafeRangItem(lvSafeRangeItem: LvSafeRangeItem, status: Int): LvGeoFenceSendRecord {
            val result = LvGeoFenceSendRecord()
            result.rangeSafeId = lvSafeRangeItem.id
            result.sendTime = System.currentTimeMillis()
            result.sendStatus = status
            result.rangeSafeLat = lvSafeRangeItem.latitude
            result.rangeSafeLong = lvSafeRangeItem.longitude
            result.rangeSafeScope = lvSafeRangeItem.scope
            return result
        }
    }
}
