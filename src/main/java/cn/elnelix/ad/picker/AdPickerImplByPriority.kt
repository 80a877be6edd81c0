/*
 * Picks the loader with the highest cfg.priority; on a tie, maxByOrNull keeps the earliest one,
 * and an empty list gives null.
 */
package cn.elnelix.ad.picker

import cn.elnelix.ad.AdLoader

/**
 * 广告拾取器实现(按优先级)
 */
class AdPickerImplByPriority:AdPicker {

    override fun startPick(adLoaderLst: List<AdLoader>): AdLoader? {
        //按优先级
        return adLoaderLst.maxByOrNull{ it.cfg.priority }
    }
}
