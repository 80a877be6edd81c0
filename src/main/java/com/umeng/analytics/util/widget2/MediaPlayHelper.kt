/*
 * Plays a single URL in a loop with one MediaPlayer that is created, prepared asynchronously and
 * started once ready. state records the last step reached: 1 after creation, 2 when prepared, 3
 * after starting, 4 after pausing, and -1 after an error.
 */
package com.umeng.analytics.util.widget2

import android.media.MediaPlayer
import android.net.Uri
import com.blankj.utilcode.util.Utils
import java.util.concurrent.atomic.AtomicInteger

class MediaPlayHelper(val videoURL:String) {
    private var player: MediaPlayer? = null
    private val tag = "MediaPlayHelper"
    private val state = AtomicInteger(0)
    fun resume(){
        if (player==null){
            play2()
        }else{
            if (!isPlaying()){
                player?.start()
                state.set(3)
            }
        }
    }
    fun pause(){
        player?.pause()
        state.set(4)
    }
    private fun isPlaying():Boolean{
        // Only states 3 and 4 ask the player itself, so a player that is still preparing reads as
        // not playing.
        return if ((state.get()==3)||(state.get()==4)){
            player?.isPlaying?:false
        }else{
            false
        }
    }
    fun play2(){
        DebugLog.debug(tag,"play() comming")
        if (isPlaying()){
            DebugLog.debug(tag,"play() isPlaying")
            return
        }
        if (player!=null){
            release()
        }
        player = MediaPlayer()
        state.set(1)
        player?.apply {
            isLooping=true
            setDataSource(Utils.getApp(), Uri.parse(videoURL))
            setOnPreparedListener {
                DebugLog.debug(tag,"play() 资源准备完成，开始播放~")
                state.set(2)
                player?.start()
                state.set(3)
            }
            // Returning true marks the error as handled. The player is released and dropped, so
            // the next resume builds a fresh one through play2.
            setOnErrorListener { mp, what, _ ->
                DebugLog.debug(tag,"play() Player出错了，what="+what)
                state.set(-1)
                mp.release()
                player=null
                true
            }
            prepareAsync()
        }
    }
    fun release(){
        player?.apply {
            if(this@MediaPlayHelper.isPlaying()){
                stop()
            }
            release()
            player = null
        }
    }
}
