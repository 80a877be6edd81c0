/*
 * Binds the editable encouragement-title row of a list. Each bind shows the item's title in the
 * EditText, and every later edit is forwarded as a string to the AudioEditListener.
 */
package com.umeng.analytics.util.audio

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import cn.yq.days.R
import cn.yq.days.assembly.editer.AudioEditListener
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *@Description  鼓励语标题编辑区域绑定
 */
class AudioEncourageTitleBinder(val actionListener: AudioEditListener) : QuickItemBinder<AwAudioEncourageTitleItem>() {

    override fun convert(holder: BaseViewHolder, data: AwAudioEncourageTitleItem) {
        val titleEdi = holder.getView<EditText>(R.id.audio_title_edi)
        (titleEdi.getTag(R.id.audio_title_edi) as? TextWatcher)?.let { titleEdi.removeTextChangedListener(it) }
        titleEdi.setText(data.encourageTitleTxt)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                actionListener.onAudioEncourageTitleChange(s.toString())
            }
        }
        // Attached only after the text is set, so loading the item is not reported as a change. It
        // is stored in the tag so the next bind can take it off.
        titleEdi.addTextChangedListener(watcher)
        titleEdi.setTag(R.id.audio_title_edi, watcher)
    }

    override fun getLayoutId() = R.layout.aw_audio_encourage_title

}
