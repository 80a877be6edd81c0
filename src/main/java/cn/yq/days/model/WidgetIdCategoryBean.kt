/*
 * Serializable pair of an app widget id and its reminder category, which stays reassignable.
 */
package cn.yq.days.model

import java.io.Serializable

data class WidgetIdCategoryBean(val widgetId:Int,var remindCategory: RemindCategory):Serializable{
    companion object{
        /**
         * A fixed id keeps serialized forms readable after compatible class edits.
         */
        private const val serialVersionUID: Long = 1
    }
}
