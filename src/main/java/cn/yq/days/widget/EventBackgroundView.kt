/*
 * Shows an event's background either as an animated view built from the event's theme (show mode
 * 0) or, in any other mode, as a still image or a dynamic video. notifyBgDisPlayByEvent builds a
 * key for the event and continues only when it differs from curBgUrl. notifyBgDisPlayByEvent_step2
 * then decides whether to cross-fade from the snapshot at TEMP_LAST_BG_PATH. notifyWidgetDisplay
 * switches the child views and starts loading. Each still background shown is saved to that path
 * so the next switch can fade it out. Coroutines run in mainScope, which is cancelled only after
 * attachLifecycle has tied it to the owner's ON_DESTROY.
 */
package cn.yq.days.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutEventDetailBackGroundBinding
import cn.yq.days.model.EventBackgroundModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.temp.TempTopEventParam
import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.theme.ThemeFactory
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DebugLog
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull

/**
 * 背景展示视图
 */
class EventBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    NetWordRequest, LifecycleObserver {

    companion object {
        internal val TAG = EventBackgroundView::class.java.name

        /** 最后一张显示的背景图，用于动画切换 */
        val TEMP_LAST_BG_PATH =
            PathUtils.getExternalAppCachePath() + "/DaysTempBg.jpg"

        /**
         * Key for the last applied background: config string, getBackgroundUrlOrNull(event) and brand name joined by
         * '#'. A change in any part gives a new key and so a redraw.
         */
        suspend fun buildTmpBgUrl(event: RemindEvent): String {
            //背景配置、背景图地址、品牌
            return event.backgroundURL.toUnionStr() + "#" + getBackgroundUrlOrNull(event) + "#" + event.brandName
        }
    }

    /**
     * Holds the inflated child views; it is inflated without a parent, so its root is added at
     * full size below.
     */
    internal val mBinding: LayoutEventDetailBackGroundBinding
    /**
     * -1 means nothing has been shown yet; the first display then skips any animation.
     */
    private var preShowMode: Int = -1

