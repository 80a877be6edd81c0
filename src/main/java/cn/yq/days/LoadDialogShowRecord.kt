/*
 * Reads the saved show record for a dialog operate config, keyed by the config's id, on the IO
 * dispatcher.
 */
package cn.yq.days

import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.widget.OperateConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
    加载弹窗运营展示的记录
 */
suspend fun loadDialogShowRecord(config: OperateConfig): DialogShowRecord? =
    withContext(Dispatchers.IO) {
        try {
            DialogShowRecordDao.get().getById(config.id)
        } catch (e: Exception) {
            // Any Exception from the DAO also yields null, so callers never see the error.
            null
        }
    }
