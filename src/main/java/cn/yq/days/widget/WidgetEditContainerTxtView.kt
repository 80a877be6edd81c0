/*
 * A FrameLayout panel that edits a widget's text styling: alignment, color, alpha, size, padding
 * and horizontal and vertical offset. attachConfigInfo stores the config, and initUI copies its
 * values into the alignment list, the color list and five seek bars. respConfigChange runs the
 * same refresh again. User changes leave only through mOnWidgetEditContainerEventListener:
 * alignment and preset color clicks report at once, the alpha bar reports while dragging, and the
 * other four bars report when the touch ends. Choosing the custom color item first saves the
 * current color and alpha, then opens an embedded color panel, so cancelling it can restore both.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.databinding.LayoutWidgetEditContainerTxtBinding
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

class WidgetEditContainerTxtView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), OnSeekChangeListener, OnItemClickListener,
    OnWidgetEditColorPanelViewEventListener,
    WidgetEditContainerResponse {
    /**
     * attachConfigInfo sets this field and the next two, but nothing in this class reads them
     * back.
     */
    var appWidgetId = 0
    var remindEvent: RemindEvent? = null
    var widgetSizeInfo: WidgetSizeInfo? = null
    /**
     * Feeds initUI and the snapshot in showColorPanelV; while it is null, both skip their work and
     * the controls keep their defaults.
     */
    var widgetConfigInfo: WidgetConfig? = null
    /**
     * This is the only way changes leave the panel; while it is null, clicks and seeks still
     * update the lists but are reported nowhere.
     */
    var mOnWidgetEditContainerEventListener: OnWidgetEditContainerEventListener? = null
    private val mBinding: LayoutWidgetEditContainerTxtBinding
    private val mAlignmentAdapter = AlignmentAdapter()
    /**
     * Holds the index of the checked alignment item, or -1 if none; it lets a click uncheck just
     * the previous item instead of scanning the list.
     */
    private var alignLastCheckedPos = -1
    private val mTxtColorAdapter = FontColorAdapter()
    /**
     * oriColor and oriAlpha hold the snapshot taken when the custom color panel opens, and
     * onColorCancelClick sends them back; both stay 0 until the panel is first opened.
     */
    private var oriColor = 0
    private var oriAlpha = 0
    /**
     * Does nothing visible until a config has been attached, because initUI is guarded on
     * widgetConfigInfo.
     */
    override fun respConfigChange() {
        initUI()
    }

    init {
        mBinding = LayoutWidgetEditContainerTxtBinding.inflate(LayoutInflater.from(context))
        // -1 is MATCH_PARENT, so the inflated layout fills this FrameLayout in both directions.
        addView(mBinding.root, FrameLayout.LayoutParams(-1, -1))
        mBinding.alignmentRv.adapter = mAlignmentAdapter
        mAlignmentAdapter.setOnItemClickListener(this)
        mBinding.txtColorRv.adapter = mTxtColorAdapter
        mTxtColorAdapter.setOnItemClickListener(this)
        mBinding.txtAlphaPro.setOnSeekChangeListener(this)
        mBinding.txtSizePro.setOnSeekChangeListener(this)
        mBinding.txtPaddingPro.setOnSeekChangeListener(this)
        mBinding.txtHorPro.setOnSeekChangeListener(this)
        mBinding.txtVerPro.setOnSeekChangeListener(this)
        mBinding.colorSelV.mOnWidgetEditColorPanelViewEventListener = (this)
        // The empty click listener makes the panel clickable, so touches on it are consumed rather
        // than reaching the views beneath it.
        mBinding.colorSelV.setOnClickListener { }
        fillAdapter()
    }

    private fun fillAdapter() {
        mAlignmentAdapter.addData(alignmentList)
        mTxtColorAdapter.addData(fontColorList)
    }

    private fun hideColorPanelV() {
        mBinding.colorSelV.visibility = GONE
    }

    private fun initUI() {
        // For example, txtAlignment 3 matches the third item, so index 2 is checked and
        // alignLastCheckedPos becomes 2; if no item matches, every item is unchecked and
        // alignLastCheckedPos keeps its earlier value.
        widgetConfigInfo?.let {
            val alignValue = it.txtAlignment
            mAlignmentAdapter.data.forEachIndexed { index, txtAlignItem ->
                val isCheck = txtAlignItem.alignValue == alignValue
                if (isCheck) {
                    alignLastCheckedPos = index
                }
                txtAlignItem.checkState = isCheck
            }
            mAlignmentAdapter.notifyDataSetChanged()
            notifyCustomColorItemChange(it.txtColor)
            // The seek bars take floats, so the config's stored values are converted before being
            // set.
            mBinding.txtSizePro.setProgress(it.txtSizeSpeed.toFloat())
            mBinding.txtPaddingPro.setProgress(it.txtPaddingPro.toFloat())
            mBinding.txtHorPro.setProgress(it.txtTitleTransX.toFloat())
            mBinding.txtVerPro.setProgress(it.txtTitleTransY.toFloat())
            mBinding.txtAlphaPro.setProgress(it.txtColorAlpha.toFloat())
        }
    }

    // Outlines the preset matching the color; if none matches, the custom item shows the color instead
    private fun notifyCustomColorItemChange(color: Int) {
        // The custom item never gets an outline. A color equal to a preset's value outlines that
        // preset; any other color leaves all outlines clear.
        var isCheck = false
        for (item in mTxtColorAdapter.data) {
            if (item.itemId == ITEM_ID_FONT_COLOR_STYLE_CUSTOM) {
                item.stokeColor = 0
            } else if (item.value == color) {
                item.stokeColor = Color.BLACK
                isCheck = true
            } else {
                item.stokeColor = 0
            }
        }
        // getItem(0) is the custom item only because fontColorList lists it first. A color that
        // matches no preset is painted on it, so the user still sees the current choice.
        if (isCheck) {
            mTxtColorAdapter.getItem(0).topLayerColor = 0
        } else {
            mTxtColorAdapter.getItem(0).topLayerColor = color
        }
        mTxtColorAdapter.notifyDataSetChanged()
    }

    private fun showColorPanelV() {
        // The snapshot is taken before the panel opens, so cancel restores the values from before
        // any preview the panel reported.
        widgetConfigInfo?.let {
            oriColor = it.txtColor
            oriAlpha = it.txtColorAlpha
        }
        mBinding.colorSelV.visibility = VISIBLE
    }

    override fun attachConfigInfo(
        appWidgetId: Int,
        remindEvent: RemindEvent,
        widgetSizeInfo: WidgetSizeInfo,
        widgetConfig: WidgetConfig
    ) {
        this.appWidgetId = appWidgetId
        this.remindEvent = remindEvent
        this.widgetSizeInfo = widgetSizeInfo
        this.widgetConfigInfo = widgetConfig
        initUI()
    }

    override fun onColorChange(seledColor: Int) {
        // Forwards each color picked in the panel to the listener, so the color can be previewed
        // before it is saved or cancelled.
        mOnWidgetEditContainerEventListener?.onTxtColorChange(seledColor)
    }

    /**
     * Saving only hides the panel and refreshes the list; the listener is not called here, because
     * it already received panel colors through onColorChange.
     */
    override fun onColorSaveClick(seledColor: Int, colorPanel: WidgetEditColorPanelView) {
        hideColorPanelV()
        notifyCustomColorItemChange(seledColor)
    }

    override fun onColorCancelClick(colorPanel: WidgetEditColorPanelView) {
        // Resets the list to the snapshot and asks the listener to revert both color and alpha,
        // since alpha may have changed while the panel was open.
        notifyCustomColorItemChange(oriColor)
        mOnWidgetEditContainerEventListener?.onTxtColorChoiceCancel(oriColor, oriAlpha)
        hideColorPanelV()
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // One listener serves both adapters, so the adapter's identity decides which list was
        // clicked.
        if (adapter == mAlignmentAdapter) {
            val txtAlignItem = mAlignmentAdapter.getItem(position)
            // Clicking the item that is already checked unchecks it and then checks it again, so
            // it stays checked and the listener is still notified.
            if (alignLastCheckedPos != -1) {
                mAlignmentAdapter.getItem(alignLastCheckedPos).checkState = false
            }
            txtAlignItem.checkState = true
            mAlignmentAdapter.notifyDataSetChanged()
            alignLastCheckedPos = position
            mOnWidgetEditContainerEventListener?.onTxtAlignmentChange(txtAlignItem.alignValue)
        } else if (adapter == mTxtColorAdapter) {
            val item = mTxtColorAdapter.getItem(position)
            if (item.itemId == ITEM_ID_FONT_COLOR_STYLE_CUSTOM) {
                //点击的是自定义颜色
                showColorPanelV()
            } else {
                val value = item.value
                // A preset updates the outlines and is reported at once, without opening the
                // panel.
                notifyCustomColorItemChange(item.value)
                mOnWidgetEditContainerEventListener?.onTxtColorChange(value)
            }
        }
    }

    override fun onSeeking(seekParams: SeekParams?) {
        if (seekParams == null) return
        val seekBar = seekParams.seekBar
        // Only the alpha bar reports during dragging; the other bars wait for onStopTrackingTouch.
        when (seekBar) {
            mBinding.txtAlphaPro -> {
                mOnWidgetEditContainerEventListener?.onTxtAlphaChange(seekParams.progress)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
    /**
     * Size, padding and the two offsets are sent once, when the finger lifts, each as the bar's
     * float progress.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        if (seekBar == null) return
        when (seekBar) {
            mBinding.txtSizePro -> {
                mOnWidgetEditContainerEventListener?.onTxtSizeScaleChange(seekBar.progressFloat)
            }
            mBinding.txtPaddingPro -> {
                mOnWidgetEditContainerEventListener?.onTxtPaddingChange(seekBar.progressFloat)
            }
            mBinding.txtHorPro -> {
                mOnWidgetEditContainerEventListener?.onTxtTransXChange(seekBar.progressFloat)
            }
            mBinding.txtVerPro -> {
                mOnWidgetEditContainerEventListener?.onTxtTransYChange(seekBar.progressFloat)
            }
        }
    }

    /**
     * Draws each alignment icon with a black outline when checked and a transparent one otherwise.
     */
    inner class AlignmentAdapter : BaseQuickAdapter<TxtAlignItem, BaseViewHolder>(
        R.layout.item_widget_edit_container_txt_alignment_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: TxtAlignItem) {
            val rivImg = holder.getView<RoundImageView>(R.id.item_widget_edit_container_txt_alignment_icon_iv)
            rivImg.setImageResource(item.imgRes)
            if (item.checkState) {
                rivImg.setStrokeColor(Color.BLACK)
            } else {
                rivImg.setStrokeColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Draws three layers per color: the swatch image, an oval outline ring, and an oval fill on
     * top. A value of 0 in stokeColor or topLayerColor means nothing is drawn for that layer.
     */
    inner class FontColorAdapter : BaseQuickAdapter<ColorItem, BaseViewHolder>(
        R.layout.item_widget_edit_container_txt_color_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: ColorItem) {
            holder.setImageResource(R.id.item_widget_edit_container_txt_color_icon_iv, item.colorRes)
            holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_stoke_iv).background =
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // This ring is the selection outline that notifyCustomColorItemChange turns on
                    // for the preset matching the current color.
                    setStroke(2f.dpInt, if (item.stokeColor == 0) Color.TRANSPARENT else item.stokeColor)
                }
            holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_top_layer_iv).background =
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // Only the custom item ever gets a top-layer color, which then covers its icon
                    // with the chosen color.
                    setColor(if (item.topLayerColor == 0) Color.TRANSPARENT else item.topLayerColor)
                }
        }
    }

    companion object {
        /**
         * Item ids are only stored here; of all these ids, only ITEM_ID_FONT_COLOR_STYLE_CUSTOM is
         * ever compared.
         */
        private const val ITEM_ID_ALIGNMENT_STYLE1 = 110
        private const val ITEM_ID_ALIGNMENT_STYLE2 = 111
        private const val ITEM_ID_ALIGNMENT_STYLE3 = 112
        private const val ITEM_ID_ALIGNMENT_STYLE4 = 113
        private const val ITEM_ID_ALIGNMENT_STYLE5 = 114
        private const val ITEM_ID_ALIGNMENT_STYLE6 = 115

        private const val ITEM_ID_FONT_COLOR_STYLE1 = 210
        private const val ITEM_ID_FONT_COLOR_STYLE2 = 211
        private const val ITEM_ID_FONT_COLOR_STYLE3 = 212
        private const val ITEM_ID_FONT_COLOR_STYLE4 = 213
        private const val ITEM_ID_FONT_COLOR_STYLE5 = 214
        private const val ITEM_ID_FONT_COLOR_STYLE6 = 215
        private const val ITEM_ID_FONT_COLOR_STYLE7 = 216
        private const val ITEM_ID_FONT_COLOR_STYLE8 = 217

        private const val ITEM_ID_FONT_COLOR_STYLE_CUSTOM = 218

        /**
         * The third argument, 1 to 6, is the alignValue matched against WidgetConfig.txtAlignment
         * and reported on click.
         */
        private val alignmentList: MutableList<TxtAlignItem> = mutableListOf(
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE1, R.mipmap.icon_widget_edit_txt_alignment_style1,
                1
            ),
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE2, R.mipmap.icon_widget_edit_txt_alignment_style2,
                2
            ),
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE3, R.mipmap.icon_widget_edit_txt_alignment_style3,
                3
            ),
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE4, R.mipmap.icon_widget_edit_txt_alignment_style4,
                4
            ),
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE5, R.mipmap.icon_widget_edit_txt_alignment_style5,
                5
            ),
            TxtAlignItem(ITEM_ID_ALIGNMENT_STYLE6, R.mipmap.icon_widget_edit_txt_alignment_style6,
                6
            )
        )

        /**
         * The custom entry must stay first, because notifyCustomColorItemChange reaches it through
         * getItem(0). Its value -1 is never compared, since the custom item is skipped when
         * matching.
         */
        private val fontColorList: MutableList<ColorItem> = mutableListOf(
            ColorItem(ITEM_ID_FONT_COLOR_STYLE_CUSTOM, R.mipmap.icon_widget_edit_txt_color_style_cus, -1),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE1, R.mipmap.icon_widget_edit_txt_color_style1, -5348766),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE2, R.mipmap.icon_widget_edit_txt_color_style2, -2319532),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE3, R.mipmap.icon_widget_edit_txt_color_style3, -3559069),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE4, R.mipmap.icon_widget_edit_txt_color_style4, -9003907),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE5, R.mipmap.icon_widget_edit_txt_color_style5, -9127750),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE6, R.mipmap.icon_widget_edit_txt_color_style6, -8737306),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE7, R.mipmap.icon_widget_edit_txt_color_style7, -7435312),
            ColorItem(ITEM_ID_FONT_COLOR_STYLE8, R.mipmap.icon_widget_edit_txt_color_style8, -1775124),
        )
    }
}
