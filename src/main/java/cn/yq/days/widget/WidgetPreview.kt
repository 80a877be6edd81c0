/*
 * Previews a home-screen widget while it is being edited. It stacks a rendered background image, a
 * rendered text image and draggable stickers inside a StickerView, and writes the user's edits
 * back into a shared WidgetConfig. attachAppWidgetId must run first: it stores the widget id,
 * remind event and config, measures the widget, then rebuilds every layer on mainScope. The resp*
 * callbacks change widgetConfigInfo in place, redraw the background through AppWidgetHelper or the
 * text through WidgetRendererFactory, and report to mOnWidgetPreviewEventListener.
 * drawableStickerMap links each on-screen Sticker to its WidgetStickerItem, and respSaveClick
 * copies sticker matrices back into those items.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.databinding.LayoutWidgetPreviewBinding
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.WidgetBgAndStickerBgItem
import cn.yq.days.model.WidgetBgAndStickerTagItem
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo
import cn.yq.days.model.WidgetStickerItem
import cn.yq.days.model.WidgetTemplateItem
import cn.yq.days.model.WidgetTemplateTagsItem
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
import com.umeng.analytics.util.ext.getTargetDayText
import com.umeng.analytics.util.ext.getTitleWithStatus
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widgetrender.WidgetRendererFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App Widget Preview
 * WidgetStickerItem = Sticker + WidgetTemplateTagsItem
 */
class WidgetPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),NetWordRequest,DefaultLifecycleObserver
    ,WidgetPreviewChangeResponse, StickerView.OnStickerOperationListener {

    // Log tag shared by the debug and error calls below.
    companion object{
        private const val TAG = "WidgetPreview"
    }

    //----------------------------attr value start----------------------------
    private var appWidgetId : Int = 0
    // Cached by attachAppWidgetId and read with !! by the background render, the text bitmap size,
    // the template pixel conversion and respBgItemClick, so any of those paths throws a
    // NullPointerException before attachment.
    private var widgetSize : WidgetSizeInfo? = null
    private var widgetRemindEvent : RemindEvent? = null
    // The caller's config object, changed in place by every edit callback, so the caller sees the
    // edits without a copy being returned.
    internal var widgetConfigInfo : WidgetConfig? = null
    //----------------------------attr value end----------------------------

    private val bgImageView: ImageView by lazy { ImageView(context) }
    // Holds the text layer; it is added after bgImageView, so it draws above the background.
    private val txtImageView: ImageView by lazy { ImageView(context) }

    // Inflated without a parent; init attaches its root to this layout at full size.
    internal val mBinding: LayoutWidgetPreviewBinding = LayoutWidgetPreviewBinding.inflate(LayoutInflater.from(context))

    //event callback from WidgetPreview
    var mOnWidgetPreviewEventListener: OnWidgetPreviewEventListener? = null

    // Only repaintTxtBitmap reads and replaces this; the other text paths set a new bitmap on
    // txtImageView without storing it here.
    private var lastTxtBitmap:Bitmap?= null
    private var titleSource: String = ""//event title
    private var masterSource: String = ""//today text or absolute day count
    private var targetSource: String = ""//target day

    //count of stickers still being added
    private val initStickerAdd : AtomicInteger = AtomicInteger(0)
    //stickers built for the initial add
    private val initAllStickerList: ArrayList<Sticker> = arrayListOf()
    //sticker -> its item data
    internal val drawableStickerMap: LinkedHashMap<Sticker,WidgetStickerItem> = linkedMapOf()

    // Delete-icon handler; it acts only on finger-up and keeps the view, drawableStickerMap and
    // the config's stickerList in step.
    private val deleteIconEvent: StickerIconEvent = object : StickerIconEvent {
        override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
        }
        //now is not support sticker move
        override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
        }
        override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
            stickerView?.let {
                // With no selected sticker there is nothing to delete.
                val curSticker : Sticker = it.currentSticker ?: return
                // Text stickers return before any removal, so they stay in the view and the
                // config.
                if (curSticker is TextSticker){
                    return@onActionUp//text sticker no delete
                }

                // The sticker is removed from the view first; the config list, the map and the
                // listener are touched only when the map knows the sticker. If stickerList is not
                // a MutableList, the cast yields null and the config list is left as it is.
                it.removeCurrentSticker()
                drawableStickerMap[curSticker]?.let { item ->
                    (widgetConfigInfo!!.stickerList as? MutableList<WidgetStickerItem>)?.remove(item)
                    drawableStickerMap.remove(curSticker)
                    mOnWidgetPreviewEventListener?.onPreviewAttributeChange("deleteIconEvent")
                }
            }
        }
    }

    // Add-icon handler: duplicates the selected sticker's image as a new sticker with an identity
    // transform.
    private val addIconEvent: StickerIconEvent = object : StickerIconEvent {
        override fun onActionDown(stickerView: StickerView?, event: MotionEvent?) {
        }
        override fun onActionMove(stickerView: StickerView?, event: MotionEvent?) {
        }
        override fun onActionUp(stickerView: StickerView?, event: MotionEvent?) {
            // Runs in a coroutine because makeDrawableSticker suspends while it loads the image on
            // the IO dispatcher.
            mainScope.launch {
                stickerView?.let {curSticker->
                    val curItem : WidgetStickerItem = drawableStickerMap[curSticker.currentSticker] ?: return@let
                    // Only the URL is copied; rotation, skew, translation and flip take the
                    // defaults from makeWidgetStickerItemByUrl, with scale 1 and everything else
                    // 0.
                    val newItem : WidgetStickerItem = makeWidgetStickerItemByUrl(curItem.stickerUrl)
                    // A null URL or a failed load gives null, and then nothing is added and no
                    // change is reported.
                    val newSticker : DrawableSticker? = newItem.stickerUrl?.let { url -> makeDrawableSticker(url) }
                    newSticker?.let {
                        stickerView.addSticker(it)
                        // The item goes into the config list and the map only after the view
                        // accepts the sticker.
                        addWidgetStickerItemToConfigInfo(item =  newItem)
                        drawableStickerMap[it] = newItem
                        mOnWidgetPreviewEventListener?.onPreviewAttributeChange("addIconEvent")
                    }
                }
            }
        }
    }

    // Attaches the inflated layout and gives the StickerView four corner icons; only delete and
    // add use this class's handlers, while zoom and flip use the library events.
    init {
        addView(mBinding.root, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val deleteIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(context, R.mipmap.sticker_delete), 1
        ).apply { iconEvent = deleteIconEvent }

        val zoomIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(context, R.mipmap.sticker_rotation), 3
        ).apply { iconEvent = ZoomIconEvent() }

        val flipIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(context, R.mipmap.sticker_flip), 0
        ).apply { iconEvent = FlipIconEvent() }

        val addIcon = BitmapStickerIcon(
            ContextCompat.getDrawable(context, R.mipmap.sticker_add),2
        ).apply { iconEvent = addIconEvent }

        mBinding.stickerLayout.apply {
            // The order of this list is the order in which the icons are handed to the
            // StickerView.
            icons= listOf(deleteIcon, zoomIcon, flipIcon, addIcon)
            isLocked = false
            isConstrained = true
            // Registers this class, so onStickerAdded runs for stickers added to this view and can
            // apply their stored matrices.
            setOnStickerOperationListener(this@WidgetPreview)
        }
    }

    /**
     * add single widget label item data to widget config info
     */
    internal fun addWidgetStickerItemToConfigInfo(item: WidgetStickerItem) {
        // Builds a fresh list and assigns it, instead of appending in place. Afterwards
        // stickerList is always a MutableList, which the delete handler's cast depends on.
        var oldStickerList: MutableList<WidgetStickerItem> = mutableListOf()
        (widgetConfigInfo!!.stickerList as? MutableList<WidgetStickerItem>)?.let { oldList->
            if (oldList.isNotEmpty()){
                oldStickerList.addAll(oldList)
            }
        }

        oldStickerList.add(item)
        widgetConfigInfo!!.stickerList = oldStickerList
    }

    // Renders the full widget bitmap from the event, config and size, all required non-null, shows
    // it as the background layer and reports the change.
    private suspend fun applyBgChange(){
        val appWidgetHelper : AppWidgetHelper= AppWidgetHelper.instance
        val widgetBgBitmap = appWidgetHelper.renderWidgetBitmap(
            context,
            widgetRemindEvent!!,
            widgetConfigInfo!!,
            widgetSize!!,
        )
        bgImageView.setImageBitmap(widgetBgBitmap)
        mOnWidgetPreviewEventListener?.onPreviewAttributeChange("applyBgChange")
    }

    // Copies a template's background, text style and stickers into widgetConfigInfo and rebuilds
    // the preview. It returns 0 when no config is attached and 1 otherwise.
    private fun applyTemplateData(templateItem: WidgetTemplateItem): Int {
        if(widgetConfigInfo==null){
            return 0
        }
        templateItem.apply {
            bg?.let {bgData->
                if (!bgData.imageUrl.isNullOrBlank()) {
                    widgetConfigInfo!!.apply {
                        bgColor = 0
                        bgUrl = bgData.imageUrl
                    }
                } else {
                    val bgColorStr = bgData.bgColor ?: ""
                    // The color is applied only when it starts with '#'; otherwise the error is
                    // logged and the earlier background color and URL stay.
                    if (bgColorStr.isNullOrBlank() || !bgColorStr.startsWith("#")) {
                        DebugLog.error(TAG, "applyTemplateData bgColorStr is error")
                    } else {
                        widgetConfigInfo!!.apply {
                            bgColor = Color.parseColor(bgColorStr)
                            bgUrl = null
                        }
                    }
                }

                // Blur and layer alpha are applied on both branches; mongolia is read as a
                // percentage, so 40 becomes 0.4.
                widgetConfigInfo!!.apply {
                    bgVague = bgData.fuzzy
                    bgLayerAlpha = bgData.mongolia /100f
                }
            }

            // Text settings are copied only when the template has a word section; a missing or
            // non-'#' color keeps the current txtColor.
            word?.let {
                widgetConfigInfo!!.apply {
                    txtAlignment = it.alignment
                    txtPaddingPro = it.lineSpace
                    val txtColorStr = it.color
                    if(txtColorStr != null){
                        if (!txtColorStr.startsWith("#")) {
                            DebugLog.error(TAG, "applyTemplateData txtColor is error")
                        } else {
                            txtColor = Color.parseColor(txtColorStr)
                        }
                    }
                    txtSizeSpeed = it.titleSize
                    txtColorAlpha = it.transparency.toInt()
                    txtTitleTransX  = it.titleLocation.x
                    txtTitleTransY = it.titleLocation.y
                    txtContent = it.txtContent
                }
            }

            // Null tags count as empty and clear every sticker from the config.
            val safeTagList: List<WidgetTemplateTagsItem> = tags ?: emptyList()
            if(safeTagList.isEmpty()){
                widgetConfigInfo!!.stickerList = arrayListOf<WidgetStickerItem>()
            }else{
                val  stickerItemList: ArrayList<WidgetStickerItem> = arrayListOf<WidgetStickerItem>()
                safeTagList.forEach {tag ->
                    val stickerItem = WidgetStickerItem()
                    stickerItem.stickerUrl = tag.imageUrl
                    //convert pro.location to px
                    val transX : Float = tag.imgLocation.x *widgetSize!!.width
                    val transY : Float = tag.imgLocation.y *widgetSize!!.height
                    stickerItem.transX = transX
                    stickerItem.transY = transY

                    val angle  = tag.rotate
                    val flip = tag.flip == 180
                    // setTranslate then preRotate then preScale gives T·R·S, so the zoom applies
                    // first. For zoom 2 and angle 90: scaleX≈0, skewX=-2, skewY=2, scaleY≈0.
                    val matrix = Matrix()
                    matrix.setTranslate(transX,transY)
                    matrix.preRotate(angle.toFloat())
                    matrix.preScale(tag.zoom,tag.zoom)
                    val matrixValue = FloatArray(9)
                    matrix.getValues(matrixValue)
                    stickerItem.skewX = matrixValue[Matrix.MSKEW_X]
                    stickerItem.scaleX = matrixValue[Matrix.MSCALE_X]
                    // A tag counts as flipped only when flip equals 180; then the second row's
                    // scale and skew are negated.
                    if(!flip){
                        stickerItem.skewY = matrixValue[Matrix.MSKEW_Y]
                        stickerItem.scaleY = matrixValue[Matrix.MSCALE_Y]
                    }else{
                        //flipped: mirror the y axis
                        stickerItem.scaleY = matrixValue[Matrix.MSCALE_Y]  * (-1f)
                        stickerItem.skewY = matrixValue[Matrix.MSKEW_Y]  * (-1f)
                    }
                    // The angle and flip state are also stored raw, next to the matrix terms.
                    stickerItem.rotationDegrees = angle.toFloat()
                    stickerItem.stickerFlipState = flip
                    stickerItemList.add(stickerItem)
                    // Reads the item's own matrix back only for the debug log below.
                    val itemMatrixValue = FloatArray(9)
                    stickerItem.matrix.getValues(itemMatrixValue)
                    LogUtils.d(
                        "widgetPreview",
                        "angle = $angle",stickerItem.toString(),
                        "tranX : tranY : scaleX : scaleY : skewX : skewY","${itemMatrixValue[Matrix.MTRANS_X]} : ${itemMatrixValue[Matrix.MTRANS_Y]} : ${itemMatrixValue[Matrix.MSCALE_X]} : ${itemMatrixValue[Matrix.MSCALE_Y]} : ${itemMatrixValue[Matrix.MSKEW_X]} : ${itemMatrixValue[Matrix.MSKEW_Y]}")
                }

                // Replaces the config's sticker list as a whole with the template's stickers.
                widgetConfigInfo!!.stickerList = stickerItemList
            }

            // Rebuilds with false, so onReadyUIComplete is not sent. The rebuild runs in a
            // launched coroutine, so respTemplateChange's notification fires before it finishes.
            readyUiByWidgetId(false)
        }
        // Reports success to respTemplateChange.
        return 1
    }

    // Allocates a new transparent ARGB bitmap the size of the widget on every call and lets the
    // renderer draw into it. With no config it returns the blank bitmap and still reports the
    // change.
    private suspend fun applyTxtAttrChange(): Bitmap{
        val txtBitmap = Bitmap.createBitmap(widgetSize!!.width,widgetSize!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(txtBitmap)
        widgetConfigInfo?.let {
            val renderer = WidgetRendererFactory.create(context,widgetRemindEvent,widgetSize!!, it)
            renderer.drawBackground(canvas)
        }
        mOnWidgetPreviewEventListener?.onPreviewAttributeChange("applyTxtAttrChange")
        return txtBitmap
    }

    // Loads each sticker image one after another; entries with no URL or a failed load are
    // skipped, and the rest go into both the map and the pending list.
    private suspend fun buildStickerStep1(){
        val stickerItemList = widgetConfigInfo!!.stickerList.orEmpty()
        // orEmpty has already made the list non-null, so this returns early only when there are no
        // stickers.
        if(stickerItemList.isNullOrEmpty()){
            LogUtils.d(TAG,"buildElseSticker stickerItemList is null")
            return
        }

        stickerItemList.forEach { stickerItem->
            stickerItem.stickerUrl?.let {
                val newSticker : DrawableSticker = makeDrawableSticker(it) ?:return@forEach
                drawableStickerMap[newSticker] = stickerItem
                initAllStickerList.add(newSticker)
            }
        }
    }

    // Adds the stickers built in step 1 to the view, which triggers onStickerAdded to apply each
    // stored matrix.
    private fun buildStickerStep2(){
        //stickerLayout add all Sticker for call back
        if(initAllStickerList.isEmpty()){
            LogUtils.d(TAG,"buildStickerStep3 init All Sticker is empty ")
            return
        }
        // The counter is set before any add, so each onStickerAdded decrement counts down toward
        // 0.
        initStickerAdd.set(initAllStickerList.size)
        for (sticker in initAllStickerList){
            mBinding.stickerLayout.addSticker(sticker)
        }
    }

    private fun checkAllTxtStickerAddComplete(){
        //only reads the pending sticker counter
        initStickerAdd.get()
    }

    // Runs synchronously at the start of readyUiByWidgetId, so an IllegalArgumentException reaches
    // the caller before any coroutine starts.
    private fun checkArgumentIsAvailable(){
        if (appWidgetId==0){
            throw IllegalArgumentException("appWidgetId is invalid")
        }

        if(widgetRemindEvent==null){
            throw IllegalArgumentException("remind event is null")
        }

        if(widgetConfigInfo==null){
            throw IllegalArgumentException("widgetConfigInfo is null")
        }
    }

    // True only when an event exists, the config has neither a color nor a URL, and
    // AppWidgetHelper reports -1 for the event's default background. Callers evaluate it before
    // they change the config, and when it is true they also redraw the text layer.
    private  fun checkBgDrawingIp(configInfo: WidgetConfig, event: RemindEvent?):Boolean{
        if(event == null){
            return false
        }

        // bgColor 0 is also fully transparent black, so a transparent color choice counts as no
        // color here.
        var isNullBg = configInfo.bgColor==0 && configInfo.bgUrl.isNullOrBlank()
        val defaultBgRes = AppWidgetHelper.instance.getBackgroundRes(event)
        return isNullBg && defaultBgRes==-1
    }

    // Clears the sticker bookkeeping before rebuilding, so old stickers leave no map entries
    // behind.
    private suspend fun initAllSticker(){
        initAllStickerList.clear()
        drawableStickerMap.clear()

        buildStickerStep1()

        buildStickerStep2()
    }

    // Loads the image with Glide's blocking get on the IO dispatcher. Any exception is printed and
    // turns into a null result.
    internal suspend fun makeDrawableSticker(drawableUrl: String): DrawableSticker?{
        val stickerDrawable: Drawable? = withContext(Dispatchers.IO) {
            try {
               GlideApp.with(context)
                    .load(drawableUrl).submit().get()
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }

        val drawable:Drawable = stickerDrawable ?: return null
        return DrawableSticker(drawable)
    }

    // Creates an item with an identity transform: scale 1, and no translation, skew, rotation or
    // flip.
    internal  fun makeWidgetStickerItemByUrl(url: String?):WidgetStickerItem{
        return WidgetStickerItem(
            stickerUrl = url,
            stickerFlipState = false,
            rotationDegrees = 0f,
            skewX = 0f,
            skewY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            transX = 0f,
            transY = 0f,
        )
    }

    // Rebuilds the preview in a fixed order: clear, resize to the widget, background layer, text
    // layer, then stickers. Later layers are added later, so they sit above earlier ones.
    private fun readyUiByWidgetId(callbackComplete: Boolean = true){
        checkArgumentIsAvailable()

        mainScope.launch {
            //clean all stickers and views
            mBinding.stickerLayout.removeAllStickers()
            // This also detaches the two image views added by the previous rebuild.
            mBinding.stickerLayout.removeAllViews()

            val appWidgetHelper : AppWidgetHelper= AppWidgetHelper.instance
            // A fresh size is computed here for the layout, while applyBgChange and
            // applyTxtAttrChange still render with the widgetSize field cached by
            // attachAppWidgetId.
            val widgetSize  : WidgetSizeInfo= appWidgetHelper.calculateWidgetSize(context, appWidgetId)
            //adjust preview  view size by widget metadata size
            mBinding.stickerLayout.apply {
                layoutParams = layoutParams.apply {
                    width = widgetSize.width
                    height = widgetSize.height
                }
            }
            DebugLog.debug(TAG,"readyUiByWidgetId -> 小组件尺寸w = ${widgetSize.width} h = ${widgetSize.height}")

            // Renders before the view is attached, so bgImageView already holds the bitmap when it
            // appears.
            applyBgChange()
            //add bg layer firstly
            val oldParent = bgImageView.parent
            if(oldParent is ViewGroup){
                oldParent.removeView(bgImageView)
            }
            mBinding.stickerLayout.addView(bgImageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            DebugLog.debug(TAG,"readyUiByWidgetId -> 小组件背景添加")

            val txtBitmap = applyTxtAttrChange()
            // This bitmap is not stored in lastTxtBitmap, so repaintTxtBitmap does not recycle it
            // later.
            txtImageView.setImageBitmap(txtBitmap)
            val txtParent = txtImageView.parent
            if(txtParent is ViewGroup){
                txtParent.removeView(txtImageView)
            }
            mBinding.stickerLayout.addView(txtImageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Stickers are built last, after both image layers are in place.
            initAllSticker()

            // attachAppWidgetId uses the default true; the template path passes false.
            if(callbackComplete){
                mOnWidgetPreviewEventListener?.onReadyUIComplete()
            }
        }
    }

    // Skips null and already-recycled bitmaps; an exception from recycle is printed, not rethrown.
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

    // Recycles the previous text bitmap only after the new one is on screen, so txtImageView never
    // shows a recycled bitmap.
    private fun repaintTxtBitmap(){
        mainScope.launch {
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
            recycleBitmap(lastTxtBitmap)
            lastTxtBitmap = txtBitmap
        }
    }

    // Entry point: it must be called before any edit callback, because those read the event,
    // config and size it stores.
    public fun attachAppWidgetId(
        appWidgetId: Int,
        remindEvent: RemindEvent,
        widgetConfigInfo: WidgetConfig
    ){
        this.appWidgetId = appWidgetId
        this.widgetRemindEvent = remindEvent
        this.widgetConfigInfo = widgetConfigInfo
        this.titleSource = remindEvent.getTitleWithStatus()
        // A day count of 0 gives the today label; any other count gives its absolute value, so -5
        // becomes "5".
        this.masterSource =  if (remindEvent.differDayCount == 0) "今天" else abs(remindEvent.differDayCount).toString()
        this.targetSource = remindEvent.getTargetDayText()
        val appWidgetHelper = AppWidgetHelper.instance
        // The size is measured once here and cached for rendering and template conversion.
        this.widgetSize = appWidgetHelper.calculateWidgetSize(context, appWidgetId)

        readyUiByWidgetId()
    }

    //region  interface method

    override fun respTemplateSave(): LinkedHashMap<Sticker,WidgetStickerItem> {
        // Returns the live map rather than a copy, so the caller sees later sticker changes.
        return drawableStickerMap
    }

    // Counts down the pending initial adds and gives a known sticker its saved matrix and
    // horizontal flip. Stickers from the add icon or respStickerChange enter the map only after
    // addSticker returns, so if this callback runs inside addSticker they keep their default
    // placement.
    override fun onStickerAdded(sticker: Sticker) {
        initStickerAdd.decrementAndGet()
        checkAllTxtStickerAddComplete()
        drawableStickerMap[sticker]?.let { widgetStickerItem ->
            sticker.matrix = widgetStickerItem.matrix
            sticker.setFlippedHorizontally(widgetStickerItem.stickerFlipState)
            mBinding.stickerLayout.invalidate()
        }
    }

    override fun onStickerClicked(sticker: Sticker) {
    }

    override fun onStickerDeleted(sticker: Sticker) {
    }

    override fun onStickerDragFinished(sticker: Sticker) {
    }

    override fun onStickerZoomFinished(sticker: Sticker) {
    }

    override fun onStickerFlipped(sticker: Sticker) {
    }

    override fun onStickerTouchedDown(sticker: Sticker) {
    }

    override fun onStickerDoubleTapped(sticker: Sticker) {
    }

    // Writes each sticker's current matrix terms, flip state and angle back into its
    // WidgetStickerItem, so the config reflects the user's dragging and zooming.
    override fun respSaveClick() {
        drawableStickerMap.forEach { (sticker, stickerItem) ->
            val matrixValue = FloatArray(9)
            sticker.getMatrix().getValues(matrixValue)
            drawableStickerMap[sticker]?.apply {
                this.scaleX = matrixValue[Matrix.MSCALE_X]
                this.scaleY = matrixValue[Matrix.MSCALE_Y]
                this.transX  = matrixValue[Matrix.MTRANS_X]
                this.transY = matrixValue[Matrix.MTRANS_Y]
                this.skewX = matrixValue[Matrix.MSKEW_X]
                this.skewY = matrixValue[Matrix.MSKEW_Y]

                this.stickerFlipState = sticker.isFlippedHorizontally
                this.rotationDegrees = sticker.currentAngle
            }
        }
    }

    // Loads the chosen sticker from showUrl. A null URL or a failed load is logged and nothing is
    // added.
    override fun respStickerChange(stickerItem: WidgetBgAndStickerTagItem) {
        mainScope.launch {
            val newSticker: DrawableSticker? = stickerItem.showUrl?.let {
                makeDrawableSticker(it)
            }

            if(newSticker==null){
                LogUtils.e(TAG,"respStickerChange newSticker is null",stickerItem)
            }else{
                mBinding.stickerLayout.addSticker(newSticker)
                val newItem : WidgetStickerItem = makeWidgetStickerItemByUrl(url =  stickerItem.showUrl)
                addWidgetStickerItemToConfigInfo(item =  newItem)
                drawableStickerMap[newSticker] = newItem
                mOnWidgetPreviewEventListener?.onPreviewAttributeChange("respStickerChange")
            }
        }
    }

    // Applies the template and passes on its result, 0 when no config is attached, after notifying
    // the listener.
    override fun respTemplateChange(templateItem: WidgetTemplateItem): Int {
        val applyRet = applyTemplateData(templateItem)
        mOnWidgetPreviewEventListener?.onPreviewAttributeChange("respTemplateChange")
        return applyRet
    }

    //region txt attr interface method

    override fun respTxtContentChange(content: String) {
        // The config change happens inside the coroutine, so it takes effect only when the main
        // dispatcher runs it.
        mainScope.launch {
            widgetConfigInfo!!.txtContent = content
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
        }
    }


    override fun respTxtColorChange(txtColor: Int) {
        mainScope.launch {
            widgetConfigInfo!!.apply {
                // Choosing a color resets txtColorAlpha to 100, discarding any alpha set earlier.
                txtColorAlpha = 100
                this.txtColor = txtColor
            }
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
        }

    }

    // Unlike its siblings, this sets the config synchronously and redraws through
    // repaintTxtBitmap, which recycles the previous text bitmap.
    override fun respTxtTransYChange(transY: Float) {
        widgetConfigInfo!!.txtTitleTransY = transY
        repaintTxtBitmap()
    }

    override fun respTxtTransXChange(transX: Float) {
        mainScope.launch {
            widgetConfigInfo!!.txtTitleTransX = transX
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
        }
    }

    override fun respTxtSizeChange(scale: Float) {
        mainScope.launch {
            widgetConfigInfo!!.txtSizeSpeed = scale
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
        }

    }

    override fun respTxtPaddingChange(padding: Float) {
        mainScope.launch {
            // Unlike the other text callbacks, this one returns quietly when no config is attached
            // instead of throwing.
            widgetConfigInfo ?: return@launch
            widgetConfigInfo!!.txtPaddingPro = padding
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
        }
    }

    override fun respTxtColorAlphaChange(alpha: Int) {
        mainScope.launch {
            widgetConfigInfo!!.txtColorAlpha = alpha
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
        }
    }

    override fun respTxtAlignmentChange(alignmentStyle: Int) {
        mainScope.launch {
            widgetConfigInfo!!.txtAlignment = alignmentStyle
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
        }
    }

    // Restores both the color and the alpha saved before the color picker opened.
    override fun respTxtColorChoiceCancel(oriColor: Int, oriAlpha: Int) {
        mainScope.launch {
            widgetConfigInfo!!.apply {
                txtColorAlpha = oriAlpha
                txtColor = oriColor
            }
            val txtBitmap = applyTxtAttrChange()
            txtImageView.setImageBitmap(txtBitmap)
        }
    }
    //endregion txt attr interface method

    //region bg attr interface method
    override fun respBgColorChange(bgColor: Int) {
        // Each background callback returns quietly without a config and checks checkBgDrawingIp
        // before changing anything.
        mainScope.launch {
            val configInfo = widgetConfigInfo ?: return@launch
            val isBgDrawIng = checkBgDrawingIp(configInfo,widgetRemindEvent)
            configInfo.bgColor = bgColor
            // The URL is cleared because a URL takes priority over bgColor.
            configInfo.bgUrl = null
            applyBgChange()
            if(isBgDrawIng){
                val txtBitmap = applyTxtAttrChange()
                txtImageView.setImageBitmap(txtBitmap)
            }
        }
    }

    // Restores the URL and color saved before the picker opened, then redraws the same way as
    // respBgColorChange.
    override fun respBgColorChoiceCancel(oriColor: Int, oriUrl: String?) {
        mainScope.launch {
            val configInfo = widgetConfigInfo ?: return@launch
            val isBgDrawIng = checkBgDrawingIp(configInfo,widgetRemindEvent)
            configInfo.apply {
                bgUrl = oriUrl
                bgColor = oriColor
            }
            applyBgChange()
            if(isBgDrawIng){
                val txtBitmap = applyTxtAttrChange()
                txtImageView.setImageBitmap(txtBitmap)
            }
        }
    }

    override fun respBgVagueChange(vague: Int) {
        mainScope.launch {
            val configInfo = widgetConfigInfo ?: return@launch
            // Only the background is redrawn; the text layer stays as it is.
            configInfo.bgVague = vague
            applyBgChange()
        }
    }

    override fun respBgLayerAlphaChange(layerAlpha: Int) {
        mainScope.launch {
            val configInfo = widgetConfigInfo ?: return@launch
            // The 0–100 value is stored as a fraction: 30 becomes 0.3.
            configInfo.bgLayerAlpha = layerAlpha/100f
            applyBgChange()
        }
    }

    override fun respBgItemClick(widgetBgItem: WidgetBgAndStickerBgItem) {
        mainScope.launch {
            val configInfo = widgetConfigInfo ?: return@launch
            val isBgDrawIng = checkBgDrawingIp(configInfo,widgetRemindEvent)
            configInfo.bgColor = 0
            val widgetType = widgetSize!!.widgetType
            // Used as an expression, this when must cover every widgetType, so every widget type
            // gets a URL.
            configInfo.bgUrl = when (widgetType) {
                WidgetType.STYLE2X2,WidgetType.STYLE2x2_PIC -> widgetBgItem.ttUrl
                WidgetType.STYLE3X2,WidgetType.STYLE3x2_PIC -> {
                    // The widget width is compared with the app screen width: 900 px on a 1080 px
                    // screen gives 0.83, which is above 0.75 and selects tfUrl, while 700 px gives
                    // 0.65 and selects tsUrl.
                    val proType = widgetSize!!.width * 1f / ScreenUtils.getAppScreenWidth()
                    if(proType>0.75f){
                        widgetBgItem.tfUrl
                    }else{
                        widgetBgItem.tsUrl
                    }
                }
            }
            applyBgChange()
            if(isBgDrawIng){
                val txtBitmap = applyTxtAttrChange()
                txtImageView.setImageBitmap(txtBitmap)
            }
        }
    }

    // A local file URL replaces any color; bgColor is set to 0 so the file decides the background.
    override fun respLocalPicChange(fileUrl: String) {
        mainScope.launch {
            val configInfo = widgetConfigInfo ?: return@launch
            val isBgDrawIng = checkBgDrawingIp(configInfo,widgetRemindEvent)
            configInfo.bgColor = 0
            configInfo.bgUrl = fileUrl
            applyBgChange()
            if(isBgDrawIng){
                val txtBitmap = applyTxtAttrChange()
                txtImageView.setImageBitmap(txtBitmap)
            }
        }
    }
    //endregion bg attr interface method

    //endregion interface method

    override val mainScope: CoroutineScope = MainScope()

    // When this view is registered as a lifecycle observer, destroying the owner cancels mainScope
    // along with every render or sticker load still running.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mainScope.cancel()
    }
}
