/*
 * Picks the first loader in list order, or null when the list is empty.
 */
package cn.elnelix.ad.picker

import cn.elnelix.ad.AdLoader

/**
 * 广告拾取器默认实现(按第一个)
 */
class AdPickerImplByFirst:AdPicker {

    override fun startPick(adLoaderLst: List<AdLoader>): AdLoader? {
        //按第一个
        return adLoaderLst.firstOrNull()
    }
}
