/*
 * Fills an inflated layout with a remind event's single-line title, day count and target date, and
 * picks the background image for the saved picture. attachRemindEvent sets and sizes the texts,
 * then calls applyRemindEventBg, which launches on mainScope and loads one background source
 * through Glide into templateStyleBgIv. respPicChange and respCancelPic let a caller swap in a
 * picked file or restore the bundled style-4 image. The shared AtomicBoolean tells callers,
 * through useTemplateDefault(), whether the template image has been replaced. None of the Glide
 * loads in this class apply CenterCrop.
 */
package cn.yq.days.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutSaveMapTemplateStyle4Binding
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

class SaveMapTemplateStyle4 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SaveMapTemplateInterface {

    /**
     * This is true at start and reset to true by respCancelPic. Only respPicChange and
     * applyRemindEventBg set it false.
     */
    private val useTemplateDefault = AtomicBoolean(true)

    /**
     * Inflated without a parent and attached in init, so the root takes MATCH_PARENT from addView.
     */
    private val mBiding =
        LayoutSaveMapTemplateStyle4Binding.inflate(LayoutInflater.from(context))

    init {
        addView(mBiding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Launched blocks run on the main dispatcher, which the Glide calls into the image view rely
     * on.
     */
    override val mainScope: CoroutineScope = MainScope()

    override fun respPicChange(fileUrl: String?) {
        // With a null URL nothing happens, and the flag keeps its value.
        fileUrl ?: return
        // Here the flag is cleared before the load request is started.
        useTemplateDefault.set(false)
        GlideApp.with(context)
            .load(fileUrl)
            .into(mBiding.templateStyleBgIv)
    }

    override fun respCancelPic() {
        useTemplateDefault.set(true)
        // Restores the bundled style-4 image without Glide, matching the flag's reset to true.
        mBiding.templateStyleBgIv.setImageResource(R.mipmap.save_map_style4_bg_b)
    }

    override fun applyRemindEventBg(remindEvent: RemindEvent) {
        // Order of precedence: dynamic background, then a non-blank getBackgroundUrlOrNull URL, then the
        // bundled resource. With none, nothing changes.
        mainScope.launch {
            val backgroundURL = remindEvent.backgroundURL
            try {
                // When the dynamic background applies, dynamicIconUrl wins even if a URL or
                // resource also exists.
                if (backgroundURL.useDynamicBg()) {
                    useTemplateDefault.set(false)
                    GlideApp.with(context)
                        .load(backgroundURL.dynamicIconUrl)
                        .into(mBiding.templateStyleBgIv)
                } else {
                    (getBackgroundUrlOrNull(remindEvent) ?: "").let { bgUrl->
                        if(bgUrl.isNotBlank()){
                            // Null and blank URLs both skip this branch, because null was turned
                            // into "" above.
                            useTemplateDefault.set(false)
                            GlideApp.with(context)
                                .load(bgUrl)
                                .into(mBiding.templateStyleBgIv)
                        } else {
                            // Fall back to the bundled background resource, -1 when there is none
                            val bgRes = AppWidgetHelper.instance.getBackgroundRes(remindEvent)
                            // -1 means no bundled resource, so the image and the flag are left as
                            // they are.
                            if(bgRes != -1){
                                useTemplateDefault.set(false)
                                GlideApp.with(context)
                                    .asBitmap()
                                    .load(bgRes)
                                    .into(mBiding.templateStyleBgIv)
                            }
                        }
                    }
                }

            }catch (e:Exception){
                // Exceptions are printed and swallowed inside the coroutine, so they never reach
                // the caller.
                e.printStackTrace()
            }
        }
    }

    override fun applyDefaultTvColor() {
    }

    override fun applyTvColor2White() {
    }

    override fun attachRemindEvent(remindEvent: RemindEvent) {
        // Unlike the multiline title variant, getTitleWithStatus is used here, and long titles
        // shrink to 14dp.
        val status = remindEvent.getTitleWithStatus()
        // A StringHelper.displayLength value of 20 or less gets 24dp. Above 20 it gets 14dp.
        if(StringHelper.displayLength(status) <=20){
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
        } else {
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        }
        mBiding.remindTitleTv.text = status
        // tipMsg must be non-null; !! throws NullPointerException if it is null.
        var master = remindEvent.getDifferByD().tipMsg!!
        // Except when the text is empty or equals the literal "今天" (case-insensitive), all "天"
        // characters are stripped; for example "365天" becomes "365".
        if(master.isNotEmpty() && !master.equals("今天", true)){
            master = master.replace("天", "")
        }
        // Uses the stripped length: "365" (length 3) gets 100dp, while "12345" (length 5) gets
        // 80dp.
        if(master.length<5){
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 100F)
        } else {
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80F)
        }
        mBiding.remindMasterTv.text = master
        mBiding.remindTargetTv.text = remindEvent.getTargetDayText(0)
        // The background is loaded asynchronously after the texts are already set.
        applyRemindEventBg(remindEvent)
    }

    override fun displayV(): View {
        return this
    }

    override fun getTemplateName(): String {
        // A fixed label literal, the same for every event.
        return "明信片"
    }

    override fun useTemplateDefault(): Boolean {
        return useTemplateDefault.get()
    }

    override fun styleBgSize(): Size {
        // Reads the view's measured size at call time, which is 0 by 0 before layout.
        return Size(mBiding.templateStyleBgIv.width, mBiding.templateStyleBgIv.height)
    }

}
