package cn.yq.days.model

/**
 * 推荐页详情-ViewPager列表 item
 */
data class RecommendDetailVpItem(val itemType: RecommendDetailItemType,
                                 val itemDesc:String,
                                 val imgUrl:String? = null,
                                 val pageTipRes:Int? = null,
                                 var templates:MutableList<WidgetTemplateItem>? = null,
                                 var icons:MutableList<AppIconByOtherItem>? = null,
                                 var bgImgs:MutableList<SplashItem>? = null)
