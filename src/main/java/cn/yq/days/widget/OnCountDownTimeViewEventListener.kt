package cn.yq.days.widget

interface OnCountDownTimeViewEventListener {

    fun onTimeFinish()
}
