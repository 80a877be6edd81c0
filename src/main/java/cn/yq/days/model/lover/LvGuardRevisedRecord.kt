/*
 * ObjectBox entity holding one revised position record: coordinates, location text, city, quantity
 * and revision time, with userId taken from AppConstants when the object is built. The factory
 * stamps the current time and passes id 0 so ObjectBox assigns a new id on insert.
 * convert2LvTravelItem turns a stored record into a travel item.
 */
package cn.yq.days.model.lover

import cn.yq.days.base.AppConstants
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

@Entity
data class LvGuardRevisedRecord(
    @Id
    var rid: Long = 0,
    @NameInDb("_revisedTime")
    var revisedTime: Long = 0,
    @NameInDb("_latitude")
    var latitude: Double = 0.0,
    @NameInDb("_longitude")
    var longitude: Double = 0.0,
    @NameInDb("_location")
    var location: String? = null,
    @NameInDb("_userId")
    val userId: String? = AppConstants.getUserID(),
    @NameInDb("_quantity")
    var quantity: Float = 0f,
    @NameInDb("_cityName")
    var cityName: String? = null,
) {
    companion object {
        fun createNewInstance(
            latitude: Double, longitude: Double, location: String?,
            howMuchDay: Float, cityName: String?
        ): LvGuardRevisedRecord {
            return LvGuardRevisedRecord(
                0,
                System.currentTimeMillis(), latitude,
                longitude, location, quantity = howMuchDay, cityName = cityName
            )
        }
    }

    /**
     * Defaults to the stored quantity; a null location becomes an empty string for the travel
     * item.
     */
    fun convert2LvTravelItem(newQuantity: Float = quantity): LvTravelItem {
        return LvTravelItem.createInstance(
            latitude, longitude, location ?: "",
            revisedTime, newQuantity, cityName
        )
    }

}
