/*
 * Uploads the pending images of one remark and then submits the remark, but only when the network
 * is available and the remark has images that still need uploading. Each image's remote URL is
 * paired with its md5, and these pairs are written back into the remark before it is submitted. If
 * either stage fails, syncStatus is set to 1, the remark is saved through RemarkInfoDao, and the
 * error is rethrown, so the local copy stays marked unsynced.
 */
package cn.yq.days

import cn.yq.days.base.MyNetworkUtils
import cn.yq.days.db.RemarkInfoDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.ImageRespItem
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.UploadRemarkImageResult
import com.umeng.analytics.util.widget2.OssUploader

private suspend fun UploadRemarkWithImages(remarkId:String){
    //只有网络可用才会去获取远程地址
    if(!MyNetworkUtils.isAvailable()){
        return
    }
    val info = RemarkInfoDao.get().getRemarkInfoByRemarkId(remarkId)
    val needUploadList = info.needUploadRemarkImageList()
    //获取远程地址
    val needCount = needUploadList?.size ?: 0
    if(!needUploadList.isNullOrEmpty() && needCount > 0){
        val imageInfoList = mutableListOf<ImageRespItem>()
        needUploadList.forEach {
            // If an image upload throws, the remark is marked 1 and saved locally, and the error
            // is rethrown.
            try {
                val remoteUrl = OssUploader.getInstance()
                    .getRemoteUrl(it.fileUrl, OssModuleType.Remark)
                imageInfoList.add(
                    ImageRespItem(
                        remoteUrl,it.md5
                    )
                )
            }catch (e:Exception){
                e.printStackTrace()
                info.syncStatus = 1
                RemarkInfoDao.get().addOrUpdate(info)
                throw e
            }
        }
        //更新info
        val uploadResult = UploadRemarkImageResult(
            imageInfoList
        )
        info.fillImgInfoByUploadResult(uploadResult)
    }

    //有需要上传的图片时才提交备忘录
    //提交失败时标记为未同步并保存到本地数据库
    if(needCount > 0){
        try{
            // This is set before the request so the submitted remark carries 0; the catch sets it
            // back to 1.
            info.syncStatus = 0
            HttpService.addRemark2(info)
        }catch (e:Exception){
            info.syncStatus = 1
            RemarkInfoDao.get().addOrUpdate(info)
            throw e
        }

    }
}
