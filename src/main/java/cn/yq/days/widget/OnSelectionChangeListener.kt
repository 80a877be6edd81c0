package cn.yq.days.widget

interface OnSelectionChangeListener {

    fun onSelectionChanged(selStart: Int, selEnd: Int)
}
