package cn.yq.days.model.lover

/**
 *描述:日记删除
 */
data class OnDiaryDeleteEvent(
    val diaryId:String?
)
