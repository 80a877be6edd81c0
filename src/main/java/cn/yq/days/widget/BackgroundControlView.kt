/*
 * Shows one full-size background child inside a FrameLayout, chosen from a RemindEvent: a
 * slow-motion view, a video-backed dynamic view or a static view. Each child is built lazily on
 * first use and then reused. notifyDisplayByRemindEvent loads the chosen child, adds it only when
 * the style changes, then removes the previous child. Children fade in and out over 500 ms.
 * attachLifecycle registers all three children as lifecycle observers, which also builds them.
 */
package cn.yq.days.widget

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import cn.yq.days.model.RemindEvent
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.P0.SkinTheme
import com.umeng.analytics.util.theme.ThemeFactory

@SuppressLint("ObjectAnimatorBinding")
class BackgroundControlView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr), NetWordRequest, LifecycleObserver {
    private val mSlowMotionView by lazy {
        SlowMotionView(context)
    }
    private val dynamicBgView by lazy {
        DynamicBgView(context)
    }
    private val fullScreenStaticV by lazy {
        BackgroundStaticView(context)
    }

    // Currently shown background: -1 none, 1 slow motion, 2 dynamic, 3 static
    private var lastBgStyle = -1
    /**
     * One LayoutParams instance is shared by every child, so each one fills this view.
     */
    private val matchLLp = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
    )

    init {
        // The target is null because LayoutTransition applies the animator to whichever child is
        // appearing or disappearing.
        val animationIn =
            ObjectAnimator.ofFloat(null, "alpha", 0f, 1f).setDuration(500)
        val animationOut =
            ObjectAnimator.ofFloat(null, "alpha", 1f, 0f).setDuration(500)
        layoutTransition = LayoutTransition().apply {
            setAnimator(LayoutTransition.APPEARING, animationIn)
            setAnimator(LayoutTransition.DISAPPEARING, animationOut)
        }
    }

    fun attachLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(mSlowMotionView)
        lifecycle.addObserver(dynamicBgView)
        lifecycle.addObserver(fullScreenStaticV)
    }

    fun notifyDisplayByRemindEvent(mRemindEvent: RemindEvent, tag: String? = null) {
        val backgroundURL = mRemindEvent.backgroundURL
        val showStyle: Int
        // showMode 0 selects slow motion, using the icon and tertiary color of the theme looked up
        // by brandName.
        if (backgroundURL.showMode == 0) {
            showStyle = 1
            val mThemes: SkinTheme = ThemeFactory.INSTANCE.getThemeByForm(mRemindEvent.brandName)
            val slowModel =
                SlowMotionModel(
                    mThemes.slowMotionIcon,
                    mThemes.tertiaryColor
                )
            mSlowMotionView.attachSlowModel(slowModel).start()
            // When the style is unchanged, the child is already attached, so only its content is
            // refreshed; adding it again would fail because it already has a parent.
            if (lastBgStyle != showStyle) {
                addView(mSlowMotionView, matchLLp)
            }
        } else {
            if (backgroundURL.useDynamicBg()) {
                showStyle = 2
                // With no video URL, the view is still added but nothing plays.
                backgroundURL.dynamicVideoUrl()?.also {
                    dynamicBgView.playMediaFromUrl(
                        it,
                        backgroundURL.dynamicBgId,
                        true
                    )
                }
                if (lastBgStyle != showStyle) {
                    addView(dynamicBgView, matchLLp)
                }
            } else {
                showStyle = 3
                fullScreenStaticV.applyDisplayByRemindEvent(mRemindEvent)
                if (lastBgStyle != showStyle) {
                    addView(fullScreenStaticV, matchLLp)
                }
            }
        }
        // The previous background sits at index 0; drop it once a different one was added
        if (lastBgStyle != -1 && lastBgStyle != showStyle) {
            // For example, going from static (3) to dynamic (2) leaves the children as [static,
            // dynamic], and removing index 0 leaves [dynamic].
            removeViewAt(0)
        }
        lastBgStyle = showStyle
    }


}
