package cn.yq.days.widget

interface OnColorModulationPanelViewEventListener {

    fun onColorChange(color: Int)
}
