package cn.yq.days.assembly.editer

/**
 * @title: 照片墙 Adapter
 *
 */
class AwTypePhotoWallAdapter(
    mPhotoWallActionListener: com.umeng.analytics.util.B0.a
) : AwTypeBaseAdapter() {

    init {
        // Each call ties an item class to the binder that renders it.
        addItemBinder(
            com.umeng.analytics.util.K0.b::class.java, com.umeng.analytics.util.K0.a(), null
        )
        addItemBinder(
            com.umeng.analytics.util.D0.b::class.java, com.umeng.analytics.util.D0.a(), null
        )
    }

}
