/*
 * Serializable ad settings bundling a status code, a total display count and optional detailed
 * configuration.
 */
package cn.yq.days.model.ad

import cn.yq.days.base.AppConstants
import java.io.Serializable

data class AdSettingInfo(
    /**
     * 广告投放状态
     */
    var status: Int = 0,
    /**
     * 广告展示总次数
     */
    var totalNumber: Int = 0,
    /**
     * 广告详细配置
     */
    var adConfDetail: AdConfDetailInfo? = null
) : Serializable {

    fun isOpen(): Boolean {
//        This is a Debug Build
        if (AppConstants.isDebug) return true
        // Outside debug builds only status 0 counts as open; any other value, such as 1, returns
        // false.
        return status == 0
    }

    companion object{
        /**
         *支持序列化
         */
        private const val serialVersionUID = 1L
    }
}
