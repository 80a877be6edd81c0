/*
 * Plays a widget's audio clip in a started service, driven by intents that carry an AwWidgetConfig
 * under EXTRA_AW_CONF; only MENSTRUATION widgets with a template config are handled. Each such
 * intent pauses any current playback, then either treats a repeat of the same widget id as a stop
 * toggle or posts a notification and builds a fresh MediaPlayer for the template's URL. The player
 * is prepared asynchronously and started from its prepared callback. MediaPlayer does not report
 * its own state, so playStatus tracks it by hand and gates the start, pause, stop and release
 * calls. currentConfig records the widget being played and is cleared on completion, error or
 * destroy.
 */
package cn.yq.days.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.IBinder
import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.aw.AwTemplateConfByMS
import cn.yq.days.widget.PlayStatus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget2.DebugLog
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel

class WidgetPlayAudioService  : Service() ,NetWordRequest{

    private val channelName = "Widget_Audio_Play"
    /**
     * Lets buildNotification register the notification channel only once per service instance.
     */
    private val channelCreated = AtomicBoolean(false)
    /**
     * Mirror of the player's lifecycle state, set at each transition because MediaPlayer has no
     * state getter; the guards in startPlayer, pausePlayback and releasePlayer rely on it being
     * kept current.
     */
    private var playStatus: PlayStatus = PlayStatus.NONE
    @Volatile
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Config of the widget whose audio was last started; a second request with the same aId is
     * treated as a stop rather than a restart.
     */
    private var currentConfig: AwWidgetConfig? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Releases the player and forgets the current widget, so a later start of the service begins
     * with no toggle state.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        currentConfig = null
        mainScope.cancel()
    }

    /**
     * Every path returns the default Service result, whether or not the intent was handled.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        DebugLog.error(TAG,"onStartCommand>>>>>>>")
        if (null == intent) {
            return super.onStartCommand(intent, flags, startId)
        }
        val awConf = intent.getSerializableExtra(EXTRA_AW_CONF) as? AwWidgetConfig ?: return super.onStartCommand(
            intent, flags, startId
        )
        when (awConf.toAwWidgetType()) {
            AwWidgetType.MENSTRUATION -> {
                val msConf = awConf.toConfByMS()
                if (null != msConf) {
                    // Pausing first means a tap always silences the current clip. For example,
                    // tapping widget A while A plays pauses it and clears currentConfig; tapping A
                    // again finds no config, so A's clip is rebuilt and starts from the beginning.
                    // Tapping B while A plays pauses A, then preparePlayer releases it and plays
                    // B.
                    pausePlayback()
                    val conf = currentConfig
                    if (conf != null && conf.aId == awConf.aId) {
                        currentConfig = null
                    } else {
                        val notificationManager = AppConstants.context
                            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        notificationManager.notify(NOTIFICATION_ID, buildNotification(msConf))
                        val audioUrl = msConf.playUrl()
                        DebugLog.error(TAG,"onStartCommand>>>>>>>audioUrl = $audioUrl")
                        preparePlayer(audioUrl)
                        // Set even when preparePlayer skips a blank URL or configure rejects it,
                        // so the next tap on this widget only clears it.
                        currentConfig = awConf
                    }
                }

            }
            else -> {

            }
        }
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Skips blank URLs and otherwise always replaces the player, so only one MediaPlayer is held
     * at a time.
     */
    private fun preparePlayer(mediaUrl: String?){
        if (mediaUrl.isNullOrBlank()){
            DebugLog.error(TAG,"mediaUrl isNullOrBlank return")
            return
        }
        //如果之前已经存在了，先清理再进行本次的播放
        if (null != mediaPlayer){
            releasePlayer()
        }
        mediaPlayer = createPlayer(mediaUrl)
    }

    private fun createPlayer(mediaUrl: String): MediaPlayer {
        val newPlayer = MediaPlayer()
        // A newly constructed MediaPlayer is in the idle state, which setDataSource requires.
        setPlayStatus(PlayStatus.Idel, "createNewMediaPlayer()")
        configure(newPlayer, mediaUrl)
        return newPlayer
    }

    private fun configure(player: MediaPlayer, mediaUrl: String) {
        DebugLog.info(TAG, "configAttr(),mediaUrl=${mediaUrl}")
        // URLs of five characters or fewer are rejected before the schema check, which reads four
        // characters; the new player then stays idle and never prepares, so nothing plays.
        if (mediaUrl.length <= 5) {
            return
        }
        try {
            val schema = mediaUrl.substring(0, 4).trim().lowercase(Locale.getDefault())
            if (!schema.startsWith("http")) {
                val isExists = FileUtils.isFileExists(mediaUrl)
                if (!isExists) {
                    DebugLog.error(TAG, "configAttr(),file not exists,mediaUrl=${mediaUrl}")
                    return
                }
            }
        } catch (e: Exception) {
            DebugLog.error(TAG, "configAttr(),file check error,mediaUrl=${mediaUrl}")
            return
        }
        try {
            player.setDataSource(mediaUrl)
            setPlayStatus(PlayStatus.Initialized, "configAttr()")
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA) // 多媒体
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 音乐
                    .build()
            )
            // 设置准备好播放时回调
            player.setOnPreparedListener { mp: MediaPlayer? ->
                setPlayStatus(PlayStatus.Prepared, "onPrepared()")
                // Playback begins as soon as asynchronous preparation finishes, with no separate
                // start request.
                startPlayer()
            }

            // 设置错误回调
            player.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
                setPlayStatus(PlayStatus.Error, "onError()")
                currentConfig = null
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; clearing currentConfig lets the next tap on this widget
                // play again.
                true
            }

            // 设置播放完毕时回调
            player.setOnCompletionListener { mp: MediaPlayer? ->
                setPlayStatus(PlayStatus.End, "onComplete()")
                // Completion moves the state to End, so a later startPlayer on this player returns
                // early; the next tap builds a new player because currentConfig is cleared.
                currentConfig = null
            }

            // 调一下准备。
            player.prepareAsync()
        } catch (e: Exception) {
            DebugLog.error(
                TAG,
                "configAttr(),配置出错,mediaUrl=${mediaUrl},errMsg=${ThrowableUtils.getFullStackTrace(e)}"
            )
        }
    }

    private fun buildNotification(msConf: AwTemplateConfByMS?): Notification {
        val notificationManager = AppConstants.context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!channelCreated.get()) {
            val channel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
            channelCreated.set(true)
        }
        val notificationBuilder =
            Notification.Builder(AppConstants.context, NOTIFICATION_CHANNEL_ID)
        // Falls back to the app name for the title and a fixed text for the body when the template
        // fields are null.
        val hintTitle = msConf?.titleTxt ?: getString(R.string.act_name)
        val hintContent = msConf?.encourageTxt ?: "音频播放服务"
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(hintTitle)
            .setContentText(hintContent).setOngoing(false) //设置true后，不能用滑动删除通知。
            .setPriority(Notification.PRIORITY_DEFAULT).setWhen(System.currentTimeMillis())
        return notificationBuilder.build()
    }


    private fun setPlayStatus(newState: PlayStatus, from: String) {
        DebugLog.info(TAG, "setNewState(),oldState=${playStatus},newState=${newState},from=$from")
        playStatus = newState
    }

    /**
     * Acts only in Prepared, Stopped and PlaybackCompleted; Started, Error, Initialized and End
     * return early, and any other state passes through the branches without effect.
     */
    private fun startPlayer(){
        if (null == mediaPlayer){
            return
        }
        val mediaPlayerState = getPlayStatus();
        if (mediaPlayerState == PlayStatus.Started){
            DebugLog.debug(TAG,"start -> mediaPlayerState is start");
            return
        }
        if (mediaPlayerState == PlayStatus.Error || mediaPlayerState == PlayStatus.Initialized || mediaPlayerState == PlayStatus.End){
            DebugLog.debug(TAG,"start -> mediaPlayerState is Error|Initialized|End");
            return
        }
        val player = mediaPlayer ?: return

        try {
            // 准备好才能播放
            // Only play when the player is prepared.
            if (getPlayStatus() == PlayStatus.Prepared){
                player.start()
                setPlayStatus(PlayStatus.Started, "start()_A")
            }else if (getPlayStatus() == PlayStatus.Stopped){
                // From Stopped the player must be prepared again; the prepared callback then
                // re-enters this method with state Prepared to start it.
                player.prepareAsync()
            }
            // 播放完毕后先回到位置 0 再开始播放
            else if (getPlayStatus() == PlayStatus.PlaybackCompleted){
                player.seekTo(0)
                player.start()
                setPlayStatus(PlayStatus.Started, "start()_B")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts from Paused or Prepared, the two states in which MediaPlayer.start is valid without
     * another prepare.
     */
    private fun resumePlayback(){
        val player = mediaPlayer ?: return
        try {
            // paused 或 prepared 状态下可以 start()
            if (getPlayStatus() == PlayStatus.Paused || getPlayStatus() == PlayStatus.Prepared){
                player.start()
                setPlayStatus(PlayStatus.Started, "resume()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getPlayStatus(): PlayStatus{
        return playStatus
    }

    /**
     * Only a Started player is paused, so calling this with no player or with an idle, preparing
     * or finished one does nothing.
     */
    private fun pausePlayback(){
        val player = mediaPlayer ?: return
        try {
            // 播放才可以暂停
            // Only pause when the state is Playing.
            if (getPlayStatus() == PlayStatus.Started ){
                player.pause()
                setPlayStatus(PlayStatus.Paused, "pause()")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearPlayer(){
        mediaPlayer = null
    }

    /**
     * stop is called only from Paused, Started or PlaybackCompleted, where it is valid; release
     * runs in any state, and the finally block nulls mediaPlayer even if stop or release throws,
     * so preparePlayer can always build a new one.
     */
    private fun releasePlayer(){
        val player = mediaPlayer ?: return
        try {
            val currentStatus = getPlayStatus()
            if (currentStatus == PlayStatus.Paused || currentStatus == PlayStatus.Started|| currentStatus == PlayStatus.PlaybackCompleted){
                player.stop()
                setPlayStatus(PlayStatus.Stopped, "release()_A")
            }
            player.release()
            //releasing so the player becomes non-reusable.
            setPlayStatus(PlayStatus.End, "release()_B")
        } catch (e: Exception) {
            e.printStackTrace()
        }finally {
            clearPlayer()
        }

    }

    companion object{
        private const val TAG = "WidgetPlayAudioService"
        private const val NOTIFICATION_CHANNEL_ID = "cn.yq.days"
        /**
         * A fixed id, so each new clip's notification replaces the previous one instead of
         * stacking.
         */
        const val NOTIFICATION_ID = 10000
        /**
         * Intent extra key under which callers put the serializable AwWidgetConfig.
         */
        const val EXTRA_AW_CONF = "key_extra_aw_conf"

    }


}
