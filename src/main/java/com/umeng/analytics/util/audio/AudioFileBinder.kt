/*
 * Binds an audio file row. The name is shown at once, the duration is looked up in a coroutine on
 * the main scope and written when ready, and the play-state icon follows the item's playState
 * flag.
 */
package com.umeng.analytics.util.audio

import android.widget.ImageView
import android.widget.TextView
import cn.yq.days.R
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.util.widget2.AudioDurationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AudioFileBinder : QuickItemBinder<AudioFileItem>(),CoroutineScope {
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun convert(holder: BaseViewHolder, data: AudioFileItem) {
        val audioUrl = data.audioFileUrl
        // A null URL is passed on as an empty path.
        val localAudioPath = audioUrl  ?: ""

        val audioNameTv = holder.getView<TextView>(R.id.audio_name_tv)
        audioNameTv.text = data.getDisplayName()

        val audioDurationTV = holder.getView<TextView>(R.id.audio_duration_tv)
        (audioDurationTV.tag as? Job)?.cancel()
        audioDurationTV.tag = launch {
            val duration = AudioDurationHelper.getFormattedDuration(localAudioPath)
            audioDurationTV.text = duration
        }

        // 绑定播放状态
        val audioPlayStateIV = holder.getView<ImageView>(R.id.audio_play_state_iv)
        // True means the file is playing, so the pause icon is shown.
        if (data.playState) {
            audioPlayStateIV.setImageResource(R.mipmap.icon_audio_play_state_pause)
        } else {
            audioPlayStateIV.setImageResource(R.mipmap.icon_audio_play_state_play)
        }

    }

    override fun getLayoutId(): Int = R.layout.aw_audio_choice_file

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

    }
}
