/*
 * Describes a tool tab by id, icon resource, name and description, plus an optional UgcRawSource
 * product list, and builds the five known tabs through companion factory methods. buildDefaultList
 * returns all five with no product, while buildItemByTitle turns a title string into the matching
 * tab and attaches the product list passed in. Each per-tab builder pairs one id, one mipmap icon,
 * one name and one description, so a new tab needs a constant of each kind, its own builder and a
 * branch in both lookup methods.
 */
package cn.yq.days.model

import cn.yq.days.R
import cn.yq.days.model.ugc.UgcRawSource

data class ToolsPolyItem(
    val toolTabId:Int,
    val toolTabRes:Int,
    val toolTabName:String,
    val toolTabDesc:String,
    val product:List<UgcRawSource>? = null
){
    companion object{
        // id
        const val TAB_ID_TODO_LIST = 101
        /**
         * Ids run from 101 to 105, one per tab, in the same order as the names and descriptions.
         */
        const val TAB_ID_CLOCK_IN = 102
        const val TAB_ID_WIDGET = 103
        const val TAB_ID_APP_ICON = 104
        const val TAB_ID_BEAUTIFY = 105
        // title
        const val TAB_NAME_TODO_LIST = "待办事项"
        const val TAB_NAME_CLOCK_IN = "习惯打卡"
        const val TAB_NAME_WIDGET = "DIY小组件"
        const val TAB_NAME_APP_ICON = "桌面图标"
        const val TAB_NAME_BEAUTIFY = "美化"
        // desc
        const val TAB_DESC_TODO_LIST = "共%d个事项"
        /**
         * This description and the to-do one above hold a %d placeholder for a count; the three
         * below are plain text.
         */
        const val TAB_DESC_CLOCK_IN = "%d个习惯进行中"
        const val TAB_DESC_WIDGET = "最热小组件自由切换"
        const val TAB_DESC_APP_ICON = "爱豆图标随心更换"
        const val TAB_DESC_BEAUTIFY = "精选模板壁纸一键变装"
        // 构建默认数据
        fun buildDefaultList():ArrayList<ToolsPolyItem>{
            // List order is to-do, clock-in, widget, app icon, beautify; product stays null on
            // every item.
            val rlt = arrayListOf<ToolsPolyItem>()
            rlt.add(buildTodoListItem())
            rlt.add(buildClockInItem())
            rlt.add(buildWidgetItem())
            rlt.add(buildAppIconItem())
            rlt.add(buildBeautifyItem())
            return rlt
        }
        // 构建对应标题的item
        fun buildItemByTitle(title:String?,product: List<UgcRawSource>? = null):ToolsPolyItem?{
            // A null title gives null at once, before any matching.
            if(title == null) return null
            var rlt:ToolsPolyItem? = null
            // The title must equal a TAB_NAME_ constant exactly: for example "美化" yields the
            // beautify item carrying the given product, while any other string matches no branch
            // and leaves rlt null.
            when(title){
                TAB_NAME_TODO_LIST -> rlt = buildTodoListItem(product)
                TAB_NAME_CLOCK_IN -> rlt = buildClockInItem(product)
                TAB_NAME_WIDGET -> rlt = buildWidgetItem(product)
                TAB_NAME_APP_ICON -> rlt = buildAppIconItem(product)
                TAB_NAME_BEAUTIFY -> rlt = buildBeautifyItem(product)
            }
            return rlt
        }
        /**
         * Each per-tab builder is public, and buildDefaultList calls it with product left at its
         * null default.
         */
        fun buildTodoListItem(product: List<UgcRawSource>? = null):ToolsPolyItem{
            return ToolsPolyItem(
                TAB_ID_TODO_LIST,
                R.mipmap.icon_tool_poly_flag_matter,
                TAB_NAME_TODO_LIST,
                TAB_DESC_TODO_LIST,
                product
            )
        }
        fun buildClockInItem(product: List<UgcRawSource>? = null):ToolsPolyItem{
            return ToolsPolyItem(
                TAB_ID_CLOCK_IN,
                R.mipmap.icon_tool_poly_flag_clock,
                TAB_NAME_CLOCK_IN,
                TAB_DESC_CLOCK_IN,
                product
            )
        }
        fun buildWidgetItem(product: List<UgcRawSource>? = null):ToolsPolyItem{
            return ToolsPolyItem(
                TAB_ID_WIDGET,
                R.mipmap.icon_tool_poly_flag_widget,
                TAB_NAME_WIDGET,
                TAB_DESC_WIDGET,
                product
            )
        }
        fun buildAppIconItem(product: List<UgcRawSource>? = null):ToolsPolyItem{
            return ToolsPolyItem(
                TAB_ID_APP_ICON,
                R.mipmap.icon_tool_poly_flag_icon,
                TAB_NAME_APP_ICON,
                TAB_DESC_APP_ICON,
                product
            )
        }
        fun buildBeautifyItem(product: List<UgcRawSource>? = null):ToolsPolyItem{
            return ToolsPolyItem(
                TAB_ID_BEAUTIFY,
                R.mipmap.icon_tool_poly_flag_beautify,
                TAB_NAME_BEAUTIFY,
                TAB_DESC_BEAUTIFY,
                product
            )
        }
    }
}
