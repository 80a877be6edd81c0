// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player manager and the full-screen player.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private final IPlayerManager player = new IPlayerManager() {
    };
    private boolean rawPlay;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Allows playing raw resources and assets. */
    public void enableRawPlay(Context context) {
        rawPlay = true;
    }

    public IPlayerManager getPlayer() {
        return player;
    }

    public void releaseMediaPlayer() {
        GSYVideoPlayer.releaseAll();
    }

    /** Closes the full-screen player if one is open; returns whether it did. */
    public static boolean backFromWindowFull(Context context) {
        return GSYVideoPlayer.closeFullWindow();
    }
}
