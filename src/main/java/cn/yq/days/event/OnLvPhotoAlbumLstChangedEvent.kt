package cn.yq.days.event

import cn.yq.days.model.lover.LvPhotoAlbum

/**
 * Change Album List event
 */
data class OnLvPhotoAlbumLstChangedEvent(val type: Int, val data: LvPhotoAlbum)
