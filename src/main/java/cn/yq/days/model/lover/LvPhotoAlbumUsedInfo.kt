/*
 * Holds album storage usage and limits, and turns them into a free-space figure and a display
 * string. openStatus reads card state from MySharePrefUtil, and freeSize and tipStr both branch on
 * it. Any status above zero counts as unlimited; otherwise both use a maximum raised to at least
 * 200 MB.
 */
package cn.yq.days.model.lover

import cn.yq.days.util.MySharePrefUtil
import com.blankj.utilcode.util.NumberUtils
import java.io.Serializable

//相册空间使用情况
data class LvPhotoAlbumUsedInfo(
    var maxTotalSize: Long = 200 * MB, //u空间大小（若是解锁需要将此范围控制在[200m,∞]中）
    var nowTotalSize: Long = 0L, //当前空间已使用大小
    var nowAlbumSize: Int = 0, //当前已有相册数量
    var maxAlbumSize: Int = 2, //最大相册数量
) : Serializable {


    companion object {
        const val MB = 1024 * 1024L
        const val GB = 1024 * MB
        private const val MBx200 = 200 * MB
        private const val serialVersionUID = 1L

        fun fsNum(num: Float): String {
            var f = NumberUtils.format(num, 2)
            // Drops a trailing ".00" so whole values show without decimals.
            if (f.endsWith(".00")) {
                f = f.substring(0, f.length - 3)
            }
            return f
        }
    }

    private fun getMyMaxTotalSize(): Long {
        // A stored maximum below 200 MB, such as 0 or 100 MB, is raised to 200 MB.
        return maxTotalSize.coerceAtLeast(MBx200)
    }

    //获取相册可用空间
    fun freeSize(): Long {
        val openStatus = openStatus()
        // Paid statuses get a flat 1 GB instead of a remainder; for free users the result goes
        // negative once usage passes the maximum.
        if(openStatus>0){
            return GB
        }else{
            return getMyMaxTotalSize() - nowTotalSize
        }
    }

    //0-免费，1-公益  2-长期
    fun openStatus(): Int {
        val shareUtils = MySharePrefUtil
        // The forever card is checked first, so it wins when both flags are set.
        if (shareUtils.isLoverCardForever()) { //老年卡
            return 2
        } else if (shareUtils.isLoverCardActive()) {//生效公益卡
            return 1
        } else {// 免费用户
            return 0
        }
    }

    //相册空间信息展示文案
    fun tipStr(): String {
        var sizeStr = ""
        // Bytes become MB as a float; for example, 1536 MB used is at least 1024, so it is divided
        // to 1.5 and shown with "G".
        val useSize = nowTotalSize * 1.0F / MB
        if (useSize >= 1024.0F) {
            sizeStr = fsNum(useSize / 1024) + "G"
        } else {
            sizeStr = fsNum(useSize) + "M"
        }
        sizeStr += "/"

        val openStatus = openStatus()
        if (openStatus>0) {//已开通无限空间
            sizeStr += "无限制"
        } else {
            val totalSizeF = (getMyMaxTotalSize() * 1.0F / MB)
            if (totalSizeF >= 1024.0F) {
                sizeStr += fsNum(totalSizeF / 1024) + "G"
            } else {
                sizeStr += fsNum(totalSizeF) + "M"
            }
        }


        var str = ""
        if (openStatus == 2) {//长期vip
            str += "可用空间："
            str += sizeStr
        } else if (openStatus == 1) {//公益卡vip
            str += "可用空间："
            str += sizeStr
        } else {// 免费用户
            str += "免费可用："
            str += sizeStr
            // Only free users get the album count appended, as nowAlbumSize/maxAlbumSize.
            str += ","+nowAlbumSize+"/"+maxAlbumSize+"相册"
        }
        return str
    }

}
