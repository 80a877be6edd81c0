/*
 * Holds the app id, ad id, type, priority and weight for one ad slot. defaultLst supplies two test
 * configs, one KS and one GDT, with KS first.
 */
package cn.elnelix.ad.model

data class AdConfig(
    var appId: String, var adId: String, var adType: AdType, var priority: Int = 5, var weight: Int = 0
) {

    /**
     * 详细打印
     */
    fun toStr(): String {
        // priority and weight are left out of this log text.
        return "appId=${appId},adId=${adId},adType=${adType.name}"
    }

    companion object {
        /**
         * 广点通测试广告
         */
        private fun createTestByGDT(): AdConfig {
            return AdConfig("1000000001", "1000000000000001", AdType.GDT)
        }

        /**
         * 快手测试广告
         */
        private fun createTestByKS(): AdConfig {
            return AdConfig("100000002", "1000000002", AdType.KS)
        }

        fun defaultLst(): List<AdConfig> {
            return listOf(createTestByKS(), createTestByGDT())
        }
    }
}
