/*
 * A text view for one tag that keeps the tag's index; the listener interface has callbacks for
 * click, long click, drag and cross-click, each given that index.
 */
package cn.yq.days.widget.tag

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * 单个标签
 */
class TagView(context: Context, val position: Int, text: String) : AppCompatTextView(context) {

    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String?)

        fun onTagLongClick(position: Int, text: String?)

        fun onSelectedTagDrag(position: Int, text: String?)

        fun onTagCrossClick(position: Int)
    }

    init {
        this.text = text
    }
}
