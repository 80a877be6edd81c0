/*
 * Describes one splash entry that Gson reads from JSON and Java serialization can store. toMap
 * flattens its non-null properties into a map by reflection.
 */
package cn.yq.days.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.UUID

/**
 * Gson also accepts "imgUrl" and "cornerMark" as input keys, and each construction gets a fresh
 * random tmpItemId.
 */
data class SplashItem(
    @SerializedName(value = "bigIcon", alternate = ["imgUrl"])
    var bigIcon: String? = null,
    var smallIcon: String? = null,
    var type: Int = 2,
    var opType: Int = 0,
    var tmpItemId: String? = UUID.randomUUID().toString(),
    @SerializedName(value = "rightTopFlagIcon", alternate = ["cornerMark"])
    var rightTopFlagIcon: String? = null,
): Serializable {
     fun toMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        try {
            for (declaredField in SplashItem::class.java.declaredFields) {
                // Skipping these leaves bigIcon, smallIcon, opType and rightTopFlagIcon as
                // possible keys.
                if ("Companion".equals(declaredField.name, true) ||
                    "serialVersionUID".equals(declaredField.name, true) ||
                    "type".equals(declaredField.name, true) ||
                    "isCustomAdd".equals(declaredField.name, true) ||
                    "tmpItemId".equals(declaredField.name, true))
                    continue
                // A null value adds no entry, so smallIcon = null yields no "smallIcon" key.
                result[declaredField.name] = declaredField.get(this) ?: continue
            }
        } catch (e: Exception) {
            // Any exception ends the loop, and the entries gathered so far are still returned.
            e.printStackTrace()
        }
        return result
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
