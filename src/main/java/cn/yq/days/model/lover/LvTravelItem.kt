/*
 * Models one stored, serializable track point with coordinates, place text, time, a day key, dwell
 * time, a quantity and a city name. Gson reads the server id from "Id" or "id", and ObjectBox
 * keeps it unique. A point with either coordinate at 0.0 counts as invalid. The placeholder items
 * use zero coordinates, so they carry only a message and have no map position. createInstance
 * derives dayStr from addTime.
 */
package cn.yq.days.model.lover

import cn.yq.days.base.AppConstants
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique
import java.io.Serializable

/**
 * 行走轨迹,暂时缺失高程和速度等信息
 */
@Entity
data class LvTravelItem(@Id var tid:Long=0,
                        @Unique @NameInDb("_travelIdForServer") @SerializedName(value = "Id", alternate = ["id"])
                        var travelIdForServer: String?=null,
                        @NameInDb("_latitude") var latitude: Double=0.0,
                        @NameInDb("_longitude") var longitude: Double=0.0,
                        @NameInDb("_location") var location: String? = null,
                        @NameInDb("_addTime") val addTime: Long = 0,
                        @NameInDb("_userId") val userId: String? = AppConstants.getUserID(),
                        @NameInDb("_dayStr") val dayStr: String? = null,
                        @NameInDb("_durationTime") var durationTime:Long=0, //在此位置停留的时间
                        @NameInDb("_quantity") var quantity: Float = 0f,
                        @NameInDb("_cityName") var cityName:String?= null
): Serializable{
    /**
     * Gives null instead of a LatLng at zero so callers can skip placeholder or unset points.
     */
    val latLong: LatLng?
        get() {
            if (isValid) return LatLng(this.latitude, this.longitude)
            return null
        }

    /**
     * Builds hour, minute and second text from milliseconds and drops zero parts, so 3725000 gives
     * 1小时2分5秒 and 3600000 gives 1小时.
     */
    fun durationTimeStr():String{
        if (this.durationTime<=0) return ""
        val sb = StringBuilder()
        val hh = this.durationTime / 1000 / 3600
        if (hh>0) {
            sb.append(hh.toString())
            sb.append("小时")
        }
        // Milliseconds left after whole hours, e.g. 125000 for 3725000.
        val minDuration = this.durationTime - hh*3600*1000
        val mm = minDuration / 1000 /60
        if (mm>0){
            sb.append(mm.toString())
            sb.append("分")
        }
        // Seconds come from what is left after whole minutes, e.g. 5000 ms gives 5.
        val ss = (minDuration - mm*60*1000) / 1000
        if (ss>0){
            sb.append(ss.toString())
            sb.append("秒")
        }
        return sb.toString()
    }

    val isValid: Boolean
        get() = this.latitude != 0.0 && this.longitude != 0.0

    companion object {
        const val dayStrPattern = "yyyy-MM-dd"

        private const val serialVersionUID: Long = 1L


        fun createExceptionItem(): LvTravelItem {
            // addTime 0 makes dayStr the formatted date of time zero.
            return createInstance(0.0, 0.0, "暂无位置信息,为保证守护功能正常使用，你可以提醒TA打开位置权限哦～", 0,0f)
        }
        /**
         * 添加另一半后，方可共享实时位置，查看对方电量信息~
         */
        fun createAddLoverItem(): LvTravelItem {
            return createInstance(0.0, 0.0, "添加另一半后，方可共享实时位置，查看对方电量信息~", 0,0f)
        }
        fun createInstance(latitude: Double, longitude: Double, location: String, addTime: Long,quantity: Float,cityName:String?=null): LvTravelItem {
            // Formats addTime with the yyyy-MM-dd pattern, so points from the same calendar day
            // share one day key.
            val dayStr = TimeUtils.millis2String(addTime, dayStrPattern)
            return LvTravelItem(latitude = latitude, longitude = longitude, location = location, addTime = addTime,
                dayStr = dayStr, quantity = quantity, cityName = cityName)
        }
    }
}
