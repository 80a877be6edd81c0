/*
 * Shows a dialog that loops one video from a URL, with a close button and a retry view for failed
 * loads. Playback begins when the TextureView reports its texture: a MediaPlayer is built, bound
 * to a Surface wrapping that texture and prepared asynchronously, and the prepared listener then
 * starts it. The playStatus field tracks the MediaPlayer state by hand, so start, pause, resume
 * and release each call only the player methods that fit the current state. Pausing the fragment
 * while video is playing closes the dialog. On view teardown the player and Surface are released,
 * and a close event with code 0 is posted only if the close button never ran.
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
import cn.yq.days.databinding.DialogVideoPlayDeskUBinding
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

/**
 * Acts as its own SurfaceTextureListener, so the texture's arrival decides when a player exists;
 * arguments are read lazily and must be set (as create does) before first access.
 */
class VideoPlayDialogByDeskU : SupperDialogFragment<NoViewModel, DialogVideoPlayDeskUBinding>(),
        TextureView.SurfaceTextureListener {

    /**
     * Read once on first access; null when there are no arguments or no "from" key, and passed as
     * the source label of the view analytics event.
     */
    private val fromLazy by lazy {
        readFromArgument(this)
    }

    /**
     * Falls back to defaultVideoUrl(false) when "video_url" is missing or empty, so the URL handed
     * to setDataSource is never empty.
     */
    private val videoUrlLazy by lazy {
        readVideoUrlArgument(this)
    }

    /**
     * Wraps the TextureView's SurfaceTexture; set in onSurfaceTextureAvailable, reused by the
     * retry button for its new player, released in onDestroyView.
     */
    private var surface: Surface? = null

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Set by the close button and by onPause; once true, a texture that becomes available later no
     * longer creates a player.
     */
    private val closedByUser = AtomicBoolean(false)

    /**
     * Counts close-button runs; onDestroyView posts its own code-0 event only while this is still
     * 0, so a user close is not reported a second time.
     */
    private val closeCount = AtomicInteger(0)

    /**
     * MediaPlayer offers no state getter, so this is updated right next to the player calls and
     * listener callbacks that change the state.
     */
    private var playStatus = PlayStatus.NONE

    private fun getFrom(): String? {
        return fromLazy
    }

    private fun getVideoUrl(): String {
        return videoUrlLazy
    }

    /**
     * Builds a looping player and moves playStatus from Idel to Initialized; the caller still has
     * to set a surface and call prepareAsync. Exceptions from setDataSource reach the caller.
     */
    private fun createPlayer(): MediaPlayer {
        val result = MediaPlayer()
        result.isLooping=true
        playStatus = PlayStatus.Idel
        result.setDataSource(getVideoUrl())
        playStatus = PlayStatus.Initialized
        result.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
        )
        // Runs when prepareAsync completes: Prepared is recorded first because startPlayback only
        // calls start() from that state, then moves it to Started.
        result.setOnPreparedListener(android.media.MediaPlayer.OnPreparedListener { _ ->
            DebugLog.debug(TAG, "资源准备完成，开始播放~")
            playStatus = PlayStatus.Prepared
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.GONE
            startPlayback()
        })
        // Returning true marks the error as handled, so MediaPlayer does not go on to a completion
        // callback; the empty view with its retry button is shown instead.
        result.setOnErrorListener(android.media.MediaPlayer.OnErrorListener { _, what, _ ->
            DebugLog.debug(TAG, "Player出错了，what=$what")
            playStatus = PlayStatus.Error
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.VISIBLE
            true
        })
        return result
    }

    /**
     * If the network is already down, the empty view shows at once, yet the surface listener is
     * still set, so a player is still built when the texture arrives.
     */
    private fun bindViews() {
        if (!MyNetworkUtils.isAvailable()) {
            hideLoading()
            mBinding.dialogEmptyView.visibility = View.VISIBLE
        }
        mBinding.dialogTextureView.surfaceTextureListener = this
        // Marked on every view creation, whether or not the video later loads.
        MySharePrefUtil.markDeskUVideoShowed()
        // The flag is set before dismiss so a late texture callback builds no player, and the
        // count is raised so onDestroyView skips its code-0 event; this path posts code 1.
        mBinding.dialogBtnClose.setOnClickListener {
            closedByUser.set(true)
            dismiss()
            closeCount.incrementAndGet()
            BusUtil.get().postEvent(VideoCloseEvent(1))
        }
        // Releases the old player, then, only when online, builds a new one on the existing
        // Surface. createPlayer resets playStatus to Idel, so an earlier Error state does not
        // block the new player's start.
        mBinding.dialogEmptyLayout.itemEmptyViewRetryBtnLayout.setOnClickListener {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer?.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (MyNetworkUtils.isAvailable()){
                mBinding.dialogEmptyView.visibility = View.GONE
                showLoading()
                val newPlayer = createPlayer()
                newPlayer.setSurface(surface)
                newPlayer.prepareAsync()
                mediaPlayer = newPlayer
            }else{
                ToastHelper.showFailToast("当前网络不畅通~")
            }
        }
    }

    private fun hideLoading() {
        mBinding.dialogLoading.visibility = View.GONE
    }

    private fun showLoading() {
        mBinding.dialogLoading.visibility = View.VISIBLE
    }

    /**
     * Starts only from Prepared or PlaybackCompleted; it returns early when already Started, in
     * Error or End, or before preparation (Idel, Initialized). From Stopped it re-prepares and
     * leaves the start to the prepared listener. Paused is not handled here; resumePlayer covers
     * it.
     */
    private fun startPlayback() {
        DebugLog.debug(TAG, "start() comming")
        if (playStatus==PlayStatus.Started) {
            DebugLog.debug(TAG, "start() isPlaying")
            return
        }
        if (playStatus == PlayStatus.Error
            || playStatus == PlayStatus.End) {
            return
        }
        if (playStatus == PlayStatus.Idel
            || playStatus == PlayStatus.Initialized) {
            return
        }
        val player = mediaPlayer
        if (player!=null){
            try {
                if (playStatus == PlayStatus.Prepared) {
                    player.start()
                    playStatus = PlayStatus.Started
                    return
                }
                if (playStatus == PlayStatus.Stopped) {
                    player.prepareAsync()
                    return
                }
                if (playStatus ==  PlayStatus.PlaybackCompleted) {
                    //已经播放完毕了
                    player.seekTo(0)
                    player.start()
                    playStatus = PlayStatus.Started
                    return
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Acts only from Started, moving to Paused; in any other state it does nothing.
     */
    private fun pausePlayer() {
        val player = mediaPlayer
        if (player!=null){
            try {
                if (playStatus == PlayStatus.Started) {
                    player.pause()
                    playStatus = PlayStatus.Paused
                    return
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Acts only from Paused, so an onResume before playback has begun (status NONE, Initialized or
     * Prepared) leaves the player alone.
     */
    private fun resumePlayer() {
        val player = mediaPlayer
        if (player!=null){
            try {
                if (playStatus == PlayStatus.Paused) {
                    player.start()
                    playStatus = PlayStatus.Started
                    return
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    /**
     * stop() is called only in Paused, Started or PlaybackCompleted, while release() follows in
     * every other state too; the finally block drops the reference even if a call throws, so later
     * calls see no player.
     */
    private fun releasePlayer() {
        val player = mediaPlayer
        if (player!=null){
            try {
                if (playStatus == PlayStatus.Paused
                    || playStatus == PlayStatus.Started
                    || playStatus == PlayStatus.PlaybackCompleted) {
                    player.stop()
                    playStatus = PlayStatus.Stopped
                }
                player.release()
                playStatus = PlayStatus.End
            }catch (e:Exception){
                e.printStackTrace()
            }finally {
                clearPlayer()
            }
        }
    }

    private fun clearPlayer(){
        mediaPlayer = null
    }

    /**
     * The player is released before the Surface it draws to. Code 0 is posted only when the close
     * button has not already posted code 1.
     */
    override fun onDestroyView() {
        DebugLog.info(TAG,"onDestroyView()")
        super.onDestroyView()
        hideLoading()
        releasePlayer()
        surface?.release()
        surface = null
        if (closeCount.get()==0){
            closeCount.incrementAndGet()
            BusUtil.get().postEvent(VideoCloseEvent(0))
        }
    }

    /**
     * pausePlayer has just turned Started into Paused, so the check holds whenever a video was
     * playing or already paused; the dialog is then closed through the close button's handler and
     * reported as code 1.
     */
    override fun onPause() {
        super.onPause()
        pausePlayer()
        if (playStatus == PlayStatus.Paused
            || playStatus == PlayStatus.Started) {
            closedByUser.set(true)
            mBinding.dialogBtnClose.performClick()
        }
    }

    override fun onResume() {
        super.onResume()
        resumePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DebugLog.info(TAG,"onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        // Reports the dialog view with the "from" label before the views are wired.
        FailStatReporter.addEvent(analyticsPageId,"321_widget_pop-ups_view",getFrom())
        bindViews()
    }

    /**
     * Does nothing once a close is underway. Otherwise any existing player is released, a new one
     * is created, and the previous Surface is released before the new texture is wrapped, so an
     * old player or Surface is not left behind. Loading stays visible until the prepared or error
     * listener hides it.
     */
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        if (closedByUser.get()){
            DebugLog.info(TAG,"onSurfaceTextureAvailable(),正在关闭中...")
            return
        }
        DebugLog.info(TAG,"onSurfaceTextureAvailable()")
        if (mediaPlayer != null) {
            releasePlayer()
        }
        mediaPlayer = createPlayer()
        this.surface?.release()
        this.surface = Surface(surfaceTexture)
        val player = mediaPlayer
        if (player!=null){
            showLoading()
            player.setSurface(this.surface)//绑定Surface
            player.prepareAsync()
        }

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        DebugLog.info(TAG,"onSurfaceTextureSizeChanged(),width=$width,height=$height")
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself; the Surface wrapper
     * is released separately in onDestroyView.
     */
    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        DebugLog.info(TAG,"onSurfaceTextureDestroyed()")
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    companion object Factory{
        private val analyticsPageId = "321_widget_pop-ups"

        /**
         * Uses the online-config URL for the chosen isMagma variant, and a built-in URL for that
         * variant when the config value is null or empty, so the result is never empty.
         */
        fun defaultVideoUrl(isMagma : Boolean = false) : String {
            val version = if (isMagma) {
                MySharePrefUtil.getOnlineArgument().videoPlayUrlByDeskUM
            } else {
                MySharePrefUtil.getOnlineArgument().videoPlayUrlByDeskU
            }
            if (version.isNullOrEmpty()) {
                return if (isMagma) {
                    "https://media.example/widgets/hepai.mp4"
                } else {
                    "https://media.example/widgets/plcnew.mp4"
                }
            }
            return version
        }

        private fun readFromArgument(u: VideoPlayDialogByDeskU) = with(u) {
            return@with arguments?.getString("from")
        }

        /**
         * The labelled return leaves the with block early: a missing argument becomes "", which
         * ifEmpty turns into defaultVideoUrl(false), while any non-empty value is returned as is.
         */
        private fun readVideoUrlArgument(u: VideoPlayDialogByDeskU) = with(u) {
            return@with (arguments?.getString("video_url") ?: "").run {
                ifEmpty {
                    return@with defaultVideoUrl(false)
                }
                return@with this
            }
        }

        /**
         * The default videoUrl is evaluated at call time from the current online config; both
         * values go into the bundle that the lazy fields read later.
         */
        fun create(manager: FragmentManager,from: String,videoUrl: String = defaultVideoUrl()) : VideoPlayDialogByDeskU {
            val u = VideoPlayDialogByDeskU()
            u.setFragmentManager(manager)
            u.arguments = Bundle().also {
                it.putString("from", from)
                it.putString("video_url", videoUrl)
            }
            return u
        }
    }
}
