/*
 * A full-screen dialog that plays a video from the URL in its arguments, looping, on a TextureView
 * through a MediaPlayer. newInstance stores the arguments, and onViewCreated records a view event
 * and runs setupViews. setupViews registers the dialog as the texture's listener, and once the
 * texture is available a player is built, wrapped around a Surface and prepared asynchronously, so
 * playback starts from the prepared callback. An error, or having no network, shows the empty
 * view, whose retry button builds a fresh player on the same Surface. playStatus, closing and
 * closeCount are shared across the lifecycle callbacks: they gate which player calls are made and
 * which close event is posted.
 */
package cn.yq.days.fragment

import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import cn.yq.days.R
import cn.yq.days.base.MyNetworkUtils
import cn.yq.days.base.SupperDialogFragment
import cn.yq.days.databinding.DialogVideoPlayV4Binding
import cn.yq.days.event.VideoCloseEvent
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.PlayStatus
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class VideoPlayDialogV4 : SupperDialogFragment<NoViewModel,DialogVideoPlayV4Binding>(),
    TextureView.SurfaceTextureListener {

    companion object {
        private const val PAGE_ID = "321_widget_pop-ups"

        /**
         * Hands the caller's FragmentManager to the dialog through the base class's
         * setFragmentManager.
         */
        private fun setManager(dlgF: VideoPlayDialogV4, fragmentManager: FragmentManager) {
            dlgF.setFragmentManager(fragmentManager)
        }

        /**
         * The values go into the arguments Bundle so that the lazy from and videoUrl properties
         * can read them, including after the fragment is recreated.
         */
        fun newInstance(
            fragmentManager: FragmentManager, from: String,
            videoURL:String
        ): VideoPlayDialogV4 {
            val fg = VideoPlayDialogV4()
            setManager(fg, fragmentManager)
            val args = Bundle()
            args.putString("from", from)
            args.putString("video_url", videoURL)
            fg.arguments = args
            return fg
        }
    }

    /**
     * Width and height are both MATCH_PARENT, so the dialog fills the window.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getStyle(): Int {
        return R.style.SideFromTopDialog_v3
    }

    /**
     * Wraps the TextureView's SurfaceTexture. It is kept so that a retry can attach a new player
     * to it. It is released when replaced and in onDestroyView.
     */
    private var surface: Surface? = null
    /**
     * Stays null until the texture is available or retry is tapped. releasePlayer sets it back to
     * null through clearPlayer.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Read on first access, so arguments must already be set by newInstance. Each value is null if
     * its key is missing.
     */
    private val from by lazy { arguments?.getString("from") }
    private val videoUrl by lazy { arguments?.getString("video_url") }

    /**
     * Set by the close button, including the click that onPause performs.
     * onSurfaceTextureAvailable checks it so that no player is started while the dialog is going
     * away.
     */
    private val closing = AtomicBoolean(false)
    /**
     * The close button increments this after posting nothing yet. onDestroyView posts
     * VideoCloseEvent(0) only while it is still 0, then increments it.
     */
    private val closeCount = AtomicInteger(0)
    /**
     * Mirrors the player's state as this class drives it, so that pause, start and stop are only
     * called from states the guards allow.
     */
    private var playStatus = PlayStatus.NONE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DebugLog.info(TAG, "onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        // Records the view event for PAGE_ID, with from as the extra value.
        FailStatReporter.addEvent(PAGE_ID, "321_widget_pop-ups_view", from)
        setupViews()
    }

    private fun setupViews() {
        // With no network the spinner is hidden and the empty view with its retry button is shown.
        // Setup continues below, so the retry listener is still installed.
        if (!MyNetworkUtils.isAvailable()) {
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.VISIBLE
        }
        val videoURL = videoUrl
        // Without a URL there is nothing to play, so the dialog is dismissed.
        if (videoURL.isNullOrEmpty()) {
            dismiss()
        } else {
            //播放视频
            mBinding.dialogTextureView.surfaceTextureListener = this
            MySharePrefUtil.saveVideoDate()
            //关闭按钮
            mBinding.dialogBtnClose.setOnClickListener {
                // closing is set before dismiss so that a surface callback arriving during
                // teardown returns early. closeCount is raised so that onDestroyView does not post
                // a second close event with code 0.
                closing.set(true)
                dismiss()
                closeCount.incrementAndGet()
                BusUtil.get().postEvent(VideoCloseEvent(1))
            }

            //“点击重试”按钮事件
            mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
                // Releases the previous player directly. createPlayer then resets playStatus for
                // the new one.
                mediaPlayer?.run {
                    try {
                        release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (MyNetworkUtils.isAvailable()) {
                    mBinding.dialogEmptyView.visibility = View.GONE
                    showLoading()
                    // Reuses the Surface saved in onSurfaceTextureAvailable. prepareAsync returns
                    // at once, and the prepared or error listener from createPlayer takes over
                    // from there.
                    val player = createPlayer()
                    player.setSurface(surface)
                    player.prepareAsync()
                    mediaPlayer = player
                } else {
                    ToastHelper.showFailToast("当前网络不畅通~")
                }
            }
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Ignores a texture that becomes available after closing started.
        if (closing.get()) {
            DebugLog.info(TAG, "onSurfaceTextureAvailable(),正在关闭中...")
            return
        }
        DebugLog.info(TAG, "onSurfaceTextureAvailable()")
        // releasePlayer stops an active player before releasing it, so only one player exists at a
        // time.
        if (mediaPlayer != null) releasePlayer()
        mediaPlayer = createPlayer()
        // The old Surface is released before the new texture is wrapped, so only one Surface is
        // held.
        this.surface?.release()
        this.surface = Surface(surface)
        mediaPlayer?.let {
            showLoading()
            it.setSurface(this.surface)
            it.prepareAsync()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        DebugLog.info(TAG, "onSurfaceTextureSizeChanged(),width=${width},height=${height}")
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself. The player and
     * Surface are freed in onDestroyView.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        DebugLog.info(TAG, "onSurfaceTextureDestroyed()")
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Teardown runs in this order: hide the spinner, release the player, then release the Surface.
     * If the dialog went away without the close button, VideoCloseEvent(0) is posted here once.
     */
    override fun onDestroyView() {
        DebugLog.info(TAG, "onDestroyView()")
        super.onDestroyView()
        hideLoading()
        releasePlayer()
        surface?.release()
        surface = null
        if (closeCount.get() == 0) {
            closeCount.incrementAndGet()
            BusUtil.get().postEvent(VideoCloseEvent(0))
        }
    }

    /**
     * pausePlayer moves Started to Paused, so this check catches any video that was playing. In
     * that case the close button's click runs, which dismisses the dialog and posts
     * VideoCloseEvent(1). In other states the dialog stays open.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        if (playStatus == PlayStatus.Started || playStatus == PlayStatus.Paused) {
            closing.set(true)
            mBinding.dialogBtnClose.performClick()
        }
    }

    override fun onResume() {
        super.onResume()
        resumePlayer()
    }

    /**
     * Pauses only from Started, which keeps calls within the states MediaPlayer accepts.
     */
    private fun pausePlayer() {
        mediaPlayer?.let {
            if (playStatus == PlayStatus.Started) {
                try {
                    it.pause()
                    playStatus = PlayStatus.Paused
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Resumes only from Paused, so a player that was never started, or has failed, is not started
     * here.
     */
    private fun resumePlayer() {
        mediaPlayer?.let {
            try {
                if (playStatus == PlayStatus.Paused) {
                    it.start()
                    playStatus = PlayStatus.Started
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * stop runs only for Paused, Started or PlaybackCompleted, while release runs in every state.
     * The finally block clears the reference even if either call throws, and playStatus becomes
     * End only if release succeeds.
     */
    private fun releasePlayer() {
        mediaPlayer?.let {
            try {
                if (playStatus == PlayStatus.Paused
                    || playStatus == PlayStatus.Started ||
                    playStatus == PlayStatus.PlaybackCompleted
                ) {
                    it.stop()
                    playStatus = PlayStatus.Stopped
                }
                it.release()
                playStatus = PlayStatus.End
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                clearPlayer()
            }
        }
    }

    private fun clearPlayer() {
        mediaPlayer = null
    }

    private fun hideLoading() {
        mBinding.dialogLoading.visibility = View.GONE
    }

    private fun showLoading() {
        mBinding.dialogLoading.visibility = View.VISIBLE
    }

    /**
     * playStatus follows each step: Idel after construction, then Initialized after setDataSource.
     * If setDataSource throws, the exception goes to the caller.
     */
    private fun createPlayer(): MediaPlayer {
        val player = MediaPlayer()
        player.isLooping = true
        playStatus = PlayStatus.Idel
        player.setDataSource(videoUrl)
        playStatus = PlayStatus.Initialized
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
        )
        // On prepare, the spinner and empty view are hidden. startPlayback then sees Prepared and
        // starts the video.
        player.setOnPreparedListener {
            DebugLog.debug(TAG, "资源准备完成，开始播放~")
            playStatus = PlayStatus.Prepared
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.GONE
            //开始播放视频
            startPlayback()
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to its
        // completion listener. The empty view with retry is shown instead.
        player.setOnErrorListener { mp, what, extra ->
            DebugLog.debug(TAG, "Player出错了，what=$what")
            playStatus = PlayStatus.Error
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.VISIBLE
            true
        }
        return player
    }

    /**
     * Returns early when the video is already Started, or in Error, End, Idel or Initialized.
     * Prepared starts playback, and PlaybackCompleted seeks to 0 and starts. Stopped only calls
     * prepareAsync, leaving playStatus as Stopped until the prepared listener sets Prepared and
     * calls this again, which then starts. Paused and NONE do nothing.
     */
    private fun startPlayback() {
        DebugLog.debug(TAG, "start() comming,videoURL=$videoUrl")
        if (playStatus == PlayStatus.Started) {
            DebugLog.debug(TAG, "start() isPlaying")
            return
        }
        if (playStatus == PlayStatus.Error
            || playStatus == PlayStatus.End
            || playStatus == PlayStatus.Idel
            || playStatus == PlayStatus.Initialized
        ) {
            return
        }
        mediaPlayer?.run {
            try {
                if (playStatus == PlayStatus.Prepared) {
                    start()
                    playStatus = PlayStatus.Started
                } else if (playStatus == PlayStatus.Stopped) {
                    prepareAsync()
                } else if (playStatus == PlayStatus.PlaybackCompleted) {
                    seekTo(0)
                    start()
                    playStatus = PlayStatus.Started
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
