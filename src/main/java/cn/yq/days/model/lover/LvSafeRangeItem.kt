/*
 * Holds one serializable safe-range entry: a point by latitude and longitude, a scope and an open
 * flag.
 */
package cn.yq.days.model.lover

import java.io.Serializable

/**
 * 安全范围对象
 */
data class LvSafeRangeItem(
    val id: String ?,
    var title: String ?,
    var latitude: Double,
    var longitude: Double,
    var location: String?,
    var scope: Int,
    var safeDesc: String?,
    var isOpen: Int,
    var targetUserId: String?,
    val imgUrl: String?,
    val addTime: Long,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1

        /**
         * 创建一个空数据
         */
        fun createDefault(): LvSafeRangeItem {
            // Starts open (isOpen 1) with scope 500 and addTime set to now.
            return LvSafeRangeItem(
                null,
                null,
                0.0,
                0.0,
                null,
                500,
                null,
                1,
                null,
                null,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * An entry counts only if open and both coordinates are nonzero, so a createDefault entry
     * fails until its location is set.
     */
    fun isValid(): Boolean = isOpen == 1 && latitude != 0.0 && longitude != 0.0
}
