/*
 * Holds a serializable thing category and builds or recognizes the synthetic manage entry.
 */
package cn.yq.days.model.lover

import java.io.Serializable

/**
 * 事项分类
 */
data class LvThingCategory(
    var id: String? = null,
    var categoryName: String? = "",
    var createTime: Long = 0,
    var isSystem: Int = 0,
    var tempChecked: Boolean = false,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
        fun createManageItem(): LvThingCategory = LvThingCategory("0", "管理分类")
    }
    /**
     * 是否是管理分类(根据id和名称判断)
     */
    fun isManageItem(): Boolean {
        // Both fields must match, so a same-named category with another id does not count.
        return "0" == this.id && "管理分类" == this.categoryName
    }
}
