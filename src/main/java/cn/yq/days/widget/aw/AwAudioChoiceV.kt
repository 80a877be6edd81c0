/*
 * A full-screen panel that slides in from the right, loads a list of audio files over the network
 * once, and lets the user filter the list by text, preview one file at a time, and pick one for
 * the listener. Loaded items go into both the adapter and allAudioList, and each search rebuilds
 * the adapter's contents from allAudioList. A row tap resolves a local path, toggles that row's
 * playState and calls playOpera, which resets or creates the single MediaPlayer and prepares it
 * asynchronously. The prepared callback then starts playback through audioPlayStart.
 * mediaPlayerState tracks the player's state and lastPlayPos tracks which row is active, and
 * hideAnim releases the player before sliding the panel out.
 */
package cn.yq.days.widget.aw

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutAwAudioFileChoiceBinding
import cn.yq.days.fragment.ConfirmDialogListener
import cn.yq.days.fragment.IpConfirmDialogByUgcInfo
import cn.yq.days.http.HttpService
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.model.aw.WidgetAudioFileItem
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.widget.PlayStatus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.AudioDurationHelper
import com.umeng.analytics.util.widget2.DateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements NetWordRequest, which supplies launchStart, and DefaultLifecycleObserver; the view
 * does not register itself, so its lifecycle callbacks arrive only if an owner adds it as an
 * observer.
 */
