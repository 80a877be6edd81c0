/*
 * Plays a short click sound plus a 30 ms vibration as button feedback, through one lazily built
 * shared instance. The constructor reads the effect switch once, creates the SoundPool and
 * Vibrator, and starts loading the click clip. playFeedback then fires both only if that switch
 * was on.
 */
package com.umeng.analytics.util.widget2;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;

import cn.yq.days.R;
import cn.yq.days.base.AppConstants;
import cn.yq.days.util.MySharePrefUtil;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * FeedbackPlayer 类用于播放按钮点击反馈效果，包括声音和震动。
 * 该类采用单例模式实现。
 */
public class FeedbackPlayer {
    private static volatile FeedbackPlayer instance;
    private SoundPool soundPool;
    private int soundId;

    private Vibrator vibrator;
    /**
     * Set only in the constructor, from whether the online effect status equals 1; nothing here
     * turns it on or off later.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * 私有构造方法，初始化FeedbackPlayer实例。
     * 检查音效设置状态，初始化SoundPool和Vibrator，并预加载音频资源。
     */
    private FeedbackPlayer() {
        enabled.set(MySharePrefUtil.INSTANCE.getOnlineArgument().getEffectStatus() == 1);
        Context mContext = AppConstants.INSTANCE.getContext();
        SoundPool.Builder builder = new SoundPool.Builder();
        soundPool = builder.build();
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        try {
            // SoundPool loads asynchronously, so a tap that arrives before loading finishes may
            // play nothing.
            soundId = soundPool.load(mContext, R.raw.mm_btn_click_1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取FeedbackPlayer的单例实例。
     * 使用双重检查锁定实现延迟初始化。
     *
     * @return FeedbackPlayer实例
     */
    public static FeedbackPlayer getInstance() {
        if (instance == null) {
            synchronized (FeedbackPlayer.class) {
                if (instance == null) {
                    // The volatile field plus the second null check inside the lock keep two
                    // threads from each building an instance.
                    instance = new FeedbackPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * 播放指定的声音资源。
     *
     * @param sound 要播放的声音资源ID
     */
    private void playSound(int sound) {
        try {
            // Full volume on both channels, priority 0, no looping, normal playback rate.
            soundPool.play(sound, 1, 1, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 触发设备震动以提供触觉反馈。
     */
    private void vibrate() {
        if (vibrator != null) {
            try {
                vibrator.vibrate(30);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放按钮反馈，包括声音和震动效果。
     * 如果音效被禁用，则不会执行任何操作。
     */
    public void playFeedback() {
        if (this.enabled.get()) {
            playSound(soundId);
            vibrate();
        }
    }
}
