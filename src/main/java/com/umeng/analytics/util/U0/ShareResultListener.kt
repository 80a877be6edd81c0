package com.umeng.analytics.util.U0

import androidx.fragment.app.DialogFragment
import cn.yq.days.share.ShareParam

/**
 * Share dialog: onSaveImage(fragment) when save image is tapped, onShareResult(param, fragment) when a share result comes back.
 */
interface ShareResultListener {
    fun onSaveImage(fragment: DialogFragment?)
    fun onShareResult(param: ShareParam, fragment: DialogFragment?)
}
