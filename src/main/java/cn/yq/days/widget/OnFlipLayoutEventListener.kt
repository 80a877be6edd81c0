package cn.yq.days.widget

interface OnFlipLayoutEventListener {

    fun onFlipEnd(isFlipped: Boolean)
}
