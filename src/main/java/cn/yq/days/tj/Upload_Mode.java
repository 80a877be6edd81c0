package cn.yq.days.tj;

/**
 * 上传类型
 */
public enum Upload_Mode {
    /**
     * 上传任意个数
     */
    upload_any,
    /**
     * 上传最大个数
     */
    upload_max
}
