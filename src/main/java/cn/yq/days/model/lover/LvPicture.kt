package cn.yq.days.model.lover

import cn.yq.days.model.desku.SampleUsr
import com.blankj.utilcode.util.FileUtils
import com.google.gson.annotations.SerializedName
import com.umeng.analytics.util.notch.StringHelper

data class LvPicture(
    var id: String = "",  //图片Id
    var title: String? = "",
    var imgUrl: String? = "",
    var imgTakeTime: Long = 0,//拍摄时间
    var imgTakeLocation: String = "" ,//拍摄地点
    var imgWidth: Int = 0,  //宽度
    var imgHeight:Int = 0, //高度
    var imgSize:Long = 0L,
    var photoType:Int = 0,//0照片，1视频
    var imgFilePath: String? ="",
    var tempChecked:Boolean = false,
    var sendUser: SampleUsr? = null,
    @SerializedName(value = "receiverUser", alternate = ["seceiverUser"])
    var receiverUser: SampleUsr?= null,
):java.io.Serializable{
    /**
     * 是否需要上传文件
     */
    fun isNeedUploadFile():Boolean{
        // Upload only when there is no remote URL yet, the local path passes StringHelper.isNotEmptyText, and that file
        // still exists.
        return imgUrl.isNullOrBlank() && StringHelper.isNotEmptyText(imgFilePath) && FileUtils.isFileExists(imgFilePath)
    }
    fun isVideo():Boolean{
        return photoType == 1
    }

    companion object {
        /**
         * A fixed version keeps serialized instances readable after the class changes.
         */
        private const val serialVersionUID = 1L
    }
}
