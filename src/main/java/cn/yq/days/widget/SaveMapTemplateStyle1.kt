/*
 * Builds a shareable card from a RemindEvent: a title, a large day counter and a target-day line
 * over a rounded center background image. attachRemindEvent fills and sizes the texts, then calls
 * applyRemindEventBg, which loads a bitmap with a blocking Glide call on the IO dispatcher and
 * posts it back in mainScope. When a picture arrives, respPicChange and applyRemindEventBg both
 * set it and switch the texts to white with shadows. respCancelPic restores the bundled image and
 * dark texts. The visibility of templateLayerIv records which of the two color states is active,
 * and useTemplateDefault reads it.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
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
import cn.yq.days.databinding.LayoutSaveMapTemplateStyle1Binding
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.AppWidgetHelper

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.notch.StringHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull

class SaveMapTemplateStyle1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SaveMapTemplateInterface {


    /**
     * Inflated with no parent, so init must attach the root explicitly; -1 is MATCH_PARENT for
     * both dimensions.
     */
    private val mBiding =
        LayoutSaveMapTemplateStyle1Binding.inflate(LayoutInflater.from(context))

    init {
        addView(mBiding.root, LayoutParams(-1, -1))
    }

    /**
     * One MainScope per view; both background loads launch here, so their results land on the main
     * thread.
     */
    override val mainScope: CoroutineScope = MainScope()

    companion object {

        // Counter text shorter than 5 characters gets 100dp, otherwise 80dp; for example "365" has
        // length 3, so it gets 100dp.
        const val MASTER_LENGTH_SPEED = 5

        // A title with a display length of at most 20 gets 24dp, otherwise 16dp.
        const val TITLE_LENGTH_SPEED = 20

        // Pixel size passed to Glide as the target for every center image, so the bitmap is
        // center-cropped to 300x250dp.
        val centerBgW = 300f.dpInt
        val centerBgH = 250f.dpInt

        val corner = 8f.dp

        // ARGB black at alpha 0x66, used by every white-text shadow.
        val shadowColor = 0x66000000

    }

    override fun getTemplateName(): String {
        return "经典"
    }

    override fun displayV(): View {
        return this
    }

    override fun respCancelPic() {
        mBiding.templateStyleCenterBgIv.setImageResource(R.mipmap.save_map_style1_bg_c)
        applyDefaultTvColor()
    }

    override fun applyDefaultTvColor() {
        // Hiding the layer is what makes useTemplateDefault return true.
        mBiding.templateLayerIv.visibility = View.INVISIBLE
        mBiding.remindTitleTv.setTextColor(Color.BLACK)
        // A radius of 0 clears the shadow set by applyTvColor2White.
        mBiding.remindTitleTv.setShadowLayer(0f, 0f, 0f, 0x0)
        mBiding.remindMasterTv.setTextColor(Color.BLACK)
        mBiding.remindMasterTv.setShadowLayer(0f, 0f, 0f, 0x0)

        // The hex literal is a Long because it exceeds Int range, so toInt() yields the opaque
        // gray as a color int.
        mBiding.remindTargetTv.setTextColor(0xFF727477.toInt())
        mBiding.remindTargetTv.setShadowLayer(0f, 0f, 0f, 0x0)
    }

    override fun respPicChange(picPath: String?) {
        mainScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    // get() blocks until the load finishes, which is why this runs on IO; any
                    // exception yields null.
                    ImageUtils.toRoundCorner(
                        GlideApp.with(context).asBitmap()
                            .load(picPath).transform(CenterCrop()).submit(centerBgW, centerBgH)
                            .get(),
                        corner
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            }
            // On a null result the current image and text colors stay as they were.
            if (null != bitmap) {
                mBiding.templateStyleCenterBgIv.setImageBitmap(bitmap)
                applyTvColor2White()
            }
        }
    }

    override fun applyRemindEventBg(remindEvent: RemindEvent) {
        mainScope.launch {
            // Same blocking load as respPicChange. Precedence: dynamic icon, then the URL from
            // getBackgroundUrlOrNull, then the default resource.
            val bitmap = withContext(Dispatchers.IO) {
                val bgModel = remindEvent.backgroundURL
                // Declared as a var so the rounding can replace it after the try block.
                var result: Bitmap? = try {
                    if (bgModel.useDynamicBg()) {
                        GlideApp.with(context).asBitmap()
                            .load(bgModel.dynamicIconUrl).transform(CenterCrop()).submit(centerBgW, centerBgH)
                            .get()
                    } else {
                        // A null URL becomes empty, so the single isNotBlank check covers both
                        // null and blank.
                        val url = getBackgroundUrlOrNull(remindEvent) ?: ""
                        if (url.isNotBlank()) {
                            GlideApp.with(context).asBitmap()
                                .load(url).transform(CenterCrop()).submit(centerBgW, centerBgH)
                                .get()
                        } else {
                            // fall back to the built-in background resource, -1 when there is none
                            val resId = AppWidgetHelper.instance.getBackgroundRes(remindEvent)
                            if (resId != -1) {
                                GlideApp.with(context).asBitmap()
                                    .load(resId).transform(CenterCrop()).submit(centerBgW, centerBgH)
                                    .get()
                            } else {
                                null
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
                // Rounding runs outside the try, so an exception thrown here is not caught by the
                // handler above.
                if (result != null) {
                    result = ImageUtils.toRoundCorner(result, corner)
                }
                result
            }
            if (null != bitmap) {
                mBiding.templateStyleCenterBgIv.setImageBitmap(bitmap)
                applyTvColor2White()
            }
        }
    }

    override fun attachRemindEvent(remindEvent: RemindEvent) {
        val title = remindEvent.getTitleWithStatus()
        if (StringHelper.displayLength(title) <= TITLE_LENGTH_SPEED) {
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        } else {
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        mBiding.remindTitleTv.text = title
        var tv = remindEvent.differByD.tipMsg
        // Strips every "天" unless the text is empty or equals "今天" ignoring case; for example
        // "15天" becomes "15".
        if (tv.isNotEmpty() && !tv.equals("今天", true)) {
            tv = tv.replace("天", "")
        }
        mBiding.remindMasterTv.text = tv
        // Length is measured after stripping, so "15天" becomes "15", which has length 2 and gets
        // 100dp.
        if (tv.length < MASTER_LENGTH_SPEED) {
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 100f)
        } else {
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80f)
        }
        mBiding.remindTargetTv.text = remindEvent.getTargetDayText(0)

        // The background loads asynchronously, so the texts stay in their current colors until a
        // bitmap arrives.
        applyRemindEventBg(remindEvent)
    }

    override fun styleBgSize(): Size {
        // Both values are 0 until the image view has been laid out.
        return Size(
            mBiding.templateStyleCenterBgIv.width,
            mBiding.templateStyleCenterBgIv.height
        )
    }

    override fun useTemplateDefault(): Boolean {
        // True for any visibility other than VISIBLE, including the INVISIBLE state that
        // applyDefaultTvColor sets.
        return mBiding.templateLayerIv.visibility != View.VISIBLE
    }

    override fun applyTvColor2White() {
        mBiding.templateLayerIv.visibility = View.VISIBLE
        mBiding.remindTitleTv.setTextColor(Color.WHITE)
        mBiding.remindTitleTv.setShadowLayer(12f, 0f, 0f, shadowColor)

        mBiding.remindMasterTv.setTextColor(Color.WHITE)
        mBiding.remindMasterTv.setShadowLayer(12f, 0f, 0f, shadowColor)

        mBiding.remindTargetTv.setTextColor(Color.WHITE)
        mBiding.remindTargetTv.setShadowLayer(12f, 0f, 0f, shadowColor)
    }


    /**
     * Runs on ON_DESTROY only if this view is registered as a lifecycle observer, and it delegates
     * to the interface's default.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun respOnDestroy() {
        super.respOnDestroy()
    }


}
