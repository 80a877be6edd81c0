/*
 * Mutable, Serializable VIP option record; addFirstOptions and setExtField modify this same
 * instance and return it, so calls can be chained.
 */
package cn.yq.days.model

import java.io.Serializable

data class VipItemByOptions(
    var type: Int,
    var normalIcon: Int,
    var checkedIcon: Int,
    var title: String,
    var bgIcon: Int,
    var extDesc: String = "",
    var firstOptions: MutableSet<Int> = mutableSetOf()
) : Serializable {
    fun addFirstOptions(setOf: Set<Int>): VipItemByOptions {
        // Empty input returns early; new values merge into existing firstOptions.
        if (setOf.isNullOrEmpty()) return this
        this.firstOptions.addAll(setOf)
        return this
    }


    fun setExtField(desc: String): VipItemByOptions {
        this.extDesc = desc
        return this
    }

    companion object {
        const val TYPE_MORE = 2184

        /**
         * A fixed version id lets Java serialization read stored instances after compatible class
         * changes.
         */
        private const val serialVersionUID = 1L
    }
}
