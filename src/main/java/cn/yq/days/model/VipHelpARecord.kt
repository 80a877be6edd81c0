/*
 * A serializable record that pairs a date key with a count, so a stored count stops applying once
 * the current date key changes.
 */
package cn.yq.days.model

import cn.yq.days.util.MySharePrefUtil
import java.io.Serializable

data class VipHelpARecord(
    var dateKey: String="",
    var count: Int=0,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1;
    }

    /** 记录的 dateKey 与当前日期键一致时返回已弹出次数，否则为 0 */
    fun calcAlreadyToastCount(): Int {
        return if (MySharePrefUtil.getCurrentDate() == dateKey) {
            count
        } else {
            0
        }
    }

}
