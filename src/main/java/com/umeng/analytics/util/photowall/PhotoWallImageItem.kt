/*
 * Holds one photo wall item's id, its title and an image URL that is nullable and can be
 * reassigned.
 */
package com.umeng.analytics.util.photowall

/**
 * 照片墙小组件对应图片item数据
 */
data class PhotoWallImageItem (val itemId: Int, val itemTitle: String, var imgUrl: String?){
    override fun toString(): String {
        return "AwPhotoWallImageItem(itemId=$itemId, itemTitle=$itemTitle, imgUrl=$imgUrl)"
    }
}
