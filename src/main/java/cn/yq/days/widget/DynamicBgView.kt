/*
 * Plays a looping background video on the TextureView inside the inflated layout, driving a
 * MediaPlayer from both the view's surface callbacks and the host lifecycle. Callers pass a source
 * through playLocalMedia or playMediaFromUrl, which store mediaUrl and post bindDataSourceUrl.
 * Binding only goes ahead once onSurfaceTextureAvailable has built mediaSurface, and that callback
 * also rebinds any stored URL, so whichever of the two comes last starts playback. The player's
 * state is tracked in mediaPlayerState, and start, pause, resume and release check it so that
 * calls illegal in the current state are skipped.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.databinding.LayoutFullScreenBgBinding
import cn.yq.days.model.EventBackgroundDynamicItem
import com.blankj.utilcode.util.FileUtils
import com.umeng.analytics.util.ext.applyCenterCropTransform
import com.umeng.analytics.util.download.DownLoadManager
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.Md5Util
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads

/**
 * 承载动态视频背景的View
 */
class DynamicBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), LifecycleObserver, TextureView.SurfaceTextureListener,
    MediaPlayer.OnVideoSizeChangedListener {
    /**
     * The hash code goes into the tag so that log lines from several instances can be told apart.
     */
    private val TAG = "DynamicBgView[" + this.hashCode() + "]"
    /**
     * Inflated with no parent, then attached as the only child in init with MATCH_PARENT on both
     * axes.
     */
    private val mBinding = LayoutFullScreenBgBinding.inflate(LayoutInflater.from(context))
    private var mMediaPlayer: MediaPlayer? = null
    private var mediaSurface: Surface? = null
    private var mediaUrl: String? = null
    /**
     * MediaPlayer does not expose its state, so it is mirrored here; every assignment goes through
     * setPlayState, which also logs the old and new state.
     */
    private var mediaPlayerState = PlayStatus.NONE
    var mDynamicPlayEventListener: DynamicPlayEventListener? = null
    /**
     * When true, onVideoSizeChanged center-crops the TextureView to the video size; playLocalMedia
     * clears it, and playMediaFromUrl sets it from its handTrans argument.
     */
    private val handTransFrom = AtomicBoolean(true)//是否需要处理视频适配问题

    /**
     * Chooses synchronous prepare over prepareAsync in bindDataSourceUrl; only playMediaFromUrl
     * sets it, so playLocalMedia keeps whatever value was set before.
     */
    private val isLocalUrl = AtomicBoolean(false)

    init {
        mBinding.fullScreenMediaV.also {
            // The surface callbacks below create, replace and release the player, so the player
            // follows the texture's life.
            it.surfaceTextureListener = this
        }
        addView(
            mBinding.getRoot(), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * 异步，如果是本地文件则是同步的
     */
    @Throws(IOException::class)
    private fun bindDataSourceUrl(from: String) {
        // Both guards return quietly; a URL stored before the surface exists is bound later by
        // onSurfaceTextureAvailable.
        if (mediaUrl.isNullOrBlank()) {
            DebugLog.warn(TAG, "bindDataSourceUrl(),from=${from},mediaUrl is null or empty");
            return
        }
        if (null == mediaSurface) {
            DebugLog.warn(TAG, "bindDataSourceUrl(),from=${from},mediaSurface is null")
            return
        }
        var existMP = false//是否有已存在MediaPlayer对象
        if (null == mMediaPlayer) {
            mMediaPlayer = createNewMediaPlayer()
        } else {
            existMP = true
        }
        DebugLog.info(TAG, "bindDataSourceUrl(),from=${from},mediaUrl=${mediaUrl}")
        mMediaPlayer?.apply {
            // reset puts a reused player back into Idle so that setDataSource is legal; a new
            // player is already Idle.
            if (existMP) this.reset()
            setPlayState(PlayStatus.Idel, "bindDataSourceUrl_2()")
            // Must run before prepare so that the prepared and error listeners are already in
            // place.
            setAttrs(mediaSurface!!)
            this.setDataSource(mediaUrl)
            setPlayState(PlayStatus.Initialized, "bindDataSourceUrl_2()")
            // Local files prepare on the calling thread and remote ones asynchronously; in both
            // cases the state only becomes Prepared inside the listener installed by setAttrs.
            if (isLocalUrl.get()) this.prepare() else this.prepareAsync()
        }
    }

    private fun createNewMediaPlayer(): MediaPlayer {
        val newMp = MediaPlayer()
        setPlayState(PlayStatus.Idel, "createNewMediaPlayer()")
        return newMp
    }

    private fun getPlayState(): PlayStatus {
        return mediaPlayerState
    }

    /**
     * These handlers only run if this view has been added as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun handActDestroy() {
        release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun handActOnPause() {
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun handActOnResume() {
        resume()
    }

    private fun pause() {
        mMediaPlayer?.let {
            try {
                // Pausing is only issued from Started; in any other state nothing happens, and
                // exceptions are printed and swallowed.
                if (getPlayState() == PlayStatus.Started) {
                    it.pause()
                    setPlayState(PlayStatus.Paused, "pause()")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun resume() {
        mMediaPlayer?.let {
            try {
                // Prepared is accepted as well, so a player that is prepared but not yet started
                // begins playing on resume.
                if (getPlayState() == PlayStatus.Paused || getPlayState() == PlayStatus.Prepared) {
                    it.start()
                    setPlayState(PlayStatus.Started, "resume()")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setAttrs(surface: Surface) {
        mMediaPlayer?.apply {
            this.setLooping(true)
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
            this.setSurface(surface)
            this.setAudioAttributes(attributes)
            // Once preparation ends, the state is set to Prepared before start is called, which is
            // the only state from which start calls MediaPlayer.start.
            this.setOnPreparedListener {
                setPlayState(PlayStatus.Prepared, "onPrepared()")
                DebugLog.debug(TAG, "资源准备完成，开始播放~")
                this@DynamicBgView.start()
            }
            // Returning true marks the error as handled, so the MediaPlayer does not go on to call
            // an OnCompletionListener.
            this.setOnErrorListener { _, what, _ ->
                setPlayState(PlayStatus.Error, "onError()")
                DebugLog.debug(TAG, "Player出错了，what=${what}")
                mDynamicPlayEventListener?.also {
                    it.onPlayError(mediaUrl)
                }
                true
            }
            this.setOnVideoSizeChangedListener(this@DynamicBgView)
        }
    }

    private fun setNull() {
        mMediaPlayer = null
    }

    private fun setPlayState(state: PlayStatus, from: String) {
        DebugLog.info(TAG, "setNewState(),oldState=${mediaPlayerState},newState=${state},from=${from}")
        mediaPlayerState = state
    }

    /**
     * Started is a no-op; Initialized means preparation has not finished, and Error or End require
     * a reset or a new player, so those states are only logged.
     */
    private fun start() {
        if (mMediaPlayer == null) return
        when (getPlayState()) {
            PlayStatus.Started -> {
                DebugLog.debug(TAG, "start -> mediaPlayerState is start")
            }

            PlayStatus.Error, PlayStatus.Initialized, PlayStatus.End -> {
                DebugLog.debug(TAG, "start -> mediaPlayerState is Error|Initialized|End")
            }

            else -> {
                mMediaPlayer?.let {
                    try {
                        when (getPlayState()) {
                            PlayStatus.Prepared -> {
                                it.start()
                                setPlayState(PlayStatus.Started, "start()_A")
                            }

                            PlayStatus.Stopped -> {
                                // After the asynchronous prepare finishes, the prepared listener
                                // calls start again, which then plays from Prepared.
                                it.prepareAsync() //播放结束或者停止状态，再次开始了需要重新prepare一下
                            }

                            PlayStatus.PlaybackCompleted -> {
                                //播放结束，重新开始。
                                it.seekTo(0)
                                it.start()
                                setPlayState(PlayStatus.Started, "start()_B")
                            }

                            else -> {}
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        DebugLog.info(TAG, "onSurfaceTextureAvailable()")
        // Any earlier player and surface are discarded first, so each new texture gets a fresh
        // player bound to a fresh Surface.
        release()
        mediaSurface?.release()
        mediaSurface = Surface(surface)
        mMediaPlayer = createNewMediaPlayer()
        if (StringHelper.isNotEmptyText(this.mediaUrl)) {
            try {
                bindDataSourceUrl("onSurfaceTextureAvailable()")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        DebugLog.info(TAG, "onSurfaceTextureSizeChanged()")
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        DebugLog.info(TAG, "onSurfaceTextureDestroyed()")
        // The player is released before its Surface; returning true lets the TextureView release
        // the SurfaceTexture itself.
        this.release()
        mediaSurface?.release()
        mediaSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
        // The width and height reported by the decoder are the input for the center-crop
        // transform.
        if (handTransFrom.get()) {
            this@DynamicBgView.mBinding.fullScreenMediaV.applyCenterCropTransform(
                width,
                height
            )
        }
    }

    fun playLocalMedia(mediaLocalUrl: String) {
        // A blank path or a missing file makes the call do nothing, leaving any current playback
        // untouched.
        if (mediaLocalUrl.isBlank()) return
        if (!FileUtils.isFileExists(mediaLocalUrl)) return
        this.mediaUrl = mediaLocalUrl
        this.handTransFrom.set(false)
        // post defers binding to the view's message queue; if the surface is not ready yet, the
        // binding is skipped and left to onSurfaceTextureAvailable.
        this.post {
            try {
                bindDataSourceUrl("playLocalMedia()")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true when a cached local copy is played; for example, the first call for a URL with
     * no cached file streams from the network, starts a download and returns false, while a later
     * call after the download has finished plays the file and returns true.
     */
    fun playMediaFromUrl(
        internetMediaUrl: String,
        prefix: String?,
        handTrans: Boolean = true,
    ): Boolean {
        if (internetMediaUrl.isBlank()) {
            DebugLog.info(TAG, "playMediaFromUrl() url is empty");
            return false
        }
        this.handTransFrom.set(handTrans)
        val localFilePath = EventBackgroundDynamicItem.httpUrl2LocalFilePath(internetMediaUrl)
        var playUrl = internetMediaUrl
        if (FileUtils.isFileExists(localFilePath)) {
            //文件存在，使用本地文件
            this.isLocalUrl.set(true)
            playUrl = localFilePath!!
        } else {
            //文件不存在，使用当前网络的
            this.isLocalUrl.set(false)
            // The download key is prefix, a dash and the MD5 hex of the URL; a null prefix becomes
            // the text "null" in the key.
            val taskKey = prefix + "-" + Md5Util.md5Hex(internetMediaUrl)
            // Checking the running task stops repeated calls from starting a second download of
            // the same file.
            if (DownLoadManager.getInstance().isTaskRunning(taskKey).not()) {
                DownLoadManager.getInstance().startDownload(
                    taskKey, internetMediaUrl, localFilePath, null
                )
            }
        }
        this.mediaUrl = playUrl
        this.post {
            try {
                bindDataSourceUrl("playMediaFromUrl()")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        DebugLog.info(
            TAG, "playMediaFromUrl()" +
                    ",handTransFrom = ${this.handTransFrom.get()}" +
                    ", playLocal = ${this.isLocalUrl.get()}" +
                    ", playUrl = ${this.mediaUrl}"
        )
        return this.isLocalUrl.get()
    }

    fun release() {
        mMediaPlayer?.apply {
            try {
                when (getPlayState()) {
                    // stop is only called from states where MediaPlayer allows it; other states go
                    // straight to release.
                    PlayStatus.Paused, PlayStatus.Started, PlayStatus.PlaybackCompleted -> {
                        this.stop()
                        setPlayState(PlayStatus.Stopped, "release()_A")
                    }

                    else -> {

                    }
                }
                this.release()
                setPlayState(PlayStatus.End, "release()_B")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The reference is cleared even if release throws, so the next bind creates a new
                // player instead of reusing a released one.
                setNull()
            }
        }
    }

}
