/*
 * Sends a safe-range message for one fence entry and records what was sent, so that an unchanged
 * setting is not sent again. The stored LvGeoFenceSendRecord for the id is compared with a fresh
 * record built from MainActivity.getFenceEntries(owner) and msgType. With no stored record the
 * message is always sent. With a stored record, it is sent only when targetSafeRangeIsChange
 * reports a difference or when no fresh record can be built. A record is written only after a
 * successful send, and save errors are logged rather than thrown.
 */
package cn.yq.days

import cn.yq.days.db.LvFenceSendRecordDao
import cn.yq.days.http.HttpService
import cn.yq.days.model.lover.LvGeoFenceSendRecord
import com.umeng.analytics.util.widget2.DebugLog

/**
 * 尝试着回传一个设置信息,如果回传成功则保存数据库
 * 四种情况
 * 1.没有数据库记录 直接发送 成功 保存
 * 2.有数据库记录(1)某个设置值有变化
 * */
internal suspend fun UploadSafeRangeRecord(safeRangeId:String,owner:MainActivity,msgType:Int): Any? {

    //尝试获取已经存在的数据库记录
    val existRecord:LvGeoFenceSendRecord?
            = LvFenceSendRecordDao.get().queryBySafeRangeId(safeRangeId)

    //尝试获取新的发送记录
    val newRecord: LvGeoFenceSendRecord? =
        MainActivity.getFenceEntries(owner)[safeRangeId]?.let {
            // This is null when the owner has no fence entry for safeRangeId; both branches below
            // handle that case separately.
            LvGeoFenceSendRecord.createBySafeRangItem(it,msgType)
        }
    // 情况一
    if(existRecord == null){
       //数据库没有记录 直接发送
        DebugLog.debug(MainActivity.getFenceTag(owner), "uploadMessageToServer_a1(),"+
                "数据库没有记录 直接发送 id = ${safeRangeId}")
        val result = HttpService.sendLvSafeRangeMsg(msgType,safeRangeId)
        //保存数据库记录
        if(result){
            if(newRecord != null){
                try {
                    val add = LvFenceSendRecordDao.get().addOrUpdate(newRecord!!)
                    DebugLog.debug(MainActivity.getFenceTag(owner), "uploadMessageToServer_a2()," +
                            "数据库没有记录 直接发送 id = ${safeRangeId} 保存状态 = $add")
                }catch (e:Exception){
                    e.printStackTrace()
                    DebugLog.debug(MainActivity.getFenceTag(owner), "uploadMessageToServer_e1(),"+
                            "数据库没有记录 直接发送 id = ${safeRangeId} 保存异常")
                }
            }else{
                // A null result means the send succeeded but there was nothing to save. A failed
                // send falls through to Unit instead.
                return null
            }
        }
    }else{
        //情况2 数据库有记录
        //判断某个设置值是否有变化
        val newRecord2 = newRecord
        // This is the only branch that returns the Boolean send result; the other paths return
        // null or Unit.
        if(newRecord2 == null){
            //获取失败
            DebugLog.debug(MainActivity.getFenceTag(owner), "uploadMessageToServer_b1()," +
                    "数据库有记录-newRecord is null-直接发送id = ${safeRangeId}")
            //不更新record状态 这样下次有机会重试
            return HttpService.sendLvSafeRangeMsg(msgType,safeRangeId)
        }else{
            //只发送值有变化的记录
            if(existRecord.targetSafeRangeIsChange(newRecord2)){
                //值有变化 直接发送
                DebugLog.debug(MainActivity.getFenceTag(owner), "uploadMessageToServer_b2()," +
                        "数据库有记录-设定值有变化-直接发送id = ${safeRangeId}")
                val result = HttpService.sendLvSafeRangeMsg(msgType,safeRangeId)
                if(result){
                    //发送成功更新数据库
                    //更新可能会变化的值
                    existRecord.sendStatus = newRecord2.sendStatus
                    existRecord.sendTime = newRecord2.sendTime
                    existRecord.rangeSafeScope = newRecord2.rangeSafeScope
                    try {
                        val add = LvFenceSendRecordDao.get().addOrUpdate(existRecord)
                        DebugLog.debug(MainActivity.getFenceTag(owner), "uploadMessageToServer_b3(),数据库有记录-设定值有变化-直接发送id = ${safeRangeId} 保存状态${add}")
                    }catch (e:Exception){
                        e.printStackTrace()
                        DebugLog.debug(MainActivity.getFenceTag(owner), "uploadMessageToServer 数据库有记录-设定值有变化-直接发送id = ${safeRangeId} 保存异常")
                    }
                }
            }else{
                //数据库存在记录 且值没有变化 不发送
                DebugLog.debug(MainActivity.getFenceTag(owner), "uploadMessageToServer_b4()," +
                        "数据库有记录-没有变化-不发送推送id = ${safeRangeId}")
            }
        }
    }
    // Reached on every path except the two early returns, including a failed send and an unchanged
    // setting.
    return Unit
}
