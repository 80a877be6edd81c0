package cn.yq.days.model

/**
 * Every field defaults to -1, marking it as not yet filled in.
 */
class SyncResult(
    var localTotalCount: Int = -1, //总本地数量
    var localDeletedCount: Int = -1, //本地已经删除的数量
    var serverReturnCount: Int = -1, //服务端返回的数量
    var insertCount: Int = -1, //新增的数量
    var updateCount: Int = -1, //更新的数量
    var ignoreCount: Int = -1, //忽略数量
    var usedTimeMillis: Long = -1, //总共耗时
)
