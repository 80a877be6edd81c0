/*
 * Category record that ObjectBox stores under snake_case column names and Gson also reads from the
 * older keys id and categoryIcon. A new instance gets a random UUID categoryId and the current
 * user id by default. ObjectBox does not store tmpRecommendStatus, and sorting puts a larger
 * orderNum first.
 */
package cn.yq.days.model

import cn.yq.days.base.AppConstants
import com.google.gson.annotations.SerializedName
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Transient
import io.objectbox.annotation.Unique
import java.util.UUID

/**
 * 分类
 */
@Entity
data class RemindCategory(
    /**
     * 分类id
     */
    @SerializedName(value = "categoryId",
        alternate = ["id"]
    )
    @NameInDb("category_id")
    @Unique
    var categoryId:String? = UUID.randomUUID().toString(),
    @NameInDb("category_name")
    var categoryName: String? = null,

    /**
     * 图标index
     */
    @SerializedName(value = "categoryIconIndex",
        alternate = ["categoryIcon"]
    )
    @NameInDb("icon_index")
    var categoryIconIndex:String? = null,

    /**
     * 顺序号：大的排在前面
     */
    @NameInDb("order_num")
    var orderNum:Long = 0,

    @Id var rid:Long = 0,

    /**
     * 同步状态
     */
    @NameInDb("sync_status")
    var syncStatus:Int = 0,

    @NameInDb("user_id")
    var userId:String? = AppConstants.getUserID(),

    @NameInDb("last_modify_time")
    var lastModifyTime:Long = 0,

    @Transient var tmpRecommendStatus:Int = 0
):Comparable<RemindCategory>{
    /**
     * The numeric order is reversed so that sorting gives descending orderNum, e.g. 5 comes before
     * 2. Equal orderNum returns 0, so a stable sort keeps their input order.
     */
    override fun compareTo(other: RemindCategory): Int {
        if(this.orderNum < other.orderNum){
            return 1
        }
        if(this.orderNum > other.orderNum){
            return -1
        }
        return 0
    }
}