    init {
        mBinding = LayoutEventDetailBackGroundBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private var lifecycle: Lifecycle? = null
    /**
     * Each load in mode 1 takes the next number, so its begin and end debug logs can be paired.
     */
    private val idIndex = AtomicLong(0)

    /**
     * 记录当前背景url信息
     */
    @Volatile
    private var curBgUrl: String? = null

    /**
     * 完整的绑定生命周期
     * @param lifecycle
     */
    fun attachLifecycle(lifecycle: Lifecycle): EventBackgroundView {
        // The view and both child views get lifecycle callbacks only through this method; without
        // it mainScope is never cancelled.
        this.lifecycle = lifecycle
        lifecycle.addObserver(this)
        lifecycle.addObserver(mBinding.showMode0Bg)
        lifecycle.addObserver(mBinding.showMode1DynamicV)
        return this
    }

    /**
     * The video view is released, not only hidden, so it does not keep playing while mode 0 is
     * shown.
     */
    private fun hideMode1Widget() {
        mBinding.showMode1BgIv.visibility = View.GONE
        mBinding.showMode1Layer.visibility = View.GONE
        mBinding.showMode1RemindLayer.visibility = View.GONE
        mBinding.showMode1DynamicV.visibility = View.GONE
        mBinding.showMode1DynamicV.release()
    }

    /**
     * Loads and snapshot saves are launched here, so they stop once ON_DESTROY cancels the scope.
     */
    override val mainScope: CoroutineScope = MainScope()

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    private fun handOnDestroy() {
        mainScope.cancel()
    }

    /**
     * If the key block fails before assigning newBgUrl, the comparison below fails and the
     * background is redrawn.
     */
    fun notifyBgDisPlayByEvent(mRemindEvent: RemindEvent, from: String) {
        var newBgUrl: String? = null
        launchStart(block = {
            newBgUrl = buildTmpBgUrl(mRemindEvent)
            Log.i(
                TAG, "step1_notifyBgDisPlayByEvent(),newBgUrl=${newBgUrl}，from = ${from}"
            )
        }, success = {}, complete = {
            if (StringHelper.isNotEmptyText(curBgUrl) && curBgUrl.equals(newBgUrl, true)) {
                DebugLog.info(TAG, "step1_notifyBgDisPlayByEvent(),背景未发生改变，from=${from}")
            } else {
                // curBgUrl is set after the redraw starts; a failed image load later clears it, so
                // the same event is tried again on the next call.
                notifyBgDisPlayByEvent_step2(mRemindEvent, from)
                curBgUrl = newBgUrl
            }
        })
    }

    private fun notifyBgDisPlayByEvent_step2(mRemindEvent: RemindEvent, from: String) {
        val showMode = mRemindEvent.backgroundURL.showMode
        //首次显示，直接加载
        if (preShowMode == -1) {
            notifyWidgetDisplay(mRemindEvent, from)
            preShowMode = showMode
            return
        }

        // When doAnimState returns false, the new background is drawn at once and no fade is
        // shown.
        if (!doAnimState(showMode, mRemindEvent)) {
            notifyWidgetDisplay(mRemindEvent, from)
            preShowMode = showMode
            return
        }

        // preShowMode is updated before the posted block runs, so a second call in the meantime
        // compares against the new mode.
        preShowMode = showMode
        post {
            mBinding.animView.visibility = View.VISIBLE
            // If no snapshot exists yet, animView keeps whatever image it last held while fading.
            if (FileUtils.isFileExists(TEMP_LAST_BG_PATH)) {
                mBinding.animView.setImageBitmap(ImageUtils.getBitmap(TEMP_LAST_BG_PATH))
            }

            // The new background is drawn only once the overlay holding the old image is about to
            // draw, so the swap happens under it; the overlay then fades from opaque to clear over
            // 500 ms.
            mBinding.animView.doOnPreDraw { _ ->
                notifyWidgetDisplay(mRemindEvent, from)
                val lastBgAnim = ObjectAnimator.ofFloat(mBinding.animView, "alpha", 1f, 0f)
                lastBgAnim.duration = 500
                lastBgAnim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        mBinding.animView.visibility = View.GONE
                        // Alpha is reset after hiding, so the next fade starts fully opaque.
                        mBinding.animView.alpha = 1f
                    }
                })
                lastBgAnim.start()
            }
        }
    }

    /**
     * Returns false for any dynamic video. On a mode change, it returns false if a video was
     * playing before and true otherwise. With no mode change, it returns false for mode 0 and true
     * for other modes. Example: a still image in mode 1 followed by mode 0 gives true, so there is
     * a fade; mode 0 followed by mode 0 gives false.
     */
    private fun doAnimState(showMode: Int, event: RemindEvent): Boolean {
        if (event.backgroundURL.useDynamicBg()) {
            return false
        } else {
            return if (showMode != preShowMode) {
                //如果显示模式切换
                //从动态背景切换为普通背景的时候，不显示动画
                if (preDynamicUrl.isNotBlank()) {
                    return false
                } else {
                    true
                }
            } else {
                //例外的事，如果不变的话，则保留
                if (showMode == 0) {
                    false
                } else {
                    true
                }
            }
        }

    }

    internal fun notifyWidgetDisplay(mRemindEvent: RemindEvent, from: String) {
        val showMode = mRemindEvent.backgroundURL.showMode

        DebugLog.debug(
            TAG, "step2_notifyWidgetDisplay(),from=${from},showMode=${showMode}"
        )
        // The theme chosen by brand name supplies the icon and colour that drive the mode 0
        // animation.
        val theme = ThemeFactory.INSTANCE.getThemeByForm(mRemindEvent.brandName)
        val slowModel = SlowMotionModel(theme.slowMotionIcon, theme.tertiaryColor)

        if (showMode == 0) {
            // Clearing the video key makes a later switch back to the same video play it again.
            preDynamicUrl = ""
            hideMode1Widget()
            mBinding.showMode0Bg.visibility = View.VISIBLE
            mBinding.showMode0Bg.attachSlowModel(slowModel).start()
            //获取背景的bitmap并保存
            mBinding.showMode0Bg.postDelayed({
                // After 100 ms the view is captured only if it has been laid out with a non-zero
                // size. The capture is saved with recycling turned on, because only the file is
                // needed.
                if (mBinding.showMode0Bg.measuredWidth > 0 &&
                    mBinding.showMode0Bg.width > 0 && mBinding.showMode0Bg.measuredHeight > 0 &&
                    mBinding.showMode0Bg.height > 0
                ) {
                    mainScope.launch {
                        try {
                            ImageUtils.view2Bitmap(mBinding.showMode0Bg)?.run {
                                saveBgBitmap(this, mRemindEvent, true)
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, 100)
        } else {
            //有可能会有动态背景
            mBinding.showMode0Bg.stop()
            mBinding.showMode0Bg.visibility = View.GONE
            showMode1Widget(mRemindEvent.backgroundURL)
            // lightProgress is read as a percentage; for example, 40 gives an alpha of 0.4 for the
            // remind layer.
            val lightAlfa = mRemindEvent.backgroundURL.lightProgress / 100f
            mBinding.showMode1RemindLayer.alpha = lightAlfa
            loadBgBitmap(mRemindEvent, from, idIndex.incrementAndGet())
        }
    }

    /**
     * URL of the video now playing, or empty when none is. doAnimState and loadBgBitmap use it to
     * detect a switch away from video or a repeat of the same video.
     */
    internal var preDynamicUrl: String = ""

    private var tempBgBitmap: Bitmap? = null

    private fun loadBgBitmap(remindEvent: RemindEvent, from: String, index: Long) {
        if (AppConstants.isDebug) {
            DebugLog.error(
                TAG,
                "step3_loadBgBitmap_${index}_begin(),title=${remindEvent.title},from=${from}"
            )
        }
        mainScope.launch {
            val bgUrl = remindEvent.backgroundURL
            // The dynamic path ends the coroutine here; the still-image loading below never runs
            // for a video.
            if (bgUrl.useDynamicBg()) {
                bgUrl.dynamicVideoUrl()?.run {
                    // return@run only skips the replay; the end log and the return below still
                    // run.
                    if (this == preDynamicUrl) {
                        DebugLog.debug(TAG, "动态背景切换，未发生变化")
                        return@run
                    }
                    mBinding.showMode1DynamicV.playMediaFromUrl(this, bgUrl.dynamicBgId, true)
                    preDynamicUrl = this
                }

                if (AppConstants.isDebug) {
                    DebugLog.error(
                        TAG,
                        "step3_loadBgBitmap_${index}_end(),title=${remindEvent.title},useDynamic ,from=${from}"
                    )
                }
                return@launch
            }

            preDynamicUrl = ""
            val backgroundUrl = getBackgroundUrlOrNull(remindEvent)
            // Glide's submit().get() blocks until the bitmap is ready, so loading and blurring run
            // on the IO dispatcher.
            val doFastBitmap = withContext(Dispatchers.IO) {
                try {
                    // A blank or null URL falls back to a built-in image chosen by systemBgTheme;
                    // unknown theme names use the first theme.
                    var bg = if (!backgroundUrl.isNullOrBlank()) {
                        GlideApp.with(this@EventBackgroundView.context).asBitmap()
                            .load(backgroundUrl).submit().get()
                    } else {
                        //按系统主题选择默认背景
                        val defBg = when (remindEvent.backgroundURL.systemBgTheme) {
                            "THEME2" -> R.mipmap.icon_custom_bg_b_theme2
                            "THEME3" -> R.mipmap.icon_custom_bg_b_theme3
                            "THEME4" -> R.mipmap.icon_custom_bg_b_theme4
                            "THEME5" -> R.mipmap.icon_custom_bg_b_theme5
                            "THEME6" -> R.mipmap.icon_custom_bg_b_theme6
                            "THEME7" -> R.mipmap.icon_custom_bg_b_theme7
                            "THEME8" -> R.mipmap.icon_custom_bg_b_theme8
                            else -> R.mipmap.icon_custom_bg_b_theme1
                        }
                        GlideApp.with(context)
                            .asBitmap()
                            .load(defBg).submit().get()
                    }

                    val blurProgress = remindEvent.backgroundURL.vagueProgress
                    // A blur value of 0 leaves the bitmap as is. Other values are capped at 25,
                    // the largest radius RenderScript blur accepts; for example, 40 becomes 25 and
                    // 10 stays 10.
                    if (blurProgress != 0) {
                        bg = ImageUtils.renderScriptBlur(
                            bg, blurProgress.toFloat().coerceAtMost(25f)
                        )
                    }

                    bg
                } catch (e: Exception) {
                    // Any load or blur failure turns into null, which is handled below instead of
                    // being thrown.
                    null
                }
            }

            if (AppConstants.isDebug) {
                DebugLog.error(
                    TAG,
                    "step3_loadBgBitmap_${index}_end(),title=${remindEvent.title},bitmap=${doFastBitmap?.hashCode()},backgroundUrl=${backgroundUrl},from=${from}"
                )
            }

            if (doFastBitmap == null) {
                Log.e(
                    BackgroundSettingDisPlayViewModel2.TAG, "doFastBlurBg>> doFastBitmap is null"
                )
                // Clearing the key makes the next notify with the same event reload rather than
                // being skipped as unchanged.
                curBgUrl = null
                return@launch
            }
            mBinding.showMode1BgIv.setImageBitmap(doFastBitmap)

            // Saved without recycling, because the same bitmap is still shown in showMode1BgIv.
            saveBgBitmap(doFastBitmap, remindEvent)
        }
    }

    private fun recycleBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

    /**
     * The file is written on the IO dispatcher. For a top event, the show mode, file path and
     * brand are also stored in shared preferences. Any exception is only logged, and the steps
     * after the try block still run.
     */
    internal suspend fun saveBgBitmap(
        bgBitmap: Bitmap, event: RemindEvent, recycleState: Boolean = false
    ) {
        try {
            withContext(Dispatchers.IO) {
                ImageUtils.save(
                    bgBitmap, TEMP_LAST_BG_PATH, Bitmap.CompressFormat.JPEG, recycleState
                )
            }
            if (event.isTopEvent) {
                MySharePrefUtil.saveTempTopEventParam(
                    TempTopEventParam.create(
                        event.backgroundURL.showMode, TEMP_LAST_BG_PATH, event.brandName
                    )
                )
            }
        } catch (e: Exception) {
            Log.i(TAG, "save last bg exception")
        }
        // Clears this view's own background drawable; the children draw the visible background.
        setBackground(null)
        recycleBitmap(tempBgBitmap)
    }

    /**
     * A video shows only the video view. A still image shows the image and remind layers and
     * releases the video player.
     */
    private fun showMode1Widget(model: EventBackgroundModel) {
        if (model.useDynamicBg()) {
            mBinding.showMode1BgIv.visibility = View.GONE
            mBinding.showMode1RemindLayer.visibility = View.GONE
            mBinding.showMode1DynamicV.visibility = View.VISIBLE
        } else {
            mBinding.showMode1BgIv.visibility = View.VISIBLE
            mBinding.showMode1RemindLayer.visibility = View.VISIBLE
            mBinding.showMode1DynamicV.visibility = View.GONE
            mBinding.showMode1DynamicV.release()
        }
        // The mode 1 layer is made visible in both cases.
        mBinding.showMode1Layer.visibility = View.VISIBLE
    }
}
