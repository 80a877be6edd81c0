/*
 * Wraps a Retrofit service created once from ApiService.Factory in a singleton whose methods block
 * the calling thread. Each method turns app models into a parameter map or a JSON request body,
 * runs the call through checkedExecute, and returns either the data field or the isSuccess flag.
 * checkedExecute is the one place where HTTP errors, empty bodies and server failure codes become
 * exceptions, so most methods only add work on success. Many loaders also write their result to
 * preferences, a file or a static save method on a screen before returning it. checkNotMainThread
 * guards most entry points but throws only in debug builds. A few methods chain calls:
 * receiveBrand2 reloads brands after success, and uploadRemarkImages fetches an OSS token before
 * uploading.
 */
package cn.yq.days.http

import cn.yq.days.act.CustomSplashNewActivity
import cn.yq.days.act.EventTemplateActivity
import cn.yq.days.act.LvPhotoAlbumLstActivity
import cn.yq.days.act.LvThingLstActivity
import cn.yq.days.act.MatterBgSettingActivity
import cn.yq.days.act.MembershipIntents
import cn.yq.days.act.OtherTabItemActivity
import cn.yq.days.act.StarMouldListActivity
import cn.yq.days.act.WidgetEditActivity
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.base.AppConstants
import cn.yq.days.base.PathUtil
import cn.yq.days.base.PathUtilByCategory
import cn.yq.days.event.OnMatterSettingChangedEvent
import cn.yq.days.fragment.LvHomePageFragment
import cn.yq.days.fragment.LvThingLuckPanDialog
import cn.yq.days.fragment.MenuFragment
import cn.yq.days.fragment.OtherTabItemFragment
import cn.yq.days.fragment.SmallToolsFragment
import cn.yq.days.model.AppUpdateInfo
import cn.yq.days.model.AwPicUploadResp
import cn.yq.days.model.BackgroundPicVersionResult
import cn.yq.days.model.BzLiuHaiTemplate
import cn.yq.days.model.CalendarEventResult
import cn.yq.days.model.ClockInHabitDayResult
import cn.yq.days.model.ClockInHabitIconResult
import cn.yq.days.model.ClockInHabitItem
import cn.yq.days.model.ClockInHabitItemDetailResult
import cn.yq.days.model.ClockInHabitItemListResult
import cn.yq.days.model.ClockInHabitLibraryResult
import cn.yq.days.model.ClockInHabitStatus
import cn.yq.days.model.ClockInIconItem
import cn.yq.days.model.ClockResult
import cn.yq.days.model.DialogRespByPayFail
import cn.yq.days.model.DialogRespByPaySuc
import cn.yq.days.model.EventBackgroundBgResult
import cn.yq.days.model.EventBackgroundModel
import cn.yq.days.model.EventTemplate
import cn.yq.days.model.GlobalDialogResp
import cn.yq.days.model.ImageRespItem
import cn.yq.days.model.MatterInfo
import cn.yq.days.model.OnlineArgModel
import cn.yq.days.model.OpLocation
import cn.yq.days.model.OssModuleType
import cn.yq.days.model.OtherTabItem
import cn.yq.days.model.OtherTabItemAB
import cn.yq.days.model.RemarksResult
import cn.yq.days.model.RemindCategory
import cn.yq.days.model.RemindCategoryResult
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.RemindEventResult
import cn.yq.days.model.RespResult
import cn.yq.days.model.RewardTidResult
import cn.yq.days.model.SmallDecisionAnswerListResult
import cn.yq.days.model.SmallDecisionProblemListResult
import cn.yq.days.model.SplashItem
import cn.yq.days.model.StarInfoQo
import cn.yq.days.model.TargetUserInfo
import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.ToolPolyListResult
import cn.yq.days.model.UgcUploadParamInfo
import cn.yq.days.model.UploadRemarkImageResult
import cn.yq.days.model.UploadTemplateModel
import cn.yq.days.model.UserBindParam
import cn.yq.days.model.UserCenterItem
import cn.yq.days.model.UserInfo
import cn.yq.days.model.UserType
import cn.yq.days.model.VipItemByRecharge
import cn.yq.days.model.WidgetBgAndStickerResult
import cn.yq.days.model.WidgetTemplateResult
import cn.yq.days.model.ad.AdSettingInfo
import cn.yq.days.model.aw.AwBgTemplateResult
import cn.yq.days.model.aw.AwCityResult
import cn.yq.days.model.aw.WidgetAudioFileResult
import cn.yq.days.model.aw.WidgetPhotoFrameResult
import cn.yq.days.model.desku.DeskUMergeInfo
import cn.yq.days.model.desku.DeskUTemplateResp
import cn.yq.days.model.lover.LoverCertificateResult
import cn.yq.days.model.lover.LvBgResult
import cn.yq.days.model.lover.LvDiaryDetailResult
import cn.yq.days.model.lover.LvDiaryItem
import cn.yq.days.model.lover.LvDiaryListResult
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvLastTravelResult
import cn.yq.days.model.lover.LvPhotoAlbum
import cn.yq.days.model.lover.LvPhotoAlbumResp
import cn.yq.days.model.lover.LvPhotoAlbumUsedInfo
import cn.yq.days.model.lover.LvPicture
import cn.yq.days.model.lover.LvPictureResp
import cn.yq.days.model.lover.LvSafeRangeItem
import cn.yq.days.model.lover.LvSafeRangeListResult
import cn.yq.days.model.lover.LvThing
import cn.yq.days.model.lover.LvThingCategory
import cn.yq.days.model.lover.LvThingLstResp
import cn.yq.days.model.lover.LvThingTicket
import cn.yq.days.model.lover.LvThingTicketLstResp
import cn.yq.days.model.lover.LvTravelItem
import cn.yq.days.model.lover.LvTravelListResult
import cn.yq.days.model.lover.LvUserInfoByCodeResult
import cn.yq.days.model.lover.LvWish
import cn.yq.days.model.lover.LvWishLstResp
import cn.yq.days.model.lover.MarkDayListResult
import cn.yq.days.model.lover.MatterInfoLstResp
import cn.yq.days.model.lover.PageModelResult
import cn.yq.days.model.lover.UploadTravelResult
import cn.yq.days.model.oss.OssResp
import cn.yq.days.model.oss.UploadPicResp
import cn.yq.days.model.remarks.RemarkImage
import cn.yq.days.model.remarks.RemarkInfo
import cn.yq.days.model.star.GuardStarResult
import cn.yq.days.model.star.LoveWordListResult
import cn.yq.days.model.ugc.TempUgcCardByDesktopMoreResp
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcCard
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.model.ugc.UgcRawSourceLstResult
import cn.yq.days.tj.StatRecord
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OperateConfig
import cn.yq.pay.OrderRespResult
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.umeng.analytics.util.exception.ErrorCodeException
import com.umeng.analytics.util.Z0.RequestJson
import com.umeng.analytics.util.Z0.ApiService
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.upload.RecordUploader
import com.umeng.analytics.util.upload.DeviceInfo
import com.umeng.analytics.util.upload.StatReport
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.Md5Util
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.Base64XorDecoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.UUID

object HttpService {

    /**
     * Log tag passed to every DebugLog call here, so filtering logs by it shows request failures
     * from checkedExecute as well as the upload and reminder traces.
     */
    const val TAG = "Http_Service"
    const val DATA_CONVERT_ERROR = "data convert exception"

    /*** 接口实例 */
    private val api = ApiService.Factory.create()

    /**
     * Shared media type for every JSON request body built here from RequestJson.toJson or Gson
     * output. The same instance is reused across all calls.
     */
    private val JSON_MEDIA_TYPE = "application/json".toMediaTypeOrNull()


    /**
     * 判断当前调用是否存在了在主线程操作
     */
    private fun checkNotMainThread() {
        // The guard runs only in debug builds. There, a call from the main thread throws at once.
        // In other builds the call goes on and blocks whatever thread called it, because every
        // request here uses the synchronous Call.execute.
        if (AppConstants.isDebug && ThreadUtils.isMainThread()) {
            throw RuntimeException("不能在主线程运行~")
        }
    }

    /**
     * 默认vip充值项
     */
    private fun defaultVipItems(): List<VipItemByRecharge> {
        // Fallback list returned by loadVipConfigs when neither the cached file nor the server
        // gives a non-empty list. A new list with the same two fixed items is built on each call.
        val items = mutableListOf<VipItemByRecharge>()
        items.add(VipItemByRecharge(298f,
            298f,
            36500,
            1,
            1,
            "永久",
            2001,
            null,
            0f,
            null,
            0,
            "一次购买，永久享用"))
        items.add(VipItemByRecharge(28f,
            28f,
            30,
            1,
            1,
            "包月",
            2013,
            null,
            0f,
            null,
            0,
            "低至0.9元/天"))
        return items
    }

    /**
     * 执行网络请求并进行结果校验
     */
    private fun <T> checkedExecute(call: retrofit2.Call<T>): T {
        // Every failure becomes an exception, so a caller never gets a null body back. A non-2xx
        // HTTP status or an empty body throws RuntimeException with the request URL. A RespResult
        // with code and status both at -1 throws RuntimeException with its msg. Any other
        // RespResult whose isSuccess is false throws ErrorCodeException carrying msg. Bodies that are not
        // RespResult come back without these code checks.
        val responseBody = call.execute()

        if (!responseBody.isSuccessful) {
            val url = call.request().url
            val message = "接口请求失败,errCode=${responseBody.code()},url=[$url]"
            DebugLog.error(TAG, "checkGetResult_1(),$message")
            throw RuntimeException(message)
        }

        val result = responseBody.body()
        if (result == null) {
            val message = "接口响应体为空,resp body is empty,url=[${call.request().url}]"
            DebugLog.error(TAG, "checkGetResult_2(),$message")
            throw RuntimeException(message)
        }

        // The -1/-1 pair is tested before isSuccess so that it surfaces as RuntimeException rather
        // than ErrorCodeException. Swapping the two checks changes which exception type callers catch.
        if (result is RespResult<*>) {
            if (result.code == -1 && result.status == -1) {
                // 其他异常
                val url = call.request().url
                val message = "接口请求异常,errMsg=${result.msg},url=[$url]"
                DebugLog.error(TAG, "checkGetResult_3(),$message")
                throw RuntimeException(message)
            }
            // 检查结果
            if (!result.isSuccess) {
                throw ErrorCodeException(result.msg.toString())
            }
        }

        return result
    }

    /**
     * 获取今日习惯列表
     */
    fun loadTodayClockInHabitItems(): ClockInHabitItemListResult? {
        // Returns the response's data field. A successful response with no data yields null, while
        // a failed request throws from checkedExecute instead of returning null.
        return checkedExecute(api.loadTodayClockInHabitItems())?.data
    }

    /**
     * 取消订阅
     */
    fun unsubscribe(): Boolean {
        // When the response body is a RespResult, a false isSuccess has already thrown inside
        // checkedExecute. So this method, like the others that end in isSuccess ?: false, in
        // practice yields true or an exception.
        return checkedExecute(api.unsubscribe())?.isSuccess ?: false
    }

    /**
     * 检查更新
     */
    fun checkAppUpdate(): AppUpdateInfo? {
        // The thread guard runs before the request, so a debug build fails fast on the main thread
        // without touching the network.
        checkNotMainThread()
        val updateInfo = checkedExecute(api.checkAppUpdate())?.data
        return updateInfo
    }

