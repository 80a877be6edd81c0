/*
 * A FrameLayout template shows a reminder event's title, a day count and a target-day line over a
 * rounded center background image. attachRemindEvent fills the texts and then calls
 * applyRemindEventBg. That method loads a bitmap with Glide on the IO dispatcher at centerBgW by
 * centerBgH and rounds it with corner. Back on mainScope, it puts the bitmap into the center image
 * and switches the texts to white with a shadow. respPicChange applies a user picture the same
 * way, and respCancelPic restores the bundled image and the default colors. The visibility of
 * templateLayerIv is the shared state: the two color methods set it, and useTemplateDefault reads
 * it.
 */
package cn.yq.days.widget

import android.content.Context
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
import cn.yq.days.databinding.LayoutSaveMapTemplateStyle2Binding
import cn.yq.days.model.RemindEvent
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.widget.SaveMapTemplateStyle1.Companion.centerBgH
import cn.yq.days.widget.SaveMapTemplateStyle1.Companion.centerBgW
import cn.yq.days.widget.SaveMapTemplateStyle1.Companion.corner
import cn.yq.days.widget.SaveMapTemplateStyle1.Companion.shadowColor
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.ext.getBackgroundUrlOrNull
import com.umeng.analytics.util.notch.displayLength
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.umeng.analytics.util.ext.getTargetDayText

/**
 * Describe:模板(日历样式)
 */
class SaveMapTemplateStyle2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SaveMapTemplateInterface {

    /**
     * Inflated without a parent, so the root has no layout params until init adds it.
     */
    private val mBiding: LayoutSaveMapTemplateStyle2Binding =
        LayoutSaveMapTemplateStyle2Binding.inflate(LayoutInflater.from(context))

