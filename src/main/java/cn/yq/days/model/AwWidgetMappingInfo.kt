/*
 * ObjectBox entity that links one widget id to a config id, stamped with the current user id and
 * creation time at construction. The widget id column is unique, and the stored columns use the
 * underscore names.
 */
package cn.yq.days.model

import cn.yq.days.base.AppConstants
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique

/**
 * 桌面小组件映射
 */
@Entity
data class AwWidgetMappingInfo(@Id var mId : Long = 0,
                              @NameInDb("_appWidgetId") @Unique var appWidgetId : Int = 0,
                              @NameInDb("_configId") var configId : Long = 0,
                              @NameInDb("_uid") var uId : String? = AppConstants.getUserID(),
                              @NameInDb("_createTime") var createTime : Long = System.currentTimeMillis()){
    companion object{
        /**
         * Leaves mId at 0 so ObjectBox assigns a new id on put, and lets uId and createTime take
         * their defaults at this moment.
         */
        fun createNew(appWidgetId: Int, configId: Long):AwWidgetMappingInfo{
            return AwWidgetMappingInfo(appWidgetId = appWidgetId, configId = configId)
        }
    }
}
