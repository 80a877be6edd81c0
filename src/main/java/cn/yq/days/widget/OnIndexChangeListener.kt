package cn.yq.days.widget

interface OnIndexChangeListener {

    fun onIndexChanged(targetChar: String?)
}
