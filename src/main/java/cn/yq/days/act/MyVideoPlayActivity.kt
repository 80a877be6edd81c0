/*
 * Plays one video in an embedded GSY player, taking its URL and title from intent extras and
 * showing the title in a custom action bar. onCreate configures the player through a
 * GSYVideoOptionBuilder, registers this activity as its callback, lock listener and progress
 * listener, and then starts playback. onPrepared sets the prepared flag and enables the
 * orientation helper; that flag decides whether configuration changes and onDestroy reach the
 * player. Pause and resume go to whichever player is visible, and the paused flag records the
 * state. onNewIntent swaps in the new extras and restarts playback, and most other callbacks only
 * log.
 */
package cn.yq.days.act

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityDetailPlayerBinding

import com.google.android.exoplayer2.SeekParameters
import com.kj.core.base.vm.NoViewModel
import com.kj.core.util.MyViewUtils
import com.kj.core.util.StatusBarUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.notch.RomDetector

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class MyVideoPlayActivity : SupperActivity<NoViewModel, ActivityDetailPlayerBinding>(), GSYVideoProgressListener,
    VideoAllCallBack, LockClickListener {

    /**
     * Set only in onPrepared and never cleared; gates forwarding in onConfigurationChanged and the
     * player release in onDestroy.
     */
    private var prepared = false

    /**
     * True from onPause until onResume, so configuration changes that arrive while the screen is
     * paused are not forwarded to the player.
     */
    private var paused = false

    /**
     * Created in onCreate but left disabled until onPrepared; onClick then turns it on and off as
     * the screen lock changes.
     */
    private var orientationUtils: OrientationUtils? = null


    /**
     * In full screen the library shows a separate full-window player, so pause, resume and release
     * go to that instance when it exists and to the embedded player otherwise.
     */
    private fun getActivePlayer(): GSYVideoPlayer {
        var activePlayer: GSYVideoPlayer = mBinding.detailPlayer
        if (mBinding.detailPlayer.fullWindowPlayer != null) {
            activePlayer = mBinding.detailPlayer.fullWindowPlayer
        }

        return activePlayer
    }

    private fun getVideoTitle(): String? {
        return intent.getStringExtra("param_metadata_title")
    }

    /**
     * enableRawPlay runs on every read of the URL, including the read for the log line in
     * onNewIntent.
     */
    private fun getVideoUrl(): String? {
        GSYVideoManager.instance().enableRawPlay(applicationContext)
        return intent.getStringExtra("param_metadata__url")
    }


    /**
     * Acts only while the player is in a playing state; otherwise a new intent changes just the
     * action-bar title. It resets the view and releases the old media player before setUp and
     * start, so the previous stream is not left running.
     */
    private fun reloadVideo(intent: Intent) {
        val tempPlayer = mBinding.detailPlayer
        if (tempPlayer.isInPlayingState) {
            tempPlayer.onVideoReset()
            tempPlayer.gsyVideoManager.releaseMediaPlayer()
            tempPlayer.setUp(getVideoUrl(), true, getVideoTitle())
            tempPlayer.startPlayLogic()
        }
    }

    private fun onBackButtonClick(activity: MyVideoPlayActivity, view: View?) {
        activity.finish()
    }


    /**
     * The orientation helper handles the click before the player opens its full-window copy.
     */
    private fun onFullscreenClick(activity: MyVideoPlayActivity, view: View?) {
        orientationUtils?.resolveByClick()
        mBinding.detailPlayer.startWindowFullscreen(getThis(), true, true)
    }

    /**
     * The custom action bar already shows the title and a back arrow, so the player's own copies
     * are hidden.
     */
    private fun hideTitleAndBack() {
        //隐藏播放器标题
        mBinding.detailPlayer.titleTextView.visibility = View.GONE

        //隐藏播放器返回按钮
        mBinding.detailPlayer.backButton.visibility = View.GONE
    }

    private fun setActionBarTitle() {
        mBinding.actionBar.layoutActionBarTitleTv.text = getVideoTitle()
    }

    override fun onAutoComplete(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onAutoComplete()")
    }

    /**
     * Returns to portrait first; if backFromWindowFull reports true, the press only left full
     * screen and the activity stays open.
     */
    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    /**
     * While the lock is on, the orientation helper is disabled so the locked player does not
     * rotate.
     */
    override fun onClick(view: View?, lock: Boolean) {
        orientationUtils?.setEnable(!lock)
    }

    override fun onClickBlank(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickBlank()")
    }

    override fun onClickBlankFullscreen(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickBlankFullscreen()")
    }

    override fun onClickResume(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickResume()")
    }

    override fun onClickResumeFullscreen(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickResumeFullscreen()")
    }

    override fun onClickSeekbar(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickSeekbar()")
    }

    override fun onClickSeekbarFullscreen(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickSeekbarFullscreen()")
    }

    override fun onClickStartError(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickStartError()")
    }

    override fun onClickStartIcon(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickStartIcon()")
    }

    override fun onClickStartThumb(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickStartThumb()")
    }

    override fun onClickStop(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickStop()")
    }

    override fun onClickStopFullscreen(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onClickStopFullscreen()")
    }

    override fun onComplete(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onComplete()")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only after preparation and while not paused; before onPrepared the orientation helper is
        // still disabled.
        if (prepared) {
            if (!paused) {
                mBinding.detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status-bar spacer view in the action bar gets width -1 and a height equal to the
        // status bar; a height of zero or less leaves it unchanged.
        if (RomDetector.supportsImmersiveStatusBar(this)) {
            StatusBarUtil.getStatusBarHeight(this).run {
                if (this > 0) {
                    MyViewUtils.setLayoutParamsByPX(mBinding.actionBar.layoutActionBarStatusBarView, -1, this)
                }
            }
        }

        //初始化返回监听器
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener { onBackButtonClick(this, it) }

        val url = getVideoUrl()
        val title = getVideoTitle()

        DebugLog.info(TAG,"onCreate(),title=$title,url=$url")

        //构建自定义标题栏
        setActionBarTitle()

        hideTitleAndBack()

        //外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(this, mBinding.detailPlayer)
        //初始化不打开外部的旋转
        orientationUtils!!.isEnable = false

        //初始化GSYVideo选项
        val map: MutableMap<String, String> = HashMap()
        // These entries are passed to the player as header data through setMapHeadData.
        map["ee"] = "33"
        map["allowCrossProtocolRedirects"] = "true"
        map["User-Agent"] = "GSY"

        // Registering this activity as the callback before startPlayLogic lets onPrepared fire and
        // set the prepared flag; setStartAfterPrepared makes playback begin as soon as preparation
        // ends.
        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)    //视频上的触摸手势显示:亮度 声音 快进;详情请看：onTouchScreenSeekVolume、onTouchScreenSeekPosition、onTouchScreenSeekLight
            .setRotateViewAuto(false)   //设置是否启动自动旋转
            .setRotateWithSystem(true)
            .setLockLand(true)
            .setAutoFullWithSize(true)//是否按照视频宽高比进入全屏
            .setShowFullAnimation(false)  //全屏动画
            .setNeedLockFull(true)          //全屏的时候是否显示锁屏按钮
            .setUrl(url)
            .setMapHeadData(map)
            .setStartAfterPrepared(true)
            .setCacheWithPlay(true)
            .setVideoTitle(getVideoTitle())
            .setVideoAllCallBack(this)
            .setLockClickListener(this)
            .setGSYVideoProgressListener(this)
            .build(mBinding.detailPlayer)

        //设置全屏按键功能
        mBinding.detailPlayer.fullscreenButton.setOnClickListener{ onFullscreenClick(this,it) }

        //设置显示比例类型
        GSYVideoType.setShowType(-4)

        //开始看播放
        mBinding.detailPlayer.startPlayLogic()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if it was prepared; the orientation listener is released in
        // every case.
        if (prepared) {
            val gsyVideoPlayer = getActivePlayer()
            gsyVideoPlayer.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onEnterFullscreen(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onEnterFullscreen()")
    }

    override fun onEnterSmallWidget(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onEnterSmallWidget()")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes first so that getVideoTitle and getVideoUrl read the new extras.
        setIntent(intent)

        //重新加载url
        if (null != intent) {
            DebugLog.info(TAG,"onNewIntent(),title=${getVideoTitle()},url=${getVideoUrl()}")
            setActionBarTitle()
            reloadVideo(intent)
        }
    }

    override fun onPause() {
        // The visible player pauses before super.onPause, and the flag is set afterward.
        getActivePlayer().onVideoPause()
        super.onPause()
        paused = true
    }

    override fun onPlayError(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onPlayError()")
    }

    override fun onPrepared(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onPrepared()")
        if (orientationUtils != null) {
            // Turns rotation on to match isRotateWithSystem, which the builder set to true.
            orientationUtils!!.isEnable = mBinding.detailPlayer.isRotateWithSystem
        }
        prepared = true
        // Only when the backing player is Exo2PlayerManager does it get SeekParameters.NEXT_SYNC;
        // with that setting ExoPlayer resolves seeks to a sync point at or after the target
        // position.
        if (mBinding.detailPlayer.gsyVideoManager.player is Exo2PlayerManager) {
            val exo2PlayerManager: Exo2PlayerManager =
                mBinding.detailPlayer.gsyVideoManager.player as Exo2PlayerManager
            exo2PlayerManager.setSeekParameter(SeekParameters.NEXT_SYNC)
            Debuger.printfError("***** setSeekParameter **** ")
        }
    }

    override fun onProgress(progress: Int, secProgress: Int, currentPosition: Int, duration: Int) {
    }

    override fun onQuitFullscreen(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onQuitFullscreen()")
        // Leaving full screen also returns the orientation helper to portrait.
        orientationUtils?.backToProtVideo()
    }

    override fun onQuitSmallWidget(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onQuitSmallWidget()")
    }

    override fun onResume() {
        // Resumes whichever player is visible, then clears the paused flag so configuration
        // changes reach the player again.
        getActivePlayer().onVideoResume(false)
        super.onResume()
        paused = false
    }

    override fun onStartPrepared(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onStartPrepared()")
    }

    override fun onTouchScreenSeekLight(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onTouchScreenSeekLight()")
    }

    override fun onTouchScreenSeekPosition(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onTouchScreenSeekPosition()")
    }

    override fun onTouchScreenSeekVolume(s: String?, vararg objects: Any?) {
        DebugLog.info(TAG,"onTouchScreenSeekVolume()")
    }
}
