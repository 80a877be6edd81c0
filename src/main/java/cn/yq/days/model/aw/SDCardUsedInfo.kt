/*
 * Holds byte counts for an SD card and formats them as gigabyte strings with two decimals.
 */
package cn.yq.days.model.aw

import com.blankj.utilcode.util.NumberUtils

/**
 * Storage usage of the SD card, sizes in bytes.
 */
data class SDCardUsedInfo(
    var totalSize:Long,
    var freeSize:Long,
    var usedSize:Long
){

    fun freeStr(): String {
        // Float division by 1024 three times turns bytes into GB, so 5368709120 bytes gives 5.00.
        // The label sits on its own line.
        return "空闲容量\n${NumberUtils.format(freeSize/1024f/1024f/1024f, 2).trim()}GB"
    }

    fun freeStrV2(): String {
        return "${NumberUtils.format(freeSize/1024f/1024f/1024f, 2).trim()}GB"
    }

    fun toStr(): String{
        // Unlike the other two methods, this one leaves the formatted numbers untrimmed.
        return "已使用：${NumberUtils.format(usedSize/1024f/1024f/1024f, 2)}GB,剩于" +
                "：${NumberUtils.format(freeSize/1024f/1024f/1024f, 2)}GB"
    }
}
