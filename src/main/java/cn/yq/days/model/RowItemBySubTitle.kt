package cn.yq.days.model

/**
 * 子项标题
 **/
data class RowItemBySubTitle (
    var subTitle:String, // 子标题
    var showRightArrow: Boolean, // 在右侧是否显示箭头
    var dataType: Int, // 数据类型
)
