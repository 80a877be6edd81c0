/*
 * Sums bill money over time windows by asking BillDao, on the IO dispatcher, for ShouRu or ZhiChu
 * bills between two millisecond bounds. The monthly sums take the month from the current Calendar
 * and get its bounds from DateUtil. getBalanceOfCurMonth runs both monthly queries one after the
 * other and subtracts ZhiChu from ShouRu. getZhiChuOfDay instead builds today's bounds from
 * formatted date strings. All are suspend functions and keep no state between calls.
 */
package cn.yq.days.model.bill

import cn.yq.days.db.BillDao
import com.umeng.analytics.util.widget2.DateUtil
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BillHelper {

    suspend fun getBalanceOfCurMonth(): Double {
        //当前结余=当月收入-当月支出
        val shouRu = getShouRuOfCurMonth()
        val zhiChu = getZhiChuOfCurMonth()
        // The result can be negative, e.g. 100.0 - 250.0 gives -150.0.
        return shouRu - zhiChu
    }

    suspend fun getShouRuOfCurMonth(): Double {
        val cal = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so March gives 2, and DateUtil receives that raw value.
        val month = cal[Calendar.MONTH]
        val startTime = DateUtil.getMonthStartMillis(month)
        val endTime = DateUtil.getMonthEndMillis(month)
        val billLst = withContext(Dispatchers.IO) {
            BillDao.get().queryShouRuByTime(startTime, endTime)
        }
        // An empty result list leaves the sum at 0.0.
        var shouRu = 0.0
        for (bill in billLst) {
            shouRu += bill.money
        }
        return shouRu
    }

    suspend fun  getZhiChuOfCurMonth(): Double {
        val cal = Calendar.getInstance()
        val month = cal[Calendar.MONTH]
        val startTime = DateUtil.getMonthStartMillis(month)
        val endTime = DateUtil.getMonthEndMillis(month)
        val billLst = withContext(Dispatchers.IO) {
            BillDao.get().queryZhiChuByTime(startTime, endTime)
        }
        var zhiChu = 0.0
        for (bill in billLst) {
            zhiChu += bill.money
        }
        return zhiChu
    }

    suspend fun getZhiChuOfDay(): Double {
        val dateStr = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        val startDateStr = "$dateStr 00:00:00"
        val endDateStr = "$dateStr 23:59:59"
        val startTime =
            DateUtil.parseDateMillis(startDateStr, "yyyy-MM-dd HH:mm:ss")
        val endTime =
            DateUtil.parseDateMillis(endDateStr, "yyyy-MM-dd HH:mm:ss")
        val billLst = withContext(Dispatchers.IO) {
            BillDao.get().queryZhiChuByTime(startTime, endTime)
        }

        var zhiChu = 0.0
        for (bill in billLst) {
            zhiChu += bill.money
        }
        return zhiChu
    }


}
