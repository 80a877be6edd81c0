package com.umeng.analytics.util.widget

import cn.yq.days.model.lover.LvPicture

/**
 * Hears the check box of an album cell: the picture and the checked state it asks for.
 */
interface PictureSelectionListener {

    fun onCheckChanged(picture: LvPicture, checked: Boolean)
}
