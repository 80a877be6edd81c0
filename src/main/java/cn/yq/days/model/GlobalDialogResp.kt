/*
 * Holds a configured dialog and decides whether it should be shown. needToast first requires
 * isValid, meaning no expiry or an expiry still in the future. It then looks up the stored show
 * record by id. Type 1 blocks the dialog when the last show formats to the same date as now, type
 * 2 blocks it whenever any record exists, and any other type always passes.
 */
package cn.yq.days.model

import cn.yq.days.base.AppConstants
import cn.yq.days.db.DialogShowRecordDao
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.DateUtil

/**
 * 对话框界面
 */
data class GlobalDialogResp(
    var id:String?=null,
    var showType:Int = 0,
    var toastType:Int = 1,//默认1
    var title:String? = null,
    //内容图
    var contentImgUrl:String? = null,
    //按钮图片
    var btnImageUrl:String? = null,
    //跳转交互
    var intentUrl:String? = null,
    //过期时间,单位 ms
    var expireTime:Long = 0L,
    //配置id
    var configId:Int = -1,
    //金额
    var money:Float=0f,
    //配置的文本
    var configText:String? = null
){
    fun buildDesc():String{
        return this.title.toString()
    }

    val needToast:Boolean
        get() {
            if(!isValid()){
                return false
            }
            if(toastType==1){
                val dialogRecordBean = DialogShowRecordDao.get().getById(id)
                dialogRecordBean?.let{
                    val lastTimeStr = DateUtil.formatDate(it.lastShowTime)
                    val now = DateUtil.formatDate(System.currentTimeMillis())
                    // Formatted strings are compared ignoring case; when no record exists this
                    // check is skipped and the dialog shows.
                    if(now.equals(lastTimeStr,true)){
                        //当天已经展示过，不再弹出
                        return false
                    }
                }
            }else if(toastType==2){
                //永久只弹一次。判断是否有记录
                var dialogRecordBean = DialogShowRecordDao.get().getById(id)
                // Any stored record, whatever its time, blocks this type for good.
                if(dialogRecordBean!=null){
                    return false
                }
            }
            return true
        }

    fun getTestExpireTime():Long{
        return expireTime
    }
    /**
     * True only while a positive expiry lies ahead; an expireTime of 0 means no countdown.
     */
    fun hasDaoJiShi():Boolean{
        val tt = getTestExpireTime()
        return tt>0 && tt>System.currentTimeMillis()
    }

    fun isValid():Boolean{
        val tt = getTestExpireTime()
        if(tt<=0){
            //默认有效
            return true
        }
        //毫秒级别时间
        val nowTime = System.currentTimeMillis()
        if(AppConstants.isDebug){
            DebugLog.info("GlobalDialogResp","isValid(),nowTime=${nowTime},tt=${tt}")
        }
        // tt is already positive here, so only the future check matters; an expiry equal to now
        // counts as expired.
        return tt>0 && tt>nowTime
    }
}
