package cn.yq.days.fragment

import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.widget.OperateConfig

/**
 * Creates or updates the show record of the config with the current time.
 */
suspend fun dialogShowRecordSaver(cfgModel: OperateConfig) {
    var dialogShowRecord: DialogShowRecord? = null
    // A failed lookup skips saving, so a stored record is not overwritten by a new one with the
    // same id.
    try {
        dialogShowRecord = DialogShowRecordDao.get().getById(cfgModel.id)
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    try {
        if (null == dialogShowRecord) {
            dialogShowRecord = DialogShowRecord(
                cfgModel.id,
                lastShowTime = System.currentTimeMillis().toLong()
            )
        } else {
            // Reusing the record keeps its other fields; only lastShowTime changes.
            dialogShowRecord.lastShowTime = System.currentTimeMillis().toLong()
        }
        DialogShowRecordDao.get().addOrUpdate(dialogShowRecord)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
