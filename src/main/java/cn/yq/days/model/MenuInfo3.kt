package cn.yq.days.model

/**
 * 菜单3
 */
class MenuInfo3(

    //id
    itemId: Int,
    //标题
    itemTitle: String,
    //左边资源
    leftRes: Int,
    //扩展
    extObj: Any?,
) : MenuInfo (
    itemId = itemId,
    itemTitle = itemTitle,
    leftRes = leftRes,
    extObj = extObj
)
