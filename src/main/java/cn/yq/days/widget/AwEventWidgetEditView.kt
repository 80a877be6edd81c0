/*
 * Shows an editable preview of an event widget and keeps an AwWidgetAttributeInfo in step with
 * each edit. attachAppWidgetId stores the remind event, config and attribute info, then
 * readyUiByWidgetId rebuilds the preview in a coroutine: it sizes the sticker layout from the
 * screen width, adds a rendered background image and a text image, and loads the saved stickers
 * through Glide. The WidgetPreviewChangeResponse callbacks change attrInfo on mainScope and redraw
 * the background, the text layer or both. drawableStickerMap pairs each on-screen sticker with its
 * WidgetStickerItem, so onStickerAdded can apply the saved matrix and respSaveClick can copy the
 * edited matrix back. Many callbacks dereference attrInfo, awConfig or widgetRemindEvent with !!,
 * so attachAppWidgetId has to run first, and onDestroy cancels every pending job.
 */
package cn.yq.days.widget

import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutAwWidgetPreviewBinding
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.model.WidgetTemplateItem
import cn.yq.days.model.extWidgetSize
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.widget.sticker.BitmapStickerIcon
import cn.yq.days.widget.sticker.DrawableSticker
import cn.yq.days.widget.sticker.FlipIconEvent
import cn.yq.days.widget.sticker.Sticker
import cn.yq.days.widget.sticker.StickerIconEvent
import cn.yq.days.widget.sticker.StickerView
import cn.yq.days.widget.sticker.TextSticker
import cn.yq.days.widget.sticker.ZoomIconEvent

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer

