package cn.yq.days.fragment

import cn.yq.days.base.AppConstants
import cn.yq.days.http.HttpService
import cn.yq.days.util.MySharePrefUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the tips on the main thread when the stored brands lack IP8
 * and the special brands could be loaded.
 */
suspend fun HomeFragment.ipTipsCheck() {
    val brands = MySharePrefUtil.getBrandsByUserId()
    // A null or empty brand list counts as lacking IP8.
    if (brands.isNullOrEmpty() || !brands.contains(AppConstants.IP8)) {
        // Only a non-null result matters; the loaded brands are not used here.
        if (HttpService.loadSpecialBrands2() != null) {
            withContext(Dispatchers.Main) {
                upDateTips()
            }
        }
    }
}
