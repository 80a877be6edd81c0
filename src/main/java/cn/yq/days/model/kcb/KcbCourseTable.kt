/*
 * Stores a course timetable as an ObjectBox entity, including its week count, semester start,
 * nodes per day and a list of KcbNode that KcbNodeConverter persists as a single string column.
 * checkState is marked Transient, so it is never written to the store. Node lookup scans that list
 * for the node whose nodeIndex matches. The companion builds an unsaved temporary table with fixed
 * defaults.
 */
package cn.yq.days.model.kcb

import cn.yq.days.base.AppConstants
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Transient
import java.io.Serializable

/**
 * 课程表信息
 */
@Entity
data class KcbCourseTable(
    @Id var rrId: Long = 0,
    @NameInDb("_name") var name: String? = null,
    @NameInDb("total_week_count") var totalWeekCount: Int = 28,//总周数
    @NameInDb("school_start_date") var schoolStartDate: Long = 0,//学期开始日
    @NameInDb("node_count_of_day") var nodeCountOfDay: Int = 0, //每日节次
    @NameInDb("node_item_lst")
    @Convert(converter = KcbNodeConverter::class, dbType = String::class)
    var nodeItemLst: MutableList<KcbNode> = ArrayList(),//节次列表

    @NameInDb("ref_user_id") var userId: String = AppConstants.getUserID(), //CurrentUserId
    @NameInDb("extra_flag") var extraFlag: Int = 0,//额外标志位

    @Transient var checkState: Boolean = false,
    ): Serializable {

    /**
     * Delegates to the primary constructor with every default, giving a no-argument constructor.
     */
    constructor() : this(rrId = 0)


    /** 根据index，获取对应的节次 */
    fun getKcbNodeByNodeIndex(index: Int): KcbNode?{
        // An empty node list yields null at once, the same result as a missing index.
        if(nodeItemLst.isNullOrEmpty()){
            return null
        }
        var node: KcbNode? = null
        // Linear scan that stops at the first match, so if two nodes share a nodeIndex the earlier
        // one wins.
        for (it in nodeItemLst) {
            if(it.nodeIndex == index){
                node = it
                break
            }
        }
        return node
    }

    companion object {
        private const val serialVersionUID = 1L

        /** 创建临时课程表 */
        fun createNewInstance() : KcbCourseTable {
            // rrId 0 leaves the table unsaved, because ObjectBox assigns a new id when it is put.
            val table = KcbCourseTable(rrId = 0)
            table.name = "临时课程表"
            table.totalWeekCount = 28
            table.schoolStartDate = 0
            // nodeCountOfDay is set to 10, but nodeItemLst stays empty, so node lookups on this
            // table return null.
            table.nodeCountOfDay = 10
            return table
        }
    }
}
