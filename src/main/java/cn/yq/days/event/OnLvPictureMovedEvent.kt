/*
 * Event payload with caller id, target album id, and a reassignable id list.
 */
package cn.yq.days.event

data class OnLvPictureMovedEvent(val callFromId: String, val newAlbumId: String, var idLst: List<String>)
