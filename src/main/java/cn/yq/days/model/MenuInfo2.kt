package cn.yq.days.model

/**
 * 菜单2
 */
class MenuInfo2(

    //id
    itemId: Int,
    //标题
    itemTitle: String,
    //左边资源
    leftRes: Int,
    //分割线
    showDivider : Boolean = true,
) : MenuInfo (
    itemId = itemId,
    itemTitle = itemTitle,
    leftRes = leftRes,
    showDivider = showDivider
)
