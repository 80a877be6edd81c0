/*
 * Hosts a color-editing panel that joins a color picker with a modulation panel and reports color
 * edits to an outside listener. A picker change updates the stored color, notifies the listener
 * and pushes the color into the modulation panel. A modulation-panel change updates the stored
 * color and notifies the listener only. Save reports the last stored color, and cancel reports
 * only the view.
 */
package cn.yq.days.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.yq.days.databinding.LayoutWidgetEditColorPanelBinding

class WidgetEditColorPanelView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    ColorPickerView.OnColorPickerChangeListener,
    OnColorModulationPanelViewEventListener{

    private val mBinding: LayoutWidgetEditColorPanelBinding

    var mOnWidgetEditColorPanelViewEventListener: OnWidgetEditColorPanelViewEventListener ?= null

    /**
     * Starts as pure red, so saving before any edit reports this color.
     */
    private var selColor: Int = Color.rgb(255, 0, 0)

    init {
        // The binding is inflated without a parent and then added with full width and content
        // height.
        mBinding = LayoutWidgetEditColorPanelBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))

        //调用颜色控制的回调
        mBinding.colorPickerView.setOnColorPickerChangeListener(this)
        // The modulation panel reports its edits through onColorChange below.
        mBinding.psPanelV.mOnColorModulationPanelViewEventListener = (this)
        mBinding.colorPanelSaveBtn.setOnClickListener {
            mOnWidgetEditColorPanelViewEventListener?.onColorSaveClick(selColor,this)
        }
        mBinding.colorPanelCancelTv.setOnClickListener {
            mOnWidgetEditColorPanelViewEventListener?.onColorCancelClick(this)
        }

    }

    override fun onColorChange(selColor: Int) {
        this.selColor = selColor
        mOnWidgetEditColorPanelViewEventListener?.onColorChange(selColor)
    }

    override
    fun onColorChanged(view: ColorPickerView?, selColor: Int) {
        this.selColor = selColor
        mOnWidgetEditColorPanelViewEventListener?.onColorChange(selColor)
        // Only picker changes are passed to the modulation panel, and its own changes are not sent
        // back to the picker.
        mBinding.psPanelV.attachColor(this.selColor)
    }

    override fun onStartTrackingTouch(view: ColorPickerView?) {

    }

    override fun onStopTrackingTouch(view: ColorPickerView?) {

    }


}
