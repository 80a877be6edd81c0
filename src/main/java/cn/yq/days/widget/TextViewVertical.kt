package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 竖排文字: 每个字符占一行
 */
open class TextViewVertical @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        val vertical = text?.toString()?.toCharArray()?.joinToString("\n")
        super.setText(vertical, type)
    }
}
