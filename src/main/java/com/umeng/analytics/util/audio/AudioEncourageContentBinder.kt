/*
 * Binds the editable encouragement-content row of a list. Each bind fills the EditText from the
 * item, and every later edit is passed on as a string to the AudioEditListener.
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
 *@Description  鼓励语内容编辑区域绑定
 */
class AudioEncourageContentBinder(val actionListener: AudioEditListener) : QuickItemBinder<AwAudioEncourageContentItem>() {

    override fun convert(holder: BaseViewHolder, data: AwAudioEncourageContentItem) {
        val contentEdi = holder.getView<EditText>(R.id.audio_content_edi)
        (contentEdi.getTag(R.id.audio_content_edi) as? TextWatcher)?.let { contentEdi.removeTextChangedListener(it) }
        contentEdi.setText(data.encourageContentTxt)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                actionListener.onAudioEncourageContentChange(s.toString())
            }
        }
        // The watcher is added after setText, so the initial fill is not reported as an edit. It
        // is kept in the view tag so the next bind can remove it.
        contentEdi.addTextChangedListener(watcher)
        contentEdi.setTag(R.id.audio_content_edi, watcher)
    }

    override fun getLayoutId() = R.layout.aw_audio_encourage_content

}
