/*
 * Adapter for the photo wall editor that shows two row types: photo wall images and attribute
 * dividers. Each type is drawn by its own binder, registered once when the adapter is created.
 */
package cn.yq.days.assembly.editer

/**
 * @title: 照片墙 Adapter
 *
 */
class AwTypePhotoWallAdapter(
    mPhotoWallActionListener: com.umeng.analytics.util.editlistener.PicChangeListener
) : AwTypeBaseAdapter() {

    init {
        addItemBinder(
            com.umeng.analytics.util.photowall.PhotoWallImageItem::class.java, com.umeng.analytics.util.photowall.PhotoWallImageBinder(), null
        )
        addItemBinder(
            com.umeng.analytics.util.editor.AttrDividerItem::class.java, com.umeng.analytics.util.editor.AttrDividerBinder(), null
        )
    }

}
