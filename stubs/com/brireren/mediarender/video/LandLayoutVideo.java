// Stand-in for the DLNA module's player view (com.brireren.mediarender.video.LandLayoutVideo): the landscape-capable
// GSY player the video screen hosts.
package com.brireren.mediarender.video;

import android.content.Context;
import android.util.AttributeSet;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class LandLayoutVideo extends GSYVideoPlayer {
    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
