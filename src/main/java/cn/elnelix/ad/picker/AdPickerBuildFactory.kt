/*
 * Maps each AdPickStrategy value to a new picker instance. Because the when is used as an
 * expression with no else branch, a strategy added later will not compile until it gets a branch
 * here.
 */
package cn.elnelix.ad.picker

/**
 * 广告拾取器建造工厂
 */
object AdPickerBuildFactory {
    fun build(strategy: AdPickStrategy): AdPicker {
        return when (strategy) {
            AdPickStrategy.OrderByFirst -> {
                //按第一个
                AdPickerImplByFirst()
            }
            AdPickStrategy.OrderByPriority -> {
                //按优先级
                AdPickerImplByPriority()
            }
            AdPickStrategy.OrderByWeight -> {
                //按权重
                AdPickerImplByWeight()
            }
            AdPickStrategy.OrderByRandom -> {
                //随机
                AdPickerImplByRandom()
            }
        }
    }
}
