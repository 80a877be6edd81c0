/*
 * Shows a RemindEvent's static background as three stacked full-size ImageViews: the image itself,
 * a black brightness layer and a fixed translucent overlay. applyDisplayByRemindEvent takes the
 * image from the event's url or from a bundled theme resource. It loads and optionally blurs the
 * image on the IO dispatcher and sets it on the main thread. All of this work runs in mainScope,
 * which handDestroy cancels when an observed lifecycle reaches ON_DESTROY, so the view must be
 * added as an observer for that to happen.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.RemindEvent
import com.blankj.utilcode.util.ImageUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 只能显示传参的RemindEvent模型的事件的背景设置效果
 */
class BackgroundStaticView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr),
    NetWordRequest, LifecycleObserver {

    /**
     * Bottom layer that shows the loaded, possibly blurred background bitmap.
     */
    private val staticBgIv: ImageView
    /**
     * Black layer whose alpha darkens the image, from 0 (invisible) up to 1.
     */
    private val remindLayerIv: ImageView
    /**
     * Overlay that always stays above the other two layers.
     */
    private val layerIv: ImageView

    init {
        staticBgIv = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Child order sets the stacking, because views added later draw on top.
        addView(staticBgIv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        remindLayerIv = ImageView(context).apply {
            setBackgroundColor(Color.BLACK)
            alpha = 0f
        }
        addView(remindLayerIv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        layerIv = ImageView(context)
        layerIv.setBackgroundColor(Color.parseColor("#1A000000"))
        addView(layerIv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 应用RemindEvent数据模型进行显示
     */
    fun applyDisplayByRemindEvent(mRemindEvent: RemindEvent) {
        mainScope.launch {
            //亮度
            remindLayerIv.alpha = mRemindEvent.backgroundURL.lightProgress / 100f
            //背景
            if (mRemindEvent.backgroundURL.useDynamicBg()) {
                return@launch
            }

            val backgroundUrl = getBackgroundUrlOrNull(mRemindEvent)
            // submit().get() blocks until the bitmap is ready, so loading must stay off the main
            // thread.
            val doFastBitmap = withContext(Dispatchers.IO) {
                try {
                    var bgBitmap = if (backgroundUrl.isNullOrBlank()) {
                        val sysTheme = mRemindEvent.backgroundURL.systemBgTheme
                        // A theme name that matches none of these cases, null included, falls back
                        // to the theme1 resource.
                        val iconDefSrc = when (sysTheme) {
                            "THEME2" -> {
                                R.mipmap.icon_custom_bg_b_theme2
                            }
                            "THEME3" -> {
                                R.mipmap.icon_custom_bg_b_theme3
                            }
                            "THEME4" -> {
                                R.mipmap.icon_custom_bg_b_theme4
                            }
                            "THEME5" -> {
                                R.mipmap.icon_custom_bg_b_theme5
                            }
                            "THEME6" -> {
                                R.mipmap.icon_custom_bg_b_theme6
                            }
                            "THEME7" -> {
                                R.mipmap.icon_custom_bg_b_theme7
                            }
                            "THEME8" -> {
                                R.mipmap.icon_custom_bg_b_theme8
                            }
                            else -> {
                                R.mipmap.icon_custom_bg_b_theme1
                            }
                        }
                        GlideApp.with(context)
                            .asBitmap()
                            .load(iconDefSrc)
                            .submit()
                            .get()
                    } else {
                        GlideApp.with(context)
                            .asBitmap()
                            .load(backgroundUrl)
                            .submit()
                            .get()
                    }
                    val vagueProgress = mRemindEvent.backgroundURL.vagueProgress
                    // Zero means no blur; any other value is used as the blur radius, capped at
                    // 25. For example, 40 blurs with a radius of 25.
                    if (vagueProgress != 0) {
                        val d = vagueProgress.toFloat().coerceAtMost(25f)
                        val blurBottomVisible = ImageUtils.renderScriptBlur(bgBitmap, d)
                        bgBitmap = blurBottomVisible
                    }
                    return@withContext bgBitmap
                } catch (e: Exception) {
                    return@withContext null
                }
            }
            if (doFastBitmap == null) {
                Log.e(BackgroundSettingDisPlayViewModel2.TAG, "doFastBlurBg>> doFastBitmap is null")
                return@launch
            }
            staticBgIv.setImageBitmap(doFastBitmap)
        }
    }

    /**
     * Uses the main dispatcher, so the coroutine bodies touch views on the UI thread; this
     * overrides the NetWordRequest member.
     */
    override val mainScope: CoroutineScope = MainScope()

    /**
     * Cancelling stops pending loads from setting a bitmap after the owner is destroyed; once
     * cancelled, the scope runs no further launches.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun handDestroy() {
        mainScope.cancel()
    }
}
