package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 竖排文字(同 TextViewVertical)
 */
class VerticalTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextViewVertical(context, attrs)
