package cn.yq.days.model

import java.util.Locale

/**
 * 背景贴纸对应的背景对象
 */
data class WidgetBgAndStickerBgItem(
    val id:String?,//背景Id
    val brand:String?,//背景说明
    var ttUrl:String?,//背景透明色
    var tsUrl:String?,//背景透视色
    var tfUrl:String?,//背景透方色
    val imgUrl:String?,//背景参考预览图
    val bgTag:String?,//背景标签
    var checkState:Boolean = false,//是否为选中状态
){
    /**
     * 判断当前对象是否为vip背景
     */
    fun isVipBg():Boolean{
        // The match ignores case, so "VIP" or "Vip" count; a null, empty or blank tag is never
        // VIP.
        return !bgTag.isNullOrEmpty() && !bgTag.isBlank() && bgTag.lowercase(Locale.getDefault()) == "vip"
    }
}
