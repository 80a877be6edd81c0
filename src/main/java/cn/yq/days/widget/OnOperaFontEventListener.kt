package cn.yq.days.widget

import android.text.ParcelableSpan
import com.umeng.analytics.util.N1.m

interface OnOperaFontEventListener {

    fun onAlignmentStyleChange(alignStyle: ParcelableSpan)

    fun onBaseOperaStyleChange(baseStyleList: List<m>)

    fun onVipOpen(from: String)
}
