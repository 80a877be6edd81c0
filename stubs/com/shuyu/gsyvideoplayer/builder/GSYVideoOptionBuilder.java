// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): collects the playing options and applies them to a player.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import java.util.Map;

public class GSYVideoOptionBuilder {
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean rotateWithSystem;
    private Map<String, String> headers;
    private VideoAllCallBack callBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public GSYVideoOptionBuilder setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
        return this;
    }

    // gestures, the lock, progress and animations belong to the full player UI, which this stand-in doesn't draw
    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean auto) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean show) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean need) {
        return this;
    }

    /**
     * Ignored here, while the library's builder passes it to the player, where it decides whether
     * playback starts once prepared.
     */
    public GSYVideoOptionBuilder setStartAfterPrepared(boolean start) {
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Ignored, as is the progress listener below, so neither is ever called; the library's builder
     * hands both to the player.
     */
    public GSYVideoOptionBuilder setLockClickListener(LockClickListener listener) {
        return this;
    }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        return this;
    }

    public void build(GSYVideoPlayer player) {
        player.setUp(url, cacheWithPlay, title);
        player.setHeaders(headers);
        player.setRotateWithSystem(rotateWithSystem);
        player.setVideoAllCallBack(callBack);
    }
}
