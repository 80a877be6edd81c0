/*
 * A panel for editing a text element. It has two tabs: a text input tab with the soft keyboard,
 * and a style tab with color swatches, a bold toggle, a size seek bar and a custom color panel.
 * Each user change is passed to mOnDeskUTxtStyleActionListener. The host calls attachInitAttribute
 * first, which stores the starting values (init*) and copies them into the current choices
 * (last*). resetAttribute later copies init* back into last*. The selected swatch gets a black
 * ring, and the custom swatch at index 0 is filled with the chosen color when no preset matches
 * it.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.yq.days.R
import cn.yq.days.databinding.LayoutDeskUTxtStyleBinding
import cn.yq.days.model.ColorItem
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.ext.dpInt
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlin.jvm.JvmOverloads

class DeskUTxtStyleV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, OnItemClickListener,
    OnSeekChangeListener, OnWidgetEditColorPanelViewEventListener {

    /**
     * Swatch ids are offsets from the custom id 218. Style1 to style8 are 210 to 217, style9 is
     * 219 and style10 is 220, so every id is distinct and the custom swatch can be recognised by
     * id alone.
     */
    companion object {
        /**
         * Label color of the tab that is not selected.
         */
        private val menuTxtColorNor =
            Color.parseColor("#AEAEAE")

        /**
         * Label color of the selected tab, opaque black.
         */
        private val menuTxtColorSel = 0xFF000000.toInt()
        private const val ITEM_ID_FONT_COLOR_STYLE_CUSTOM:Int = 218
        private const val ITEM_ID_FONT_COLOR_STYLE10: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM+2
        private const val ITEM_ID_FONT_COLOR_STYLE9: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM+1
        private const val ITEM_ID_FONT_COLOR_STYLE1: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM-8
        private const val ITEM_ID_FONT_COLOR_STYLE2: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM-7
        private const val ITEM_ID_FONT_COLOR_STYLE3: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM-6
        private const val ITEM_ID_FONT_COLOR_STYLE4: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM-5
        private const val ITEM_ID_FONT_COLOR_STYLE5: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM-4
        private const val ITEM_ID_FONT_COLOR_STYLE6: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM-3
        private const val ITEM_ID_FONT_COLOR_STYLE7: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM-2
        private const val ITEM_ID_FONT_COLOR_STYLE8: Int = ITEM_ID_FONT_COLOR_STYLE_CUSTOM-1

    }

    private val mBinding: LayoutDeskUTxtStyleBinding
    /**
     * Display order of the swatches. The custom item must stay first, because
     * notifyItemCheckedByLastChoiceColor paints the unmatched color onto getItem(0).
     */
    private val fontColorList = mutableListOf(
        ColorItem(ITEM_ID_FONT_COLOR_STYLE_CUSTOM, R.mipmap.icon_widget_edit_txt_color_style_cus, Color.WHITE),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE10, R.mipmap.icon_widget_edit_txt_color_style10, Color.BLACK),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE9, R.mipmap.icon_widget_edit_txt_color_style9, Color.WHITE,Color.TRANSPARENT,Color.BLACK),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE1, R.mipmap.icon_widget_edit_txt_color_style1, -5348766),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE2, R.mipmap.icon_widget_edit_txt_color_style2, -2319532),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE3, R.mipmap.icon_widget_edit_txt_color_style3, -3559069),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE4, R.mipmap.icon_widget_edit_txt_color_style4, -9003907),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE5, R.mipmap.icon_widget_edit_txt_color_style5, -9127750),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE6, R.mipmap.icon_widget_edit_txt_color_style6, -8737306),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE7, R.mipmap.icon_widget_edit_txt_color_style7, -7435312),
        ColorItem(ITEM_ID_FONT_COLOR_STYLE8, R.mipmap.icon_widget_edit_txt_color_style8, -1775124),
    )

    private val txtColorAdapter: FontColorAdapter = FontColorAdapter()
    /**
     * Each init* value is the starting point that reset returns to. Each matching last* value
     * tracks the user's current choice.
     */
    private var initTxtColor: Int = Color.WHITE
    private var lastChoiceColor: Int = Color.WHITE
    private var initIsBold = true
    private var lastTxtIsBold = true
    private var initTxtSizePro = 1f
    private var lastTxtSizePro = 1f

    var mOnDeskUTxtStyleActionListener: OnDeskUTxtStyleActionListener? = null

    init {
        // The layout is inflated without a parent and then added with MATCH_PARENT (-1) for both
        // width and height.
        mBinding = LayoutDeskUTxtStyleBinding.inflate(LayoutInflater.from(context))

        addView(mBinding.root, FrameLayout.LayoutParams(-1,-1))

        mBinding.txtContentEdi.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit reports the whole text, including edits made by setText in setInputTxt. A
            // null Editable is reported as an empty string.
            override fun afterTextChanged(s: Editable?) {
                mOnDeskUTxtStyleActionListener?.onTxtContentChange(s?.toString() ?: "")
            }
        })
        mBinding.txtColorRv.adapter = txtColorAdapter
        // The selection loops below iterate the adapter's data, not fontColorList directly.
        txtColorAdapter.addData(fontColorList)
        txtColorAdapter.setOnItemClickListener(this)

        mBinding.markMenuOpenCb.setOnClickListener(this)
        mBinding.keyboardTv.setOnClickListener(this)
        mBinding.txtStyleTv.setOnClickListener(this)
        mBinding.txtContentEdiCompleteTv.setOnClickListener(this)
        mBinding.txtSizePro.setOnSeekChangeListener(this)
        // CompoundButton fires this listener when isChecked is set in code and the state changes,
        // so setupWidgetStateByAttribute can also report a bold change.
        mBinding.txtBoldTb.setOnCheckedChangeListener { _, isChecked ->
            mOnDeskUTxtStyleActionListener?.onTxtBoldStateChange(isChecked)
        }
        // Cancel, live preview and save events from the custom color panel come back to this view.
        mBinding.txtColorPanelV.mOnWidgetEditColorPanelViewEventListener = (this)
        mBinding.txtStyleResetTv.setOnClickListener(this)
    }

    /**
     * setText goes through afterTextChanged, so the listener receives the new text. The simulated
     * click then switches to the input tab and shows the keyboard.
     */
    fun setInputTxt(txtContent:String){
        mBinding.txtContentEdi.setText(txtContent)
        mBinding.keyboardTv.performClick()
    }

    private fun hideTxtColorPanelV(){
        mBinding.txtColorPanelV.visibility = View.GONE
    }

    /**
     * Every top layer is cleared, and each preset whose value equals lastChoiceColor gets a black
     * ring. The custom item never gets a ring, even though its value is white. For example,
     * Color.WHITE rings style9 and Color.BLACK rings style10. A color such as 0xFF123456 matches
     * no preset, so it is painted onto the custom swatch instead.
     */
    private fun notifyItemCheckedByLastChoiceColor() {
        var isMapSelectedColor = false

        for (i in 0 until txtColorAdapter.data.size) {
            val colorItem = txtColorAdapter.getItem(i)
            if (colorItem.itemId == ITEM_ID_FONT_COLOR_STYLE_CUSTOM) {
                colorItem.topLayerColor = Color.TRANSPARENT
                colorItem.stokeColor = Color.TRANSPARENT
            } else if (colorItem.value == lastChoiceColor) {
                isMapSelectedColor = true
                colorItem.topLayerColor = Color.TRANSPARENT
                colorItem.stokeColor = Color.BLACK
            } else {
                colorItem.topLayerColor = Color.TRANSPARENT
                colorItem.stokeColor = Color.TRANSPARENT
            }
        }

        // No preset matches: show the chosen color on the custom item
        if (!isMapSelectedColor) {
            txtColorAdapter.getItem(0).topLayerColor = lastChoiceColor
        }

        // All items are rebound because any of them may have changed.
        txtColorAdapter.notifyItemRangeChanged(0, txtColorAdapter.itemCount)
    }

    private fun setupWidgetStateByAttribute() {
        notifyItemCheckedByLastChoiceColor()
        mBinding.txtBoldTb.isChecked = initIsBold
        mBinding.txtSizePro.setProgress(initTxtSizePro)
    }

    /**
     * Seeds both the init* and last* values and redraws the controls. Returns this for chaining.
     * Before it is called, init does not mark any swatch.
     */
    fun attachInitAttribute(initTxtColor: Int, initIsBold: Boolean, initTxtSizePro: Float): DeskUTxtStyleV {
        this.initTxtColor = initTxtColor
        this.initIsBold = initIsBold
        this.initTxtSizePro = initTxtSizePro
        this.lastChoiceColor = initTxtColor
        this.lastTxtIsBold = initIsBold
        this.lastTxtSizePro = initTxtSizePro
        setupWidgetStateByAttribute()
        return this
    }

    /**
     * Only restores the state and redraws the controls. It does not notify the listener; the reset
     * click does that.
     */
    fun resetAttribute(): DeskUTxtStyleV {
        this.lastChoiceColor = initTxtColor
        this.lastTxtIsBold = initIsBold
        this.lastTxtSizePro = initTxtSizePro
        setupWidgetStateByAttribute()
        return this
    }

    private fun showColorPanelV(){
        mBinding.txtColorPanelV.visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        // Closing hides the keyboard before the listener is told.
        if (v == mBinding.markMenuOpenCb) {
            KeyboardUtils.hideSoftInput(mBinding.txtContentEdi)
            mOnDeskUTxtStyleActionListener?.onCloseStyleV()
        } else if (v == mBinding.txtStyleTv) {
            // Switching tabs swaps the bold style and label color between the two labels.
            // INVISIBLE keeps the hidden layout's space, so the panel height does not jump.
            mBinding.txtStyleTv.typeface = Typeface.DEFAULT_BOLD
            mBinding.txtStyleTv.setTextColor(menuTxtColorSel)

            mBinding.keyboardTv.typeface = Typeface.DEFAULT
            mBinding.keyboardTv.setTextColor(menuTxtColorNor)

            mBinding.txtStyleContainerLayout.visibility = View.VISIBLE
            mBinding.txtEdiInputLayout.visibility = View.INVISIBLE
            KeyboardUtils.hideSoftInput(mBinding.txtContentEdi)
        } else if (v == mBinding.keyboardTv) {
            mBinding.txtStyleTv.typeface = Typeface.DEFAULT
            mBinding.txtStyleTv.setTextColor(menuTxtColorNor)

            mBinding.keyboardTv.typeface = Typeface.DEFAULT_BOLD
            mBinding.keyboardTv.setTextColor(menuTxtColorSel)

            mBinding.txtEdiInputLayout.visibility = View.VISIBLE
            mBinding.txtStyleContainerLayout.visibility = View.INVISIBLE
            KeyboardUtils.showSoftInput(mBinding.txtContentEdi)
        } else if (v == mBinding.txtContentEdiCompleteTv) {
            // The Done button reuses the close path.
            mBinding.markMenuOpenCb.performClick()
        } else if (v == mBinding.txtStyleResetTv) {
            // The widgets are restored first, then the host gets the initial values so it can
            // revert its preview.
            resetAttribute()
            mOnDeskUTxtStyleActionListener?.onAttributeResetClick(initTxtColor, initIsBold, initTxtSizePro)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The custom swatch only opens the color panel. The selection and lastChoiceColor stay
        // unchanged until the panel is saved.
        val colorItem = txtColorAdapter.getItem(position)
        if(colorItem.itemId == ITEM_ID_FONT_COLOR_STYLE_CUSTOM){
            showColorPanelV()
            return
        }

        // Only the tapped position gets a ring and all fills are cleared, so a previously painted
        // custom swatch goes back to its icon.
        for (i in 0 until txtColorAdapter.data.size){
            val colorItem1 = txtColorAdapter.getItem(i)
            colorItem1.topLayerColor = Color.TRANSPARENT
            if(i == position){
                colorItem1.stokeColor=Color.BLACK
            }else{
                colorItem1.stokeColor= Color.TRANSPARENT
            }
        }
        txtColorAdapter.notifyDataSetChanged()

        mOnDeskUTxtStyleActionListener?.onTxtColorChange(colorItem.value)
        // Stored after notifying, so the panel's cancel can fall back to this preset later.
        this.lastChoiceColor = colorItem.value
    }

    /**
     * Size changes are reported only when the drag ends, not while seeking.
     */
    override fun onSeeking(seekParams: SeekParams?) {

    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        // A null seek bar is ignored.
        seekBar ?: return
        mOnDeskUTxtStyleActionListener?.onTxtSizeProChange(seekBar.progressFloat)
    }

    override fun onColorCancelClick(colorPanelView: WidgetEditColorPanelView) {
        // Re-sending the last committed color undoes any live preview sent through onColorChange.
        mOnDeskUTxtStyleActionListener?.onTxtColorChange(this.lastChoiceColor)
        hideTxtColorPanelV()
        notifyItemCheckedByLastChoiceColor()
    }

    /**
     * Preview only; lastChoiceColor is not changed, so a later cancel can still revert.
     */
    override fun onColorChange(color: Int) {
        mOnDeskUTxtStyleActionListener?.onTxtColorChange(color)
    }

    /**
     * The parameter shadows the field. This method itself does not call the listener; it adopts
     * the saved color and redraws the swatches.
     */
    override fun onColorSaveClick(lastChoiceColor: Int, colorPanelView: WidgetEditColorPanelView) {
        hideTxtColorPanelV()
        this.lastChoiceColor = lastChoiceColor
        notifyItemCheckedByLastChoiceColor()
    }


    /**
     * Each bind builds new oval drawables. The ring is a 2dp stroke in stokeColor over the swatch
     * icon, and the top layer is filled with topLayerColor, so transparent values leave the icon
     * visible.
     */
    private inner class FontColorAdapter: BaseQuickAdapter<ColorItem,BaseViewHolder>(R.layout.item_aw_widget_edit_txt_color_layout){
        override fun convert(holder: BaseViewHolder, item: ColorItem) {
            holder.setImageResource(R.id.item_widget_edit_container_txt_color_icon_iv, item.colorRes)
            holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_stoke_iv).apply {
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    var strokeColor = item.stokeColor
                    if(strokeColor == Color.TRANSPARENT){
                        strokeColor = Color.TRANSPARENT
                    }
                    setStroke(2f.dpInt,strokeColor)
                }
                background = drawable
            }
            holder.getView<ImageView>(R.id.item_widget_edit_container_txt_color_top_layer_iv).apply {
                val drawable = GradientDrawable().apply {
                    shape= GradientDrawable.OVAL
                    var color = item.topLayerColor
                    if(color == Color.TRANSPARENT){
                        color = Color.TRANSPARENT
                    }
                    setColor(color)
                }
                background = drawable
            }
        }
    }

}
