/*
 * Plays a looping tutorial video for the desk feature and shows step images, in one of two modes
 * chosen by a boolean intent extra. The mode picks the title, the third step image, whether a
 * fourth step shows, and the video address. Playback runs through a single MediaPlayer whose
 * lifecycle is mirrored in the status field. A texture becoming available, or a tap on the cover
 * image, builds a player and calls prepareAsync; onPrepared starts it while the screen is resumed.
 * onPause, onResume and onDestroy then pause, restart or release it, and the playback methods
 * check status before each MediaPlayer call.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.view.View

import cn.yq.days.R
import cn.yq.days.base.MyNetworkUtils
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityDeskUCourseBinding
import cn.yq.days.fragment.VideoPlayDialogByDeskU
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.PlayStatus

import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper

class DeskUCourseActivity : SupperActivity<NoViewModel, ActivityDeskUCourseBinding>(), View.OnClickListener,
    TextureView.SurfaceTextureListener {

    /**
     * Lazy so the intent is read on first use, after the activity has its intent, rather than
     * while the object is being constructed; a missing intent or extra yields false.
     */
    private val mergeMode by lazy { readMergeMode() }

    companion object CourseLauncher {
        private const val KEY_MERGE_MODE    = "ARG_KEY_MERGE_MODE"

        /**
         * mergeMode: 是否是多玩法合拍教程~
         */
        fun createIntent(context: Context, mergeMode: Boolean = false): Intent {
            // Without the extra the activity opens the single-mode tutorial, because readMergeMode
            // defaults to false.
            return Intent(context,DeskUCourseActivity::class.java).apply {
                putExtra(KEY_MERGE_MODE,mergeMode)
            }
        }
    }

    /**
     * Set to a new player by onSurfaceTextureAvailable and onClick, and cleared by stopPlayback
     * after release, so a non-null value is the one player this screen still owns.
     */
    private var mediaPlayer : MediaPlayer ?         = null

    /**
     * Tracks MediaPlayer's state machine, which the player does not report; the start, pause,
     * resume and stop methods read it to avoid calling MediaPlayer in a state where that call is
     * invalid.
     */
    private var status: PlayStatus                  = PlayStatus.NONE

    /**
     * Wraps the TextureView's SurfaceTexture and stays null until the texture is first available,
     * which is why onClick refuses to start before then.
     */
    private var surface: Surface?                   = null

    /**
     * Tells onPrepared whether to start at once; if preparation ends while the screen is paused,
     * playback waits for onResume.
     */
    private var isScreenResumed                     = false

    /**
     * Lazy because it depends on mergeMode, which needs the intent.
     */
    private val videoUrl by lazy { buildVideoUrl() }

    private fun buildVideoUrl(): String {
        return VideoPlayDialogByDeskU.defaultVideoUrl(isMergeMode())
    }

    private fun closeLoadingView(){
        mBinding.loadingLayout.visibility = View.GONE
    }

    private fun createPlayer(): MediaPlayer {
        val player = MediaPlayer().apply {
            // Looping makes the tutorial restart at its end instead of completing.
            isLooping = true

            // Status follows MediaPlayer: a new player is in Idle, and setDataSource moves it to
            // Initialized, the state from which prepareAsync is allowed.
            status = PlayStatus.Idel
            setDataSource(this@DeskUCourseActivity.getVideoUrl())
            status = PlayStatus.Initialized

            val audioAttributes = AudioAttributes.Builder().apply {
                setUsage(AudioAttributes.USAGE_MEDIA)
                setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
            }.build()

            setAudioAttributes(audioAttributes)

            // This is the only place status becomes Prepared. It then starts playback while the
            // screen is resumed; otherwise onResume starts it.
            setOnPreparedListener {
                onPrepared(this@DeskUCourseActivity, this)
            }

            /*
              >>播放出错时，通过此回调进行监听处理<<

              what:
                MediaPlayer.MEDIA_ERROR_UNKNOWN = 1
                MediaPlayer.MEDIA_ERROR_SERVER_DIED = 100 ·>>服务器挂了()<<
                MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200
             */
            setOnErrorListener { mp, what, extra ->
                return@setOnErrorListener onPlayerError(this@DeskUCourseActivity, mp, what, extra)
            }
        }

        return player
    }

    /**
     * Only drops the reference; stopPlayback has already released the native player before this
     * runs.
     */
    private fun releasePlayer() {
        mediaPlayer = null
    }

    /**
     * Starts from whichever ready state the player is in. Example: after onPrepared sets Prepared
     * with the screen resumed, start() runs and status becomes Started, and a second call returns
     * at the first check. States in which start() is invalid return early without touching the
     * player.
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
                        // Stopped needs a fresh prepare; status stays Stopped here, and the later
                        // onPrepared sets Prepared and starts playback.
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
     * Hides the loading overlay whether or not the screen is resumed, so the spinner is gone even
     * while start waits for onResume.
     */
    private fun onPrepared(activity: DeskUCourseActivity, mp: MediaPlayer) {
        DebugLog.debug(activity.TAG,"资源准备完成，开始播放~")
        activity.status = PlayStatus.Prepared
        activity.closeLoadingView()
        if (activity.isScreenResumed) {
            activity.startPlayback()
        }
    }

    private fun showLoadingView(){
        mBinding.loadingLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the cover image again so the user can tap it to retry through onClick, and sets Error
     * so startPlayback ignores this player. Returning true tells MediaPlayer the error is handled,
     * so it does not go on to call a completion listener.
     */
    private fun onPlayerError(
        activity: DeskUCourseActivity,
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

    @JvmName("getVideoUrlValue") // the lazy videoUrl already compiles to getVideoUrl()
    private fun getVideoUrl() = videoUrl

    /*是否是多玩法合拍教程~*/
    private fun isMergeMode() = mergeMode

    private fun readMergeMode() = intent?.getBooleanExtra(KEY_MERGE_MODE,false) == true

    override fun configWidgetEvent() {
        super.configWidgetEvent()

        val layoutActionBarStatusBarView = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(layoutActionBarStatusBarView)

        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.deskUCourseVideoIv.setOnClickListener(this)
        mBinding.videoTextureV.surfaceTextureListener = this

        val titleTip = if(isMergeMode()){
            "合拍玩法教程"
        }else {
            "拍立传玩法教程"
        }
        mBinding.actionBar.layoutActionBarTitleTv.text = titleTip

        // The tip text comes from the online arguments held by MySharePrefUtil, not from a string
        // resource.
        mBinding.bottomTv.text = MySharePrefUtil.getOnlineArgument().deskUCourseTip

        // In merge mode the third step uses its merge variant image and a fourth step is shown;
        // otherwise only three steps appear.
        if(isMergeMode()){
            mBinding.step3Iv.setImageResource(R.mipmap.icon_desk_u_step_3m)
            mBinding.step4Iv.visibility = View.VISIBLE
        }else {
            mBinding.step4Iv.visibility = View.GONE
            mBinding.step3Iv.setImageResource(R.mipmap.icon_desk_u_step_3)
        }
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
            // The Surface exists only after onSurfaceTextureAvailable; without it the player has
            // nowhere to render.
            if(surface == null){
                ToastHelper.showInfoToastWithDuration("视频组件准备中...")
                return
            }

            if(MyNetworkUtils.isAvailable()){
                mBinding.deskUCourseVideoIv.visibility = View.GONE

                showLoadingView()

                // The current player is released first, so two players never share the surface.
                if(this.mediaPlayer != null){
                    stopPlayback()
                }

                val mediaPlayer = createPlayer()
                try {
                    mediaPlayer.setSurface(surface)
                    mediaPlayer.prepareAsync()
                }catch (e: Exception){
                    DebugLog.error(TAG,"onClick(),errMsg=${e.message}")
                }

                // Stored even if prepareAsync threw; its status then stays Initialized, so
                // startPlayback and resumePlayback leave it alone until a tap or a new texture
                // replaces it.
                this.mediaPlayer = mediaPlayer
            }else{
                ToastHelper.showFailToast("当前网络不畅通~")
            }
        }
    }

    /**
     * Releases the player first and then the Surface wrapper; the SurfaceTexture itself is left to
     * TextureView, because onSurfaceTextureDestroyed returns true.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
        surface?.release()
        surface = null
    }

    /**
     * stop() is called only while playing, paused or completed, release() runs in any state, and
     * the finally always clears the reference, so a second call does nothing. Example: called in
     * Prepared, it skips stop(), releases the player and sets End.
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

    override fun onPause() {
        super.onPause()
        isScreenResumed = false
        // Example: a Started player pauses and becomes Paused. A player still preparing is
        // untouched, and its onPrepared will not start it because isScreenResumed is now false.
        pausePlayback()
    }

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
        // resumePlayback also accepts Prepared, so a video whose preparation finished while the
        // screen was paused begins here.
        resumePlayback()
    }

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
     * Called when the TextureView's texture is ready, including again after it is recreated. Each
     * time it discards any old player and Surface, wraps the new texture and begins async
     * preparation, so the video plays without a tap.
     */
    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        if(mediaPlayer != null){
            stopPlayback()
        }

        mediaPlayer = createPlayer()
        this.surface?.release()
        this.surface = Surface(surface)

        mediaPlayer?.run {
            mBinding.deskUCourseVideoIv.visibility = View.GONE
            showLoadingView()
            setSurface(this@DeskUCourseActivity.surface)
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
     * Returning true lets TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
