/*
 * Handles a close tap on the home floating operation view. It reports a stat event, hides the
 * float, then stamps that config's DialogShowRecord with the current time on the IO dispatcher.
 */
package cn.yq.days

import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.widget.OperateConfig
import com.umeng.analytics.util.events.FailStatReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FloatCloseClick(private val config: OperateConfig,private val activity: MainActivity) {

    suspend fun click() {
        FailStatReporter.addEvent("321_home", "321_home_float_close_click", config.statVal())
        MainActivity.hideFloatOperaOf(activity)
        // The record is keyed by config.changeKey(), so each config keeps one close time.
        withContext(Dispatchers.IO) {
            var record: DialogShowRecord? = null
            // A failed lookup is treated like a missing record, so a fresh record is written.
            try {
                record = DialogShowRecordDao.get().getById(config.changeKey())
            } catch (e: Exception) {
            }
            try {
                // Both the new and the updated record use the current time, and addOrUpdate stores
                // either one.
                if (record == null) record = DialogShowRecord(
                    config.changeKey(),
                    lastShowTime = System.currentTimeMillis()
                ) else record.lastShowTime = System.currentTimeMillis()
                DialogShowRecordDao.get().addOrUpdate(record)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
