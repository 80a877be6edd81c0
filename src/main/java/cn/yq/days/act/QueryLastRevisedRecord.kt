/*
 * Reads the latest revised record through the DAO, and exceptions propagate.
 */
package cn.yq.days.act

import cn.yq.days.db.LvGuardRevisedRecordDao

internal suspend fun queryLastRevisedRecord() =
    LvGuardRevisedRecordDao.get().queryLastRevisedRecord()
