/*
 * Serializable award entry holding an icon, title, price and a required description.
 */
package cn.yq.days.model

import java.io.Serializable

data class AwardItem(var icon : Int = 0, var title : String = "",var price : Float = 0f, var desc : String) :Serializable{
    companion object {
        private const val serialVersionUID = 1L
    }
}