import java.util.concurrent.atomic.AtomicInteger

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AwEventWidgetEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver, NetWordRequest,
    WidgetPreviewChangeResponse, StickerView.OnStickerOperationListener {

    companion object {
        private const val TAG: String = "AwEventWidgetEditView"
    }

    /**
     * Handles the delete icon when the finger is lifted. Text stickers are never removed. For any
     * other sticker it removes the sticker from the layout and, when the sticker has a mapped
     * item, drops that item from attrInfo.stickerList (only when the list is mutable) and from
     * drawableStickerMap, so a later save no longer writes it back.
     */
    private val deleteIconEvent = object : StickerIconEvent {
        override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) = Unit

        override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
            stickerView?.currentSticker?.let { currentSticker ->
                if (currentSticker is TextSticker) return@let
                stickerView.removeCurrentSticker()
                drawableStickerMap[currentSticker]?.let {
                    (attrInfo!!.stickerList as? MutableList<WidgetStickerItem>)?.remove(it)
                    drawableStickerMap.remove(currentSticker)
                }
            }
        }

        override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) = Unit
    }
    /**
     * Runs addIconStickerOnActionUp inside mainScope when the add icon is released, so that work
     * takes place in a coroutine on the main dispatcher.
     */
    private val addIconEvent = object : StickerIconEvent {
        override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) = Unit

        override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
            mainScope.launch { addIconStickerOnActionUp(stickerView) }
        }

        override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) = Unit
    }
    /**
     * Inflated without a parent, then attached in init with match-parent size.
     */
    internal val mBinding: LayoutAwWidgetPreviewBinding =
        LayoutAwWidgetPreviewBinding.inflate(LayoutInflater.from(context))
    /**
     * Editable state that every resp* callback changes and that both renderers read; it stays null
     * until attachAppWidgetId.
     */
    internal var attrInfo: AwWidgetAttributeInfo? = null
    /**
     * Background and text layers are created lazily once and reused; each rebuild takes them off
     * their old parent and adds them to stickerLayout again.
     */
    private val bgImageView by lazy { ImageView(context) }
    private val txtImageView by lazy { ImageView(context) }
    private var awConfig: AwWidgetConfig? = null
    private var widgetRemindEvent: RemindEvent? = null
    /**
     * Comes from awConfig.extWidgetSize() in attachAppWidgetId and is zero before that. It sets
     * the text bitmap size, the template sticker offsets and the background URL choice.
     */
    private var widgetSize: Size = Size(0, 0)//小组件实况尺寸

    /**
     * Set only by repaintTxtBitmap, which recycles the previous value once a new bitmap is on
     * screen.
     */
    private var lastTxtBitmap: Bitmap? = null
    /**
     * This field and the next two are filled from the remind event by initRemindEventField.
     */
    private var titleSource: String = ""
    private var masterSource: String = ""
    private var targetSource: String = ""

    /**
     * Number of loaded stickers not yet reported through onStickerAdded. buildStickerStep2 sets it
     * and onStickerAdded decrements it.
     */
    private val initStickerAdd = AtomicInteger(0)
    /**
     * Stickers loaded by buildStickerStep1 and waiting for buildStickerStep2 to add them to the
     * layout. initAllSticker clears it on every rebuild.
     */
    private val initAllStickerList = ArrayList<Sticker>()
    /**
     * Kept so that a new rebuild cancels the one still running and two rebuilds never add views
     * and stickers to the layout at the same time.
     */
    private var readyUiJob: Job? = null
    /**
     * Insertion order follows the order the stickers were loaded, and respSaveClick walks the keys
     * in that order. Lookups go by the Sticker instance that was put in.
     */
    internal val drawableStickerMap = LinkedHashMap<Sticker, WidgetStickerItem>()

    init {
        // -1 is MATCH_PARENT for both width and height.
        addView(mBinding.root, LayoutParams(-1, -1))
        // Each BitmapStickerIcon takes a drawable and an int position. The delete and add icons
        // use this class's handlers; the rotation drawable uses ZoomIconEvent and the flip
        // drawable uses FlipIconEvent.
        mBinding.stickerLayout.icons = listOf(
            BitmapStickerIcon(
                ContextCompat.getDrawable(context, R.mipmap.sticker_delete),
                1
            ).apply {
                iconEvent = deleteIconEvent
            },
            BitmapStickerIcon(
                ContextCompat.getDrawable(context, R.mipmap.sticker_rotation),
                3
            ).apply {
                iconEvent = ZoomIconEvent()
            },
            BitmapStickerIcon(
                ContextCompat.getDrawable(context, R.mipmap.sticker_flip),
                0
            ).apply {
                iconEvent = FlipIconEvent()
            },
            BitmapStickerIcon(
                ContextCompat.getDrawable(context, R.mipmap.sticker_add),
                2
            ).apply {
                iconEvent = addIconEvent
            }
        )
        // The layout stays unlocked so stickers can be edited, and this view is the listener,
        // which lets onStickerAdded place each sticker.
        mBinding.stickerLayout.isLocked = false
        mBinding.stickerLayout.isConstrained = true
        mBinding.stickerLayout.onStickerOperationListener = this
    }
    //******************************************************************************************************
    ///////////////////////////////  本类内的方法
    //******************************************************************************************************

    /// 将贴纸项追加到属性信息的贴纸列表中
    internal fun addWidgetStickerItemToConfigInfo(item: WidgetStickerItem) {
        // Copies any existing items into a new list, appends the item and assigns the new list.
        // This also works when the current list is null or immutable, because the old list is
        // replaced, not changed in place.
        val infoStickerList: MutableList<WidgetStickerItem> = arrayListOf()
        (attrInfo!!.stickerList as? MutableList<WidgetStickerItem>)?.let { stickList ->
            if (stickList.isNotEmpty()) {
                infoStickerList.addAll(stickList)
            }
        }
        infoStickerList.add(item)
        attrInfo!!.stickerList = infoStickerList
    }

    /// 背景的相关事件
    private suspend fun applyBgChange() {
        // Renders the whole widget preview from the current config, attributes and event, then
        // shows it in the background image; all three must be non-null.
        WidgetPreviewRenderer.instance.drawWidgetPreview(
            context,
            awConfig!!,
            attrInfo!!,
            widgetRemindEvent!!
        ).also { bitmap ->
            bgImageView.setImageBitmap(bitmap)
        }
    }

    /// 更改模板,修改界面时同步WidgetAttributeInfo的相关属性值
    private fun applyTemplateData(item: WidgetTemplateItem): Int {
        // Returns 0 when nothing is attached. Otherwise it applies the template, starts a full
        // rebuild and returns 1.
        if (attrInfo == null) return 0

        // An image URL takes priority and clears bgColor to 0. Without one, the colour string must
        // start with "#"; if it does not, the error is logged and the current colour and URL stay
        // as they are. Blur and layer alpha are applied in every case.
        item.bg?.run {
            if (imageUrl.orEmpty().isNotBlank()) {
                attrInfo!!.bgColor = 0
                attrInfo!!.bgUrl = imageUrl
            } else {
                if (bgColor.orEmpty().isNullOrBlank() || !bgColor.orEmpty().startsWith("#")) {
                    DebugLog.error(
                        TAG,
                        "applyTemplateData bgColorStr is error"
                    )
                } else {
                    attrInfo!!.bgColor = Color.parseColor(bgColor.orEmpty())
                    attrInfo!!.bgUrl = null
                }
            }
            attrInfo!!.bgVague = fuzzy
            // mongolia is treated as a percentage, so 60 becomes 0.6f.
            attrInfo!!.bgLayerAlpha = mongolia / 100f
        }

        item.word?.run {
            attrInfo!!.txtAlignment = alignment
            attrInfo!!.txtPaddingPro = lineSpace
            // A null colour keeps the current text colour; a colour without a leading "#" is
            // logged and skipped.
            color?.let { colorStr ->
                if (!colorStr.startsWith("#")) {
                    DebugLog.error(
                        TAG,
                        "applyTemplateData txtColor is error"
                    )
                } else {
                    attrInfo!!.txtColor = Color.parseColor(colorStr)
                }
            }
            attrInfo!!.txtSizeSpeed = titleSize
            attrInfo!!.txtColorAlpha = transparency
            attrInfo!!.txtTitleTransX = titleLocation.x
            attrInfo!!.txtTitleTransY = titleLocation.y
            attrInfo!!.txtContent = txtContent
        }

        // An empty or null tag list clears all stickers. Otherwise each tag becomes a new
        // WidgetStickerItem that replaces the old list.
        item.tags.orEmpty().let { tagList ->
            if (tagList.isEmpty()) {
                attrInfo!!.stickerList = arrayListOf()
            } else {
                val stickerListTemp: MutableList<WidgetStickerItem> = arrayListOf()
                for (item in tagList) {
                    val widgetInfoItem = WidgetStickerItem()
                    widgetInfoItem.stickerUrl = item.imageUrl
                    // imgLocation scales the widget size. For example, a width of 900 with x = 0.2
                    // gives transX = 180.
                    val transX = widgetSize.width * item.imgLocation.x
                    val transY = widgetSize.height * item.imgLocation.y
                    widgetInfoItem.transX = transX
                    widgetInfoItem.transY = transY
                    val angle = item.rotate
                    // Only a flip value of exactly 180 counts as flipped.
                    val flipV = if (item.flip == 180) true else false
                    // setTranslate followed by preRotate and preScale gives T·R·S, so the sticker
                    // is scaled, then rotated, then translated. With angle 90 and zoom 2 this
                    // gives scaleX 0, skewX -2, skewY 2, scaleY 0. With angle 0 and zoom 1.5 both
                    // scales are 1.5 and both skews are 0.
                    val matrix = Matrix().apply {
                        setTranslate(transX, transY)
                        preRotate(angle.toFloat())
                        preScale(item.zoom, item.zoom)
                    }
                    val values = FloatArray(9)
                    matrix.getValues(values)
                    widgetInfoItem.skewX = values[Matrix.MSKEW_X]
                    widgetInfoItem.scaleX = values[Matrix.MSCALE_X]
                    // A flipped tag negates the second matrix row. In the angle 0, zoom 1.5 case
                    // scaleY becomes -1.5, which mirrors the sticker vertically about its origin.
                    if (!flipV) {
                        widgetInfoItem.skewY = values[Matrix.MSKEW_Y]
                        widgetInfoItem.scaleY = values[Matrix.MSCALE_Y]
                    } else {
                        widgetInfoItem.scaleY = values[Matrix.MSCALE_Y] * -1f
                        widgetInfoItem.skewY = values[Matrix.MSKEW_Y] * -1f
                    }
                    // The angle and flip flag are also stored as plain fields; onStickerAdded
                    // later passes stickerFlipState to setFlippedHorizontally.
                    widgetInfoItem.rotationDegrees = angle.toFloat()
                    widgetInfoItem.stickerFlipState = flipV
                    stickerListTemp.add(widgetInfoItem)
                    // The values are read back from the item's matrix property only for the debug
                    // log below.
                    val itemValues = FloatArray(9)
                    widgetInfoItem.matrix.getValues(itemValues)
                    LogUtils.d(
                        "widgetPreview",
                        "angle = " + angle,
                        widgetInfoItem.toString(),
                        "tranX : tranY : scaleX : scaleY : skewX : skewY",
                        "${itemValues[Matrix.MTRANS_X]} :" +
                                " ${itemValues[Matrix.MTRANS_Y]} :" +
                                " ${itemValues[Matrix.MSCALE_X]} :" +
                                " ${itemValues[Matrix.MSCALE_Y]} " +
                                ": ${itemValues[Matrix.MSKEW_X]} :" +
                                " ${itemValues[Matrix.MSKEW_Y]}"
                    )
                }

                attrInfo!!.stickerList = stickerListTemp
            }
        }

        //重新初始贴纸
        readyUiByWidgetId()

        return 1
    }

    /// 按当前属性绘制文字图层
    private suspend fun applyTxtAttrChange(): Bitmap {
        // Allocates a transparent ARGB_8888 bitmap of widgetSize, and a renderer from
        // WidgetRendererFactory draws the text layer onto it through drawBackground. When attrInfo
        // is null, the bitmap comes back blank.
        return Bitmap.createBitmap(
            widgetSize.width,
            widgetSize.height,
            Bitmap.Config.ARGB_8888
        ).also { bitmap ->
            val canvas = Canvas(bitmap)
            attrInfo?.run {
                com.umeng.analytics.util.photowall2.WidgetRendererFactory.createRenderer(
                    context,
                    awConfig!!,
                    attrInfo!!,
                    widgetRemindEvent!!
                ).drawBackground(canvas)
            }
        }

    }

    /// 根据贴纸列表加载贴纸图片
    private suspend fun buildStickerStep1() {
        // Loads a drawable for each item that has a URL. Items with no URL, or whose image fails
        // to load, are skipped and get no entry in drawableStickerMap.
        val stickerItemList = attrInfo!!.stickerList
        if (stickerItemList.isNullOrEmpty()) {
            LogUtils.d(TAG, "buildElseSticker stickerItemList is null")
            return
        }
        stickerItemList.forEach { stickerItem ->
            val stickerUrl = stickerItem.stickerUrl ?: return@forEach
            val drawableSticker: DrawableSticker =
                makeDrawableSticker(stickerUrl) ?: return@forEach
            drawableStickerMap.put(drawableSticker, stickerItem)
            initAllStickerList.add(drawableSticker)
        }
    }

    /** 将StickerList 直接加载到布局上 */
    private fun buildStickerStep2() {
        // The counter is set before the add loop so that each onStickerAdded decrement counts down
        // from the full total.
        if (initAllStickerList.isEmpty()) {
            LogUtils.d(TAG, "buildStickerStep3 init All Sticker is empty ")
            return
        }
        // 记录待添加的贴纸数量
        initStickerAdd.set(initAllStickerList.size)
        for (sticker in initAllStickerList) {
            mBinding.stickerLayout.addSticker(sticker)
        }
    }

    private fun checkAllTxtStickerAddComplete() {
        initStickerAdd.get()
    }

    /**
     * Called at the start of readyUiByWidgetId, so a missing argument throws
     * IllegalArgumentException in the caller before any coroutine starts.
     */
    private fun checkArgumentIsAvailable() {
        if (awConfig == null) {
            throw IllegalArgumentException("widgetConfigInfo is null")
        }
        if (attrInfo == null) {
            throw IllegalArgumentException("widgetConfigInfo is null")
        }
        if (widgetRemindEvent == null) {
            throw IllegalArgumentException("remind event is null")
        }
    }

    /** 背景更新操作时,是否需要更新文字内容,判断背景是否被创意替代 */
    private fun checkBgDrawingIp(
        info: AwWidgetAttributeInfo,
        event: RemindEvent?
    ): Boolean {
        // Returns true only when there is an event, the background has neither a colour nor a URL,
        // and AppWidgetHelper reports no resource (-1). For example, bgColor 0, bgUrl null and
        // resource -1 give true, while any non-zero colour gives false. or(0) leaves the colour
        // unchanged, and a null colour compares unequal to 0.
        if (event == null) return false
        val bgUrlIsNull = if (info.bgColor?.or(0) == 0) {
            val bgUrl: String = info.bgUrl.orEmpty()
            bgUrl.isNullOrBlank()
        } else {
            false
        }
        val drawableRes = AppWidgetHelper.instance.getBackgroundRes(event)
        return bgUrlIsNull && drawableRes == -1
    }

    private suspend fun initAllSticker() {
        // Clearing first stops stickers and mappings from the previous rebuild from being added
        // again.
        initAllStickerList.clear()
        drawableStickerMap.clear()
        //step1 加载持久化贴纸
        buildStickerStep1()
        //step2
        buildStickerStep2()
    }

    /** 重置事件字段 */
    private fun initRemindEventField(event: RemindEvent) {
        titleSource = event.getTitleWithStatus()
        val diffDay = event.differDayCount
        // A day difference of 0 shows "今天"; any other value shows its absolute value, so -5
        // becomes "5".
        masterSource = if (diffDay.toInt() == 0) {
            "今天"
        } else {
            abs(diffDay).toString()
        }
        targetSource = event.getTargetDayText()
    }

    /// 根据URI生成贴纸
    internal suspend fun makeDrawableSticker(imgUrl: String): DrawableSticker? {
        // Glide's submit().get() blocks, so the load runs on Dispatchers.IO. Any exception is
        // printed and turned into null, which means no sticker is made.
        val sticker =
            withContext(Dispatchers.IO) {
                try {
                    GlideApp.with(context)
                        .load(imgUrl)
                        .submit()
                        .get()?.let { drawable ->
                            drawable
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        return sticker?.let { icon ->
            DrawableSticker(icon)
        }
    }

    /// 根据url生成默认参数的贴纸项
    internal fun makeWidgetStickerItemByUrl(imgUrl: String): WidgetStickerItem {
        // Uses the given URL and false, and fills the other positional parameters with zeros plus
        // two 1f values.
        return WidgetStickerItem(imgUrl, false,
            0f, 0f, 0f,
            1f, 1f,
            0f, 0f)
    }

    /** 通过widgetId尺寸改变视图 */
    internal fun readyUiByWidgetId() {
        checkArgumentIsAvailable()
        // Cancelling the previous job stops a stale rebuild from finishing after this one.
        readyUiJob?.cancel()
        readyUiJob = mainScope.launch {
            // Clears both the old stickers and the old background and text image views before the
            // layout is built again.
            mBinding.stickerLayout.removeAllStickers()
            mBinding.stickerLayout.removeAllViews()
            ScreenUtils.getAppScreenWidth().let { screenWidth ->
                val perHeightWidthProportion =
                    if (awConfig!!.toAwWidgetSize() == AwWidgetSize.MIDDLE) 2.2900763f else 1f
                val perWidthWidthProportion =
                    if (awConfig!!.toAwWidgetSize() == AwWidgetSize.MIDDLE) 0.8333333f else 0.3638889f
                val widgetWidth = screenWidth * perWidthWidthProportion
                val widgetHeight = widgetWidth / perHeightWidthProportion

                // These RelativeLayout params expect stickerLayout's parent to be a
                // RelativeLayout, and they centre the layout horizontally.
                mBinding.stickerLayout.layoutParams = RelativeLayout.LayoutParams(
                    widgetWidth.toInt(),
                    widgetHeight.toInt()
                ).apply {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                // The background bitmap is rendered first and its view added first, so the text
                // image comes after it in child order.
                applyBgChange()
                //第一次时需要添加
                bgImageView.parent?.let {
                    if (it is ViewGroup) {
                        it.removeView(bgImageView)
                    }
                }
                mBinding.stickerLayout.addView(
                    bgImageView,
                    LayoutParams(
                        widgetWidth.toInt(),
                        widgetHeight.toInt()
                    )
                )
                DebugLog.debug(TAG, "readyUiByWidgetId -> 小组件背景添加")

                applyTxtAttrChange().also { bitmap ->
                    txtImageView.setImageBitmap(bitmap)
                }
                txtImageView.parent?.let {
                    if (it is ViewGroup) {
                        it.removeView(txtImageView)
                    }
                }
                mBinding.stickerLayout.addView(
                    txtImageView,
                    LayoutParams(
                        widgetWidth.toInt(),
                        widgetHeight.toInt()
                    )
                )

                // Stickers are loaded last, after both image layers are in place.
                initAllSticker()
            }
        }
    }

    private fun recycleBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            if (!it.isRecycled) {
                try {
                    it.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    ///重新绘制文字部分
    private fun repaintTxtBitmap() {
        // The old bitmap is recycled only after the ImageView shows the new one, so the view never
        // draws a recycled bitmap.
        mainScope.launch {
            applyTxtAttrChange().also { bitmap ->
                txtImageView.setImageBitmap(bitmap)
                recycleBitmap(lastTxtBitmap)
                lastTxtBitmap = bitmap
            }
        }
    }

    //******************************************************************************************************
    ///////////////////////////////  APPWIDAGE相关回调接口
    //******************************************************************************************************
    fun attachAppWidgetId(
        remindEvent: RemindEvent,
        awConfig: AwWidgetConfig,
        attrInfo: AwWidgetAttributeInfo
    ) {
        // All three fields and widgetSize are set before readyUiByWidgetId, which checks them and
        // then reads them.
        this.attrInfo = attrInfo
        this.awConfig = awConfig
        this.widgetRemindEvent = remindEvent
        this.widgetSize = awConfig.extWidgetSize()
        initRemindEventField(remindEvent)

        readyUiByWidgetId()
    }


    /**
     * Supplied for NetWordRequest; it runs on the main dispatcher, so every callback's work stays
     * on the UI thread except the Glide load.
     */
    override val mainScope: CoroutineScope = MainScope()

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        // Cancelling stops pending rebuilds and redraws; any later launch in this scope does
        // nothing.
        mainScope.cancel()
    }


    /**
     * checkBgDrawingIp runs before the change so that it judges the old background. When that was
     * the bare case, the text layer is drawn again as well.
     */
    override fun respBgColorChange(bgColor: Int) {
        mainScope.launch {
            val info = attrInfo ?: return@launch
            val respTxtDraw = checkBgDrawingIp(info, widgetRemindEvent)
            info.bgColor = bgColor
            info.bgUrl = null
            applyBgChange()
            // 如果更改后纯色背景创意介入
            if (respTxtDraw) {
                txtImageView.setImageBitmap(applyTxtAttrChange())
            }
        }
    }

    override fun respBgItemClick(widgetBgItem: WidgetBgAndStickerBgItem) {
        mainScope.launch {
            val info = attrInfo ?: return@launch
            val respTxtDraw = checkBgDrawingIp(info, widgetRemindEvent)
            info.bgColor = 0
            // SMALL widgets use ttUrl. Larger ones pick by their share of the screen width:
            // 900/1080 ≈ 0.83 picks tfUrl, and 700/1080 ≈ 0.65 picks tsUrl.
            info.bgUrl = when (awConfig!!.toAwWidgetSize()) {
                AwWidgetSize.SMALL -> widgetBgItem.ttUrl
                else -> if (widgetSize.width * 1f / ScreenUtils.getAppScreenWidth() > 0.75f) {
                    widgetBgItem.tfUrl
                } else {
                    widgetBgItem.tsUrl
                }
            }

            applyBgChange()
            if (respTxtDraw) {
                txtImageView.setImageBitmap(applyTxtAttrChange())
            }
        }
    }

    /**
     * Puts back the colour and URL that were in place before the picker opened.
     */
    override fun respBgColorChoiceCancel(oriColor: Int, oriUrl: String?) {
        mainScope.launch {
            val info = attrInfo ?: return@launch
            val respTxtDraw = checkBgDrawingIp(info, widgetRemindEvent)
            info.bgUrl = oriUrl
            info.bgColor = oriColor
            applyBgChange()

            if (respTxtDraw) {
                txtImageView.setImageBitmap(applyTxtAttrChange())
            }
        }
    }

    override fun respBgLayerAlphaChange(layerAlphaPro: Int) {
        mainScope.launch {
            attrInfo?.let { it ->
                it.bgLayerAlpha = layerAlphaPro / 100f
                applyBgChange()
            }
        }
    }

    override fun respBgVagueChange(vaguePro: Int) {
        mainScope.launch {
            attrInfo?.let {
                it.bgVague = vaguePro
                applyBgChange()
            }
        }
    }

    ///本地相册被选中文件路径
    override fun respLocalPicChange(fileUrl: String) {
        mainScope.launch {
            val info = attrInfo ?: return@launch
            val respTxtDraw = checkBgDrawingIp(info, widgetRemindEvent)
            info.bgColor = 0
            info.bgUrl = fileUrl
            applyBgChange()
            if (respTxtDraw) {
                txtImageView.setImageBitmap(applyTxtAttrChange())
            }
        }
    }

    /**
     * The event and its derived strings are updated right away; both layers are then redrawn in a
     * coroutine.
     */
    fun respRemindEventChange(changeEvent: RemindEvent) {
        widgetRemindEvent = changeEvent
        initRemindEventField(changeEvent)

        mainScope.launch {
            applyBgChange()
            applyTxtAttrChange().also {
                txtImageView.setImageBitmap(it)
            }
        }
    }

    ///保存贴纸数据,开始保存贴纸的位置参数
    override fun respSaveClick() {
        // Copies each mapped sticker's current matrix entries, flip state and angle into its
        // WidgetStickerItem. It has to run before the items are persisted, or edits made on screen
        // are lost.
        for (drawableSticker in drawableStickerMap.keys) {
            val currentMatrix: Matrix = drawableSticker.getMatrix()
            val value = FloatArray(9)
            currentMatrix.getValues(value)
            drawableStickerMap[drawableSticker]?.run {
                this.scaleX = value[Matrix.MSCALE_X]
                this.scaleY = value[Matrix.MSCALE_Y]
                this.transX = value[Matrix.MTRANS_X]
                this.transY = value[Matrix.MTRANS_Y]
                this.skewX = value[Matrix.MSKEW_X]
                this.skewY = value[Matrix.MSKEW_Y]
                this.stickerFlipState = drawableSticker.isFlippedHorizontally
                this.rotationDegrees = drawableSticker.getCurrentAngle()
            }
        }
    }

    override fun respStickerChange(stickerItem: WidgetBgAndStickerTagItem) {
        mainScope.launch {
            // The change is handed to applyStickerItemChange inside mainScope.
            applyStickerItemChange(stickerItem)
        }
    }

    override fun respTemplateChange(templateItem: WidgetTemplateItem): Int {
        return applyTemplateData(templateItem)
    }

    /**
     * Returns the live map itself, not a copy.
     */
    override fun respTemplateSave(): LinkedHashMap<Sticker, WidgetStickerItem> {
        return drawableStickerMap
    }

    override fun respTxtAlignmentChange(alignmentStyle: Int) {
        mainScope.launch {
            attrInfo!!.txtAlignment = alignmentStyle
            applyTxtAttrChange().also {
                txtImageView.setImageBitmap(it)
            }
        }
    }

    override fun respTxtContentChange(content: String) {
        mainScope.launch {
            attrInfo!!.txtContent = content
            applyTxtAttrChange().also {
                txtImageView.setImageBitmap(it)
            }
        }
    }

    override fun respTxtColorAlphaChange(alpha: Int) {
        mainScope.launch {
            attrInfo!!.txtColorAlpha = alpha
            applyTxtAttrChange().also {
                txtImageView.setImageBitmap(it)
            }
        }
    }

    override fun respTxtColorChange(txtColor: Int) {
        mainScope.launch {
            // A new text colour resets the alpha to 100 before the text is redrawn.
            attrInfo!!.txtColorAlpha = 100
            attrInfo!!.txtColor = txtColor
            applyTxtAttrChange().also { txtImageView.setImageBitmap(it) }
        }
    }

    //取消回调属性
    override fun respTxtColorChoiceCancel(oriColor: Int, oriAlpha: Int) {
        mainScope.launch {
            // Restores both the colour and the alpha that were in place before the picker opened.
            attrInfo!!.txtColorAlpha = oriAlpha
            attrInfo!!.txtColor = oriColor
            applyTxtAttrChange().also { txtImageView.setImageBitmap(it) }
        }
    }

    override fun respTxtTransXChange(transX: Float) {
        mainScope.launch {
            attrInfo!!.txtTitleTransX = transX
            applyTxtAttrChange().also {
                txtImageView.setImageBitmap(it)
            }
        }
    }

    override fun respTxtTransYChange(transY: Float) {
        // The field is set right away; the redraw then goes through repaintTxtBitmap, which also
        // recycles the previous text bitmap.
        attrInfo!!.txtTitleTransY = transY
        repaintTxtBitmap()
    }

    override fun respTxtSizeChange(scale: Float) {
        mainScope.launch {
            attrInfo!!.txtSizeSpeed = scale
            applyTxtAttrChange().also {
                txtImageView.setImageBitmap(it)
            }
        }
    }

    override fun respTxtPaddingChange(padding: Float) {
        mainScope.launch {
            attrInfo?.let {
                it.txtPaddingPro = padding
                applyTxtAttrChange().also {
                    txtImageView.setImageBitmap(it)
                }
            }
        }
    }

    //******************************************************************************************************
    ///////////////////////////////  贴纸操作监听
    //******************************************************************************************************
    //贴纸添加到布局后的回调
    override fun onStickerAdded(sticker: Sticker) {
        // Each added sticker lowers the pending count. Stickers that have a mapped item get its
        // saved matrix and flip state, and the layout is invalidated so the new placement is
        // drawn.
        initStickerAdd.decrementAndGet()
        checkAllTxtStickerAddComplete()

        drawableStickerMap[sticker]?.let {
            sticker.run {
                setMatrix(it.matrix)
                setFlippedHorizontally(it.stickerFlipState)
            }
            mBinding.stickerLayout.invalidate()
        }
    }

    /**
     * This callback and the ones below are left empty, so these sticker events cause no change.
     */
    override fun onStickerClicked(sticker: Sticker) {
    }

    override fun onStickerDeleted(sticker: Sticker) {
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
    }

    override fun onStickerDragFinished(sticker: Sticker) {
    }

    //缩放旋转后的回调
    override fun onStickerZoomFinished(sticker: Sticker) {
    }

    //贴纸翻转时
    override fun onStickerFlipped(sticker: Sticker) {
    }

    override fun onStickerTouchedDown(sticker: Sticker) {
    }
}
