package cn.yq.days.widget

import cn.yq.days.dm.DateShowStyle

interface OnEventDetailDisplayViewEventListener {

    fun onMasterTvClick(type: DateShowStyle)

    fun onRemarkClick()
}
