/*
 * Stores a tab's title and its normal and checked icon ints, and is Serializable with a fixed
 * serialVersionUID of 1.
 */
package cn.yq.days.model

import java.io.Serializable

data class MainTabItem(
    var title : String,
    var normalIcon : Int,
    var checkedIcon : Int
) : Serializable {
    companion object {
        private const val serialVersionUID : Long = 1L
    }
}
