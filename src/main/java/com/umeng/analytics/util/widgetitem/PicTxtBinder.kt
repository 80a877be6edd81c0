/*
 * Binds an editable caption row. Each bind puts the item's text into the EditText and attaches a
 * watcher that updates a length counter and reports every edit to the listener. The watcher is
 * stored as a view tag so that the next bind can detach it first.
 */
package com.umeng.analytics.util.widgetitem

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import cn.yq.days.R
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Locale

class PicTxtBinder(val actionListener: TxtContentListener): QuickItemBinder<PicTxtContentItem>() {
    companion object{
        // 图片配文组件文字的最大长度
        const val MAX_LENGTH = 50
    }

    override fun convert(holder: BaseViewHolder, data: PicTxtContentItem) {
        val tv = holder.getView<TextView>(R.id.txt_count_tv)
        val et = holder.getView<EditText>(R.id.pic_txt_edi)
        (et.getTag(R.id.pic_txt_edi) as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        et.setText(data.currentContent)
        val watcher = PicTxtTextWatcher(et, tv, this)
        et.addTextChangedListener(watcher)
        et.setTag(R.id.pic_txt_edi, watcher)
    }

    override fun getLayoutId(): Int {
        return R.layout.aw_edit_pic_txt_content
    }

    class PicTxtTextWatcher(
        private val editText: EditText,
        private val countView: TextView,
        private val binder: PicTxtBinder
    ): TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {
            val content = editText.text.toString()
            // The counter shows the current length over MAX_LENGTH, so 12 characters gives
            // "12/50".
            countView.text = String.format(Locale.getDefault(), "%d/%d", content.length, MAX_LENGTH)
            binder.actionListener.onTxtContentChange(content)
        }
    }
}
