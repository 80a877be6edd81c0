package cn.yq.days.widget

interface OnScreenRecordReadyEventListener {

    fun onReadyComplete()
}