    init {
        // The inflated layout fills this frame in both directions.
        addView(mBiding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getTemplateName(): String = "日历"

    override fun displayV(): View = this

    /**
     * Coroutines launched here start on the main dispatcher, so their view updates after
     * withContext run on the UI thread.
     */
    override val mainScope: CoroutineScope = MainScope()

    /**
     * Passes every argument unchanged to the interface's own launchStart.
     */
    override fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        onSuccess: (T) -> Unit,
        onError: (ex: Exception) -> Unit,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) = super.launchStart(block, onSuccess, onError, onStart, onComplete)

    override fun respPicChange(picPath: String?) {
        mainScope.launch {
            // Glide's submit().get() blocks until the bitmap is ready, so the load runs on the IO
            // dispatcher.
            val picBitmap = withContext(Dispatchers.IO) {
                try {
                    ImageUtils.toRoundCorner(
                        GlideApp.with(context).asBitmap().load(picPath)
                            .transform(CenterCrop()).submit(
                                centerBgW,
                                centerBgH
                            ).get(), corner
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On any load or rounding failure the result is null, so the view keeps its
                    // current image and colors.
                    null
                }
            }

            // Only a successful load switches the texts to white.
            picBitmap?.let {
                mBiding.templateStyleCenterBgIv.setImageBitmap(it)
                //update tv color
                applyTvColor2White()
            }
        }
    }


    override fun respCancelPic() {
        // Restores the bundled image and the default text colors together, so useTemplateDefault
        // reports true again.
        mBiding.templateStyleCenterBgIv.setImageResource(R.mipmap.save_map_style2_bg_c)
        applyDefaultTvColor()
    }

    /**
     * Both sizes are 0 until the image view has been laid out.
     */
    override fun styleBgSize(): Size =
        Size(mBiding.templateStyleCenterBgIv.width, mBiding.templateStyleCenterBgIv.height)

    override fun applyDefaultTvColor() {
        // Hiding the layer also marks the default state that useTemplateDefault checks.
        mBiding.templateLayerIv.visibility = View.INVISIBLE
        // A radius of 0 removes the text shadow.
        mBiding.remindTitleTv.setShadowLayer(0f, 0f, 0f, 0)
        mBiding.remindTitleTv.setTextColor(Color.BLACK)
        mBiding.remindMasterTv.setTextColor(Color.BLACK)
        mBiding.remindMasterTv.setShadowLayer(0f, 0f, 0f, 0)
        // Opaque grey given as an ARGB literal.
        mBiding.remindTargetTv.setTextColor(0xFF727477.toInt())
        mBiding.remindTargetTv.setShadowLayer(0f, 0f, 0f, 0)
    }

    /**
     * True when the layer is INVISIBLE or GONE, which is the state applyDefaultTvColor leaves.
     */
    override fun useTemplateDefault(): Boolean = mBiding.templateLayerIv.visibility != View.VISIBLE

    override fun applyTvColor2White() {
        mBiding.templateLayerIv.visibility = View.VISIBLE
        mBiding.remindTitleTv.setTextColor(Color.WHITE)
        // Radius 12 with zero offsets gives an even shadow on all sides.
        mBiding.remindTitleTv.setShadowLayer(12f, 0f, 0f, shadowColor)
        mBiding.remindTargetTv.setTextColor(Color.WHITE)
        mBiding.remindTargetTv.setShadowLayer(12f, 0f, 0f, shadowColor)
        mBiding.remindMasterTv.setTextColor(Color.WHITE)
        mBiding.remindMasterTv.setShadowLayer(12f, 0f, 0f, shadowColor)
    }

    override fun applyRemindEventBg(remindEvent: RemindEvent) {
        mainScope.launch {
            // The IO block returns a rounded bitmap or null, and the let below runs back on the
            // main scope.
            withContext(Dispatchers.IO) {
                val backgroundURL = remindEvent.backgroundURL
                try {
                    // Source order is the dynamic background, then the getBackgroundUrlOrNull() URL, then
                    // a bundled resource. A resource ID of -1 means none exists, so nothing is set.
                    if (backgroundURL.useDynamicBg()) { //使用动态背景，获取Bitmap
                        GlideApp.with(context).asBitmap().load(backgroundURL.dynamicIconUrl)
                            .transform(CenterCrop()).submit(centerBgW, centerBgH).get()
                    } else { //使用web获取
                        // A null URL becomes empty, so the code falls through to the bundled
                        // resource.
                        val imgUrl = getBackgroundUrlOrNull(remindEvent) ?: ""
                        if (imgUrl.isNotBlank()) {
                            GlideApp.with(context).asBitmap().load(imgUrl).transform(CenterCrop())
                                .submit(centerBgW, centerBgH).get()
                        } else {
                            val resID = AppWidgetHelper.instance
                                .getBackgroundRes(remindEvent)
                            if (resID != -1) {
                                GlideApp.with(context).asBitmap().load(resID)
                                    .transform(CenterCrop()).submit(centerBgW, centerBgH).get()
                            } else null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.let { ImageUtils.toRoundCorner(it, corner) }
            }?.let {
                mBiding.templateStyleCenterBgIv.setImageBitmap(it)
                //update tv color
                applyTvColor2White()
            }
        }
    }

    override fun attachRemindEvent(remindEvent: RemindEvent) {
        val title = remindEvent.getTitleWithStatus()
        // A title whose displayLength() result is at most 20 gets 24dp text; anything larger gets 16dp.
        if (title.displayLength() <= 20) {
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        } else {
            mBiding.remindTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        mBiding.remindTitleTv.text = title
        var dayValue = remindEvent.getDifferByD().tipMsg!!
        // For example, "12天" becomes "12", while "今天" is kept as is (matched ignoring case).
        if (dayValue.isNotEmpty() && !dayValue.equals("今天", true)) {
            dayValue = dayValue.replace("天", "")
        }
        // For example, "12" has length 2 and gets 100dp; "12345" has length 5 and gets 80dp.
        if (dayValue.length < 5) {
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 100f)
        } else {
            mBiding.remindMasterTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80f)
        }
        mBiding.remindMasterTv.text = dayValue
        mBiding.remindTargetTv.text = remindEvent.getTargetDayText(0)
        // The texts are set before the background, which arrives later and then turns the texts
        // white.
        applyRemindEventBg(remindEvent)
    }

    /**
     * Runs on ON_DESTROY only if this view is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun respOnDestroy() {
        super.respOnDestroy()
    }
}
