/*
 * Uploads a RemindEvent to the server and, on failure, flags it locally as unsynced.
 */
package cn.yq.days

import cn.yq.days.db.EventManager
import cn.yq.days.http.HttpService
import cn.yq.days.model.RemindEvent
import com.umeng.analytics.util.widget2.DebugLog

class UploadEvent(private  val event:RemindEvent,private val activity: MainActivity) {


    suspend fun upload(){
        // A thrown exception counts the same as a false result from addEvent2.
        val c1 = try {
            HttpService.addEvent2(this.event)
        }catch (e:Exception){
            DebugLog.errorWithThrowable(activity.TAG,"uploadEvtToServer(),errMsg=",e)
            false
        }
        // On failure, syncStatus is set to 1 and the event is saved again through EventManager.
        if(!c1){
            try {
                this.event.syncStatus = 1
                EventManager.get().update(this.event)
                DebugLog.error(activity.TAG,"uploadEvtToServer(),上传失败，设置syncStatus=1")
            } catch (e: Exception) {
                DebugLog.errorWithThrowable(activity.TAG,"uploadEvtToServer(),errMsg2=",e)
            }
        }
    }
}
