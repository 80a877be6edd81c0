package cn.yq.days.http.down;

/**
 * Declaration order fixes each constant's ordinal; reordering changes those values.
 */
public enum DownLoadStatus {
    PENDING, // 等待中
    RUNNING, // 下载中
    ERROR_STOPED, // 停止中、取消中(待删除！)
    CANCELED, // 已取消
    FINISHED // 已完成
}
