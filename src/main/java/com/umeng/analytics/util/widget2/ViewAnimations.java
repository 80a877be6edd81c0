/*
 * Starts alpha and translation animations on a view and returns at once without waiting for them
 * to end. Most helpers use ObjectAnimator on the view's alpha, translationX or translationY
 * property. fadeInAnimation and fadeOutAnimation use AlphaAnimation instead, which changes only
 * how the view is drawn, not its alpha property. The translate helpers return their fixed 500 ms
 * duration so callers can schedule follow-up work. A listener is optional, and a null listener is
 * not registered.
 */
package com.umeng.analytics.util.widget2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class ViewAnimations {
    /**
     * The fade always starts from 0 whatever the current alpha, so a view that is already visible
     * vanishes at once and then fades in.
     */
    public static void fadeIn500(View view, Animator.AnimatorListener listener) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        objectAnimator.setDuration(500);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    public static void fadeInWithDuration(View view, Animator.AnimatorListener listener, long duration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        objectAnimator.setDuration(duration);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    /**
     * The drawn alpha is reset when the animation ends, since fillAfter is not set, so the view
     * then shows its real alpha property.
     */
    public static void fadeInAnimation(View view, Animation.AnimationListener listener, long durationMillis) {
        AlphaAnimation am1 = new AlphaAnimation(0.0F, 1.0F);
        am1.setDuration(durationMillis);
        if (listener != null)
            am1.setAnimationListener(listener);
        view.startAnimation(am1);
    }

    /**
     * alphaFrom lets a fade resume from a partly visible state; with 0.5 the whole duration is
     * spent going from half to full opacity.
     */
    public static void fadeInFrom(View view, Animator.AnimatorListener listener,float alphaFrom, long duration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", alphaFrom, 1f);
        objectAnimator.setDuration(duration);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    /**
     * The view ends at alpha 0 but keeps its layout space and still takes touches; a listener can
     * change its visibility in onAnimationEnd.
     */
    public static void fadeOut500(View view, Animator.AnimatorListener listener) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        objectAnimator.setDuration(500);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    public static void fadeOutWithDuration(View view, Animator.AnimatorListener listener, long duration) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        objectAnimator.setDuration(duration);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    /**
     * Without fillAfter the view is drawn at its real alpha again once this ends, so a listener
     * must hide the view if it should stay hidden.
     */
    public static void fadeOutAnimation(View view, Animation.AnimationListener listener, long durationMillis) {
        AlphaAnimation am2 = new AlphaAnimation(1.0F, 0.0F);
        am2.setDuration(durationMillis);
        if (listener != null)
            am2.setAnimationListener(listener);
        view.startAnimation(am2);
    }


    /**
     * 摇一摇动画效果
     *
     * @param view
     */
    public static void shake(View view) {
        //shake动画
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view,
                "translationX", 0, 10, -10, 9, -9, 8, -8, 7, -7, 6, -6, 5, -5, 4, -4, 3, -3,
                2, -2, 1, -1, 0);
        // The 22 pixel offsets make 21 segments whose swings shrink by 1 px each, so over 2000 ms
        // each segment lasts about 95 ms, ending back at 0.
        objectAnimator.setDuration(2000);
        objectAnimator.start();

    }


    /**
     * The returned 500 must match setDuration; change both together.
     */
    public static int translateYBetween(View view, float fromY, float toY, Animator.AnimatorListener listener) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        objectAnimator.setDuration(500);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
        return 500;
    }

    /**
     * Ends at translation 0, which puts the view back at its laid-out position.
     */
    public static int translateYToZero(View view, float fromY, Animator.AnimatorListener listener) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", fromY, 0);
        objectAnimator.setDuration(500);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
        return 500;
    }
    /**
     * Starts at 0, so any current translationX is dropped at the first frame.
     */
    public static int translateXFromZero(View view, float toX, Animator.AnimatorListener listener) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, toX);
        objectAnimator.setDuration(500);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
        return 500;
    }
    /**
     * Ends at translationX 0, which puts the view back at its laid-out horizontal position.
     */
    public static int translateXToZero(View view, float fromX, Animator.AnimatorListener listener) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", fromX, 0);
        objectAnimator.setDuration(500);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
        return 500;
    }

    /**
     * Animates from fromY to toY just as translateYBetween does, and also returns its 500 ms
     * duration.
     */
    public static int translateYRange(View view, float fromY, float toY, Animator.AnimatorListener listener) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        objectAnimator.setDuration(500);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
        return 500;
    }

    /**
     * Starts at 0, so any current translationY is dropped before moving to targetY.
     */
    public static int translateYFromZero(View view, float targetY, Animator.AnimatorListener listener) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, targetY);
        objectAnimator.setDuration(500);
        if (null != listener) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
        return 500;
    }
}
