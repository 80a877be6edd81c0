/*
 * Picks a uniformly random loader from the list, or null when the list is empty.
 */
package cn.elnelix.ad.picker

import cn.elnelix.ad.AdLoader

/**
 * 广告拾取器实现(随机)
 */
class AdPickerImplByRandom :AdPicker {

    override fun startPick(adLoaderLst: List<AdLoader>): AdLoader? {
        //随机
        return adLoaderLst.randomOrNull()
    }
}
