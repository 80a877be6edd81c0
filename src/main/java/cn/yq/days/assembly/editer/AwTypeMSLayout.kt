/*
 * Builds the editing panel for an audio-style widget: a list of rows (icon, encouragement title,
 * encouragement content, audio file, background choice, text color) plus two hidden overlay
 * pickers, and a MediaPlayer that previews the chosen clip. Edits from rows, overlays and the
 * media picker update the matching row and are forwarded to the external AudioEditListener set by
 * attachActionListener. handOnItemScrollChanged loads a template into the rows. Picker results
 * wait in pendingMedia until both a template and a listener exist. Playback state is tracked in
 * mediaPlayerState, and an attached Lifecycle pauses the player on pause and releases it on
 * destroy.
 */
package cn.yq.days.assembly.editer

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import cn.yq.days.R
import cn.yq.days.assembly.appwidget.AwPicItem
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.ImageItem
import cn.yq.days.model.WidgetEditBgOptionItem
import cn.yq.days.model.aw.AwTemplateConfByMS
import cn.yq.days.model.aw.WidgetAudioFileItem
import cn.yq.days.widget.PlayStatus
import cn.yq.days.widget.aw.AwAudioChoiceV
import cn.yq.days.widget.aw.AwBgTemplateV
import cn.yq.days.widget.aw.OnAwAudioChoiceVEventListener
import cn.yq.days.widget.aw.OnAwBgTemplateVEventListener
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kj.core.ext.dpInt
import com.luck.picture.lib.SystemMediaPicker
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.umeng.analytics.util.audio.AudioFileItem
import com.umeng.analytics.util.audio.AudioIconChoiceItem
import com.umeng.analytics.util.audio.AwAudioEncourageContentItem
import com.umeng.analytics.util.audio.AwAudioEncourageTitleItem
import com.umeng.analytics.util.widgetbg.TempBgSelect
import com.umeng.analytics.util.widgetbg.BgTransState
import com.umeng.analytics.util.widgetbg.getPreferredPath
import com.umeng.analytics.util.widget2.DebugLog
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Serves as its own adapter listener through createListener, and passes most callbacks on to
 * mTypeXListener, so each callback is a no-op until a listener is attached.
 */
class AwTypeMSLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AwTypeBaseLayout<AwTypeMSAdapter, AudioEditListener>(
    context,
    attrs
), AudioEditListener,
    DefaultLifecycleObserver, OnAwAudioChoiceVEventListener {

    companion object {
        private const val TAG = "AwTypeMSLayout"

        /**
         * A 100dp size in pixels, used as both crop size and aspect ratio, so picked icons come
         * out square.
         */
        private val iconImageWH: Int = 100f.dpInt

        /**
         * Action keys given to the picker and returned in onMediaPickerResult to tell an audio
         * pick from an icon pick; any other key goes to the default handler.
         */
        private const val MEDIA_AUDIO_FILE = "audio_file"
        private const val MEDIA_AUDIO_ICON = "audio_icon"

        /**
         * Fixed order of six rows. Other methods find rows by type rather than index, so a missing
         * row only makes its updates silent.
         */
        private fun createItems(size: AwWidgetSize): MutableList<Any> {
            val list = mutableListOf<Any>()
            list.add(AudioIconChoiceItem())
            list.add(AwAudioEncourageTitleItem())
            list.add(AwAudioEncourageContentItem())
            list.add(AudioFileItem())
            list.add(com.umeng.analytics.util.widgetbg.AwBgSelectItem(buildBgItemList(size)))
            list.add(com.umeng.analytics.util.widgetbg.AwTextColorItem())
            return list
        }

        /**
         * The list starts with a custom option with id 1000, followed by AwPicItem entries split
         * at itemId 6000. For example, id 5001 goes only to SMALL and 6002 only to MIDDLE; any
         * other size gets just the custom option.
         */
        fun buildBgItemList(awSize: AwWidgetSize): List<Any> {
            val list = mutableListOf<Any>()
            list.add(
                WidgetEditBgOptionItem(
                    1000,
                    R.mipmap.icon_widget_edit_container_bg_option_custom,
                    false
                )
            )
            for (item in AwPicItem.values()) {
                if (awSize == AwWidgetSize.SMALL && item.itemId < 6000) {
                    list.add(ImageItem(item.itemId, item.resId))
                } else if (awSize == AwWidgetSize.MIDDLE && item.itemId >= 6000) {
                    list.add(ImageItem(item.itemId, item.resId))
                }
            }
            return list
        }
    }

    /**
     * Lazily created, but first touched in init, so both overlays exist once construction ends.
     */
    private val mAudioIconChoiceV by lazy { AwBgTemplateV(context) }

    private val awAudioChoiceV by lazy { AwAudioChoiceV(context) }

    /**
     * Null until attachActionListener; every forwarding override checks it with ?. and does
     * nothing while it is null.
     */
    private var mTypeXListener: AudioEditListener? = null

    /**
     * Adds the audio overlay and then the icon overlay to mBinding.root; both stay hidden until
     * their showAnim is called.
     */
    init {
        addAwCityChoiceV()
        addAudioIconChoiceV()
    }

    /**
     * Set by handOnItemScrollChanged. While null, applyPendingMedia holds its pick and
     * onCustomColorTxtClick does nothing.
     */
    private var currentTemplateConfByX: AwTemplateConfByMS? = null

    //是否初始化过（只做一次数据赋值）
    private val initBgTemplateState = AtomicBoolean(false)

    /**
     * Returning this makes the base class route row events here, where they are forwarded.
     */
    override fun createListener(): AudioEditListener {
        return this
    }

    override fun createAdapter(): AwTypeMSAdapter {
        return AwTypeMSAdapter(this)
    }

    /**
     * GONE with alpha 0 keeps the overlay hidden until showAnim. A chosen template image is
     * handled like an icon pick from the system picker.
     */
    private fun addAudioIconChoiceV() {
        mAudioIconChoiceV.visibility = View.GONE
        mAudioIconChoiceV.alpha = 0f
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.topMargin = 5f.dpInt
        mBinding.root.addView(mAudioIconChoiceV, layoutParams)
        mAudioIconChoiceV.mOnAwBgTemplateVEventListener = object :
            OnAwBgTemplateVEventListener {
            override fun onBgTemplateChoice(imgUrl: String) {
                this@AwTypeMSLayout.onAudioIconChoiceReturn(imgUrl)
            }
        }
    }

    /**
     * Hidden the same way; picks come back through onOnLineAudioChoice because this class
     * implements the overlay's listener.
     */
    private fun addAwCityChoiceV() {
        awAudioChoiceV.visibility = View.GONE
        awAudioChoiceV.alpha = 0f
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.topMargin = 5f.dpInt
        mBinding.root.addView(awAudioChoiceV, layoutParams)
        awAudioChoiceV.mOnAwAudioChoiceVEventListener = this@AwTypeMSLayout
    }

    /**
     * Replaces all adapter data with fresh rows, so earlier row edits are lost.
     * handOnItemScrollChanged has no rows to fill until this has run.
     */
    fun attachActionListener(actionListener: AudioEditListener, awSize: AwWidgetSize) {
        mTypeXListener = actionListener
        mAdapter.setNewInstance(createItems(awSize))
    }

    fun handOnBgTransChanged(state: Boolean) {
        val updateIndex = mAdapter.data.indexOfFirst { it is com.umeng.analytics.util.widgetbg.AwBgTransItem }
        // Notifies only when an AwBgTransItem row exists and the cast succeeds.
        if (updateIndex < 0) return
        val item = (mAdapter.getItem(updateIndex)
                as? com.umeng.analytics.util.widgetbg.AwBgTransItem)
            ?.apply {
                bgTransItem = BgTransState(state)
            }
        item?.also {
            mAdapter.notifyItemChanged(updateIndex)
        }
    }

    /**
     * Only views whose ids are listed in buildChildClickViewIds reach this dispatch.
     */
    override fun handOnItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.aw_bg_trans_toggle_btn -> {
                (view as ToggleButton).also {
                    onBgTransCheckedChange(BgTransState(it.isChecked))
                }
            }

            R.id.aw_bg_select_more_tv -> {
                mBinding.bgTemplateV.showAnim()
            }

            R.id.aw_audio_choice_icon_iv -> {
                startAudioIconChoiceImage()
            }

            R.id.aw_audio_choice_file_iv -> {
                startAudioFileChoice()
            }

            R.id.audio_play_state_iv -> {
                // position is the adapter index of the tapped row, which playAudioClick reads
                // directly.
                playAudioClick(position)
            }

            R.id.audio_file_recommend_tv -> {
                awAudioChoiceV.showAnim()
            }

            R.id.aw_audio_icon_recmmend_tv -> {
                mAudioIconChoiceV.showAnim()
            }
        }
    }

    /**
     * A single slot holding the picker action and path. A newer pick overwrites one that has not
     * been applied yet.
     */
    private var pendingMedia: Pair<String, String>? = null

    private fun onAudioFileChoiceReturn(
        imgUrl: String, name: String? = null
    ) {
        // Pauses current playback before the row points at a new file. The playState = false below
        // clears the flag that playAudioClick toggles.
        pauseOpera()
        // The listener is told first, then the first AudioFileItem row is updated. name defaults
        // to null, so a picker result clears audioName.
        onAudioFileChange(imgUrl, name)
        val viewIndx = mAdapter.data.indexOfFirst { it is AudioFileItem }
        if (viewIndx != -1) {
            (mAdapter.getItem(viewIndx) as AudioFileItem).apply {
                audioFileUrl = imgUrl
                playState = false
                audioName = name
            }
            mAdapter.notifyItemChanged(viewIndx)
        }
    }

    private fun onAudioIconChoiceReturn(imgUrl: String) {
        // Same order as the file case: notify the listener, then refresh the first icon row.
        onAudioIconChange(imgUrl)
        val viewIndx = mAdapter.data.indexOfFirst { it is AudioIconChoiceItem }
        if (viewIndx != -1) {
            (mAdapter.getItem(viewIndx) as AudioIconChoiceItem).iconUrl = imgUrl
            mAdapter.notifyItemChanged(viewIndx)
        }
    }

    private fun applyPendingMedia() {
        // Returns early and leaves pendingMedia in place, so the pick is retried at the end of the
        // next handOnItemScrollChanged.
        if (currentTemplateConfByX == null || mTypeXListener == null) return
        val (action, path) = pendingMedia ?: return
        // Cleared before dispatch so the same pick is not applied twice. Any action other than
        // MEDIA_AUDIO_FILE is treated as an icon.
        pendingMedia = null
        when (action) {
            MEDIA_AUDIO_FILE -> onAudioFileChoiceReturn(path)
            else -> onAudioIconChoiceReturn(path)
        }
    }

    /**
     * Copies template fields into the first row of each type and calls notifyDataSetChanged once
     * instead of once per row. It then applies any pending pick, which overrides the template's
     * icon or audio values.
     */
    fun handOnItemScrollChanged(item: AwTemplateConfByMS) {
        currentTemplateConfByX = item
        var uiUpdateFlag = false
        mAdapter.data.filterIsInstance<AudioIconChoiceItem>().firstOrNull()?.apply {
            this.iconUrl = item.iconUrl
            uiUpdateFlag = true
        }
        mAdapter.data.filterIsInstance<AwAudioEncourageTitleItem>().firstOrNull()?.apply {
            this.encourageTitleTxt = item.titleTxt
            uiUpdateFlag = true
        }
        mAdapter.data.filterIsInstance<AwAudioEncourageContentItem>().firstOrNull()?.apply {
            this.encourageContentTxt = item.encourageTxt
            uiUpdateFlag = true
        }
        mAdapter.data.filterIsInstance<AudioFileItem>().firstOrNull()?.apply {
            this.audioFileUrl = item.audioUrl
            this.audioName = item.audioFileName
            uiUpdateFlag = true
        }
        // Computed once and used both for the first-time bgTemplateV setup and for the row's
        // awConfig.
        val awWidgetConfig = item.toAwWidgetConfigBySimple()
        mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwBgSelectItem>().firstOrNull()?.apply {
            // The bgTemplateV and mAudioIconChoiceV configs are attached only on the first call
            // that finds an AwBgSelectItem row; later calls only refresh that row. If no AwBgSelectItem
            // row exists, the flag stays false.
            if (!initBgTemplateState.get()) {
                mBinding.bgTemplateV.attachAwWidgetConfig(awWidgetConfig)
                //初始化头像附件选择组件
                mAudioIconChoiceV?.attachAwWidgetConfig(
                    AwWidgetConfig(0L, AwWidgetSize.SMALL.dbValue),
                    "头像选择"
                )
                initBgTemplateState.set(true)
            }
            this.awConfig = awWidgetConfig
            // Only the ImageItem whose itemId equals awPicItemId is checked. The custom option is
            // skipped by filterIsInstance, and if no id matches, nothing is checked.
            this.bgItems?.filterIsInstance<ImageItem>()?.forEach {
                it.checkState = it.itemId == item.awPicItemId
            }
            uiUpdateFlag = true
        }
        mAdapter.data.filterIsInstance<com.umeng.analytics.util.widgetbg.AwTextColorItem>().firstOrNull()?.apply {
            this.currentColor = item.textColor
            uiUpdateFlag = true
        }

        // No refresh when none of the row types were found.
        if (uiUpdateFlag) {
            mAdapter.notifyDataSetChanged()
        }
        applyPendingMedia()
    }


    /**
     * These seven ids match the branches in handOnItemChildClick; an id left out here never
     * reaches that dispatch.
     */
    override fun buildChildClickViewIds(): List<Int> {
        return mutableListOf<Int>().apply {
            add(R.id.aw_bg_trans_toggle_btn)
            add(R.id.aw_bg_select_more_tv)
            add(R.id.aw_audio_choice_icon_iv)
            add(R.id.aw_audio_choice_file_iv)
            add(R.id.audio_play_state_iv)
            add(R.id.audio_file_recommend_tv)
            add(R.id.aw_audio_icon_recmmend_tv)
        }
    }

    /**
     * Starts empty; the real rows arrive through attachActionListener.
     */
    override fun buildItemLst(): MutableList<Any> {
        return mutableListOf<Any>()
    }

    /**
     * One player reused across clips. It is created by createMediaPlayerIfNeed and set to null by
     * release.
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * A blank resolved path shows a toast and leaves the flag unchanged. Otherwise the flag flips
     * and the row redraws before playOpera or pauseOpera runs. Sound starts later, in the prepared
     * listener.
     */
    private fun playAudioClick(position: Int) {
        val item = mAdapter.getItem(position)
        if (item !is AudioFileItem) return

        val path = com.umeng.analytics.util.widget2.AudioDurationHelper.resolveLocalPath(item.audioFileUrl)
        if (path.isNullOrBlank()) {
            com.umeng.analytics.util.widget2.ToastHelper.showFailToast("未找到音频文件，请设置～")
            return
        }
        val oldPlayFlag = item.playState
        val newPlayFlag = !oldPlayFlag
        item.playState = newPlayFlag
        mAdapter.notifyItemChanged(position)
        if (newPlayFlag) {
            playOpera(path)
        } else {
            pauseOpera()
        }
    }

    /**
     * A mirror of the player's state kept by setPlayState. audioPlayStart, pause, resume and
     * release branch on it instead of asking the player.
     */
    private var mediaPlayerState: PlayStatus = PlayStatus.NONE

    /**
     * Logs old and new state before assigning; from names the calling step.
     */
    private fun setPlayState(mediaPlayerState: PlayStatus, from: String) {
        DebugLog.info(
            TAG,
            "setNewState(),oldState=${this.mediaPlayerState},newState=$mediaPlayerState,from=$from"
        )
        this.mediaPlayerState = mediaPlayerState
    }

    /**
     * 置空实例
     */
    private fun setNull() {
        mMediaPlayer = null
    }

    /**
     * Resets the first audio row's flag so its play icon stops showing playback after an error.
     */
    private fun clearPlayFlag() {
        val viewIndx = mAdapter.data.indexOfFirst { it is AudioFileItem }
        if (viewIndx != -1) {
            (mAdapter.getItem(viewIndx) as AudioFileItem).playState = false
            mAdapter.notifyItemChanged(viewIndx)
        }
    }

    private fun playOpera(playUrl: String) {
        if (playUrl.length <= 5) return
        try {
            val strTmp = playUrl.substring(0, 4).trim().lowercase(Locale.getDefault())
            if (!strTmp.startsWith("http")) {
                if (!FileUtils.isFileExists(playUrl)) {
                    DebugLog.error(TAG, "playOpera(),file not exists,playUrl=$playUrl")
                    return
                }
            }
        } catch (error: Exception) {
            DebugLog.error(TAG, "playOpera(),file check error,playUrl=${playUrl}")
            return
        }

        if (mMediaPlayer != null && mMediaPlayer != null) {
            // reset returns a reused player to Idle so setDataSource can be called again.
            mMediaPlayer?.reset()
        }
        //1.创建MediaPlayer实例
        createMediaPlayerIfNeed()
        mMediaPlayer?.also {
            try {
                setPlayState(PlayStatus.Idel, "playOpera")
                //设置播放器的属性
                configMediaPlayerAttr()
                //2.设置音频文件源
                it.setDataSource(playUrl)
                setPlayState(PlayStatus.Initialized, "playOpera")
                // prepareAsync returns at once; the prepared listener then calls audioPlayStart.
                it.prepareAsync()
            } catch (e: Exception) {
                DebugLog.error(TAG, "playOpera(),播放出错,playUrl=$playUrl,errMsg=${e.message}")
                // A failure during setup clears the row flag so the row does not keep showing
                // playback.
                clearPlayFlag()
            }
        }
    }

    /**
     * Entry state is recorded as Idel to match a newly constructed MediaPlayer.
     */
    private fun createMediaPlayerIfNeed() {
        if (mMediaPlayer != null) {
            return
        }
        MediaPlayer().also {
            setPlayState(PlayStatus.Idel, "createMediaPlayerIfNeed")
            mMediaPlayer = it
        }
    }

    private fun configMediaPlayerAttr() {
        // Runs on every playOpera call, so each set of listeners replaces the previous one on the
        // reused player.
        mMediaPlayer?.also {
            it.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            //3.0.准备完成的回调
            it.setOnPreparedListener {
                setPlayState(PlayStatus.Prepared, "configMediaPlayerAttr")
                // A tap on the row while preparing has cleared its flag; then the clip stays paused.
                if (mAdapter.data.filterIsInstance<AudioFileItem>().firstOrNull()?.playState == true) audioPlayStart()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener; the row's flag is cleared here instead.
            it.setOnErrorListener { mp, what, extra ->
                setPlayState(PlayStatus.Error, "onError")
                clearPlayFlag()
                true
            }
            // End makes audioPlayStart refuse; the next tap goes through playOpera again, which
            // resets the player.
            it.setOnCompletionListener {
                setPlayState(PlayStatus.End, "onComplete")
                val viewIndx = mAdapter.data.indexOfFirst { it is AudioFileItem }
                if (viewIndx != -1) {
                    (mAdapter.getItem(viewIndx) as AudioFileItem).playState = false
                    mAdapter.notifyItemChanged(viewIndx)
                }
            }
        }
    }

    /**
     * 3.开始播放音乐
     */
    private fun audioPlayStart() {
        // Started, Error, Initialized and End stop here. Only Prepared, Stopped and
        // PlaybackCompleted lead to an action below; other states pass the guard and then do
        // nothing.
        if (mMediaPlayer == null) return
        when (mediaPlayerState) {
            PlayStatus.Started -> {
                DebugLog.debug(TAG, "start -> ${"mediaPlayerState is start"}")
                return
            }

            PlayStatus.Error, PlayStatus.Initialized, PlayStatus.End -> {
                DebugLog.debug(TAG, "start -> ${"mediaPlayerState is Error|Initialized|End"}")
                return
            }

            else -> {}
        }
        mMediaPlayer?.let {
            try {
                when (mediaPlayerState) {
                    PlayStatus.Prepared -> {
                        it.start()
                        // Started is recorded only after start() returns, so an exception leaves
                        // the state at Prepared.
                        setPlayState(PlayStatus.Started, "start()_A")
                    }

                    PlayStatus.Stopped -> {
                        // You can't start the mediaPlayer again from Stop state
                        // You need to re-prepare it first.
                        it.prepareAsync()
                    }

                    PlayStatus.PlaybackCompleted -> {
                        //Restart from the beginning by seekTo
                        it.seekTo(0)
                        it.start()
                        setPlayState(PlayStatus.Started, "start()_B")
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Exceptions are printed and swallowed, leaving mediaPlayerState unchanged.
                e.printStackTrace()
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only ChoosePicItem rows react to a whole-row click; all other rows use child-view
        // clicks.
        if (mAdapter.getItem(position) is com.umeng.analytics.util.shortcut.ChoosePicItem) {
            onClickStartChoicePic()
        }
    }

    override fun onOnLineAudioChoice(audioData: WidgetAudioFileItem) {
        // The online clip's title is used as the audio name, and onAudioFileChoiceReturn also
        // pauses any current playback.
        onAudioFileChoiceReturn(audioData.audioFileUrl ?: "", audioData.audioEncourageTitleTxt)

        val iconViewIndx = mAdapter.data.indexOfFirst { it is AudioIconChoiceItem }
        if (iconViewIndx != -1) {
            (mAdapter.getItem(iconViewIndx) as AudioIconChoiceItem).iconUrl = audioData.audioIconUrl
            mAdapter.notifyItemChanged(iconViewIndx)
            // The row gets the raw, possibly null, icon URL, while the listener gets "" in place
            // of null. The same pattern follows for title and content.
            onAudioIconChange(audioData.audioIconUrl ?: "")
        }
        val titleViewIndx = mAdapter.data.indexOfFirst { it is AwAudioEncourageTitleItem }
        if (titleViewIndx != -1) {
            (mAdapter.getItem(titleViewIndx) as AwAudioEncourageTitleItem).encourageTitleTxt = audioData.audioEncourageTitleTxt
            mAdapter.notifyItemChanged(titleViewIndx)
            onAudioEncourageTitleChange(audioData.audioEncourageTitleTxt ?: "")
        }
        val contentViewIndx = mAdapter.data.indexOfFirst { it is AwAudioEncourageContentItem }
        if (contentViewIndx != -1) {
            (mAdapter.getItem(contentViewIndx) as AwAudioEncourageContentItem).encourageContentTxt = audioData.audioEncourageContentTxt
            mAdapter.notifyItemChanged(contentViewIndx)
            onAudioEncourageContentChange(audioData.audioEncourageContentTxt ?: "")
        }
    }

    /**
     * Registers this layout and both overlays on one lifecycle and returns this so calls can be
     * chained.
     */
    fun attachLifecycle(mLifeCycle: Lifecycle): AwTypeMSLayout {
        mLifeCycle.addObserver(this@AwTypeMSLayout)
        mLifeCycle.addObserver(mAudioIconChoiceV)
        mLifeCycle.addObserver(awAudioChoiceV)
        return this
    }

    /**
     * Delegates to pause(), which acts only in the Started state.
     */
    private fun pauseOpera() {
        pause()
    }

    /**
     * 暂停播放音乐
     */
    private fun pause() {
        // Any state other than Started leaves the player as it is, including a clip that is still
        // preparing.
        mMediaPlayer?.let {
            try {
                if (mediaPlayerState == PlayStatus.Started) {
                    it.pause()
                    setPlayState(PlayStatus.Paused, "pause()")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 继续播放语音
     */
    private fun resume() {
        // Restarts from Paused, or starts for the first time from Prepared; other states are
        // ignored.
        mMediaPlayer?.let {
            try {
                if (mediaPlayerState == PlayStatus.Paused
                    || mediaPlayerState == PlayStatus.Prepared
                ) {
                    it.start()
                    setPlayState(PlayStatus.Started, "resume()")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 停止并释放播放器
     */
    fun release() {
        // stop() is called only from Paused, Started or PlaybackCompleted. release() runs in every
        // case, and finally clears the field so the next playOpera builds a new player.
        mMediaPlayer?.let {
            try {
                if (mediaPlayerState == PlayStatus.Paused
                    || mediaPlayerState == PlayStatus.Started
                    || mediaPlayerState == PlayStatus.PlaybackCompleted
                ) {
                    it.stop()
                    setPlayState(PlayStatus.Stopped, "release()_A")
                }
                it.release()
                setPlayState(PlayStatus.End, "release()_B")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                setNull()
            }
        }
    }

    /**
     * Left empty, so a custom background color click does nothing in this layout.
     */
    override fun onCustomColorBgClick() {}

    /**
     * Opens the color view preset to the loaded template's text color; does nothing before a
     * template is loaded.
     */
    override fun onCustomColorTxtClick() {
        if (currentTemplateConfByX == null) return
        showTxtColorV(currentTemplateConfByX!!.textColor)
    }

    override fun handResetClick() {
        mTypeXListener?.handResetClick()
    }

    override fun handSaveClick() {
        mTypeXListener?.handSaveClick()
    }

    override fun checkCurAbilityOpenVip(): Boolean {
        // Uses AudioEditListener's own default rather than forwarding to mTypeXListener.
        return super<AudioEditListener>.checkCurAbilityOpenVip()
    }

    override fun onClickStartChoicePic() {
        mTypeXListener?.onClickStartChoicePic()
    }

    override fun onBgSelectChange(bgItem: TempBgSelect) {
        mTypeXListener?.onBgSelectChange(bgItem)
    }

    override fun onBgTransCheckedChange(item: BgTransState) {
        mTypeXListener?.onBgTransCheckedChange(item)
    }

    override fun onTextColorChange(color: Int) {
        mTypeXListener?.onTextColorChange(color)
    }

    override fun onBgCustomColor(color: Int) {
        mTypeXListener?.onBgCustomColor(color)
    }

    override fun onBgCustomColorCancelClick(bottomColor: Int, strBottomColor: String?) {
        // Also uses the interface default; this event is not forwarded.
        super<AudioEditListener>.onBgCustomColorCancelClick(bottomColor, strBottomColor)
    }

    override fun onAudioEncourageTitleChange(titleTxt: String) {
        mTypeXListener?.onAudioEncourageTitleChange(titleTxt)
    }

    override fun onAudioEncourageContentChange(contentTxt: String) {
        mTypeXListener?.onAudioEncourageContentChange(contentTxt)
    }

    private fun startAudioIconChoiceImage() {
        // Square crop at iconImageWH; the result comes back to onMediaPickerResult tagged
        // MEDIA_AUDIO_ICON. Does nothing if the context is not an Activity.
        context2Activity()?.also {
            SystemMediaPicker.open(it, PictureMimeType.ofImage())
                .isEnableCrop(true)
                .cropImageWideHigh(iconImageWH, iconImageWH)
                .withAspectRatio(iconImageWH, iconImageWH)
                .forViewResult(this, MEDIA_AUDIO_ICON, Bundle.EMPTY)
        }
    }

    override fun onAudioIconChange(iconUrl: String) {
        mTypeXListener?.onAudioIconChange(iconUrl)
    }

    private fun startAudioFileChoice() {
        (context as? Activity)?.also {
            // The result comes back tagged MEDIA_AUDIO_FILE and ends up in onAudioFileChoiceReturn
            // via pendingMedia.
            SystemMediaPicker.open(it, PictureMimeType.ofVideo())
                .forViewResult(this, MEDIA_AUDIO_FILE, Bundle.EMPTY)
        }
    }

    override fun onAudioFileChange(audioFileUrl: String, audioName: String?) {
        mTypeXListener?.onAudioFileChange(audioFileUrl, audioName)
    }

    private fun context2Activity(): Activity? {
        return context as? Activity
    }

    /**
     * Both picker actions go through pendingMedia, so a pick made before a template or listener
     * exists is applied on the next handOnItemScrollChanged.
     */
    override fun onMediaPickerResult(action: String, arguments: Bundle, media: List<LocalMedia>) {
        when (action) {
            MEDIA_AUDIO_FILE,
            MEDIA_AUDIO_ICON -> {
                // Only the first picked item is used. An empty result, or a null path from getPreferredPath,
                // is dropped without changing anything.
                val mediaItem = media.firstOrNull() ?: return
                val path = mediaItem.getPreferredPath() ?: return
                pendingMedia = action to path
                applyPendingMedia()
            }

            else -> super<AudioEditListener>.onMediaPickerResult(action, arguments, media)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Frees the player when the owner is destroyed; afterwards the field is null.
        release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        // Pauses preview playback when the owner pauses.
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        // Only calls the default; playback is not resumed here.
        super<DefaultLifecycleObserver>.onResume(owner)
    }

}
