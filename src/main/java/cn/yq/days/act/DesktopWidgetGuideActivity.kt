/*
 * Plays a looping video guide on adding a desktop widget. The video address is read once, when the
 * activity object is built, from the online arguments, with a fixed fallback when that value is
 * null or empty. The TextureView's texture or a tap on the cover creates a MediaPlayer and calls
 * prepareAsync, and onPrepared starts it if the screen is resumed. onPause, onResume, onDestroy
 * and the texture's destruction then pause, restart or release the player. All these callbacks
 * share the player reference and the status field, and the playback methods check status before
 * each MediaPlayer call.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View

import cn.yq.days.base.MyNetworkUtils
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityDesktopWidgetBinding
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.PlayStatus

import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.umeng.analytics.util.notch.RomDetector
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

class DesktopWidgetGuideActivity : SupperActivity<NoViewModel, ActivityDesktopWidgetBinding>(),
    TextureView.SurfaceTextureListener, View.OnClickListener {

    /**
     * Mirrors MediaPlayer's state, which the player does not report; NONE means no player has been
     * made yet.
     */
    private var status: PlayStatus                  = PlayStatus.NONE

    private var mediaPlayer : MediaPlayer ?         = null

    /**
     * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed; onClick needs
     * it to start.
     */
    private var surface: Surface?                   = null

    /**
     * Read by onPrepared to choose between starting at once and leaving the start to onResume.
     */
    private var isScreenResumed                     = false

    /**
     * Evaluated during construction, not lazily; it reads only shared preferences, so it does not
     * need the intent.
     */
    private val videoUrl = readVideoUrl()

    private fun closeLoadingView(){
        mBinding.loadingLayout.visibility = View.GONE
    }

    private fun createPlayer(): MediaPlayer {
        val player = MediaPlayer().apply {
            // Looping restarts the video at its end, so the player stays Started instead of
            // completing.
            isLooping = true

            // A new MediaPlayer is in Idle; setDataSource moves it to Initialized, the state from
            // which onClick and onSurfaceTextureAvailable call prepareAsync.
            status = PlayStatus.Idel
            setDataSource(this@DesktopWidgetGuideActivity.videoUrl)
            status = PlayStatus.Initialized

            val audioAttributes = AudioAttributes.Builder().apply {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
            }.build()

            setAudioAttributes(audioAttributes)

            setOnPreparedListener {
                onPrepared(this@DesktopWidgetGuideActivity, this)
            }

            /*
              >>播放出错时，通过此回调进行监听处理<<

              what:
                MediaPlayer.MEDIA_ERROR_UNKNOWN = 1
                MediaPlayer.MEDIA_ERROR_SERVER_DIED = 100 ·>>服务器挂了()<<
                MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200
             */
            setOnErrorListener { mp, what, extra ->
                return@setOnErrorListener onPlayerError(this@DesktopWidgetGuideActivity, mp, what, extra)
            }
        }

        return player
    }

    /**
     * Called once prepareAsync finishes. Only here does status become Prepared, which starts
     * playback while the screen is resumed; otherwise onResume starts it.
     */
    private fun onPrepared(activity: DesktopWidgetGuideActivity, mp: MediaPlayer) {
        DebugLog.debug(activity.TAG,"资源准备完成，开始播放~")
        activity.status = PlayStatus.Prepared
        activity.closeLoadingView()
        if (activity.isScreenResumed) {
            activity.startPlayback()
        }
    }

    /**
     * Shows the cover again so a tap can retry, and marks Error so startPlayback and
     * resumePlayback skip this player. Returning true reports the error as handled, so MediaPlayer
     * does not also call a completion listener.
     */
    private fun onPlayerError(
        activity: DesktopWidgetGuideActivity,
        mp: MediaPlayer,
        what: Int,
        extra: Int
    ): Boolean {
        /*
          >>播放出错时，通过此回调进行监听处理<<

          what:
            MediaPlayer.MEDIA_ERROR_UNKNOWN = 1
            MediaPlayer.MEDIA_ERROR_SERVER_DIED = 100 ·>>服务器挂了()<<
            MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200
         */
        DebugLog.debug(activity.TAG, "Player出错了，what=${what}")
        activity.mBinding.deskUCourseVideoIv.visibility = View.VISIBLE
        activity.status = PlayStatus.Error
        activity.closeLoadingView()
        return true
    }

    /**
     * Example: a null or empty online value gives the built-in address, while any other string,
     * even one of spaces, is used as is.
     */
    private fun readVideoUrl(): String {
        val courseUrl = MySharePrefUtil.getOnlineArgument().videoPlayUrlV2
        return if(courseUrl.isNullOrEmpty()) "https://media.example/widgets/guide.mp4" else courseUrl
    }

    private fun showLoadingView(){
        mBinding.loadingLayout.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        isScreenResumed = false
        pausePlayback()
    }

    /**
     * Only a Started player is paused. One still preparing is left alone, and onPrepared then
     * skips the start because isScreenResumed is false.
     */
    private fun pausePlayback() {
        mediaPlayer?.apply {
            if(status == PlayStatus.Started){// 如果已开始播放了，再进行暂停操作
                try {
                    pause()
                    status = PlayStatus.Paused
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isScreenResumed = true
        resumePlayback()
    }

    /**
     * Prepared is accepted so that a video whose preparation ended while the screen was paused
     * starts here.
     */
    private fun resumePlayback() {
        mediaPlayer?.apply {
            try {
                if(status == PlayStatus.Paused || status == PlayStatus.Prepared){
                    start()
                    status = PlayStatus.Started
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Releases only the player; the Surface wrapper is released in onSurfaceTextureDestroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
    }

    /**
     * stop() runs only while playing, paused or completed, release() runs in any state, and the
     * finally always clears the reference, so later calls do nothing. Example: called while still
     * Initialized, it skips stop(), releases the player and sets End.
     */
    private fun stopPlayback() {
        mediaPlayer?.apply {
            try {
                if(status == PlayStatus.Paused || status == PlayStatus.Started || status == PlayStatus.PlaybackCompleted){
                    stop()
                    status = PlayStatus.Stopped
                }

                release()

                status = PlayStatus.End
            }catch (e: Exception) {
                e.printStackTrace()
            }finally {
                releasePlayer()
            }
        }
    }

    private fun releasePlayer() {
        mediaPlayer = null
    }

    /**
     * Starts from any ready state and ignores the rest. Example: with status Prepared it calls
     * start() and sets Started, and a repeat call returns at the first check.
     */
    private fun startPlayback() {
        DebugLog.debug(TAG,"start() comming")
        if (status == PlayStatus.Started) {
            DebugLog.debug(TAG,"start() isPlaying")
            return
        }

        if (status == PlayStatus.Error || status == PlayStatus.End || status == PlayStatus.Idel || status == PlayStatus.Initialized) { // 此处仅处理播放器已ok状态下的操作
            return
        }

        mediaPlayer?.apply {
            try {
                when(status){
                    PlayStatus.Prepared->{ // 资源准备完成
                        start()
                        status = PlayStatus.Started
                    }
                    PlayStatus.Stopped->{ // 播放已停止
                        // From Stopped it prepares again; status stays Stopped until onPrepared
                        // sets Prepared and starts playback.
                        prepareAsync()
                    }
                    PlayStatus.PlaybackCompleted->{ // 播放已完成
                        seekTo(0)
                        start()
                        status = PlayStatus.Started
                    }
                    else->{}
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets only the title and the back button; the video listeners are attached in doOnCreate.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        mBinding.actionBar.layoutActionBarTitleTv.text = "如何添加桌面小组件"
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)

        // The spacer height is set only when RomDetector.supportsImmersiveStatusBar(this) holds and a positive status bar height is
        // found. Otherwise the layout value is kept.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            val statusHeight = StatusBarUtil.getStatusBarHeight(this)
            if (statusHeight > 0) {
                MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView,-1,statusHeight)
            }
        }

        mBinding.deskUCourseVideoIv.setOnClickListener(this)
        mBinding.videoTextureV.surfaceTextureListener = this
    }

    /**
     * A tap on the cover restarts playback from scratch: it needs the Surface and a network,
     * releases any current player, builds a new one and prepares it, and onPrepared later hides
     * the loading view.
     */
    override fun onClick(v: View?) {
        if(v == mBinding.actionBar.layoutActionBarBackIv){
            finish()
            return
        }

        if(v ==  mBinding.deskUCourseVideoIv){
            if(surface == null){
                ToastHelper.showInfoToastWithDuration("视频组件准备中...")
                return
            }

            if(MyNetworkUtils.isAvailable()){
                mBinding.deskUCourseVideoIv.visibility = View.GONE

                showLoadingView()

                if(this.mediaPlayer != null){
                    stopPlayback()
                }

                val mediaPlayer = createPlayer()
                mediaPlayer.setSurface(surface)
                try {
                    mediaPlayer.prepareAsync()
                }catch (e: Exception){

                }

                // Kept even if prepareAsync threw; its status then stays Initialized, so start and
                // resume calls skip it until it is replaced.
                this.mediaPlayer = mediaPlayer
            }else{
                ToastHelper.showFailToast("当前网络不畅通~")
            }
        }
    }

    /**
     * Runs whenever the texture becomes ready, including after it is recreated. It drops any old
     * player and Surface, wraps the new texture and prepares at once, so the guide plays without a
     * tap.
     */
    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        if(mediaPlayer != null){
            stopPlayback()
        }

        mediaPlayer = createPlayer()
        surface?.release()
        surface = Surface(surfaceTexture)

        mediaPlayer?.run {
            mBinding.deskUCourseVideoIv.visibility = View.GONE
            showLoadingView()
            setSurface(surface)
            prepareAsync()// 异步缓存
        }
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
    }

    /**
     * Releases the player first, then the Surface wrapped around this texture, and returning true
     * lets TextureView release the SurfaceTexture. From then on a tap only shows the preparing
     * toast until a new texture arrives.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        stopPlayback()
        this.surface?.release()
        this.surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    companion object GuideLauncher{
        /**
         * Takes no extras; the video address comes from the online arguments, not from the intent.
         */
        fun createIntent(context: Context): Intent = Intent(context, DesktopWidgetGuideActivity::class.java)
    }
}
