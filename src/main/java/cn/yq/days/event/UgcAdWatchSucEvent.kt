package cn.yq.days.event

/**
 * @param from  0正常结束广告流程，1被打断了
 */
data class UgcAdWatchSucEvent(var from: Int = 0)