class AwAudioChoiceV @JvmOverloads constructor(context: Context,attributeSet: AttributeSet?=null,defStyleAttr:Int=0):
    FrameLayout(context,attributeSet,defStyleAttr),NetWordRequest, DefaultLifecycleObserver {

    /**
     * Binds one row per audio file; the icon shows the pause image while item.playState is true,
     * meaning that row is the one being previewed.
     */
    private inner class  AudioOnLineFileAdapter:BaseQuickAdapter<WidgetAudioFileItem, BaseViewHolder>(
        R.layout.item_aw_audio_on_line_file
    ) {
        override fun convert(holder: BaseViewHolder, item: WidgetAudioFileItem) {
            holder.setText(R.id.audio_encourage_title_tv,item.audioEncourageTitleTxt)
            holder.setText(R.id.audio_encourage_content_tv,item.audioEncourageContentTxt)
            holder.setImageResource(R.id.play_state_iv,if(item.playState){
                R.mipmap.icon_audio_play_state_pause
            }else{
                R.mipmap.icon_audio_play_state_play
            })
            val coverView = holder.getView<RoundImageView>(R.id.audio_cover_riv)
            // The cover is loaded from audioIconUrl, and the default mark picture is shown if
            // loading fails.
            GlideApp.with(context).load(item.audioIconUrl)
                .error(R.mipmap.mark_pic_default)
                .into(coverView)

        }

    }

    /**
     * Null until the first preview, and set back to null by release(), so the next preview builds
     * a fresh player.
     */
    private var mMediaPlayer:MediaPlayer? = null
    var mOnAwAudioChoiceVEventListener:OnAwAudioChoiceVEventListener? = null
    /**
     * Set only by the last callback passed to launchStart, the one that also hides the loading
     * layout, so showAnim starts a new load until one request has finished.
     */
    private val dataLoadState = AtomicBoolean(false)
    /**
     * Unfiltered master copy of the loaded items; filtering never changes it, only the adapter's
     * list.
     */
    private val allAudioList = mutableListOf<WidgetAudioFileItem>()
    private val mAdapter = AudioOnLineFileAdapter()
    /**
     * Inflated without a parent and attached in init with width and height of -1, which is
     * MATCH_PARENT.
     */
    private val mBinding = LayoutAwAudioFileChoiceBinding.inflate(LayoutInflater.from(context))
    /**
     * Adapter position of the row being played or prepared, or -1 when none; it indexes the
     * current filtered list, so every re-filter resets it.
     */
    private var lastPlayPos:Int = -1
    /**
     * Mirrors the player's state, because MediaPlayer does not expose it; every change goes
     * through setPlayState.
     */
    private var mediaPlayerState: PlayStatus = PlayStatus.NONE

    init {
        // Child views must be registered here, or the child click listener below never fires for
        // them.
        mAdapter.addChildClickViewIds(R.id.use_rtv,R.id.copy_right_tv)
        addView(mBinding.root, LayoutParams(-1,-1))
        mBinding.backIv.setOnClickListener {
            hideAnim()
        }
        mBinding.audioFileRv.adapter = mAdapter

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.use_rtv->{
                    // The use button hands the item to the listener and slides the panel out,
                    // which also stops playback.
                    handOnItemChildClick(position)
                }
                R.id.copy_right_tv->{
                    val audioFile = mAdapter.getItem(position)
                    showUgcInfoDialog(audioFile.makeTempUgcRawSource())
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, _, position ->
            handOnItemClick(position)
        }
        mBinding.audioSearchEdi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every edit re-filters the list, and clearing the text restores all items.
            override fun afterTextChanged(p0: Editable?) {
                val keyWard = p0.toString()
                doLikeSearch(keyWard)
            }

        })
        lastPlayPos = -1
        mediaPlayerState = PlayStatus.NONE
    }

    /**
     * Acts only from Prepared, Stopped or PlaybackCompleted; in Started, Error, Initialized or End
     * it returns at once, and it returns if no player exists.
     */
    private fun audioPlayStart(){
        if (mMediaPlayer == null) return
        when (mediaPlayerState) {
            PlayStatus.Started -> return
            PlayStatus.Error -> return
            PlayStatus.Initialized -> return
            PlayStatus.End -> return
            else->{}
        }
        mMediaPlayer?.let {
            try {
                when(mediaPlayerState){
                    PlayStatus.Prepared->{
                        it.start()
                        //播放状态为 已开始播放
                        setPlayState(PlayStatus.Started,"start()_A")
                    }

                    PlayStatus.Stopped->{
                        // A stopped player must be prepared again before it can start; the
                        // prepared listener then calls back here in state Prepared and starts it.
                        it.prepareAsync()
                    }
                    PlayStatus.PlaybackCompleted->{
                        // Rewinds so a finished file plays again from the beginning.
                        it.seekTo(0)
                        it.start()
                        //播放状态为 已开始播放
                        setPlayState(PlayStatus.Started,"start()_B")

                    }
                    else->{

                    }

                }
            }catch (e:Exception){
                // An exception such as IllegalStateException is printed and swallowed, and
                // mediaPlayerState stays as it was.
                e.printStackTrace()
            }
        }

    }

    private fun checkLoadDataIfNeed(){
        if(dataLoadState.get())return
        startLoadData()
    }


    /**
     * Called by playOpera while the player is Idle, before setDataSource, because the audio
     * attributes must be set before preparing.
     */
    private fun configMediaPlayerAttr(){
        if(mMediaPlayer != null)
            mMediaPlayer!!.apply {
                //以媒体音乐的方式播放
                setAudioAttributes(
                    AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build())
                //监听音频准备就绪事件，就绪后开始播放
                setOnPreparedListener {
                    // Every prepareAsync() ends here, and audioPlayStart() then starts playback at
                    // once unless no row is current any more.
                    setPlayState(PlayStatus.Prepared,"configMediaPlayerAttr")
                    // If the list was re-filtered while preparing, lastPlayPos is -1 here, so the
                    // player stays Prepared and does not start.
                    if(lastPlayPos != -1) audioPlayStart()
                }
                //设置OnErrorListener，处理音频播放中遇到的异常请求。
                setOnErrorListener { _, _, _ ->
                    setPlayState(PlayStatus.Error,"onError")
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }

                setOnCompletionListener {
                    // Recording End makes audioPlayStart refuse; the next tap on this row finds
                    // playState false and plays again through playOpera.
                    setPlayState(PlayStatus.End,"onComplete")
                    if(lastPlayPos != -1){
                        // Switches the finished row's icon back to play.
                        mAdapter.getItem(lastPlayPos).playState = false
                        mAdapter.notifyItemChanged(lastPlayPos)
                    }
                }
            }
    }

    private fun createMediaPlayerIfNeed(){
        if(mMediaPlayer != null)
            return
        mMediaPlayer = MediaPlayer()
        // A new MediaPlayer starts in the Idle state.
        setPlayState(PlayStatus.Idel,"createMediaPlayerIfNeed")
    }

    /**
     * Synchronized on this view; the text watcher calls it on every edit.
     */
    @Synchronized
    private fun doLikeSearch(keyWard:String){
        if(allAudioList.isEmpty())
            return
        // Playback stops first, because positions in the rebuilt list no longer match lastPlayPos.
        pauseAudioOpera()
        // At most one item has playState set, since handOnItemClick clears the previous row before
        // it sets a new one.
        allAudioList.firstOrNull { it.playState }?.playState = false
        lastPlayPos = -1
        mAdapter.setNewInstance(mutableListOf())
        if(keyWard.isBlank()){
            mAdapter.addData(allAudioList)
        }else{
            val list = mutableListOf<WidgetAudioFileItem>()
            allAudioList.forEachIndexed { index, widgetAudioFileItem ->
                if((widgetAudioFileItem.audioEncourageTitleTxt ?: "").contains(keyWard)
                    || (widgetAudioFileItem.audioEncourageContentTxt ?: "").contains(keyWard)){
                    list.add(widgetAudioFileItem)
                }
            }
            mAdapter.addData(list)
        }

    }
    private fun handOnItemChildClick(i: Int){
        val item = mAdapter.getItem(i)
        mOnAwAudioChoiceVEventListener?.onOnLineAudioChoice(item)
        hideAnim()
    }

    /**
     * When no usable local path resolves, the method shows a failure toast and changes neither the
     * rows nor playback.
     */
    private fun handOnItemClick(position: Int) {
        val item = mAdapter.getItem(position)
        val localPath = AudioDurationHelper.resolveLocalPath(item.audioFileUrl)
        if(localPath.isNullOrBlank()){
            ToastHelper.showFailToast("音频文件不可用～")
            return
        }
        pause()
        // Example: row 0 is playing and row 2 is tapped, so row 0 is cleared here, row 2 flips to
        // true and is played, and lastPlayPos becomes 2.
        if(lastPlayPos != -1 && lastPlayPos != position){
            mAdapter.getItem(lastPlayPos!!).playState = false
            mAdapter.notifyItemChanged(lastPlayPos)
        }

        val state = item.playState
        item.playState = !state
        mAdapter.notifyItemChanged(position)
        if(!state){
            playOpera(localPath)
            lastPlayPos = position
        }else{
            // A second tap on the playing row only pauses it; the next tap starts over through
            // playOpera, whose reset discards the paused position.
            pauseAudioOpera()
            lastPlayPos = -1
        }

    }

    private fun hideAnim(){
        // Releasing the player here means the next preview after reopening creates a new one.
        pauseAudioOpera()
        release()
        if(lastPlayPos != -1){
            mAdapter.getItem(lastPlayPos).playState = false
            mAdapter.notifyItemChanged(lastPlayPos)
            lastPlayPos = -1
        }
        // Alpha follows the offset: at translationX of half the width, alpha is 1 - 0.5 = 0.5.
        val animator = ObjectAnimator.ofFloat(this, "translationX", 0f, width.toFloat())
        animator.duration=300
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            alpha = 1 - value / width
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // GONE at the end removes the panel from layout and touch handling.
                visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }


    /**
     * Only a Started player is paused; in every other state this does nothing.
     */
    private fun pause() {
        val mediaPlayer = mMediaPlayer ?: return
        try {
            if (mediaPlayerState == PlayStatus.Started) {
                mediaPlayer.pause()
                setPlayState(PlayStatus.Paused, "pause()")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun pauseAudioOpera(){
        pause()
    }

    /**
     * reset() returns an existing player to Idle so a new data source can be set; without one, a
     * new player is created.
     */
    private fun playOpera(url: String) {
        mMediaPlayer?.let {
            if(it != null){
                it.reset()
            }
        }
        createMediaPlayerIfNeed()

        mMediaPlayer?.let {
            setPlayState(PlayStatus.Idel,"playOpera")
            configMediaPlayerAttr()
            it.setDataSource(url)
            setPlayState(PlayStatus.Initialized,"playOpera")
            // Preparation is asynchronous; playback begins in the prepared listener set by
            // configMediaPlayerAttr.
            it.prepareAsync()
        }
    }

    /**
     * Starts the player only from Paused or Prepared, the states in which start() is valid here.
     */
    private fun resume(){
        if (mMediaPlayer == null) return
        try{
            if((mediaPlayerState == PlayStatus.Paused)
                ||( mediaPlayerState == PlayStatus.Prepared)){
                mMediaPlayer?.start()
                setPlayState(PlayStatus.Started,"resume()")
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun setNull()
    {
        mMediaPlayer = null
    }

    /**
     * All state transitions pass through here; only the state is stored.
     */
    private fun setPlayState(state: PlayStatus, from:String){
        mediaPlayerState = state
    }

    private fun startLoadData(){
        launchStart({
            HttpService.loadAudioFiles()
        },{
            // A null result is treated as an empty list, so the adapter and master list stay in
            // step.
            val list = it?.lists ?: mutableListOf()
            mAdapter.addData(list)
            allAudioList.addAll(list)
        },{

        },{
            // The loading layout shows while the request runs and is hidden in the final callback.
            mBinding.loadingLayout.root.visibility = View.VISIBLE
        },{
            mBinding.loadingLayout.root.visibility = View.GONE
            dataLoadState.set(true)
        })
    }


    fun release() {
        mMediaPlayer?.let {
            kotlin.runCatching {
               // stop() is called only from states where it is valid; release() is called in every
               // case.
               if(mediaPlayerState == PlayStatus.Paused
                   || mediaPlayerState == PlayStatus.Started
                   || mediaPlayerState == PlayStatus.PlaybackCompleted){
                   it.stop()
                   setPlayState(PlayStatus.Stopped,"release()_A")
               }

                it.release()
                setPlayState(PlayStatus.End,"release()_B")
            }.onFailure {
                it.printStackTrace()
            }.also {
                // Runs whether release succeeded or failed, so the field is always cleared.
                setNull()
            }
        }

    }

    fun showAnim(){
        checkLoadDataIfNeed()
        visibility =  View.VISIBLE
        // Posted so that width is measured after becoming VISIBLE; the slide runs from width to 0
        // while alpha rises from 0 to 1.
        post {
            val animator = ObjectAnimator.ofFloat(this, "translationX", width.toFloat(), 0f)
            animator.duration=300
            animator.addUpdateListener {
                val value = it.animatedValue as Float
                alpha = 1 -  (value / width)
            }
            animator.start()
        }
    }

    fun showUgcInfoDialog(ugc: UgcRawSource){
        // The dialog needs a FragmentManager, so with any other context nothing is shown.
        if(context !is FragmentActivity)return
        val fragmentActivity = context as FragmentActivity
        val info = IpConfirmDialogByUgcInfo.create(fragmentActivity.supportFragmentManager,ugc)
        val uploadInfo = "上传者：${ugc.userNickName}"
        // The two dialog lines are the uploader's nickname and the upload time formatted as
        // yyyy.MM.dd.
        val uploadTime = "上传时间：${DateUtil.formatTime(ugc.createTime,"yyyy.MM.dd")}"
        var model = PublicConfirmModel(uploadInfo,uploadTime,"知道啦",-1,null,0,Color.BLACK,0)
        info.confirmModel = model
        info.listener = object : ConfirmDialogListener {
            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                // The left button only dismisses the dialog; the right button does nothing.
                info.dismiss()
            }

            override fun onConfirmRightClick() {
            }

            override fun onDisplayed() {
            }
        }
        info.show()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Pauses playback when the owner pauses, so the preview does not continue in the
        // background.
        pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels mainScope when the owner is destroyed.
        mainScope.cancel()
    }
}
