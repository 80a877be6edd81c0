/*
 * A FrameLayout card that shows a RemindEvent: a title, a large day count, a target-day line and a
 * background image, all in an inflated binding layout. attachRemindEvent sets the texts and their
 * sizes, then calls applyRemindEventBg, which picks a background on the main coroutine scope and
 * loads it with Glide. The useTemplateDefault flag records whether the built-in background is
 * still showing. Each path that loads another image clears it, and respCancelPic sets it again.
 * styleBgSize reports the background view's current pixel size.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutSaveMapTemplateStyle5Binding
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.AppWidgetHelper

import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.notch.StringHelper

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull

class SaveMapTemplateStyle5 @kotlin.jvm.JvmOverloads constructor(context: Context,
                                                                 attrs: AttributeSet? = null,
                                                                 defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), SaveMapTemplateInterface {
    /**
     * The binding is inflated without a parent; the init block attaches its root so that it fills
     * this view, using -1 (MATCH_PARENT) for both dimensions.
     */
    private val mBiding: LayoutSaveMapTemplateStyle5Binding = LayoutSaveMapTemplateStyle5Binding.inflate(LayoutInflater.from(context))

    /**
     * True while the layout's default background is shown. It is set back to true only by
     * respCancelPic.
     */
    private val useTemplateDefault: AtomicBoolean = AtomicBoolean(true)

    init {
        addView(mBiding.root, LayoutParams(-1, -1))
    }

    /**
     * MainScope dispatches on the main thread, so the Glide calls launched in applyRemindEventBg
     * run on the UI thread.
     */
    override val mainScope: CoroutineScope = MainScope()

    override fun useTemplateDefault(): Boolean {
        return useTemplateDefault.get()
    }

    /**
     * Both dimensions read zero until the background view has been laid out.
     */
    override fun styleBgSize(): Size {
        return Size(mBiding.templateStyleBgIv.width, mBiding.templateStyleBgIv.height)
    }

    override fun getTemplateName(): String {
        return "随性"
    }

    /**
     * No-op in this template: text colours stay as the layout defines them.
     */
    override fun applyTvColor2White() {

    }

    override fun applyDefaultTvColor() {

    }

    override fun attachRemindEvent(remindEvent: RemindEvent) {
        val statusText = remindEvent.getTitleWithStatus()
        // Headline uses 24dp when the StringHelper.displayLength value is at most 20, otherwise 16dp.
        if (StringHelper.displayLength(statusText) <= 20) {
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        } else {
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        mBiding.remindTitleTv.text = statusText
        // The non-null assertion requires differByD.tipMsg to be set before this runs.
        var tipMsg = remindEvent.differByD.tipMsg!!
        // Strips the day character unless the message is exactly "今天", so "12天" becomes "12".
        if (tipMsg.isNotEmpty() && !tipMsg.equals("今天", ignoreCase = true)) {
            tipMsg = tipMsg.replace("天", "")
        }
        // Length is checked after stripping: "1234" gets 100dp and "12345" gets 80dp.
        if (tipMsg.length < 5) {
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 100f)
        } else {
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80f)
        }
        mBiding.remindMasterTv.text = tipMsg
        mBiding.remindTargetTv.text = remindEvent.getTargetDayText(0)
        applyRemindEventBg(remindEvent)
    }

    override fun applyRemindEventBg(remindEvent: RemindEvent) {
        // Sources are tried in order: dynamic background, then a background path, then a built-in
        // resource. The first match loads its image and returns. If none matches, the flag is
        // untouched and the current image stays.
        mainScope.launch {
            val bgUrl = remindEvent.getBackgroundURL()
            try {
                if (bgUrl.useDynamicBg()) {
                    useTemplateDefault.set(false)
                    GlideApp.with(context).load(bgUrl.dynamicIconUrl).into(mBiding.templateStyleBgIv)
                    return@launch
                }
                val bgPath = getBackgroundUrlOrNull(remindEvent) ?: ""
                if (!bgPath.isBlank()) {
                    useTemplateDefault.set(false)
                    GlideApp.with(context).load(bgPath).into(mBiding.templateStyleBgIv)
                    return@launch
                }
                // fall back to the built-in background resource, -1 means none
                val bgRes2Id = AppWidgetHelper.instance.getBackgroundRes(remindEvent)
                if (bgRes2Id != -1) {
                    useTemplateDefault.set(false)
                    GlideApp.with(context).asBitmap().load(bgRes2Id).into(mBiding.templateStyleBgIv)
                }
            } catch (e: Exception) {
                // Any exception is only printed, and the background is left as it was.
                e.printStackTrace()
            }
        }
    }

    override fun displayV(): View {
        return this
    }

    override fun respPicChange(imgUrl: String?) {
        // A null URL does nothing, and the flag stays as it was.
        imgUrl?.let {
            GlideApp.with(context).load(it).into(mBiding.templateStyleBgIv)
            useTemplateDefault.set(false)
        }
    }

    /**
     * Runs on ON_DESTROY only if this view has been added as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun respOnDestroy() {
        super.respOnDestroy()
    }

    override fun respCancelPic() {
        useTemplateDefault.set(true)
        //设置为默认
        mBiding.templateStyleBgIv.setImageResource(R.mipmap.save_map_style5_bg_b)
    }
}
