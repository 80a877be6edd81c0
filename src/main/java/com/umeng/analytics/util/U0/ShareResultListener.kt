package com.umeng.analytics.util.U0

import androidx.fragment.app.DialogFragment
import cn.yq.days.share.ShareParam

/**
 * Share dialog: a(fragment) on cancel, b(param, fragment) when a share target is chosen.
 */
interface ShareResultListener {
    fun a(fragment: DialogFragment?)
    fun b(param: ShareParam, fragment: DialogFragment?)
}
