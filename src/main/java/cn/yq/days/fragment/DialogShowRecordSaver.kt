package cn.yq.days.fragment

import cn.yq.days.db.DialogShowRecordDao
import cn.yq.days.model.DialogShowRecord
import cn.yq.days.widget.OperateConfig

/**
 * Creates or updates the show record of the config with the current time.
 */
suspend fun dialogShowRecordSaver(cfgModel: OperateConfig) {
    var dialogShowRecord: DialogShowRecord? = null
    // A failed lookup is ignored and treated as no record, so a new record with the same id gets
    // saved.
    try {
        dialogShowRecord = DialogShowRecordDao.get().getById(cfgModel.id)
    } catch (e: Exception) {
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
