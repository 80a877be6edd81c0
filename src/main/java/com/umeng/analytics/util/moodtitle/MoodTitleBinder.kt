/*
 * Binds the mood title editor row. Each bind fills the EditText from MoodTitleItem.currentTitle,
 * shows a length counter against MAX_COUNT, and sends later edits to the MoodIntroListener. The
 * watcher is kept as a view tag so a reused holder can detach it.
 */
package com.umeng.analytics.util.moodtitle

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import cn.yq.days.R
import cn.yq.days.assembly.editer.MoodIntroListener

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Locale

class MoodTitleBinder(
    val actionListener: MoodIntroListener
) : QuickItemBinder<MoodTitleItem>(){

    companion object {

        /**
         * Only the counter uses this value as its denominator. For example, 5 typed characters
         * show 5/20.
         */
        const val MAX_COUNT = 20
    }

    override fun convert(holder: BaseViewHolder, data: MoodTitleItem) {
        val countTv = holder.getView<TextView>(R.id.txt_count_tv)
        val titleEdi = holder.getView<EditText>(R.id.mood_title_txt_edi)
        (titleEdi.getTag(R.id.mood_title_txt_edi) as? TextWatcher)?.let { titleEdi.removeTextChangedListener(it) }
        // Filling the text before the new watcher is attached means the listener is not called for
        // this text.
        titleEdi.setText(data.currentTitle)
        countTv.text = String.format(Locale.getDefault(), "%d/%d", titleEdi.text.length, MAX_COUNT)
        titleEdi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Reads the field's current text and refreshes the counter; data.currentTitle is not
            // updated here.
            override fun afterTextChanged(s: Editable?) {
                val str = titleEdi.text.toString()
                countTv.text = String.format(Locale.getDefault(), "%d/%d", str.length, MAX_COUNT)
                //标题改变回调
                actionListener.onMoodIntroChange(str)
            }
        }.also { titleEdi.setTag(R.id.mood_title_txt_edi, it) })
    }

    override fun getLayoutId(): Int = R.layout.aw_edit_mood_title_content
}
