/*
 * Copies the bundled 321.png asset to the app's share image path, at most once.
 */
package cn.yq.days

import cn.yq.days.base.AppConstants
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.umeng.analytics.util.widget2.DebugLog
import java.io.InputStream

class SaveShareImage(private val activity:MainActivity) {

    suspend fun save(){
        val filePath = AppConstants.getShareImageFilePath()
        // An existing file is kept as is, so repeated calls cost only this check.
        if(FileUtils.isFileExists(filePath)){
            return
        }
        var ins:InputStream? = null
        try {
            ins = activity.getThis().assets.open("321.png")
            val suc = FileIOUtils.writeFileFromIS(filePath,ins)
            DebugLog.debug(activity.TAG, "saveDrawableToFile(),suc=$suc")
        }catch (e: Exception) {
            DebugLog.errorWithThrowable(activity.TAG, "saveDrawableToFile(),err=", e)
            e.printStackTrace()
        }finally {
            ins?.close()
        }
    }

}
