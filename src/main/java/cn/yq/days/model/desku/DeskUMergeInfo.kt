/*
 * Serializable description of a combined photo-and-text session. It uses the shooting direction,
 * and whether the current user started the session, to decide which half of the page this device
 * takes.
 */
package cn.yq.days.model.desku

import cn.yq.days.util.MySharePrefUtil

import java.io.Serializable

/**
 * 互桌->图文合一接口信息
 */
data class DeskUMergeInfo(
    val id:String?,
    /**
     * 图片地址
     */
    val imgUrl:String?,
    /**
     * 拍摄地点
     */
    val location:String?,
    /**
     * 文字
     */
    val word:String?,
    /**
     * 拍摄方向
     */
    var dir: Int = 0,
    val sendUserId:String?
) : Serializable {

    /**
     * Directions 1 and 2 map to left-right modes and 3 and 4 to top-bottom modes, mirrored for the
     * other party. For example, dir 1 gives LR_L to the starter and LR_R to the partner; any other
     * value gives LR_L.
     */
    fun dir2DeskUMergePageMode():DeskUMergePageMode {
        return when(dir) {
            1->{ if (isOwnStartMerge) {DeskUMergePageMode.LR_L} else {DeskUMergePageMode.LR_R}}
            2->{ if (isOwnStartMerge) {DeskUMergePageMode.LR_R} else {DeskUMergePageMode.LR_L}}
            3->{ if (isOwnStartMerge) {DeskUMergePageMode.TB_T} else {DeskUMergePageMode.TB_B}}
            4->{ if (isOwnStartMerge) {DeskUMergePageMode.TB_B} else {DeskUMergePageMode.TB_T}}
            else -> {DeskUMergePageMode.LR_L}
        }
    }

    /**
     * 是否是自己起始合一
     */
    val isOwnStartMerge:Boolean
        get() {
            // Invalid data never counts as the user's own, so the mapping picks the partner side.
            if (!isValid) return false
            return sendUserId == MySharePrefUtil.getUserInfo()?.userId
        }

    /**
     * 数据是否有效
     */
    val isValid :Boolean get() = !sendUserId.isNullOrBlank() && dir != 0 && !imgUrl.isNullOrBlank()

    companion object {
        private const val serialVersionUID = 1L

        // A dir of 0 and a null image make this instance invalid.
        fun createNoneInstance() = DeskUMergeInfo("0",null,"","",0,null)

        fun createOwnMergeInstance(imgUrl:String,dir:Int):DeskUMergeInfo {
            return DeskUMergeInfo("",imgUrl,"","", dir,MySharePrefUtil.getUserInfo()?.userId)
        }
    }
}
