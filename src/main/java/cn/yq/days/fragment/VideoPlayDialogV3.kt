/*
 * Shows a dialog that plays a looping video from a URL on a TextureView, with close, confirm and
 * retry buttons, and reports when it closes. Once the view's surface is ready, a MediaPlayer is
 * created, bound to a Surface wrapping it, and prepared asynchronously; the prepared listener then
 * starts playback. The status field mirrors the player's state so that start, pause, resume and
 * release only make calls valid in that state. The closing flag and closeCount are shared by the
 * buttons, the lifecycle callbacks and onDestroyView, so that a closing dialog builds no new
 * player and exactly one close event is posted.
 */
package cn.yq.days.fragment

import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.yq.days.base.MyNetworkUtils
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogVideoPlayV3Binding
import cn.yq.days.event.VideoCloseEvent
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.PlayStatus
import com.blankj.utilcode.util.ActivityUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class VideoPlayDialogV3 : SupperDialogFragment<NoViewModel, DialogVideoPlayV3Binding>(),
    TextureView.SurfaceTextureListener {
    private val popUpEventId = "321_widget_pop-ups"

    private val fromLazy = lazy {
        arguments?.getString("from")
    }

    /**
     * Uses the "video_url" argument and falls back to the online-configured URL when it is null or
     * empty, so a missing argument still yields a playable address.
     */
    private val videoUrlLazy = lazy {
        val url = arguments?.getString("video_url")
        if (url.isNullOrEmpty()) defaultUrlOf() else url
    }

    /**
     * MediaPlayer对象
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Play播放状态
     */
    private var status = PlayStatus.NONE

    /**
     * Surface对象
     */
    private var surface: Surface? = null

    /**
     * Set by either button and by onPause; onSurfaceTextureAvailable checks it so that no player
     * is built while the dialog is closing.
     */
    private val closing = AtomicBoolean(false)
    /**
     * Counts button-driven closes; onDestroyView posts the close event with code 0 only while this
     * is still zero, so each dismissal yields one event.
     */
    private val closeCount = AtomicInteger(0)

    companion object {
        /**
         * 创建方法
         * @param fragmentManager FragmentManager对象
         * @param from String
         * @param videoUrl String，默认取在线配置的视频地址
         */
        fun create(
            fragmentManager: FragmentManager,
            from: String,
            videoUrl: String = defaultUrlOf()
        ) =
            VideoPlayDialogV3().apply {
                // The URL is stored in the arguments and read lazily through videoUrlLazy, which
                // is resolved on first playback.
                setFragmentManager(fragmentManager)
                arguments = Bundle().apply {
                    putString("from", from)
                    putString("video_url", videoUrl)
                }
            }

        private fun defaultUrlOf(): String {
            val url = MySharePrefUtil.getOnlineArgument().videoPlayUrlV2
            return if (url.isNullOrEmpty()) "https://cdn.example/widgets/xzj.mp4" else url
        }
    }


    /**
     * 初始化组件
     */
    private fun initViews() {
        // When offline at startup, the spinner is hidden and the empty view is shown. The texture
        // listener is still attached, so a player is still built and its error listener keeps the
        // empty view visible.
        if (!MyNetworkUtils.isAvailable()) {
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.VISIBLE
        }
        mBinding.dialogTextureView.surfaceTextureListener = this
        MySharePrefUtil.saveVideoDate()
        mBinding.dialogBtnClose.setOnClickListener {
            closing.set(true);
            dismiss()
            // The count is raised before the event is posted, so onDestroyView, which runs during
            // dismissal, does not post a second event with code 0.
            closeCount.incrementAndGet();
            //发送关闭Event事件
            BusUtil.get().postEvent(VideoCloseEvent(1))
        }
        mBinding.dialogBtnOk.setOnClickListener {
            closing.set(true);
            dismiss()
            closeCount.incrementAndGet();
            //发送关闭Event事件
            BusUtil.get().postEvent(VideoCloseEvent(2))
            // The click statistic carries the "from" argument so that clicks can be grouped by
            // entry point.
            FailStatReporter.addEvent(popUpEventId, "321_widget_pop-ups_click", getFrom())
            try {
                // Wrapped in try so that a failure to launch the home screen does not crash the
                // dialog, which is already dismissed.
                ActivityUtils.startHomeActivity()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            try {
                // Releases the failed player first; a new one is then built and attached to the
                // Surface kept from onSurfaceTextureAvailable.
                mediaPlayer?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (MyNetworkUtils.isAvailable()) {
                mBinding.dialogEmptyView.visibility = View.GONE
                showLoading()
                val player = createPlayer()
                player.setSurface(surface)
                player.prepareAsync()
                // The reference is replaced only after prepareAsync, and the prepared listener
                // later starts playback because it finds this player through mediaPlayer.
                mediaPlayer = player
            } else {
                ToastHelper.showFailToast("当前网络不畅通~")
            }
        }
    }

    /**
     * 显示第加载进度
     */
    private fun showLoading() {
        mBinding.dialogLoading.visibility = View.VISIBLE
    }

    /**
     * 隐藏第加载进度
     */
    private fun hideLoading() {
        mBinding.dialogLoading.visibility = View.GONE
    }

    /**
     * 创建MediaPlayer对象
     * @return MediaPlayer
     */
    private fun createPlayer(): MediaPlayer {
        // Status goes from Idel to Initialized only after setDataSource succeeds. If that call
        // throws, status stays Idel and the exception reaches the caller.
        var player = MediaPlayer()
        player.isLooping = true
        //1.initialize
        status = PlayStatus.Idel
        player.setDataSource(getVideoUrl())
        status = PlayStatus.Initialized
        player.setAudioAttributes(AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA) //USAGE_MEDIA：多媒体模式
            .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
            .build())
        //2.prepare
        player.setOnPreparedListener {
            DebugLog.debug(TAG, "资源准备完成，开始播放~")
            status = PlayStatus.Prepared
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.GONE
            startPlayback()
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener; the retry button becomes the way to recover.
        player.setOnErrorListener { mp, what, extra ->
            DebugLog.debug(TAG, "Player出错了，what=${what}")
            status = PlayStatus.Error
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.VISIBLE
            true
        }
        return player
    }

    /**
     * 开始播放视频
     */
    private fun startPlayback() {
        DebugLog.debug(TAG, "start() comming")
        // States in which start() is invalid or pointless return early. For example, Idel or
        // Initialized means preparation has not yet finished.
        when (status) {
            PlayStatus.Started -> {
                DebugLog.debug(TAG, "start() isPlaying")
                return
            }
            PlayStatus.Error, PlayStatus.End -> {
                return
            }
            PlayStatus.Idel, PlayStatus.Initialized -> {
                return
            }
            else -> {
                if (mediaPlayer == null) return
                try {
                    when (status) {
                        PlayStatus.Prepared -> {
                            mediaPlayer?.start()
                            status = PlayStatus.Started
                        }
                        PlayStatus.Stopped -> {
                            // From Stopped the player must be prepared again; the prepared
                            // listener then calls this method again with status Prepared and
                            // starts it.
                            mediaPlayer?.prepareAsync()
                        }
                        PlayStatus.PlaybackCompleted -> {
                            mediaPlayer?.seekTo(0)
                            mediaPlayer?.start()
                            status = PlayStatus.Started
                        }
                        else -> {}
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 停止播放
     */
    private fun releasePlayer() {
        if (mediaPlayer != null) {
            try {
                //1.stop
                when (status) {
                    // stop() is called only in states where MediaPlayer allows it. From Idel,
                    // Initialized or Error the player goes straight to release.
                    PlayStatus.Paused, PlayStatus.Started, PlayStatus.PlaybackCompleted -> {
                        mediaPlayer?.stop()
                        status = PlayStatus.Stopped
                    }
                    else -> {}
                }
                //2.release
                mediaPlayer?.release()
                status = PlayStatus.End
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The reference is cleared even if stop or release throws, so later calls see no
                // player and skip their work.
                clearPlayer()
            }
        }
    }

    /**
     * 暂停播放
     */
    private fun pausePlayback() {
        if (mediaPlayer != null && status == PlayStatus.Started) {
            try {
                mediaPlayer?.pause()
                status = PlayStatus.Paused
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 重新运行播放
     */
    private fun resumePlayback() {
        if (mediaPlayer != null) {
            try {
                when (status) {
                    PlayStatus.Paused -> {
                        mediaPlayer?.start()
                        status = PlayStatus.Started
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 清空资源
     */
    private fun clearPlayer() {
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
        // After pausePlayback, a Started player now reads Paused. Either way, leaving the screen
        // during playback closes the dialog as if close were pressed, posting event 1.
        if (PlayStatus.Started == status || PlayStatus.Paused == status) {//播放进行中或暂停
            closing.set(true)
            mBinding.dialogBtnClose.performClick()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a Paused player is restarted; every other state is left as it is.
        resumePlayback()
    }

    override fun onDestroyView() {
        DebugLog.info(TAG, "onDestroyView()")
        super.onDestroyView()
        hideLoading()
        // The player is released before the Surface it renders to.
        releasePlayer()
        surface?.release()
        surface = null
        // A close code of 0 means the view was torn down without either button being pressed.
        if (closeCount.get() == 0) {
            closeCount.incrementAndGet()
            //发送关闭Event事件
            BusUtil.get().postEvent(VideoCloseEvent(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DebugLog.info(TAG, "onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        FailStatReporter.addEvent(popUpEventId, "321_widget_pop-ups_view", getFrom())
        initViews()
    }

    override fun onSurfaceTextureAvailable(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        if (closing.get()) {
            DebugLog.info(TAG, "onSurfaceTextureAvailable(),正在关闭中...")
            return
        }
        DebugLog.info(TAG, "onSurfaceTextureAvailable()")
        // A new surface gets a new player; the old one is released first so that two players never
        // exist at once.
        if (mediaPlayer != null) releasePlayer()
        mediaPlayer = createPlayer()
        this.surface?.release()
        // The previous Surface is released before this wrapper replaces it, so only one Surface is
        // held at a time.
        this.surface = Surface(surface)
        if (mediaPlayer != null) {
            showLoading()
            mediaPlayer?.setSurface(this.surface)
            mediaPlayer?.prepareAsync()
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        DebugLog.info(TAG, "onSurfaceTextureDestroyed()")
        // Returning true lets the system release the SurfaceTexture, while the Surface wrapper is
        // released in onDestroyView.
        return true
    }

    override fun onSurfaceTextureSizeChanged(
        surface: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        DebugLog.info(TAG, "onSurfaceTextureSizeChanged(),width=$width,height=$height")
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    private fun getFrom(): String? {
        return fromLazy.value
    }

    private fun getVideoUrl(): String {
        return videoUrlLazy.value
    }
}
