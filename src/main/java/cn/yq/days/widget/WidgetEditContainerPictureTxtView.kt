/*
 * Editor panel for a picture-and-text widget that lets the user pick the text's alignment, color,
 * size and content, and reports each change through mOnWidgetEditContainerEventListener.
 * attachConfigInfo stores the widget config, then initUI copies its alignment, color, size scale
 * and text into the controls; respConfigChange repeats that sync. Selection marks live as flags on
 * the adapter items, which are changed in place and redrawn with notifyDataSetChanged. Tapping the
 * custom color item opens a color panel; opening it snapshots the config's color and alpha so that
 * cancel can restore them.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.databinding.LayoutWidgetEditContainerPictureTxtBinding
import cn.yq.days.model.ColorItem
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.TxtAlignItem
import cn.yq.days.model.WidgetConfig
import cn.yq.days.model.WidgetSizeInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundImageView
import com.kj.core.ext.dpInt
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * 图文组件编辑容器类
 */
class WidgetEditContainerPictureTxtView : FrameLayout, OnSeekChangeListener, OnItemClickListener,
    OnWidgetEditColorPanelViewEventListener, WidgetEditContainerResponse {
    /**
     * Set by attachConfigInfo. Of these four, only widgetConfigInfo is read in this class, by
     * initUI and showColorPanelV.
     */
    var widgetSizeInfo:WidgetSizeInfo?=null
    var widgetConfigInfo:WidgetConfig?=null
    var remindEvent:RemindEvent?=null
    var appWidgetId:Int=0

    /**
     * 对齐方式适配器
     */
    inner class AlignmentAdapter: BaseQuickAdapter<TxtAlignItem, BaseViewHolder>(
        R.layout.item_widget_edit_container_txt_alignment_layout,null
    ){
        /**
         * Binds one alignment option: its icon, with a black stroke when checkState is true and a
         * transparent stroke otherwise.
         */
        override fun convert(holder: BaseViewHolder, item: TxtAlignItem) {
            val icon=holder.getView<RoundImageView>(R.id.item_widget_edit_container_txt_alignment_icon_iv)
            icon.setImageResource(item.imgRes)
            if (item.checkState){
                icon.setStrokeColor(Color.BLACK)
            }else{
                icon.setStrokeColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * 编辑组件字体颜色适配器
     */
    inner class FontColorAdapter: BaseQuickAdapter<ColorItem, BaseViewHolder>(
        R.layout.item_widget_edit_container_txt_color_layout,null
    ){
        /**
         * Draws a swatch in three layers: the item's icon image, a ring colored by stokeColor, and
         * a filled circle on top colored by topLayerColor. notifyCustomColorItemChange sets both
         * fields to mark the current color.
         */
        override fun convert(holder: BaseViewHolder, item: ColorItem) {
            val icon=holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_icon_iv)
            icon.setImageResource(item.colorRes)

            val stoke=holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_stoke_iv)
            val stokeColor=if (item.stokeColor==0){
                Color.TRANSPARENT
            }else{
                item.stokeColor
            }
            stoke.background= GradientDrawable().apply {
                //圆形
                shape=GradientDrawable.OVAL
                //设置边框（宽度，颜色）
                setStroke(2f.dpInt, stokeColor)
            }

            val topLayer=holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_top_layer_iv)
            // Only the custom item gets a nonzero topLayerColor, holding a color that matches no
            // preset, so the custom swatch shows that color; zero leaves it clear.
            val topColor=if (item.topLayerColor==0){
                Color.TRANSPARENT
            }else{
                item.topLayerColor
            }

            topLayer.background=GradientDrawable().apply {
                //圆形
                shape=GradientDrawable.OVAL

                setColor(topColor)
            }
        }
    }

    /**
     * 对齐方式适配器
     */
    private val mAlignmentAdapter=AlignmentAdapter()

    /**
     * 编辑组件字体颜色适配器
     */
    private val mTxtColorAdapter=FontColorAdapter()

    /**
     * Assigned in the three-argument constructor, which the other two constructors delegate to.
     */
    private val mBinding: LayoutWidgetEditContainerPictureTxtBinding

    /**
     * Index of the checked alignment item, or -1 before any match. It lets onItemClick uncheck
     * just the previous item.
     */
    private var alignLastCheckedPos=-1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        // The layout is inflated without a parent, then added with MATCH_PARENT params so it fills
        // this FrameLayout.
        mBinding=LayoutWidgetEditContainerPictureTxtBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, LayoutParams(
            LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT
        ))

        mBinding.alignmentRv.adapter=mAlignmentAdapter
        mAlignmentAdapter.setOnItemClickListener(this)

        mBinding.txtColorRv.adapter=mTxtColorAdapter
        mTxtColorAdapter.setOnItemClickListener(this)

        mBinding.txtSizePro.setOnSeekChangeListener(this)

        // The color panel reports cancel, save and live color changes back to this view.
        mBinding.colorSelV.mOnWidgetEditColorPanelViewEventListener = (this)
        // Setting a listener, even an empty one, makes the panel clickable, so taps on it are
        // consumed and do not fall through to views beneath.
        mBinding.colorSelV.setOnClickListener {

        }

        mBinding.textEdi.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty string. Every edit is forwarded,
                // including the setText call in initUI.
                val txt=s?.toString()?:""
                mOnWidgetEditContainerEventListener?.onTxtContentChange(txt)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        fillAdapter()
    }

    private fun fillAdapter(){
        // addData appends the companion-object items themselves, so every instance of this view
        // shares the same item objects and their checkState, stokeColor and topLayerColor values.
        mAlignmentAdapter.addData(alignmentList)
        mTxtColorAdapter.addData(fontColorList)
    }


    /**
     * Color and alpha captured when the custom panel opens and replayed by onColorCancelClick.
     * Both stay 0 if widgetConfigInfo was null at that moment.
     */
    private var oriColor:Int=0
    private var oriAlpha:Int=0
    private fun showColorPanelV(){
        widgetConfigInfo?.let {
            oriColor=it.txtColor
            oriAlpha=it.txtColorAlpha
        }
        mBinding.colorSelV.visibility=View.VISIBLE
    }

    private fun hideColorPanelV(){
        mBinding.colorSelV.visibility=View.GONE
    }

    /**
     * Syncs the controls to widgetConfigInfo and does nothing while it is null.
     */
    private fun initUI(){
        widgetConfigInfo?.let {
            //对齐方式
            val alignValue=it.txtAlignment
            // Example: with txtAlignment 2, the item with alignValue 2 is checked and
            // alignLastCheckedPos becomes 1. If no item matches, all are unchecked and
            // alignLastCheckedPos keeps its earlier value.
            for (i in 0 until mAlignmentAdapter.data.size){
                val alignItem=mAlignmentAdapter.data[i]
                val isChecked=alignItem.alignValue==alignValue
                if (isChecked){
                    alignLastCheckedPos=i
                }
                alignItem.checkState=isChecked
            }
            mAlignmentAdapter.notifyDataSetChanged()

            //文字颜色
            val txtColor=it.txtColor
            notifyCustomColorItemChange(txtColor)

            //文字大小缩放比例
            val txtSizeScale=it.txtSizeSpeed
            // txtSizeSpeed is passed straight to the seek bar as its progress.
            mBinding.txtSizePro.setProgress(txtSizeScale)

            val text=it.txtContent
            // setText fires the TextWatcher, so each sync also sends onTxtContentChange with the
            // stored text.
            mBinding.textEdi.setText(text)
        }
    }

    /**
     * 通知文字自定义颜色条目变化
     */
    private fun notifyCustomColorItemChange(color:Int){
        // Rings the preset whose value equals color and clears every other ring; the custom item
        // never gets a ring, even for white, its own value. If no preset matches, item 0 (the
        // custom entry) is filled with color so that a custom choice stays visible. Example:
        // 0xFF769C7D rings the fourth preset and clears item 0's fill, while 0xFF123456 rings
        // nothing and fills item 0.
        var isExistItem=false
        mTxtColorAdapter.data.forEach {
            if (it.itemId== ITEM_ID_FONT_COLOR_STYLE_CUSTOM){
                it.stokeColor=Color.TRANSPARENT
            }else if (it.value==color){
                isExistItem=true
                it.stokeColor=Color.BLACK
            }else{
                it.stokeColor=Color.TRANSPARENT
            }
        }
        if (!isExistItem){
            mTxtColorAdapter.getItem(0).topLayerColor=color
        }else{
            mTxtColorAdapter.getItem(0).topLayerColor=Color.TRANSPARENT
        }
        mTxtColorAdapter.notifyDataSetChanged()
    }

    /**
     * Restores the swatch marks and the listener's color to the snapshot taken in showColorPanelV,
     * then hides the panel.
     */
    override fun onColorCancelClick(view: WidgetEditColorPanelView) {
        notifyCustomColorItemChange(oriColor)
        mOnWidgetEditContainerEventListener?.onTxtColorChoiceCancel(oriColor,oriAlpha)
        hideColorPanelV()
    }

    /**
     * Save sends no event of its own. The listener hears panel colors only through onColorChange.
     */
    override fun onColorSaveClick(color: Int, view: WidgetEditColorPanelView) {
        hideColorPanelV()
        notifyCustomColorItemChange(color)
    }

    override fun onColorChange(color: Int) {
        mOnWidgetEditContainerEventListener?.onTxtColorChange(color)
    }

    override fun onSeeking(seekParams: SeekParams?) {

    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

    }

    /**
     * The size is reported only when a drag ends, as the bar's float progress. onSeeking and
     * onStartTrackingTouch do nothing.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        seekBar?.let {
            when(it){
                mBinding.txtSizePro->{
                    mOnWidgetEditContainerEventListener?.onTxtSizeScaleChange(it.progressFloat)
                }
            }
        }
    }

    /**
     * Both adapters share this handler, and the when picks the branch by adapter identity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(adapter){
            mAlignmentAdapter->{
                val clickItem=mAlignmentAdapter.getItem(position)
                // Unchecks the previous selection by its index rather than clearing every item.
                if (alignLastCheckedPos!=-1){
                    mAlignmentAdapter.getItem(alignLastCheckedPos).checkState=false
                }
                clickItem.checkState=true
                mAlignmentAdapter.notifyDataSetChanged()
                alignLastCheckedPos=position
                // The listener receives alignValue (1, 2 or 3 in alignmentList), not the item id.
                mOnWidgetEditContainerEventListener?.onTxtAlignmentChange(clickItem.alignValue)
            }
            mTxtColorAdapter->{
                val clickItem=mTxtColorAdapter.getItem(position)
                when(clickItem.itemId){
                    // Tapping the custom item opens the panel instead of applying that item's own
                    // value, so no color event is sent until the panel reports one.
                    ITEM_ID_FONT_COLOR_STYLE_CUSTOM-> {
                        //自定义颜色
                        showColorPanelV()
                    }
                    else->{
                        val clickColor=clickItem.value
                        // Tapping a preset rings that swatch, clears the custom fill and sends the
                        // color at once.
                        notifyCustomColorItemChange(clickItem.value)
                        mOnWidgetEditContainerEventListener?.onTxtColorChange(clickColor)
                    }
                }
            }
        }
    }

    /**
     * Receives every edit event. While it is null, edits only change this view.
     */
    var mOnWidgetEditContainerEventListener: OnWidgetEditContainerEventListener?=null

    /**
     * Item ids tell the list entries apart. Only the custom color id is branched on, in
     * onItemClick and notifyCustomColorItemChange.
     */
    companion object{
        /**
         * 对齐方式编号
         */
        private const val ITEM_ID_ALIGNMENT_STYLE1=110
        private const val ITEM_ID_ALIGNMENT_STYLE2=111
        private const val ITEM_ID_ALIGNMENT_STYLE3=112

        /**
         * 编辑组件字体颜色编号
         */
        private const val ITEM_ID_FONT_COLOR_STYLE1=210
        private const val ITEM_ID_FONT_COLOR_STYLE2=211
        private const val ITEM_ID_FONT_COLOR_STYLE3=212
        private const val ITEM_ID_FONT_COLOR_STYLE4=213
        private const val ITEM_ID_FONT_COLOR_STYLE5=214
        private const val ITEM_ID_FONT_COLOR_STYLE6=215
        private const val ITEM_ID_FONT_COLOR_STYLE7=216
        private const val ITEM_ID_FONT_COLOR_STYLE8=217
        private const val ITEM_ID_FONT_COLOR_STYLE_CUSTOM=218

        /**
         * 对齐方式集合
         */
        private val alignmentList= mutableListOf(
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE1,R.mipmap.icon_widget_edit_txt_alignment_style1,1),
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE2,R.mipmap.icon_widget_edit_txt_alignment_style2,2),
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE3,R.mipmap.icon_widget_edit_txt_alignment_style3,3)
        )

        /**
         * 字体颜色集合
         */
        private val fontColorList= mutableListOf(
            ColorItem(ITEM_ID_FONT_COLOR_STYLE_CUSTOM,R.mipmap.icon_widget_edit_txt_color_style_cus,Color.WHITE),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE1,R.mipmap.icon_widget_edit_txt_color_style1,0xFFAE6262.toInt()),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE2,R.mipmap.icon_widget_edit_txt_color_style2,0xFFDC9B54.toInt()),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE3,R.mipmap.icon_widget_edit_txt_color_style3,0xFFC9B163.toInt()),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE4,R.mipmap.icon_widget_edit_txt_color_style4,0xFF769C7D.toInt()),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE5,R.mipmap.icon_widget_edit_txt_color_style5,0xFF74B8BA.toInt()),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE6,R.mipmap.icon_widget_edit_txt_color_style6,0xFF7AADE6.toInt()),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE7,R.mipmap.icon_widget_edit_txt_color_style7,0xFF8E8BD0.toInt()),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE8,R.mipmap.icon_widget_edit_txt_color_style8,0xFFE4E9EC.toInt()),
        )
    }

    /**
     * Stores the widget's id, event, size and config, then syncs the controls from the config.
     */
    override fun attachConfigInfo(
        appWidgetId: Int,
        remindEvent: RemindEvent,
        widgetSizeInfo: WidgetSizeInfo,
        widgetConfig: WidgetConfig
    ) {
        this.appWidgetId=appWidgetId
        this.remindEvent=remindEvent
        this.widgetSizeInfo=widgetSizeInfo
        this.widgetConfigInfo=widgetConfig

        initUI()
    }

    /**
     * Re-reads the stored config object into the controls, so changes made to it elsewhere appear
     * here.
     */
    override fun respConfigChange() {
        initUI()
    }

}
