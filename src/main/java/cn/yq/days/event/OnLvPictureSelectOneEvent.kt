package cn.yq.days.event

import cn.yq.days.model.lover.LvPicture

/**
 * picture select one event
 */
data class OnLvPictureSelectOneEvent(val data: LvPicture)