    /**
     * 获取相册信息
     */
    fun loadAlbumInfo2(albumId: String): LvPhotoAlbum? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // The album id goes under the key Id. The album is taken from data.item, and a response
        // missing either level returns null.
        params["Id"] = albumId
        return checkedExecute(api.loadAlbumInfo(params))?.data?.item
    }

    /**
     * 获取小工具首页信息
     */
    fun loadToolPolyHomePage(): ToolPolyListResult? {
        // No thread guard here, so the caller must already be off the main thread. The data is
        // returned without local caching.
        return checkedExecute(api.loadToolPolyHomePage())?.data
    }

    /**
     * 更新目标或习惯的状态
     * @param habitId 习惯id
     * @param status 目标状态
     */
    fun updateClockInHabitStatus2(habitId: String, status: ClockInHabitStatus): Boolean {
        // The enum is sent as its serverValue. The isSuccess flag is returned, with false as the
        // default only when the chain yields null.
        return checkedExecute(api.updateClockInHabitStatus(habitId, status.serverValue))?.isSuccess
            ?: false
    }

    /**
     * 打卡
     */
    fun clockIn2(habitId: String, clockTime: Long): ClockResult? {
        // habitId and clockTime are passed straight to the service. The returned ClockResult is
        // the server's data, with no local caching.
        return checkedExecute(api.clockIn(habitId, clockTime))?.data
    }

    /**
     * 获取全部习惯列表
     * @param pageIndex 页码
     * @param status 目标状态
     */
    fun loadAllClockInHabitItems(pageIndex: Int, status: ClockInHabitStatus, pageSize: Int = 50): ClockInHabitItemListResult? {
        // pageSize defaults to 50 and, like pageIndex, is passed unchecked. status is sent as its
        // serverValue, so callers page through the habits of one status at a time.
        return checkedExecute(api.loadAllClockInHabitItems(pageIndex, pageSize, status.serverValue))?.data
    }

    /**
     * 获取顶部标题
     */
    fun loadTopTitles2(): List<OtherTabItem>? {
        checkNotMainThread()
        // Only the topTitles list of the response data is returned, and the other data fields are
        // dropped.
        return checkedExecute(api.loadTopTitles())?.data?.topTitles
    }

    /**
     * 更新爱情首页背景图
     */
    fun updateLvHomePageBg2(imageUrl: String): Boolean {
        return checkedExecute(api.updateLvHomePageBg(imageUrl))?.isSuccess ?: false
    }

    /**
     * 创建订单
     */
    fun createOrder2(payMethod: Pay_Method,
                    orderType: Order_Type,
                    payMoney: Float,
                    map: Map<String, Any>? = null,
    ): OrderRespResult? {
        checkNotMainThread()
        // Caller extras are copied first, so the three fixed keys written next overwrite any entry
        // of the same name. For example, a map holding PayMoney=1 still sends the payMoney
        // argument. A null or empty map adds nothing.
        val orderMap = mutableMapOf<String, Any>()
        if (map != null && !map.isEmpty()) {
            orderMap.putAll(map)
        }
        orderMap["orderType"] = orderType.value
        orderMap["PayMoney"] = payMoney
        orderMap["AppOrderPayMethod"] = payMethod.value
        return checkedExecute(api.createOrder(orderMap))?.data
    }

    /**
     * 获取用户相册使用的数据统计信息
     */
    fun loadUserAlbumSize2(): LvPhotoAlbumUsedInfo? {
        checkNotMainThread()
        return checkedExecute(api.loadUserAlbumSize())?.data
    }

    /**
     * 更新待办信息
     */
    fun updateMatterInfo2(evt: MatterInfo): Boolean {
        checkNotMainThread()
        // The MatterInfo is flattened with its own toMap and sent as a JSON body, not as form
        // fields. addMatterInfo2 and finishMatterInfo2 build the same body for their own
        // endpoints.
        val map = evt.toMap()
        val jsonStr = RequestJson.toJson(map)
        // The result of RequestJson.toJson is forced non-null with !!, so a null there throws
        // NullPointerException before any request is sent.
        val body = jsonStr!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.updateMatterInfo(body))?.isSuccess ?: false
    }

    /**
     * 获取小组件背景模板图片
     */
    fun loadAwBgTemplateImg2(awWidgetSize: AwWidgetSize): AwBgTemplateResult? {
        // The widget size is sent as the string form of its dbValue, so a dbValue of 2 becomes the
        // text 2.
        return checkedExecute(api.loadAwBgTemplateImg(awWidgetSize.dbValue.toString()))?.data
    }

    /**
     * 获取用户信息
     */
    fun loadUserInfo3(): UserInfo? {
        checkNotMainThread()
        // Only a non-null user is saved to preferences, so a response without data leaves the
        // previously stored user in place.
        val data = checkedExecute(api.loadUserInfo())?.data
        if (data != null) {
            MySharePrefUtil.saveUserInfo(data)
        }
        return data
    }

    /**
     * 更新小事件是否完成的状态
     * @param id 小事件id
     * @param status 完成状态
     */
    fun updateSmallEventStatus2(id: String, status: Boolean): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["Id"] = id
        // The Boolean status is sent as an integer: 1 when true, 0 when false.
        params["Status"] = if (status) 1 else 0
        return checkedExecute(api.updateSmallEventStatus(params))?.isSuccess ?: false
    }

    /**
     * 删除相册
     */
    fun delAlbum2(albumId: String): Boolean? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["Id"] = albumId
        // The nullable isSuccess is returned without a false default, unlike most Boolean methods
        // here, so callers must handle null.
        return checkedExecute(api.delAlbum(params))?.isSuccess
    }

    /**
     * 获取城市数据
     */
    fun loadAwCityData2(): AwCityResult? {
        return checkedExecute(api.loadAwCityData())?.data
    }

    /**
     * 获取用户开机屏数据
     */
    fun loadUserSplashItems2(): List<SplashItem>? {
        checkNotMainThread()
        val respResult = checkedExecute(api.loadUserSplashItems())
        val data = respResult?.data
        val splashItems = data?.openScreens

        if (splashItems != null && splashItems.isNotEmpty()) {
            // A random element of openScreens is saved as the user's splash item on each call, so
            // a one-item list always saves that item. An empty or null list saves nothing, and the
            // earlier saved item stays.
            val item = splashItems[Random().nextInt(splashItems.size)]
            CustomSplashNewActivity.saveUserSplashItem(item)
        }
        return splashItems
    }

    /**
     * 更新用户信息
     *
     * @param nickName 昵称
     * @param iconUrl 头像地址
     * @param sex 性别
     * @param birthDay 生日
     * @param userIntro 个人签名(介绍)
     */
    fun updateUserInfo2(nickName: String,
                        iconUrl: String,
                        sex: String = "",
                        birthDay: String = "",
                        userIntro: String? = null): Boolean {
        checkNotMainThread()
        // Only fields with content are sent. The default empty sex and birthDay, and a null or
        // empty userIntro, are left out of the request. nickName is tested with StringHelper.isNotEmptyText instead of
        // isNotEmpty.
        val params = mutableMapOf<String, String>()
        // 昵称
        if (StringHelper.isNotEmptyText(nickName)) {
            params["userNickName"] = nickName
        }
        // 头像
        if (iconUrl.isNotEmpty()) {
            params["UserIconUrl"] = iconUrl
        }
        // 性别
        if (sex.isNotEmpty()) {
            params["Sex"] = sex
        }
        // 生日
        if (birthDay.isNotEmpty()) {
            params["BirthDay"] = birthDay
        }
        // 签名
        if (!userIntro.isNullOrEmpty()) {
            params["UserIntro"] = userIntro
        }

        // The request is still sent when every field was skipped, carrying an empty map.
        return checkedExecute(api.updateUserInfo(params))?.isSuccess ?: false
    }

    /**
     * 删除照片(支持批量删除)
     */
    fun deletePhotos(ids: List<String>): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // The ids travel as a JSON array under Ids, so a batch delete is a single request. An
        // empty list is sent as an empty array.
        params["Ids"] = ids
        val jsonStr = RequestJson.toJson(params)
        val body = jsonStr!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.deletePhotos(body))?.isSuccess ?: false
    }

    /**
     * 获取小组件相框列表
     */
    fun loadAwPhotoFrameList2(): WidgetPhotoFrameResult? {
        return checkedExecute(api.loadAwPhotoFrameList())?.data
    }

    /**
     * 获取VIP配置列表
     */
    fun loadVipConfigs(loadType: Int): List<VipItemByRecharge> {
        checkNotMainThread()
        // The cache file lives under AppConstants.baseDirPath and holds the Gson form of the last
        // list the server returned.
        val path = "${AppConstants.baseDirPath}/vip_config.data"
        var list1: List<VipItemByRecharge>? = null
        //先取本地
        if (loadType == 1) {
            try {
                val oldStr = FileIOUtils.readFile2String(path, StandardCharsets.UTF_8.name())
                if (StringHelper.isNotEmptyText(oldStr)) {
                    list1 = MyGsonUtil.getGson().fromJson(oldStr, object : TypeToken<List<VipItemByRecharge>>() {}.type)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // The server is asked when loadType is 2 or when the cache gave nothing, so any loadType
        // other than 1 also reaches the network. Errors from checkedExecute are caught and printed
        // here, so a failed request does not throw out of this method.
        if (loadType == 2 || list1 == null || list1.isEmpty()) {
            try {
                val data = checkedExecute(api.loadVipConfigs())?.data
                val list2 = data?.configs
                if (list2 != null) {
                    list1 = list2
                    try {
                        // A non-null server list replaces the cache file even when it is empty. A
                        // write failure is printed, and the fresh list is still used.
                        FileIOUtils.writeFileFromString(path, MyGsonUtil.getGson().toJson(list2))
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        // An empty or missing result from both sources falls back to defaultVipItems, so the
        // returned list always has at least the two default items.
        return if (list1 == null || list1.isEmpty()) {
            defaultVipItems()
        } else {
            list1!!
        }
    }

    /**
     * 删除发送的照片
     */
    fun deleteSendPhoto(id: String): Boolean {
        val params = mutableMapOf<String, Any>()
        params["Id"] = id
        return checkedExecute(api.deleteSendPhoto(params))?.isSuccess ?: false
    }

    /**
     * 获取背景图最新的版本号
     */
    fun loadBackgroundPicVersion2(): BackgroundPicVersionResult? {
        checkNotMainThread()
        return checkedExecute(api.loadBackgroundPicVersion())?.data
    }

    /**
     * 获取桌面编辑所需要的数据
     */
    fun loadWidgetBgAndStickers2(): WidgetBgAndStickerResult? {
        checkNotMainThread()
        val data = checkedExecute(api.loadWidgetBgAndStickers())?.data
        if (data != null) {
            // The result goes to WidgetEditActivity.saveBgResult only when present, so a response
            // without data keeps the earlier saved background data.
            WidgetEditActivity.saveBgResult(data)
        }
        return data
    }

    /**
     * 更新愿望完成的状态
     * @param id 愿望的id
     * @param status 完成状态
     */
    fun updateWishStatus2(id: String, status: Boolean): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["Id"] = id
        // Same encoding as the small event status: 1 for true, 0 for false.
        params["Status"] = if (status) 1 else 0
        return checkedExecute(api.updateWishStatus(params))?.isSuccess ?: false
    }

    /**
     * 删除小事件
     */
    fun deleteSmallEvent(id: String): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["Id"] = id
        return checkedExecute(api.deleteSmallEvent(params))?.isSuccess ?: false
    }

    /**
     * 获取业务入口
     */
    fun loadBusinessEntrance2(): List<UserCenterItem>? {
        checkNotMainThread()
        // Only the entrances list is returned. A missing data field gives null.
        return checkedExecute(api.loadBusinessEntrance())?.data?.entrances
    }

    /**
     * 注册用户，将用户编号同步到服务端
     */
    fun registerUser2(param: UserBindParam): UserInfo? {
        checkNotMainThread()
        // UserBindParam is flattened with toMap into the request. The returned user replaces the
        // one stored in preferences, as in loadUserInfo3.
        val data = checkedExecute(api.registerUser(param.toMap()))?.data
        if (data != null) {
            MySharePrefUtil.saveUserInfo(data)
        }
        return data
    }

    /**
     * 上传照片
     *
     * @return 上传结果
     */
    fun uploadPic2(filePath: String, ossResp: OssResp, callback: com.umeng.analytics.util.upload.UploadCallback? = null): UploadPicResp {
        checkNotMainThread()
        // 图片文件
        val file = File(filePath)
        // oss上的目录
        val sb = StringBuilder()
        // The OSS directory is trimmed and given a trailing slash if it lacks one, so the dir
        // values img and img/ both produce keys that start with img/.
        val ossDir = ossResp.dir.trim()
        sb.append(ossDir)
        if (!ossDir.endsWith("/")) {
            sb.append("/")
        }

        val uuid = UUID.randomUUID().toString()
        // With dashes removed, the UUID has 32 hex digits. The 16 from index 8 to 23 are taken and
        // lowercased, giving a random object name that is independent of the local file name.
        val uId = uuid.replace("-", "").substring(8, 24).lowercase(Locale.ROOT)
        val fileExtension = FileUtils.getFileExtension(file) ?: ""
        // The extension is trimmed and lowercased, so photo.JPG gives jpg. A file without an
        // extension gives an empty suffix, and the name then ends in a dot.
        val suffix = fileExtension.trim().lowercase(Locale.ROOT)

        // The key is the directory plus this name. For example, img/ plus 0123456789abcdef.jpg
        // gives img/0123456789abcdef.jpg.
        val ossFileName = "$uId.$suffix"
        // 目标位置
        val ossKey = sb.append(ossFileName).toString().trim()
        // accessid
        val ossAccessId = Base64XorDecoder.decode(ossResp.accessid)

        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "uploadPic_01(),filePath=${filePath}")
            DebugLog.info(TAG, "uploadPic_02(),ossKey=${ossKey}")
            DebugLog.info(TAG, "uploadPic_03(),ossAccessId=${ossAccessId}")
            DebugLog.info(TAG, "uploadPic_04(),ossResp=${MyGsonUtil.getGson().toJson(ossResp)}")
            DebugLog.info(TAG, "uploadPic_05(),ossFileName=${ossFileName}")
        }

        // 构建formData
        val fileBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("key", ossKey)
            .addFormDataPart("OSSAccessKeyId", ossAccessId)
            .addFormDataPart("callback", ossResp.callback)
            .addFormDataPart("success_action_status", "200")
            .addFormDataPart("policy", ossResp.policy)
            .addFormDataPart("signature", ossResp.signature)
            .addFormDataPart("file", file.name,
                com.umeng.analytics.util.upload.ProgressRequestBody(file.asRequestBody("application/octet-stream".toMediaTypeOrNull()), callback, file)
            ).build()

        // The form's parts go to the service with ossResp.host as the target. The file part is
        // wrapped in ProgressRequestBody together with the callback and the file, and the parts
        // keep the order they were added in.
        val parts = fileBody.parts
        // 执行网络请求
        val uploadPicRespRespResult = checkedExecute(api.uploadPic(ossResp.host, parts))
        if (uploadPicRespRespResult == null) {
            return UploadPicResp(null, "E01：resp is null")
        }

        if (!uploadPicRespRespResult.isSuccess) {
            return UploadPicResp(null, "E02：${uploadPicRespRespResult.msg?.trim() ?: ""}")
        }

        val uploadPicResp = uploadPicRespRespResult.data
            ?: UploadPicResp(null, "E03：resp.data is null")

        val imgHttpUrl = uploadPicResp.url
        DebugLog.info(TAG, "uploadPic_05(),imgHttpUrl=$imgHttpUrl")
        // The callback is notified of success only after the response passed the checks above. It
        // receives the local file and the returned url.
        callback?.onSuccess(file, imgHttpUrl)

        return uploadPicResp
    }

    /**
     * 删除小事件分类
     */
    fun deleteSmallEventCategory(id: String): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["Id"] = id
        return checkedExecute(api.deleteSmallEventCategory(params))?.isSuccess ?: false
    }

    /**
     * 获取日历默认事件
     */
    fun loadCalendarDefaultEvent(): CalendarEventResult? {
        return checkedExecute(api.loadCalendarDefaultEvent())?.data
    }

    /**
     * 添加爱情日记回复
     */
    fun addLvDiaryReply(noteId: String, replyContent: String): Boolean {
        return checkedExecute(api.addLvDiaryReply(noteId, replyContent))?.isSuccess ?: false
    }

    /**
     * 删除愿望
     */
    fun deleteWish(id: String): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["Id"] = id
        return checkedExecute(api.deleteWish(params))?.isSuccess ?: false
    }

    /**
     * 加载更多贴片(小工具、ugc)卡片数据
     */
    fun loadCardMore2(cardId: String, pageIndex: Int, pageSize: Int = 10, templateType: Int? = null, widgetType: Int? = null): TempUgcCardByNormalMoreResp? {
        checkNotMainThread()
        // Without templateType, the plain endpoint gets cardId, pageIndex and pageSize as separate
        // arguments. With one, a map goes to the template endpoint instead, and WidgetType is
        // added only when given. pageSize defaults to 10.
        val result = if (templateType == null) {
            checkedExecute(api.loadCardMore(cardId, pageIndex, pageSize))
        } else {
            val params = mutableMapOf<String, Any>()
            params["CardId"] = cardId
            params["PageIndex"] = pageIndex
            params["PageSize"] = pageSize
            params["TemplateType"] = templateType
            if (widgetType != null) {
                params["WidgetType"] = widgetType
            }
            checkedExecute(api.loadCardMoreByTemplate(params))
        }
        return result?.data
    }

    /**
     * 添加或更新爱情日记
     */
    fun addOrUpdateLvDiary(diaryItem: LvDiaryItem): Boolean {
        // The diary is flattened with its own toMap and sent as JSON. The same call serves both
        // adding and updating.
        val map = diaryItem.toMap()
        val jsonStr = RequestJson.toJson(map)
        val body = jsonStr!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.addOrUpdateLvDiary(body))?.isSuccess ?: false
    }

    /**
     * 上传评论图片
     */
    fun uploadRemarkImages(remarkImages: List<RemarkImage>?): UploadRemarkImageResult? {
        checkNotMainThread()

        // A null or empty list returns null before any token is fetched or any request is made.
        val images = remarkImages ?: return null

        if (images.isEmpty()) return null

        if (System.currentTimeMillis() != 0L) {
            // Only the first image is uploaded, with a token of the Remark module type. The result
            // holds one item that pairs the uploaded url with Md5Util.md5Hex of the local path. If the first
            // image has a null fileUrl the result is null, even when later images have one.
            val fileUrl = images.first().fileUrl
            if (fileUrl != null) {
                val type = OssModuleType.Remark.value
                // getOssToken throws ErrorCodeException when the token response has no data, and that
                // exception reaches the caller.
                val ossToken = getOssToken(type)
                //上传图片
                val uploadResult = uploadPic2(fileUrl, ossToken)
                // The md5 is computed over the local path string, not the file contents. This lets
                // a caller match the uploaded url back to the image it passed in.
                val md5 = Md5Util.md5Hex(fileUrl)
                val itemList = arrayListOf<ImageRespItem>()
                itemList.add(ImageRespItem(uploadResult.url, md5))
                return UploadRemarkImageResult(itemList)
            }
            return null
        }

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        var index = 0
        images.forEach { image ->
            index++
            val fileUrl = image.fileUrl
            if (!fileUrl.isNullOrBlank()) {
                if (FileUtils.isFileExists(fileUrl)) {
                    val file = File(fileUrl)
                    val fileBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                    builder.addFormDataPart("file_$index", file.name, fileBody)
                }
            }
        }
        val multipartBody = builder.build()
        val parts = multipartBody.parts
        val result = checkedExecute(api.uploadRemarkImages(parts))
        return result?.data
    }

    /**
     * 删除习惯
     */
    fun deleteClockInHabit2(habitId: String): Boolean {
        return checkedExecute(api.deleteClockInHabit(habitId))?.isSuccess ?: false
    }

    /**
     * 添加或编辑安全区域
     */
    fun addOrUpdateSafeRange(safeRangeItem: LvSafeRangeItem): Boolean {
        val params = mutableMapOf<String, Any>()
        // Nullable fields are added only when set, while latitude, longitude, scope and isOpen are
        // always sent. An item without an id therefore reaches the server with no Id key.
        if (safeRangeItem.id != null) {
            params["Id"] = safeRangeItem.id!!
        }
        if (safeRangeItem.title != null) {
            params["Title"] = safeRangeItem.title!!
        }
        params["Latitude"] = safeRangeItem.latitude
        params["Longitude"] = safeRangeItem.longitude
        params["Scope"] = safeRangeItem.scope
        if (safeRangeItem.safeDesc != null) {
            params["SafeDesc"] = safeRangeItem.safeDesc!!
        }
        params["IsOpen"] = safeRangeItem.isOpen
        if (safeRangeItem.targetUserId != null) {
            params["TargetUserId"] = safeRangeItem.targetUserId!!
        }

        if (safeRangeItem.location != null) {
            params["Location"] = safeRangeItem.location!!
        }

        return checkedExecute(api.addOrUpdateSafeRange(params))?.isSuccess ?: false
    }

    /**
     * 上传模板数据
     */
    fun uploadTemplateData2(uploadTemplateModel: UploadTemplateModel): Boolean {
        checkNotMainThread()
        // createUploadMap builds the map, which is then sent as one JSON body.
        val map = uploadTemplateModel.createUploadMap()
        val jsonStr = RequestJson.toJson(map)
        val body = jsonStr!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.uploadTemplateData(body))?.isSuccess ?: false
    }

    /**
     * 删除小决策数据
     */
    fun deleteSmallDecision2(uuid: String): Boolean {
        return checkedExecute(api.deleteSmallDecision(uuid))?.isSuccess ?: false
    }

    /**
     * 加载卡片数据
     */
    fun loadCards2(tagId: String, templateType: Int = 0, widgetType: Int = 0): List<UgcCard>? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["TagId"] = tagId
        // templateType and CardSource are sent only when templateType is non-zero and tagId is
        // exactly Widget. A call with tag Widget and templateType 0 sends TagId alone.
        if (templateType != 0) {
            if (tagId == "Widget") {
                params["templateType"] = templateType
                params["CardSource"] = widgetType
            }
        }
        val data = checkedExecute(api.loadCards(params))
        val cardList = data?.data?.cards
        if (cardList != null) {
            // A non-null list, even an empty one, is saved through SmallToolsFragment.saveUgcCards
            // keyed by tagId. A null list saves nothing.
            SmallToolsFragment.saveUgcCards(cardList, tagId)
        }
        return cardList
    }

    /**
     * 添加纪念日
     */
    fun addRemarkDay(uuidList: List<String>): Boolean {
        val params = mutableMapOf<String, Any>()
        // The uuids are sent as a JSON array under UUIds in a single request.
        params["UUIds"] = uuidList
        val body = RequestJson.toJson(params)!!
                .toRequestBody(JSON_MEDIA_TYPE)

        val result = checkedExecute(api.addRemarkDay(body))
        return result?.isSuccess ?: false
    }

    /**
     * 上传推送token
     */
    fun upLoadToken2(token: String, pushType: String): Boolean {
        checkNotMainThread()
        return checkedExecute(api.upLoadToken(token, pushType))?.isSuccess ?: false
    }

    /**
     * 编辑守护星球的情话
     */
    fun editStarLoveWord2(starId: String, loveWord: String): Boolean {
        return checkedExecute(api.editStarLoveWord(starId, loveWord))?.isSuccess ?: false
    }

    /**
     * 删除爱情日记
     */
    fun deleteLvDiary(noteId: String): Boolean {
        return checkedExecute(api.deleteLvDiary(noteId))?.isSuccess ?: false
    }

    /**
     * 上传自定义图片
     */
    fun uploadUserImage(httpUrl: String, uuId: String, backgroundModel: EventBackgroundModel, lastModifyTime: Long): Boolean {
        val params = mutableMapOf<String, Any>()
        params["uuId"] = uuId
        // backgroundUrl carries the toString of the EventBackgroundModel, so whatever text that
        // method produces is what the server receives.
        params["backgroundUrl"] = backgroundModel.toString()
        params["ImageUrl"] = httpUrl
        params["lastModifyTime"] = lastModifyTime

        val body = RequestJson.toJson(params)!!
            .toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.uploadUserImage(body))?.isSuccess ?: false
    }

    /**
     * 反馈
     */
    fun feedBack2(content: String) {
        checkNotMainThread()
        checkedExecute(api.feedBack(content))?.isSuccess ?: false
    }

    /**
     * 获取自定义的事件分类
     */
    fun loadCategories(): List<RemindCategory>? {
        checkNotMainThread()
        // Only the cats list of the response data is returned.
        return checkedExecute(api.loadCategories())?.data?.cats
    }

    /**
     * 删除爱情日记回复
     */
    fun deleteLvDiaryReply(replyId: String): Boolean {
        return checkedExecute(api.deleteLvDiaryReply(replyId))?.isSuccess ?: false
    }

    /**
     * Builds a map in which Id, Location and CityName appear only when non-null. Latitude,
     * longitude, AddTime, duration and quantity are always sent. The server's UploadTravelResult
     * data is returned.
     */
    fun uploadTravel2(travelItem: LvTravelItem): UploadTravelResult? {
        val params = mutableMapOf<String, Any>()
        if (travelItem.travelIdForServer != null) {
            params["Id"] = travelItem.travelIdForServer!!
        }
        params["Latitude"] = travelItem.latitude
        params["Longitude"] = travelItem.longitude
        params["AddTime"] = travelItem.addTime
        if (travelItem.location != null) {
            params["Location"] = travelItem.location!!
        }
        params["DurationTime"] = travelItem.durationTime
        params["Quantity"] = travelItem.quantity
        if (travelItem.cityName != null) {
            params["CityName"] = travelItem.cityName!!
        }
        return checkedExecute(api.uploadTravel(params))?.data
    }

    /**
     * 完成桌U+合照
     */
    @Throws(ErrorCodeException::class)
    fun finishDeskUMergePhoto2(imgUrl: String): Boolean {
        // This method returns true or throws; it never returns false. A failure with code 1001
        // throws with the server msg, or an empty string when msg is null. Any other failure
        // throws with a fixed message.
        val respResult = checkedExecute(api.finishDeskUMergePhoto(imgUrl))
        if (!respResult.isSuccess) {
            var errMsg = "发送失败，请稍后再试！"
            if (respResult.code == 1001) {
                errMsg = respResult.msg ?: ""
            }
            throw ErrorCodeException(errMsg)
        }
        return true
    }

    /**
     * 习惯详情
     */
    fun loadHabitDetail2(habitId: String, startTime: Long, endTime: Long): ClockInHabitItemDetailResult? {
        return checkedExecute(api.loadHabitDetail(habitId, startTime, endTime))?.data
    }

    /**
     * 删除纪念日
     */
    fun deleteRemarkDay(uuid: String): Boolean {
        val result = checkedExecute(api.deleteRemarkDay(uuid))
        return result?.isSuccess ?: false
    }

    /**
     * 完成待办信息
     */
    fun finishMatterInfo2(evt: MatterInfo): Boolean {
        checkNotMainThread()
        val map = evt.toMap()
        val jsonStr = RequestJson.toJson(map)
        val body = jsonStr!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.finishMatterInfo(body))?.isSuccess ?: false
    }

    /**
     * 获取图标
     */
    fun loadClockInHabitIconList2(): ClockInHabitIconResult? {
        // A non-null icon result is also written as JSON to ClockInIconItem.CACHE_PATH_HABIT_ICON.
        // A write failure is printed, and the data is still returned.
        val data = checkedExecute(api.loadClockInHabitIconList())?.data
        if (data != null) {
            try {
                FileIOUtils.writeFileFromString(ClockInIconItem.CACHE_PATH_HABIT_ICON, MyGsonUtil.getGson().toJson(data))
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        return data
    }

    /**
     * 获取爱情日记详情
     */
    fun loadLvDiaryDetail2(noteId: String, pageIndex: Int): LvDiaryDetailResult? {
        // The page size is fixed at 10 replies per page.
        return checkedExecute(api.loadLvDiaryDetail(noteId, pageIndex, 10))?.data
    }

    /**
     * 获取广告配置
     */
    fun loadAdSetting(): AdSettingInfo? {
        val data = checkedExecute(api.loadAdSetting())?.data
        if (data != null) {
            // Ad settings are saved to preferences only when present, so a response without data
            // keeps the old settings.
            MySharePrefUtil.saveAdSettingInfo(data)
        }
        return data
    }

    /**
     * 获取守护星球列表
     */
    fun loadDayMasterStarList2(): GuardStarResult? {
        return checkedExecute(api.loadDayMasterStarList())?.data
    }

    /**
     * 获取爱情日记列表
     */
    fun loadLvDiaryList2(pageIndex: Int): LvDiaryListResult? {
        // Diary lists also use a fixed page size of 10.
        return checkedExecute(api.loadLvDiaryList(pageIndex, 10))?.data
    }

    /**
     * 获取桌面图标卡片的更多集合
     */
    fun loadDeskIconMore2(cardId: String, pageIndex: Int, pageSize: Int = 10): TempUgcCardByDesktopMoreResp? {
        checkNotMainThread()
        return checkedExecute(api.loadDeskIconMore(cardId, pageIndex, pageSize))?.data
    }

    /**
     * 获取爱情一天的行迹
     */
    fun loadLvOneDayTravel(userId: String, dayStr: String): PageModelResult<LvTravelItem>? {
        return checkedExecute(api.loadLvOneDayTravel(userId, dayStr))?.data
    }

    /**
     * 订单取消后获取弹窗配置
     */
    fun getDialogByOrderCancel2(): GlobalDialogResp? {
        checkNotMainThread()
        val dialogRespByPayFail = checkedExecute(api.getDialogByOrderCancel())?.data
        // The dialog data is converted with toGlobalDialogResp, so both order dialogs share one
        // return type.
        return dialogRespByPayFail?.toGlobalDialogResp()
    }

    /**
     * 获取纪念日列表
     */
    fun loadRemarkDayList(): MarkDayListResult? {
        return checkedExecute(api.loadRemarkDayList())?.data
    }

    /**
     * 订单支付成功后获取弹窗配置
     */
    fun getDialogByOrderPaySuc2(): GlobalDialogResp? {
        checkNotMainThread()
        val dialogRespByPayFail = checkedExecute(api.getDialogByOrderPaySuc())?.data
        // Same conversion as in getDialogByOrderCancel2, applied to the pay-success dialog.
        return dialogRespByPayFail?.toGlobalDialogResp()
    }

    /**
     * 获取桌U+合照
     */
    fun loadDeskUMergeInfo2(): DeskUMergeInfo? {
        return checkedExecute(api.loadDeskUMergeInfo())?.data
    }

    /**
     * 获取爱情安全区域列表
     */
    fun loadLvSafeRangeList(userId: String): LvSafeRangeListResult? {
        return checkedExecute(api.loadLvSafeRangeList(userId))?.data
    }

    /**
     * 获取翻牌弹窗
     */
    fun getFlipDialog2(): VipItemByRecharge? {
        return checkedExecute(api.getFlipDialog())?.data
    }

    /**
     * 获取事件背景
     */
    fun loadEventBackground2(): EventBackgroundBgResult? {
        checkNotMainThread()
        val data = checkedExecute(api.loadEventBackground())?.data
        if (data != null) {
            // Caching goes through cacheEventBackground, which swallows its own write errors, so a
            // cache failure never loses the returned data.
            cacheEventBackground(data)
        }
        return data
    }

    /**
     * 获取爱情行迹数据
     */
    fun loadLvTravelList(userId: String): LvTravelListResult? {
        return checkedExecute(api.loadLvTravelList(userId))?.data
    }

    /**
     * 获取弹窗配置
     */
    fun getDialogs(): List<GlobalDialogResp>? {
        checkNotMainThread()
        return checkedExecute(api.getDialogs())?.data?.dialogs
    }

    /**
     * 获取事件模版
     */
    fun loadEventTemplate2(nodeType: String?, daysInterval: Int): List<EventTemplate>? {
        checkNotMainThread()
        // A null or blank nodeType is sent as an empty string. The cache key below still uses the
        // original nodeType together with daysInterval.
        val data = checkedExecute(api.loadEventTemplate(if (nodeType.isNullOrBlank()) "" else nodeType, daysInterval))?.data
        val templateItems = data?.templates
        if (templateItems != null) {
            try {
                // Only a non-empty list is cached. A cache failure is printed and ignored.
                if (templateItems.isNotEmpty()) {
                    EventTemplateActivity.saveTemplatesToCache(nodeType, daysInterval, templateItems)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return templateItems
    }

    /**
     * 获取爱情最后一次行迹
     */
    fun loadLvLastTravel(userId: String): LvLastTravelResult? {
        return checkedExecute(api.loadLvLastTravel(userId))?.data
    }

    /**
     * 获取待办背景
     */
    fun loadMatterBg2(): SplashItem? {
        checkNotMainThread()
        val data = checkedExecute(api.loadMatterBg())?.data
        if (data != null) {
            // A present background item is saved through MatterBgSettingActivity.saveItem before
            // it is returned.
            MatterBgSettingActivity.saveItem(data)
        }
        return data
    }

    /**
     * 获取推送事件
     */
    fun loadRemindEvents(): List<RemindEvent>? {
        checkNotMainThread()
        val result = checkedExecute(api.loadRemindEvents())
        val eventResult = result?.data
        return eventResult?.events
    }

    /**
     * 安全区域发送消息
     */
    fun sendLvSafeRangeMsg(safeResultDirection: Int, safeRangeId: String): Boolean {
        return checkedExecute(api.sendLvSafeRangeMsg(safeResultDirection, safeRangeId))?.isSuccess
            ?: false
    }

    /**
     * 获取几个位置的配置
     */
    fun getOpLocationConfig2(): OpLocation? {
        checkNotMainThread()
        val data = checkedExecute(api.getOpLocationConfig())?.data
        if (data != null) {
            // The personalCenter and memberCenter parts of the config go to the static setters of
            // the menu and membership code. Nothing is updated when data is null.
            MenuFragment.setPersonalCenterOp(data.personalCenter)
            MembershipIntents.updateMemberCenter(data.memberCenter)
        }

        return data
    }

    /**
     * 获取某天所有习惯的打卡情况
     */
    fun loadDayClockResult2(habitIds: List<String>, dayStr: String): ClockInHabitDayResult? {
        val params = mutableMapOf<String, Any>()
        // The day string and the habit ids are sent together as JSON, so one request returns the
        // clock state of every listed habit for that day.
        params["Day"] = dayStr
        params["HabitIds"] = habitIds
        val body = RequestJson.toJson(params)!!
            .toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.loadDayClockResult(body))?.data
    }

    /**
     * 更新爱情首页事件
     */
    fun updateLvHomePageEvent(uuid: String): Boolean {
        return checkedExecute(api.updateLvHomePageEvent(uuid))?.isSuccess ?: false
    }

    /**
     * 检查某个内容是否已收藏
     */
    fun isCollect2(scId: String): Boolean? {
        checkNotMainThread()
        // The content id is sent in a one-entry map under ScId. The answer is read from
        // data.isIscollect, and is null when data is missing.
        val data = checkedExecute(api.isCollect(mutableMapOf<String, Any>(Pair("ScId", scId))))?.data
        return data?.isIscollect
    }

    /**
     * 获取习惯库
     */
    fun loadHabitLibrary(): ClockInHabitLibraryResult? {
        return checkedExecute(api.loadHabitLibrary())?.data
    }

    /**
     * 移动照片到另一个照片集
     */
    fun movePhotos2(albumId: String, ids: List<String>): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["AlbumId"] = albumId
        params["Ids"] = ids
        val map = RequestJson.toJson(params)
        val body = map!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.movePhotos(body))?.isSuccess ?: false
    }

    /**
     * 新增一个提醒分类
     */
    fun addRemindCategory(category: RemindCategory): Boolean {
        checkNotMainThread()
        // Only the category's id, name and icon index are sent.
        return checkedExecute(api.addRemindCategory(category.categoryId,
            category.categoryName,
            category.categoryIconIndex))?.isSuccess ?: false
    }

    /**
     * 检查某个内容是否已点赞
     */
    fun isLiked2(scId: String): Boolean {
        // A missing data field counts as not liked.
        val isLiked = checkedExecute(api.isLiked(scId))?.data?.isIsLike
        return isLiked ?: false
    }

    /**
     * 获取热门的守护星球
     */
    fun loadHotStars2(): List<StarInfoQo>? {
        checkNotMainThread()
        val data = checkedExecute(api.loadHotStars())?.data
        val starInfoQos = data?.stars
        if (starInfoQos != null) {
            if (starInfoQos.isNotEmpty()) {
                // The hot stars file is written only for a non-empty list, so an empty response
                // keeps the previous file.
                StarMouldListActivity.writeHotStarsFile(starInfoQos)
            }
        }
        return starInfoQos
    }

    /**
     * 移动小事件到指定的分类中
     * @param id 小事件id
     * @param categoryId 分类id
     */
    fun moveSmallEvent2(id: String, categoryId: String): Boolean {
        checkNotMainThread()
        // EventId and CategoryId are the only fields sent.
        val params = mutableMapOf<String, Any?>()
        params["EventId"] = id
        params["CategoryId"] = categoryId
        return checkedExecute(api.moveSmallEvent(params))?.isSuccess ?: false
    }

    /**
     * 添加打卡心得
     */
    fun addClockGained2(habitId: String, clockId: String, habitContent: String, imgUrlList: List<String>): Boolean {
        val params = mutableMapOf<String, Any?>()
        // The image urls go as a JSON array under ImgUrlList, alongside the habit and clock ids
        // and the text.
        params["HabitId"] = habitId
        params["ClockId"] = clockId
        params["HabitContent"] = habitContent
        params["ImgUrlList"] = imgUrlList
        val body = RequestJson.toJson(params)!!
            .toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.addClockGained(body))?.isSuccess ?: false
    }

    /**
     * 获取相册列表
     */
    fun loadAlbums(): LvPhotoAlbumResp? {
        checkNotMainThread()
        val data = checkedExecute(api.loadAlbums())?.data
        if (data != null) {
            // The album list is saved through LvPhotoAlbumLstActivity.saveResp before it is
            // returned.
            LvPhotoAlbumLstActivity.saveResp(data)
        }
        return data
    }

    /**
     * 通过关键字搜索商品
     */
    fun loadProductsByKeyWords(keyWord: String): List<UgcCard>? {
        checkNotMainThread()
        // Only the cards of the result are returned.
        val data = checkedExecute(api.loadProductsByKeyWords(keyWord))?.data
        return data?.cards
    }

    /**
     * 是否需要弹出活动广告弹窗
     */
    fun needShowActRewardVideoDialog2(): Boolean? {
        checkNotMainThread()
        return checkedExecute(api.needShowActRewardVideoDialog())?.data?.isShow
    }

    /**
     * 添加日程或提醒
     */
    fun addEvent2(evt: RemindEvent): Boolean {
        checkNotMainThread()
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "addEvent()_1,标题=${evt.title},提醒方式=${evt.remindTypeStr},重复周期=${evt.repeatCycleStr},userId=${AppConstants.getUserID()}")
        }

        // isAddSuccess starts false, and only a successful response can set it. A request error is
        // caught below and only logged, so the method then returns false instead of throwing.
        var isAddSuccess = false
        // Stays empty unless the server returned a sendDate that parses, in which case it holds
        // the trimmed value.
        var sendDateByServer = ""
        try {
            val result = checkedExecute(api.addEvent(evt.toMap()))
            isAddSuccess = result?.isSuccess ?: false
            if (AppConstants.isDebug) {
                // The server's send date is read only in debug builds, and only when a reminder is
                // set. The data is serialized with Gson and parsed again as TempHttpRespResult to
                // reach sendDate.
                if (evt.remindType != 0) {
                    val data = result?.data
                    if (data != null) {
                        val dataJson = MyGsonUtil.getGson().toJson(data)
                        try {
                            val result: TempHttpRespResult = MyGsonUtil.getGson().fromJson(dataJson, object : TypeToken<TempHttpRespResult>() {}.type)
                            sendDateByServer = result.sendDate?.trim() ?: ""
                            // A 19-character value is cut to its first 16 characters, the length
                            // of the local yyyy-MM-dd HH:mm string, so the two can be compared.
                            // Values of other lengths are compared as they are.
                            if (sendDateByServer.length == 19) {
                                sendDateByServer = sendDateByServer.substring(0, 16)
                            }
                        } catch (e: Exception) {
                            DebugLog.error(TAG, "json转出错~,str=$dataJson")
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e1: Exception) {
            DebugLog.error(TAG, "addEvent()_end,接口请求出错,errMsg=${e1.message}")
        }

        if (AppConstants.isDebug) {
            // 提醒方式为0时，不进行提醒时间的比较判断
            if (evt.remindType != 0) {
                DebugLog.info(TAG, "addEvent()_2,推送日期(服务器)=[$sendDateByServer]")
                // 直接精确到分钟
                var sendDateByMySelf = ""
                // 获取下一个提醒目标日(本地)
                var nextRemindDate = evt.nextRemindDate

                // Up to four attempts look for a send time that is not earlier than now on today's
                // target day. If all four end in continue, sendDateByMySelf stays empty and the
                // comparison below reports a mismatch.
                for (i in 0 until 4) {
                    val remindType = evt.remindType
                    val remindAtHour = evt.remindAtHour
                    val remindAtMinute = evt.remindAtMinute
                    val curCalendar = Calendar.getInstance()
                    val curHourOfDay = curCalendar[Calendar.HOUR_OF_DAY]
                    val curMinute = curCalendar[Calendar.MINUTE]
                    //默认把日程提醒时间 设置为 下一个提醒日
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = nextRemindDate

                    // Each reminder type derives the send day from nextRemindDate. With a target
                    // day D: type 2 gives D-1, type 3 gives D-3, type 4 gives D-7, type 5 gives
                    // D-30, types 6 and 7 give D+100 and D+520, type 8 adds evt.customDays, and
                    // type 9 keeps D. Type 1 starts from now instead. Unknown types are logged and
                    // keep D with its own time of day.
                    when (remindType) {
                        1 -> {
                            // 准时(当日)
                            // 当前时间已到或超过准时提醒时间，则将提醒时间设置为次日
                            calendar.timeInMillis = curCalendar.timeInMillis
                            // Type 1 moves to tomorrow when the current minute is at or past the
                            // reminder time. At 10:15 with a 10:15 reminder the day moves forward;
                            // at 10:14 it stays today.
                            if (curHourOfDay > remindAtHour ||
                                (curHourOfDay == remindAtHour && curMinute >= remindAtMinute)
                            ) {
                                calendar.add(Calendar.DATE, +1)
                            }
                        }
                        2 -> {
                            calendar.add(Calendar.DATE, -1)
                        }
                        3 -> {
                            calendar.add(Calendar.DATE, -3)
                        }
                        4 -> {
                            calendar.add(Calendar.DATE, -7)
                        }
                        5 -> {
                            calendar.add(Calendar.DATE, -30)
                        }
                        6 -> {
                            calendar.add(Calendar.DATE, 100)
                        }
                        7 -> {
                            calendar.add(Calendar.DATE, 520)
                        }
                        8 -> {
                            calendar.add(Calendar.DATE, evt.customDays)
                        }
                        9 -> {

                        }
                        else -> {
                            DebugLog.error(TAG, "addEvent(),un support remindType:${remindType}")
                        }
                    }
                    // Types 1 to 5 and 9 use the event's hour and minute, while types 6 to 8 use a
                    // fixed 09:00. Seconds are left as they were, but only minutes reach the
                    // formatted string.
                    if ((remindType in 1..5)
                        || remindType == 9) {
                        // 1-5及9类型时，提醒时间为，指定时分
                        calendar[Calendar.HOUR_OF_DAY] = remindAtHour
                        calendar[Calendar.MINUTE] = remindAtMinute
                    } else if (remindType == 6 || remindType == 7
                        || remindType == 8) {
                        calendar[Calendar.HOUR_OF_DAY] = 9
                        calendar[Calendar.MINUTE] = 0
                    }

                    // The retry applies only when DateUtil.formatDate gives the same value for nextRemindDate and
                    // for now, and the computed time is earlier than now. A past time on any other
                    // day is still formatted and accepted.
                    val curDay = DateUtil.formatDate(curCalendar.timeInMillis)
                    // 目标日与当前日期是同一天
                    if (DateUtil.formatDate(nextRemindDate) == curDay && calendar.timeInMillis < curCalendar.timeInMillis) {
                        // 下一个目标日已经过了，或刚刚过
                        val next = Calendar.getInstance()
                        next.timeInMillis = nextRemindDate
                        next.add(Calendar.DATE, +1)
                        // getNextRemindDate2 is asked for the next target day, starting one day
                        // after the current nextRemindDate. The loop then recomputes the send time
                        // for that day.
                        nextRemindDate = evt.getNextRemindDate2(next)
                        continue
                    }

                    // The local result is formatted to the minute, the same precision as the
                    // truncated server value.
                    sendDateByMySelf = DateUtil.formatTime(calendar.timeInMillis, "yyyy-MM-dd HH:mm")
                    val nextRemindDateStr = DateUtil.formatDate(nextRemindDate)
                    DebugLog.info(TAG, "addEvent()_3,推送日期(本　地)=[$sendDateByMySelf],下个目标日=[$nextRemindDateStr]")
                    break
                }

                // The two dates are compared ignoring case. An empty local result counts as a
                // mismatch, even when the server date is also empty.
                if (sendDateByMySelf.isNotEmpty() && sendDateByMySelf.equals(sendDateByServer, true)) {
                    DebugLog.info(TAG, "addEvent()_4,本地与服务器计算结果一致,isAddSuccess=${isAddSuccess}")
                } else {
                    DebugLog.error(TAG, "addEvent()_4,本地与服务器计算结果不一致，请检查到底是哪一方存在错误~,isAddSuccess=${isAddSuccess}")
                    // 上报统计
                    val record = StatRecord.getNewInstance()
                    if (record != null) {
                        record.action = "click"
                        record.page = "background"
                        record.target = "日期计算出错"
                        record.addParamForAction("event", evt)
                        record.addParamForAction("send_date_by_server", sendDateByServer)
                        record.addParamForAction("send_date_by_client", sendDateByMySelf)
                        record.addParamForAction("cur_date", DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                        RecordUploader.addToDB2(record)
                    }
                }
            }
        }
        return isAddSuccess
    }

    /**
     * 卡券列表
     */
    fun loadCardVolumes(): List<LvThingTicket>? {
        // Tickets are read from data.items and saved for LvThingLuckPanDialog when present.
        val data = checkedExecute(api.loadCardVolumes())?.data?.items
        if (data != null) {
            LvThingLuckPanDialog.saveTicketLst(data)
        }
        return data
    }

    /**
     * 加载桌面贴图（火爆）
     *
     * @param awWidgetSize 桌面尺寸
     * @param widgetType 桌面样式
     * @return 桌面贴图列表
     */
    fun loadHotWidgets(awWidgetSize: AwWidgetSize, widgetType: AwWidgetType): List<UgcRawSource>? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // WidgetType and TemplateType carry the dbValue of the chosen style and size.
        params["WidgetType"] = widgetType.dbValue
        params["TemplateType"] = awWidgetSize.dbValue
        val data = mutableListOf<UgcRawSource>()
        val result = checkedExecute(api.loadHotWidgets(params))
        val list = result?.data?.lists
        if (list != null) {
            list.forEach {
                val layoutType = it.layoutType
                // An item is kept only when UgcRawSource.checkWidgetSupported accepts its
                // layoutType for this size and style. The result is therefore never null, and it
                // is empty when nothing matches or the list is missing.
                if (UgcRawSource.checkWidgetSupported(awWidgetSize, widgetType, layoutType)) {
                    data.add(it)
                }
            }
        }
        return data
    }

    /**
     * 获取Oss临时token
     */
    fun getOssToken(ossType: Int): OssResp {
        val params = mapOf("type" to ossType)
        val body = RequestJson.toJson(params)!!
            .toRequestBody(JSON_MEDIA_TYPE)
        val result = checkedExecute(api.getOssToken(body))
        // This never returns null. Missing data throws ErrorCodeException with the server msg, or with
        // an empty message when there is none.
        return result?.data ?: throw ErrorCodeException(result?.msg ?: "")
    }

    /**
     * 添加待办背景
     */
    fun addMatterBg2(imgUrl: String): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["ImgUrl"] = imgUrl
        return checkedExecute(api.addMatterBg(params))?.isSuccess ?: false
    }

    /**
     * 获取桌U+大图列表
     */
    fun loadDeskUPics(pageIndex: Int, pageSize: Int = 50): LvPictureResp? {
        checkNotMainThread()
        // Paging sends PageIndex and PageSize with a default size of 50, the same shape used by
        // the small event, wish and photo list calls.
        val params = mutableMapOf<String, Any>()
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize
        return checkedExecute(api.loadDeskUPics(params))?.data
    }

    /**
     * 获取发送的照片
     */
    fun loadSendPhotos(): AwPicUploadResp? {
        return checkedExecute(api.loadSendPhotos())?.data
    }

    /**
     * 领取品牌
     */
    fun receiveBrand2(brand: String) {
        checkNotMainThread()
        val result = checkedExecute(api.receiveBrand(brand))
        // A successful claim triggers loadSpecialBrands2, which refreshes the saved brand list
        // before this method returns. A failed request throws from checkedExecute and skips the
        // refresh.
        if (result?.isSuccess == true) {
            loadSpecialBrands2()
        }
        result?.isSuccess ?: false
    }

    /**
     * 添加待办信息
     */
    fun addMatterInfo2(evt: MatterInfo): Boolean {
        checkNotMainThread()
        val map = evt.toMap()
        val jsonStr = RequestJson.toJson(map)
        val body = jsonStr!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.addMatterInfo(body))?.isSuccess ?: false
    }

    /**
     * 获取情话内容
     */
    fun loadLoveWords(starId: String): LoveWordListResult? {
        return checkedExecute(api.loadLoveWords(starId))?.data
    }

    /**
     * 领取情侣证书
     */
    fun receiveLoverCertificate2(nickName: String,
                                 proverbs: String,
                                 imgUrl: String,
                                 loverNickName: String): Boolean {
        val params = mutableMapOf<String, Any>()
        // All four fields are always sent, empty strings included. The partner's nickname goes
        // under LoveNickName.
        params["NickName"] = nickName
        params["Proverbs"] = proverbs
        params["ImgUrl"] = imgUrl
        params["LoveNickName"] = loverNickName
        return checkedExecute(api.receiveLoverCertificate(params))?.isSuccess ?: false
    }

    /**
     * 添加或取消收藏
     */
    fun addOrCancelCollect2(scId: String, isCancel: Boolean): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["scId"] = scId
        // collectType is 1 to cancel and 2 to add.
        params["collectType"] = if (isCancel) 1 else 2
        return checkedExecute(api.addOrCancelCollect(params))?.isSuccess ?: false
    }

    /**
     * 获取已完成的小事件列表
     */
    fun loadFinishedSmallEvents(pageIndex: Int, pageSize: Int = 50): LvThingLstResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize
        return checkedExecute(api.loadFinishedSmallEvents(params))?.data
    }

    /**
     * 获取我的爱情证书
     */
    fun loadMyLoveCertificate2(): LoverCertificateResult? {
        return checkedExecute(api.loadMyLoveCertificate())?.data
    }

    /**
     * 恢复事件
     */
    fun recoverEvents(ids: List<String>): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // The ids are sent as a JSON array under UUIds, the same shape that deleteEventsForever
        // uses.
        params["UUIds"] = ids
        val map = RequestJson.toJson(params)
        val body = map!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.recoverEvents(body))?.isSuccess ?: false
    }

    /**
     * 添加或取消点赞
     */
    fun addOrCancelPraise2(scId: String, isCancel: Boolean): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, String>()
        params["scId"] = scId
        // praiseType follows the collectType convention, 1 to cancel and 2 to add, but is sent as
        // a string.
        params["praiseType"] = if (isCancel) "1" else "2"
        return checkedExecute(api.addOrCancelPraise(params))?.isSuccess ?: false
    }

    /**
     * 获取爱情背景图数据
     */
    fun loadLoveBgImages2(): LvBgResult? {
        return checkedExecute(api.loadLoveBgImages())?.data
    }

    /**
     * 删除分类
     */
    fun deleteCategory(categoryId: String): Boolean {
        checkNotMainThread()
        // isDelSuccess stays false if the request throws, so the finally block records categoryId
        // through PathUtilByCategory before the exception reaches the caller. A returned false is
        // recorded the same way. Only a confirmed delete skips the record.
        var isDelSuccess = false
        try {
            isDelSuccess = checkedExecute(api.deleteCategory(categoryId))?.isSuccess ?: false
        } catch (e1: Exception) {
            throw e1
        } finally {
            if (!isDelSuccess) {
                PathUtilByCategory.get().saveIdToFile(categoryId)
            }
        }
        return isDelSuccess
    }

    /**
     * 保存习惯
     */
    fun saveClockInHabit(habitItem: ClockInHabitItem): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()

        var isEditModel = false

        // A non-blank id marks an edit: the id is sent and the update endpoint is used. Otherwise
        // the add endpoint gets the same body without an id.
        if (!habitItem.id.isNullOrBlank()) {
            params["id"] = habitItem.id!!
            isEditModel = true
        }
        // The title goes through StringHelper.encodeEmoji. A null title or a null icon url becomes
        // an empty string.
        params["title"] = StringHelper.encodeEmoji(habitItem.title ?: "")

        params["iconUrl"] = (habitItem.iconUrl ?: "")

        params["RepeatType"] = habitItem.repeatType
        params["StartDate"] = habitItem.startDate
        // A null dayList is sent as an empty array rather than being left out.
        params["DayList"] = habitItem.dayList ?: emptyList<Int>()
        params["RemindType"] = habitItem.remindType
        params["remindAtHour"] = habitItem.remindAtHour
        params["remindAtMinute"] = habitItem.remindAtMinute
        params["IsPop"] = habitItem.isPop
        params["WhenType"] = habitItem.whenType
        val body = RequestJson.toJson(params)!!
            .toRequestBody(JSON_MEDIA_TYPE)
        val result = if (isEditModel) checkedExecute(api.updateClockInHabit(body))
        else checkedExecute(api.addClockInHabit(body))
        val isSuccess = result?.isSuccess ?: false
        return isSuccess
    }

    /**
     * 获取已完成的愿望
     */
    fun loadFinishedWishs(pageIndex: Int, pageSize: Int = 50): LvWishLstResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize
        return checkedExecute(api.loadFinishedWishs(params))?.data
    }

    /**
     * 获取爱情首页数据
     */
    fun loadLoveHomePage2(starId: String = "1"): LvHomePageModel? {
        val result = checkedExecute(api.loadLoveHomePage(starId))
        val curData = result?.data
        if (curData != null) {
            // Only the default starId 1 updates the lover card expiry in preferences and the home
            // page file. Loading any other star never overwrites the cached home page.
            if (starId == "1") {
                MySharePrefUtil.setLoverCardExpireTime(curData.haExpireDate)
                LvHomePageFragment.saveToFile(curData)
            }
        }
        return curData
    }

    /**
     * 删除事件
     */
    fun deleteEvent(uuid: String): Boolean {
        checkNotMainThread()
        var isDelSuccess = false
        try {
            // As in deleteCategory, a thrown or unsuccessful delete leaves isDelSuccess false. The
            // uuid is then recorded through PathUtil before any exception propagates.
            isDelSuccess = checkedExecute(api.deleteEvent(uuid))?.isSuccess ?: false
        } catch (e1: Exception) {
            throw e1
        } finally {
            if (!isDelSuccess) {
                // 如果删除失败，则记录id到文件
                PathUtil.get().saveIdToFile(uuid)
            }
        }
        return isDelSuccess
    }

    /**
     * 添加或编辑投票信息
     */
    fun addOrModifySmallDecision2(uuid: String, title: String, answerList: List<String>): Boolean {
        val params = mutableMapOf<String, Any>()
        // The uuid, title and answers go as one JSON body, with the answers as a JSON array under
        // AnswerList.
        params["UUId"] = uuid
        params["Title"] = title
        params["AnswerList"] = answerList
        val body = RequestJson.toJson(params)!!
            .toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.addOrModifySmallDecision(body))?.isSuccess ?: false
    }

    /**
     * 物理删除事件
     */
    fun deleteEventsForever(ids: List<String>): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // Permanent deletion takes the whole id list as one JSON array under UUIds.
        params["UUIds"] = ids
        val map = RequestJson.toJson(params)
        val body = map!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.deleteEventsForever(body))?.isSuccess ?: false
    }

    /**
     * 新增或修改相册
     */
    fun addOrUpdateAlbum2(albumId: String, title: String, coverImg: String? = ""): Boolean? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["Id"] = albumId
        params["Title"] = title
        // ImgUrl is sent only when coverImg passes StringHelper.isNotEmptyText.
        if (StringHelper.isNotEmptyText(coverImg)) {
            params["ImgUrl"] = coverImg!!
        }

        val result = checkedExecute(api.addOrUpdateAlbum(params))
        // A response reporting failure throws RuntimeException with the server msg. Otherwise the
        // method returns true.
        if (result?.isSuccess == false) {
            throw RuntimeException(result.msg)
        }
        return true
    }

    /**
     * 获取待办事项列表
     */
    fun loadMatterInfos(pageIndex: Int, setting: OnMatterSettingChangedEvent, pageSize: Int = 50, range: Int = 0): MatterInfoLstResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize
        //优先等级
        params["WDLevel"] = setting.pri.pValue
        //排序类型
        params["OrderType"] = setting.sortType
        //是否隐藏已完成
        params["HideFinish"] = setting.hideFinish
        //范围
        if (range > 0) {
            // Range is sent only when positive, so the default of 0 leaves the key out entirely.
            params["Range"] = range
        }

        val body = RequestJson.toJson(params)!!
            .toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.loadMatterInfos(body))?.data
    }

    /**
     * 通过用户自定义的编号查找用户信息
     */
    fun loadUserInfoByUserNum2(userNum: String): LvUserInfoByCodeResult? {
        val result = checkedExecute(api.loadUserInfoByUserNum(userNum))
        // A failure with code 1001 throws ErrorCodeException with the server msg. Other outcomes return
        // data, null included.
        if (result?.isSuccess == false && result.code == 1001) {
            throw ErrorCodeException(result.msg ?: "")
        }
        return result?.data
    }

    /**
     * 删除纪录
     */
    fun deleteRecord(id: String): Boolean {
        checkNotMainThread()
        val result = checkedExecute(api.deleteRecord(id))
        return result?.isSuccess ?: false
    }

    /**
     * 获取线上参数配置
     */
    fun loadOnlineArgument2(): OnlineArgModel? {
        checkNotMainThread()
        val data = checkedExecute(api.loadOnlineArgument())?.data
        if (data != null) {
            MySharePrefUtil.saveOnlineArgument(data)
        }
        return data
    }

    /**
     * 删除事件评论，支持多个
     */
    fun removeRemarks(remarkIds: List<String>): Boolean {
        checkNotMainThread()
        // An empty list returns false without sending any request.
        if (remarkIds.isEmpty()) {
            return false
        }
        val builder = StringBuilder()
        // The ids are joined with commas into one string, so a, b and c become a,b,c. A single id
        // is sent as it is, with no comma.
        if (remarkIds.size == 1) {
            builder.append(remarkIds.get(0))
        } else {
            val size = remarkIds.size
            remarkIds.forEachIndexed { index, s ->
                builder.append(s)
                if (index != size - 1) {
                    builder.append(",")
                }
            }
        }

        return checkedExecute(api.removeRemarks(builder.toString()))?.isSuccess ?: false
    }

    /**
     * 添加或修改小事件
     */
    fun addOrUpdateSmallEvent2(thing: LvThing): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any?>()
        // Id is always put, possibly as null. The other nullable fields are added only when set,
        // and status and finishTime are always sent.
        params["Id"] = thing.id
        if (thing.title != null) {
            params["Title"] = thing.title!!
        }
        if (thing.imgUrl != null) {
            params["ImgUrl"] = thing.imgUrl!!
        }
        if (thing.desc != null) {
            params["Desc"] = thing.desc!!
        }
        params["Status"] = thing.status
        params["FinishTime"] = thing.finishTime
        if (thing.categoryId != null) {
            params["CategoryId"] = thing.categoryId
        }

        return checkedExecute(api.addOrUpdateSmallEvent(params))?.isSuccess ?: false
    }

    /**
     * 加载我收藏/点赞 的卡片
     *
     * @param bizType 业务类型
     * @param tag 列表tag
     * @param templateType 模板类型
     * @param objId 主页用户对应的用户
     */
    fun loadMyCollectOrLikeCards(bizType: Int,
                                 pageIndex: Int,
                                 pageSize: Int,
                                 tag: String?,
                                 templateType: Int = 0,
                                 objId: String?): TempUgcCardByNormalMoreResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["CardType"] = bizType
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize

        // The tag picks the Source value: My_Like gives 2, My_Works gives 3, and any other tag,
        // null included, gives 1.
        var source = when (tag) {
            "My_Like" -> {
                2 // 点赞
            }
            "My_Works" -> {
                3 // 创作
            }
            else -> {
                1 // 收藏
            }
        }
        params["Source"] = source

        // templateType is sent only for bizType 1 with a positive value.
        if (bizType == 1 && templateType > 0) {
            params["templateType"] = templateType
        }

        // A null objId is replaced by the literal string 空 rather than being left out.
        params["UserId"] = objId ?: "空"

        val data = checkedExecute(api.loadMyCollectOrLikeCards(params))?.data
        return data
    }

    /**
     * 获取操作配置
     */
    fun loadOperateConfig2(type: Int): OperateConfig? {
        // Browse mode returns null before the thread check, without sending any request.
        if (MySharePrefUtil.isBrowseMode()) {
            return null
        }
        checkNotMainThread()
        return checkedExecute(api.loadOperateConfig(type))?.data
    }

    /**
     * 提交举报
     * @param sid 内容的id
     * @param contactNum 联系方式
     * @param content 举报的内容
     * @param imgUrl 举报的图片
     */
    fun reportAction2(sid: String, contactNum: String, content: String, imgUrl: String? = null): Boolean {
        val params = mutableMapOf<String, Any?>()
        params["SId"] = sid
        params["Content"] = content
        params["ContactNum"] = contactNum
        if (imgUrl != null) {
            params["ImgUrl"] = imgUrl
        }

        val result = checkedExecute(api.reportAction(params))
        return result?.isSuccess ?: false
    }

    /**
     * 添加或修改小事件分类
     */
    fun addOrUpdateSmallEventCategory2(thing: LvThingCategory): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any?>()
        // Id and Name appear only when non-null, so a new category without an id is sent with its
        // name alone.
        if (thing.id != null) {
            params["Id"] = thing.id
        }
        if (thing.categoryName != null) {
            params["Name"] = thing.categoryName
        }

        val result = checkedExecute(api.addOrUpdateSmallEventCategory(params))
        return result?.isSuccess ?: false
    }

    /**
     * 加载评论
     */
    fun loadRemark2(remarkId: String): RemarkInfo? {
        checkNotMainThread()
        val data = checkedExecute(api.loadRemark(remarkId))?.data
        return data?.noteItem
    }

    /**
     * 添加或编辑愿望
     */
    fun addOrUpdateWish2(wish: LvWish): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any?>()
        // Id is put even when null, while title, imgUrl and desc are added only when set.
        params["Id"] = wish.id
        if (wish.title != null) {
            params["Title"] = wish.title!!
        }
        if (wish.imgUrl != null) {
            params["ImgUrl"] = wish.imgUrl!!
        }
        if (wish.desc != null) {
            params["Desc"] = wish.desc!!
        }

        val result = checkedExecute(api.addOrUpdateWish(params))
        return result?.isSuccess ?: false
    }

    /**
     * 获取刘海模板列表
     */
    fun loadPhotoBangs(): List<BzLiuHaiTemplate>? {
        val result = checkedExecute(api.loadPhotoBangs())
        return result?.data?.lists
    }

    /**
     * 获取评论列表
     */
    fun loadRemarks2(evtId: String, pageIndex: Int, sourceValue: Int): RemarksResult? {
        checkNotMainThread()
        // The page size is fixed at 15, and sourceValue is passed through unchanged.
        val result = checkedExecute(api.loadRemarks(evtId, pageIndex, sourceValue, 15))
        return result?.data
    }

    /**
     * 发送短信验证码
     */
    fun sendSmsCode2(phoneNumber: String): Boolean {
        return checkedExecute(api.sendSmsCode(phoneNumber))?.isSuccess ?: false
    }

    /**
     * 添加照片
     */
    fun addPhotos2(albumId: String, photos: List<LvPicture>): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["AlbumId"] = albumId
        // RequestJson.toJson serializes the LvPicture list as the Photos array, next to AlbumId.
        params["Photos"] = photos
        val map = RequestJson.toJson(params)
        val body = map!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.addPhotos(body))?.isSuccess ?: false
    }

    /**
     * 获取照片模板列表
     *
     * @param catId 分类Id
     */
    fun loadPhotoTemplates(catId: String? = null): DeskUTemplateResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // Without a catId, an empty map is sent.
        if (catId != null) {
            params["Cid"] = catId
        }
        val result = checkedExecute(api.loadPhotoTemplates(params))

        return result?.data
    }

    /**
     * 获取临时事件列表
     */
    fun loadRemindEventList(): List<RemindEvent>? {
        checkNotMainThread()
        val result = checkedExecute(api.loadRemindEventList())
        val eventResult = result?.data
        return eventResult?.events
    }

    /**
     * 重置桌U+合照
     */
    fun resetDeskUMergePhoto2(): Boolean {
        return checkedExecute(api.resetDeskUMergePhoto())?.isSuccess ?: false
    }

    /**
     * 添加评论
     */
    fun addRemark2(info: RemarkInfo): Boolean {
        checkNotMainThread()
        val params = info.toMap()
        val jsonStr = RequestJson.toJson(params)
        val body = jsonStr!!.toRequestBody(JSON_MEDIA_TYPE)
        val result = checkedExecute(api.addRemark(body))
        return result?.isSuccess ?: false
    }

    /**
     * 获取奖励数据
     */
    fun loadRewardData2(): RewardTidResult? {
        checkNotMainThread()
        val result = checkedExecute(api.loadRewardData())
        return result?.data
    }

    /**
     * 恢复档案
     */
    fun restoreLoverArchive2(loverUserId: String, loveNum: String): Boolean {
        val result = checkedExecute(api.restoreLoverArchive(loverUserId, loveNum))
        if (result?.isSuccess == true) {
            return true
        } else {
            // A failure with code 1001 and a non-blank msg throws that msg. Every other failure
            // throws the fixed retry message, and success returns true.
            val errMsg = if (result?.code == 1001) {
                if (!result.msg.isNullOrBlank()) result.msg ?: ""
                else "恢复档案异常，请稍后再试～"
            } else "恢复档案异常，请稍后再试～"
            throw RuntimeException(errMsg)
        }
    }

    /**
     * 添加开机屏
     */
    fun addSplashItem2(item: SplashItem): Boolean {
        checkNotMainThread()
        // The splash item's toMap output is sent as JSON.
        val body = RequestJson.toJson(item.toMap())!!
            .toRequestBody(JSON_MEDIA_TYPE)
        val result = checkedExecute(api.addSplashItem(body))
        return result?.isSuccess ?: false
    }

    /**
     * 获取爱情照片列表
     */
    fun loadPhotos(albumId: String, pageIndex: Int, pageSize: Int = 50): LvPictureResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["AlbumId"] = albumId
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize
        return checkedExecute(api.loadPhotos(params))?.data
    }

    /**
     * 内容详情数据
     */
    fun loadScDetail2(scId: String): UgcRawSource? {
        checkNotMainThread()
        val result = checkedExecute(api.loadScDetail(scId))
        return result?.data
    }

    /**
     * 缓存事件背景
     */
    private fun cacheEventBackground(result: EventBackgroundBgResult) {
        checkNotMainThread()
        try {
            // The cache file is event_bg_result.data in the app cache directory and holds the Gson
            // form of the result. Errors are printed and swallowed, so loadEventBackground2 still
            // returns its data.
            val file = File(AppConstants.getCacheDirPath(), "event_bg_result.data")
            FileIOUtils.writeFileFromString(file, MyGsonUtil.getGson().toJson(result))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 使用卡券
     * @param param 卡券参数
     */
    fun employVolume2(param: LvThingTicket): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any?>()
        // The ticket's id and status are sent as they are.
        params["Id"] = param.id
        params["Status"] = param.status
        val result = checkedExecute(api.employVolume(params))
        return result?.isSuccess ?: false
    }

    /**
     * 获取分类列表
     *
     * @param topId 顶级Id
     */
    fun loadShortcutCategories(topId: String? = null): List<OtherTabItem>? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // topId is sent as Id only when given. The returned categories are saved through
        // OtherTabItemActivity.saveToFile when present.
        if (topId != null) {
            params["Id"] = topId
        }
        val result = checkedExecute(api.loadShortcutCategories(params))
        val tabList = result?.data?.cats

        if (tabList != null) {
            OtherTabItemActivity.saveToFile(tabList)
        }
        return tabList
    }

    /**
     * 发送照片
     */
    @Throws(ErrorCodeException::class)
    fun sendPhoto2(imgUrl: String): Boolean {
        val params = mutableMapOf<String, Any>()
        params["ImgUrl"] = imgUrl
        val respResult = checkedExecute(api.sendPhoto(params))
        if (respResult?.isSuccess == false) {
            // Failure handling matches finishDeskUMergePhoto2: code 1001 uses the server msg,
            // anything else uses a fixed message, and the method otherwise returns true.
            val errMsg = if (respResult.code == 1001) {
                respResult.msg ?: ""
            } else {
                "发送失败，请稍后再试！"
            }
            throw ErrorCodeException(errMsg)
        }
        return true
    }

    /**
     * 添加用户卡券
     */
    fun addUserVolume2(id: String): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["Id"] = id
        val result = checkedExecute(api.addUserVolume(params))
        return result?.isSuccess ?: false
    }

    /**
     * 获取小事件分类列表
     */
    fun loadSmallEventCategories(): List<LvThingCategory>? {
        val result = checkedExecute(api.loadSmallEventCategories())
        val list = result?.data?.items
        if (list != null) {
            // Categories are cached for LvThingLstActivity when present.
            LvThingLstActivity.saveCategoryCache(list)
        }
        return list
    }

    /**
     * 开始 桌U+合照
     */
    @Throws(ErrorCodeException::class)
    fun startDeskUMergePhoto2(imgUrl: String,
                              location: String,
                              word: String,
                              widgetType: Int): Boolean {
        // widgetType is sent under the key Dir. The same 1001 failure rule as sendPhoto2 follows.
        val params = mutableMapOf<String, Any>(
            "ImgUrl" to imgUrl,
            "Location" to location,
            "Word" to word,
            "Dir" to widgetType)
        val result = checkedExecute(api.startDeskUMergePhoto(params))
        if (result?.isSuccess == false) {
            var errMsg = "发送失败，请稍后再试！"
            if (result.code == 1001) {
                errMsg = result.msg ?: ""
            }
            throw ErrorCodeException(errMsg)
        }
        return true
    }

    /**
     * 添加会员
     */
    fun addVip(): Boolean? {
        checkNotMainThread()
        // Returns the nullable isSuccess without a default.
        return checkedExecute(api.addVip())?.isSuccess
    }

    /**
     * 加载小事件列表
     */
    fun loadSmallEvents(pageIndex: Int, pageSize: Int = 50): LvThingLstResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize
        return checkedExecute(api.loadSmallEvents(params))?.data
    }

    /**
     * 加载二级图标集合
     */
    fun loadShortcutIconsByCid2(cid: String, iconType: String?): List<OtherTabItemAB>? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // iconType is sent as CatType only when non-null. The packges list is saved per cid
        // through OtherTabItemFragment.saveListToFile.
        params["Id"] = cid
        if (iconType != null) {
            params["CatType"] = iconType
        }
        val result = checkedExecute(api.loadShortcutIconsByCid(params))
        val dataList = result?.data?.packges
        if (dataList != null) {
            OtherTabItemFragment.saveListToFile(cid, dataList)
        }
        return dataList
    }

    /**
     * 上报统计数据
     */
    fun reportStat(recordList: List<StatRecord>, type: Int): Boolean {
        checkNotMainThread()
        // All records are sent in one StatReport, with DeviceInfo.getDefault as the base.
        val reportInfo = StatReport()
        reportInfo.records = recordList
        val deviceInfo = DeviceInfo.getDefault()
        try {
            // The app version is taken from the app_ver key of the first record's pageParams JSON.
            // A missing key, bad JSON or an empty recordList throws inside the try and is printed.
            // The report is still sent, with DeviceInfo as getDefault returned it.
            if (recordList[0].pageParams != null) {
                val jsonObject = JSONObject(recordList[0].pageParams)
                deviceInfo.setAppVersion(jsonObject.getString("app_ver"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        reportInfo.base = deviceInfo
        val reportStr = MyGsonUtil.getGson().toJson(reportInfo)
        val body = reportStr.toRequestBody(JSON_MEDIA_TYPE)
        // type 2 sends the same body to the ad statistics endpoint. Any other value uses the
        // general endpoint.
        if (type == 2) {
            val advStatResult = checkedExecute(api.reportAdStat(body))
            return advStatResult?.isSuccess ?: false
        } else {
            val result = checkedExecute(api.reportStat(body))
            return result?.isSuccess ?: false
        }
    }

    /**
     * 获取音频列表
     */
    fun loadAudioFiles(): WidgetAudioFileResult? {
        return checkedExecute(api.loadAudioFiles())?.data
    }

    /**
     * 获取小决策答案列表
     *
     * @param tid 小决策的id
     */
    fun loadSmallDecisionAnswers(tid: String): SmallDecisionAnswerListResult? {
        return checkedExecute(api.loadSmallDecisionAnswers(tid))?.data
    }

    /**
     * 同步服务器与本地分类数据
     */
    fun syncCategories2(cats: List<RemindCategory>): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        // The whole category list is sent as the Cats array in a single request.
        params["Cats"] = cats
        val json = RequestJson.toJson(params)
        val body = json!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.syncCategories(body))?.isSuccess ?: false
    }

    /**
     * 绑定爱人
     */
    fun bindLover2(userNum: String, featureFlag: Int = 1): Boolean {
        // featureFlag defaults to 1 and is sent together with the user number.
        val params = mutableMapOf<String, Any>(
            "userNum" to userNum, "featureFlag" to featureFlag)
        val result = checkedExecute(api.bindLover(params))
        // Only a failure with code 1001 throws ErrorCodeException. In every other case true is returned.
        if (result?.isSuccess == false) {
            if (result.code == 1001) {
                throw ErrorCodeException(result.msg ?: "")
            }
        }
        return true
    }

    /**
     * 加载星球数据
     */
    fun loadStars(): List<StarInfoQo>? {
        checkNotMainThread()
        val data = checkedExecute(api.loadStars())?.data
        val stars = data?.stars
        if (stars != null) {
            if (stars.isNotEmpty()) {
                // The full star list is written to file only when non-empty, so an empty response
                // keeps the previous file.
                StarMouldListActivity.writeAllStarsFile(stars)
            }
        }
        return stars
    }

    /**
     * 获取小决策列表
     *
     * @param modelType 问题类型
     * @param pageIndex 页码
     */
    fun loadSmallDecisionProblems(modelType: String, pageIndex: Int): SmallDecisionProblemListResult? {
        val params = mutableMapOf<String, Any>()
        params["ProblemType"] = modelType
        params["PageIndex"] = pageIndex
        // The page size is fixed at 50.
        params["PageSize"] = 50
        return checkedExecute(api.loadSmallDecisionProblems(params))?.data
    }

    /**
     * 同步事件数据
     */
    fun syncEvents2(evts: List<RemindEvent>): Boolean {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        val list = mutableListOf<Any>()
        // Each event is flattened with its own toMap before the list is sent under Events.
        evts.forEach { evt ->
            list.add(evt.toMap())
        }
        params["Events"] = list
        val json = RequestJson.toJson(params)
        val body = json!!.toRequestBody(JSON_MEDIA_TYPE)
        return checkedExecute(api.syncEvents(body))?.isSuccess ?: false
    }

    /**
     * 获取用户小事件列表 根据分类
     */
    fun loadUserSmallEventsByCategory(pageIndex: Int, pageSize: Int = 50, cat: String, status: Int): LvThingLstResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize
        // CategoryId and Status choose which of the user's events are paged.
        params["CategoryId"] = cat
        params["Status"] = status
        return checkedExecute(api.loadUserSmallEventsByCategory(params))?.data
    }

    /**
     * 获取小工具主页信息
     */
    fun loadSmallToolHomeIndex2(usrId: String): TargetUserInfo? {
        val params = mutableMapOf<String, Any>()
        params["UserId"] = usrId
        val result = checkedExecute(api.loadSmallToolHomeIndex(params))
        return result?.data
    }

    /**
     * 上传图签
     */
    fun ugcUploadMeiTuCreate(param: UgcUploadParamInfo): Boolean {
        // The upload parameters come from UgcUploadParamInfo.toMap and are sent as JSON.
        val params = param.toMap()
        val body = RequestJson.toJson(params)!!.toRequestBody(JSON_MEDIA_TYPE)
        val result = checkedExecute(api.ugcUploadMeiTuCreate(body))
        return result?.isSuccess ?: false
    }

    /**
     * 习惯取消打卡
     */
    fun cancelClockIn2(habitId: String, clockId: String): Boolean {
        return checkedExecute(api.cancelClockIn(habitId, clockId))?.isSuccess ?: false
    }

    /**
     * 获取用户已领取的品牌
     */
    fun loadSpecialBrands2(): List<String>? {
        checkNotMainThread()
        val data = checkedExecute(api.loadSpecialBrands())?.data
        val brands = data?.brands
        // The brand list is passed to MySharePrefUtil.saveBrandsByUserId even when it is null.
        MySharePrefUtil.saveBrandsByUserId(brands)
        return brands
    }

    /**
     * 删除图签
     *
     * @param id 图签的id
     */
    fun ugcUploadMeiTuDelete(id: String): Boolean {
        val params = mutableMapOf<String, Any>()
        params["Id"] = id
        val result = checkedExecute(api.ugcUploadMeiTuDelete(params))
        return result?.isSuccess ?: false
    }

    /**
     * 用户注销通知
     */
    fun cancelUser2(): Boolean {
        checkNotMainThread()
        val result = checkedExecute(api.cancelUser())
        val isCancel = result?.isSuccess ?: false
        if (isCancel) {
            // After a confirmed cancellation, the stored user info is cleared by saving null.
            MySharePrefUtil.saveUserInfo(null)
        }
        return isCancel
    }

    /**
     * 获取用户卡券
     */
    fun loadUserVolumes(): List<LvThingTicket>? {
        return checkedExecute(api.loadUserVolumes())?.data?.items
    }

    /**
     * 获取开机屏配置
     */
    fun loadSplashItemsUrls(): List<SplashItem>? {
        checkNotMainThread()
        val respResult = checkedExecute(api.loadSplashItemsUrls())
        val responseData = respResult?.data
        val splashItems = responseData?.urls
        if (splashItems != null) {
            // Every splash url is cached through CustomSplashNewActivity.cacheSplashItems, unlike
            // loadUserSplashItems2, which saves one random item.
            CustomSplashNewActivity.cacheSplashItems(splashItems)
        }
        return splashItems
    }

    /**
     * Returns true unless the server reports failure, in which case a RuntimeException carries its
     * msg.
     */
    fun unbindLover(): Boolean {
        val result = checkedExecute(api.unbindLover())
        if (result?.isSuccess == false) {
            throw RuntimeException(result.msg)
        }

        return true
    }

    /**
     * 加载愿望列表
     */
    fun loadWishs(pageIndex: Int, pageSize: Int = 50): LvWishLstResp? {
        checkNotMainThread()
        val params = mutableMapOf<String, Any>()
        params["PageIndex"] = pageIndex
        params["PageSize"] = pageSize
        return checkedExecute(api.loadWishs(params))?.data
    }

    /**
     * 获取小组件模板
     */
    fun loadWidgetTemplates2(): WidgetTemplateResult? {
        checkNotMainThread()
        val resResult = checkedExecute(api.loadWidgetTemplates())
        val result = resResult?.data
        if (result != null) {
            // Templates are saved for WidgetEditActivity when present.
            WidgetEditActivity.saveTemplateResult(result)
        }
        return result
    }

    /**
     * 解绑用户
     */
    fun unBindUser2(userType: UserType): Boolean {
        checkNotMainThread()
        // The user type is sent as its value field.
        return checkedExecute(api.unBindUser(userType.value))?.isSuccess ?: false
    }
}
