/*
 * Registers one binder per row class, so the adapter can draw audio icon choice, encouragement
 * title and content, audio file, background selection and text color rows. The listener goes to
 * the title, content, background and text color binders; the icon and file binders get none.
 */
package cn.yq.days.assembly.editer

import com.umeng.analytics.util.audio.AudioEncourageContentBinder
import com.umeng.analytics.util.audio.AwAudioEncourageContentItem
import com.umeng.analytics.util.audio.AudioEncourageTitleBinder
import com.umeng.analytics.util.audio.AwAudioEncourageTitleItem
import com.umeng.analytics.util.audio.AudioFileBinder
import com.umeng.analytics.util.audio.AudioFileItem
import com.umeng.analytics.util.audio.AudioIconChoiceBinder
import com.umeng.analytics.util.audio.AudioIconChoiceItem
import com.umeng.analytics.util.widgetbg.AwBgSelectItem
import com.umeng.analytics.util.widgetbg.AwTextColorItem
import com.umeng.analytics.util.widgetbg.WidgetBgSelectBinder

class AwTypeMSAdapter(typeXActionListener: AudioEditListener) : AwTypeBaseAdapter() {
    init {
        addItemBinder(AudioIconChoiceItem::class.java, AudioIconChoiceBinder(), null)
        addItemBinder(AwAudioEncourageTitleItem::class.java, AudioEncourageTitleBinder(typeXActionListener), null)
        addItemBinder(AwAudioEncourageContentItem::class.java, AudioEncourageContentBinder(typeXActionListener), null)
        addItemBinder(AudioFileItem::class.java, AudioFileBinder(), null)

        // These two row types are the same background and text color items that the course-table
        // layout uses.
        addItemBinder(AwBgSelectItem::class.java, WidgetBgSelectBinder(typeXActionListener), null)
        addItemBinder(AwTextColorItem::class.java, AwTextColorHolder(typeXActionListener), null)
    }
}
