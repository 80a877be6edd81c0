/*
 * Fills an inflated layout with a remind event's multiline title, day count and target date, and
 * picks the background image for the saved picture. attachRemindEvent sets the three texts and
 * sizes each one by its length. It then calls applyRemindEventBg, which launches on mainScope and
 * loads the chosen background through Glide into templateStyleBgIv. respPicChange and
 * respCancelPic let a caller replace the background or restore the bundled one. The shared
 * AtomicBoolean records whether any of these paths has replaced the template image, and
 * useTemplateDefault() reads it.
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
import cn.yq.days.databinding.LayoutSaveMapTemplateStyle3Binding
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.AppWidgetHelper

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.notch.StringHelper

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull
import com.umeng.analytics.util.ext.getTitleWithStatusMultiline

class SaveMapTemplateStyle3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SaveMapTemplateInterface{

    /**
     * Starts true and goes back to true in respCancelPic. Any background load from respPicChange
     * or applyRemindEventBg sets it false.
     */
    private val useTemplateDefault = AtomicBoolean(true)

    /**
     * Inflated without a parent, so the root only gets its MATCH_PARENT layout params when init
     * adds it.
     */
    private val mBiding =
        LayoutSaveMapTemplateStyle3Binding.inflate(LayoutInflater.from(context))

    init {
        addView(mBiding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * MainScope dispatches on the main thread, so the Glide calls launched in applyRemindEventBg
     * run on the UI thread.
     */
    override val mainScope: CoroutineScope = MainScope()

    override fun respPicChange(fileUrl: String?) {
        // A null URL returns at once and leaves both the image and the flag unchanged.
        fileUrl ?: return
        GlideApp.with(context)
            .load(fileUrl)
            .into(mBiding.templateStyleBgIv)
        // Here the flag is cleared only after the load request has been started.
        useTemplateDefault.set(false)
    }

    override fun respCancelPic() {
        useTemplateDefault.set(true)
        // Sets the bundled style-3 image directly, without going through Glide.
        mBiding.templateStyleBgIv.setImageResource(R.mipmap.save_map_style3_bg_b)
    }

    override fun applyRemindEventBg(remindEvent: RemindEvent) {
        // Sources are tried in order: dynamic background, then the URL from getBackgroundUrlOrNull, then
        // the bundled resource. If none applies, the image and flag keep their current values.
        mainScope.launch {
            val backgroundURL = remindEvent.backgroundURL
            try {
                // The dynamic path loads dynamicIconUrl without CenterCrop, unlike the two
                // fallbacks below.
                if (backgroundURL.useDynamicBg()) {
                    useTemplateDefault.set(false)
                    GlideApp.with(context)
                        .load(backgroundURL.dynamicIconUrl)
                        .into(mBiding.templateStyleBgIv)
                } else {
                    (getBackgroundUrlOrNull(remindEvent) ?: "").let { bgUrl->
                        if(bgUrl.isNotBlank()){
                            // Reached only for a non-blank URL; a null from getBackgroundUrlOrNull
                            // is mapped to "" above, so null and blank both fall to the resource
                            // branch.
                            useTemplateDefault.set(false)
                            GlideApp.with(context)
                                .load(bgUrl)
                                .transform(CenterCrop())
                                .into(mBiding.templateStyleBgIv)
                        } else {
                            // Fall back to the bundled background resource, -1 when there is none
                            val bgRes = AppWidgetHelper.instance.getBackgroundRes(remindEvent)
                            // A result of -1 skips the load, so the current image and flag stay as
                            // they are.
                            if(bgRes != -1){
                                useTemplateDefault.set(false)
                                GlideApp.with(context)
                                    .asBitmap()
                                    .load(bgRes)
                                    .transform(CenterCrop())
                                    .into(mBiding.templateStyleBgIv)
                            }
                        }
                    }
                }

            }catch (e:Exception){
                // Any exception while choosing or starting a load is printed and swallowed, and
                // the coroutine ends.
                e.printStackTrace()
            }

        }

    }

    override fun applyDefaultTvColor() {
    }

    override fun applyTvColor2White() {
    }


    override fun attachRemindEvent(remindEvent: RemindEvent) {
        val title = remindEvent.getTitleWithStatusMultiline()
        // A StringHelper.displayLength value of 20 or less gets 24dp. Anything larger gets 16dp.
        if(StringHelper.displayLength(title) <=20){
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
        } else {
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
        }
        mBiding.remindTitleTv.text = title
        // tipMsg must be non-null here; the !! throws NullPointerException otherwise.
        var master = remindEvent.getDifferByD().tipMsg!!
        // Unless the text is empty or equals the literal "今天" (case-insensitive), every "天" is
        // removed; for example "12天" becomes "12".
        if(master.isNotEmpty() && !master.equals("今天", true)){
            master = master.replace("天", "")
        }
        // Counts characters after the stripping above: "12" (length 2) gets 100dp, while "12345"
        // (length 5) gets 80dp.
        if(master.length<5){
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 100F)
        } else {
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80F)
        }
        mBiding.remindMasterTv.text = master
        mBiding.remindTargetTv.text = remindEvent.getTargetDayText(0)
        // Returns right after launching, so the texts show before the background finishes loading.
        applyRemindEventBg(remindEvent)
    }

    override fun displayV(): View {
        return this
    }

    override fun getTemplateName(): String {
        return "日签"
    }

    override fun useTemplateDefault(): Boolean {
        return useTemplateDefault.get()
    }

    override fun styleBgSize(): Size {
        // Gives the image view's current laid-out size, which is 0 by 0 before the first layout
        // pass.
        return Size(mBiding.templateStyleBgIv.width, mBiding.templateStyleBgIv.height)
    }

}
