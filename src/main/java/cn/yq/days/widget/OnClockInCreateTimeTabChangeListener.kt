package cn.yq.days.widget

import cn.yq.days.model.ClockInCycleMode

interface OnClockInCreateTimeTabChangeListener {

    fun onClockCycleChanged(mode: ClockInCycleMode)
}
