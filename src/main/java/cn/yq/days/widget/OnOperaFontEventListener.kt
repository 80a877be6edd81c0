package cn.yq.days.widget

import android.text.ParcelableSpan
import com.umeng.analytics.util.N1.BaseFontStyle

interface OnOperaFontEventListener {

    fun onAlignmentStyleChange(alignStyle: ParcelableSpan)

    fun onBaseOperaStyleChange(baseStyleList: List<BaseFontStyle>)

    fun onVipOpen(from: String)
}
