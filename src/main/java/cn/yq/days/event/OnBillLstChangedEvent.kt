package cn.yq.days.event

import cn.yq.days.model.Bill

/**
 * 账单表中的数据变化了
 */
data class OnBillLstChangedEvent(val actionType:Int,val info:Bill)
