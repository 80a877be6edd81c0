/*
 * Picks a loader with probability proportional to cfg.weight. Each weight is divided by the total,
 * and the first position whose running sum reaches a random number in [0,1) wins. For example,
 * weights 1 and 3 give 0.25 and 0.75, so rnd 0.6 picks the second.
 */
package cn.elnelix.ad.picker

import cn.elnelix.ad.AdLoader
import kotlin.random.Random

/**
 * 广告拾取器实现(按权重)
 */
class AdPickerImplByWeight:AdPicker {

    override fun startPick(adLoaderLst: List<AdLoader>): AdLoader? {
        //按权重
        var weightSum = 0
        adLoaderLst.forEach {
            //汇总weight
            weightSum += it.cfg.weight
        }

        //平均概率
        val avgLst = adLoaderLst.map {
            // If every weight is zero, the division by weightSum is skipped and each loader gets
            // an equal share of 1/size.
            if (weightSum == 0) 1.0 / adLoaderLst.size else it.cfg.weight / weightSum.toDouble()
        }
        val rnd = Random.nextDouble()
        var dev = 0.0
        adLoaderLst.indices.forEach { pos ->
            dev += avgLst[pos]
            if (rnd <= dev) {
                return adLoaderLst[pos]
            }
        }
        return null
    }
}
