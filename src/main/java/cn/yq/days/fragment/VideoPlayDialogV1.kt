/*
 * Plays a fixed sample video in a looping MediaPlayer drawn to a SurfaceView sized to a 16:9
 * portrait box. The player is built lazily on the first getPlayer() call. surfaceCreated attaches
 * the holder and requests preparation once, and the prepared callback starts playback. The integer
 * playerState records progress (1 created, 2 prepared, 3 started, 4 paused, -1 error), and
 * isPlayerPlaying checks it before querying the player. Tearing down the view releases the player.
 */
package cn.yq.days.fragment

import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogVideoPlayV1Binding
import com.blankj.utilcode.util.Utils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.umeng.analytics.util.widget2.DebugLog
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * Registers itself as the SurfaceHolder callback, so surface creation is what triggers
 * preparation.
 */
class VideoPlayDialogV1 : SupperDialogFragment<NoViewModel, DialogVideoPlayV1Binding>(),
        SurfaceHolder.Callback {

    private val playerLazy by lazy {
        createPlayer(this)
    }

    /**
     * 0 until createPlayer runs; the companion listeners and the start and pause methods write the
     * other values.
     */
    private val playerState = AtomicInteger(0)

    private var surfaceHolder: SurfaceHolder? = null//视频内容放置的画布

    /**
     * Stops a recreated surface from calling prepareAsync a second time; setDisplay still runs on
     * each creation.
     */
    private var prepareRequested = false

    private fun getPlayer(): MediaPlayer {
        return playerLazy
    }

    /**
     * The height is 16/9 of the measured width; for example, width 900 px gives 16 × 900 / 9 =
     * 1600 px, and both the buffer size and the layout params use it.
     */
    private fun initViews3() {
        DebugLog.info(TAG,"initViews()")
        val result = mBinding.dialogVideoSurfaceView.holder
        result?.addCallback(this)//添加回调处理
        this@VideoPlayDialogV1.surfaceHolder = result
        val surfaceView = mBinding.dialogVideoSurfaceView
        // Posted so the width is read after layout; before measurement it would be 0.
        surfaceView.post{
            val width = surfaceView.width//获取宽度
            val height = (16F * width / 9).roundToInt()
            this@VideoPlayDialogV1.surfaceHolder?.setFixedSize(width,height)
            MyViewUtils.setLayoutParamsByPX(surfaceView,width,height)
        }
    }

    /**
     * Queries isPlaying only when the state is 3 or 4; in every other state it returns false
     * without touching the player.
     */
    private fun isPlayerPlaying() : Boolean{
        val playStatus = playerState.get()
        if (playStatus==3 || playStatus==4){
            return getPlayer().isPlaying
        }
        return false
    }

    private fun pausePlayback() {
        getPlayer().pause()
        playerState.set(4)
    }

    /**
     * Skips start() while already playing; otherwise it starts and records 3.
     */
    private fun startPlayback() {
        DebugLog.debug(TAG,"play() comming")
        if (isPlayerPlaying()) {
            DebugLog.debug(TAG,"play() isPlaying")
            return
        }
        getPlayer().start()
        playerState.set(3)
    }

    /**
     * getPlayer() builds the player if none exists yet; stop() runs only while isPlayerPlaying is
     * true, and release() always runs.
     */
    private fun releasePlayer() {
        val player = getPlayer()
        if (isPlayerPlaying()){
            player.stop()
        }
        player.release()
    }

    private fun resumePlayback() {
        val isPlaying = isPlayerPlaying()
        if (!isPlaying){
            getPlayer().start()
            playerState.set(3)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews3()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        DebugLog.info(TAG,"surfaceChanged()")
    }

    /**
     * Reattaches the display on every surface creation, while preparation is requested only the
     * first time.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        DebugLog.info(TAG,"surfaceCreated()")
        getPlayer().setDisplay(holder)
        if (!prepareRequested) {
            prepareRequested = true
            getPlayer().prepareAsync()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        DebugLog.info(TAG,"surfaceDestroyed()")
    }

    companion object Factory{
        const val sampleVideoUrl = "http://vfx.mtime.cn/Video/2019/03/12/mp4/190312083533415853.mp4"

        /**
         * Records 2 first, so startPlayback sees a prepared player and moves it to 3.
         */
        private fun onPlayerPrepared(v: VideoPlayDialogV1, mp: MediaPlayer) = with(v) {
            DebugLog.debug(TAG, "资源准备完成，开始播放~")
            v.playerState.set(2)
            startPlayback()
            Unit
        }

        /**
         * Returning true marks the error as handled, so no completion callback follows; the state
         * becomes -1.
         */
        private fun onPlayerError(
            v: VideoPlayDialogV1,
            mp: MediaPlayer,
            what: Int,
            extra: Int
        ): Boolean = with(v) {
            DebugLog.debug(TAG, "Player出错了，what=$what")
            v.playerState.set(-1)
            true
        }

        /**
         * State 1 is recorded as soon as the player exists; the data source uses the application
         * context and a parsed URI.
         */
        private fun createPlayer(v: VideoPlayDialogV1): MediaPlayer = with(v) {
            val result = MediaPlayer()
            result.isLooping = true
            v.playerState.set(1)
            result.setDataSource(Utils.getApp(), Uri.parse(sampleVideoUrl))
            result.setAudioAttributes(
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
            )
            result.setOnPreparedListener(android.media.MediaPlayer.OnPreparedListener { mp ->
                onPlayerPrepared(v,mp)
            })
            result.setOnErrorListener(android.media.MediaPlayer.OnErrorListener { mp, what, extra ->
                onPlayerError(v,mp,what,extra)
            })
            return@with result
        }

        /**
         * Only the fragment manager is set; there are no arguments, since the video URL is fixed.
         */
        fun create(manager: FragmentManager) : VideoPlayDialogV1 {
            val v = VideoPlayDialogV1()
            v.setFragmentManager(manager)
            return v
        }
    }
}
