// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a plain player view over Android's VideoView, with the title,
// back and full-screen buttons the app reaches; it reports preparing, prepared, completion and errors to the
// caller's VideoAllCallBack. Full screen is a second player over the activity's content.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import java.util.Map;

public class GSYVideoPlayer extends FrameLayout {
    private static GSYVideoPlayer fullWindow;
    private static GSYVideoPlayer current;
    private final VideoView videoView;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private String title;
    private Map<String, String> headers;
    private boolean rotateWithSystem;
    private boolean playing;
    private VideoAllCallBack callBack;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleTextView = new TextView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) {
                callBack.onPrepared(url, title, this);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            playing = false;
            if (callBack != null) {
                callBack.onAutoComplete(url, title, this);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            playing = false;
            if (callBack != null) {
                callBack.onPlayError(url, title, this);
            }
            return true;
        });
    }

    /**
     * cacheWithPlay is ignored and nothing is cached, while the library can cache the stream as it
     * plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        current = this;
        playing = true;
        if (callBack != null) {
            callBack.onStartPrepared(url, title, this);
        }
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
    }

    public boolean isInPlayingState() {
        return playing;
    }

    public void onVideoReset() {
        videoView.stopPlayback();
        playing = false;
    }

    public void onVideoPause() {
        videoView.pause();
    }

    /**
     * seek is ignored, so playback goes on where the VideoView paused, while the library uses it
     * to seek back to the saved position.
     */
    public void onVideoResume(boolean seek) {
        if (playing) {
            videoView.start();
        }
    }

    public void release() {
        onVideoReset();
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindow;
    }

    /** Opens a second player over the activity's content that goes on from the same position. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar flags are ignored, so the bars are never hidden; the library
        // hides them when they are set.
        if (fullWindow != null || !(context instanceof Activity)) {
            return fullWindow;
        }
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            full = new GSYVideoPlayer(context);
        }
        full.setUp(url, true, title);
        full.headers = headers;
        full.callBack = callBack;
        full.setBackgroundColor(0xFF000000);
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.getFullscreenButton().setOnClickListener(v -> closeFullWindow());
        int position = videoView.getCurrentPosition();
        videoView.pause();
        fullWindow = full;
        full.startPlayLogic();
        full.videoView.seekTo(position);
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, full);
        }
        return full;
    }

    /** Closes the full-screen player; returns whether one was open. */
    public static boolean closeFullWindow() {
        GSYVideoPlayer full = fullWindow;
        if (full == null) {
            return false;
        }
        fullWindow = null;
        // Playback stops with the full-screen player, and the original player stays paused where
        // it was, while in the library the small player takes playback back.
        full.release();
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        if (full.callBack != null) {
            full.callBack.onQuitFullscreen(full.url, full.title, full);
        }
        return true;
    }

    /** Stops the player that plays now. */
    public static void releaseAll() {
        if (current != null) {
            current.release();
        }
    }

    /** Landscape opens full screen, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            closeFullWindow();
        }
    }
}
