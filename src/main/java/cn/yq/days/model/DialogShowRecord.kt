package cn.yq.days.model

import cn.yq.days.base.AppConstants
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * ObjectBox assigns rid on put while it is 0; userId takes AppConstants.getUserID()'s value at
 * construction.
 */
@Entity
data class DialogShowRecord(
        @NameInDb("uuid") val id:String?,
        @Id
        var rid:Long = 0,
        @NameInDb("last_show_time")
        var  lastShowTime:Long = 0L,

        @NameInDb("user_id")
        var userId:String?   = AppConstants.getUserID()
)
