package com.umeng.analytics.util.Z0

import cn.yq.days.model.AppUpdateInfo
import cn.yq.days.model.AwPicUploadResp
import cn.yq.days.model.BackgroundPicVersionResult
import cn.yq.days.model.CalendarEventResult
import cn.yq.days.model.ClockInHabitDayResult
import cn.yq.days.model.ClockInHabitIconResult
import cn.yq.days.model.ClockInHabitItemDetailResult
import cn.yq.days.model.ClockInHabitItemListResult
import cn.yq.days.model.ClockInHabitLibraryResult
import cn.yq.days.model.ClockResult
import cn.yq.days.model.DialogRespByPayFail
import cn.yq.days.model.DialogRespByPaySuc
import cn.yq.days.model.EventBackgroundBgResult
import cn.yq.days.model.OnlineArgModel
import cn.yq.days.model.OpLocation
import cn.yq.days.model.RemarksResult
import cn.yq.days.model.RemindCategoryResult
import cn.yq.days.model.RemindEventResult
import cn.yq.days.model.RespResult
import cn.yq.days.model.RewardTidResult
import cn.yq.days.model.SmallDecisionAnswerListResult
import cn.yq.days.model.SmallDecisionProblemListResult
import cn.yq.days.model.SplashItem
import cn.yq.days.model.TargetUserInfo
import cn.yq.days.model.TempHttpRespResult
import cn.yq.days.model.ToolPolyListResult
import cn.yq.days.model.UploadRemarkImageResult
import cn.yq.days.model.UserInfo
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
import cn.yq.days.model.lover.LvDiaryListResult
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvLastTravelResult
import cn.yq.days.model.lover.LvPhotoAlbumResp
import cn.yq.days.model.lover.LvPhotoAlbumUsedInfo
import cn.yq.days.model.lover.LvPictureResp
import cn.yq.days.model.lover.LvSafeRangeListResult
import cn.yq.days.model.lover.LvThingLstResp
import cn.yq.days.model.lover.LvThingTicketLstResp
import cn.yq.days.model.lover.LvTravelItem
import cn.yq.days.model.lover.LvTravelListResult
import cn.yq.days.model.lover.LvUserInfoByCodeResult
import cn.yq.days.model.lover.LvWishLstResp
import cn.yq.days.model.lover.MarkDayListResult
import cn.yq.days.model.lover.MatterInfoLstResp
import cn.yq.days.model.lover.PageModelResult
import cn.yq.days.model.lover.UploadTravelResult
import cn.yq.days.model.oss.OssResp
import cn.yq.days.model.oss.UploadPicResp
import cn.yq.days.model.star.GuardStarResult
import cn.yq.days.model.star.LoveWordListResult
import cn.yq.days.model.ugc.TempUgcCardByDesktopMoreResp
import cn.yq.days.model.ugc.TempUgcCardByNormalMoreResp
import cn.yq.days.model.ugc.UgcRawSource
import cn.yq.days.model.ugc.UgcRawSourceLstResult
import cn.yq.days.widget.OperateConfig
import cn.yq.pay.OrderRespResult

import com.umeng.analytics.util.api.ApiClient

import javax.net.ssl.SSLSocketFactory

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * 后端接口（Retrofit），由 HttpService 调用。
 * 每个方法的路径为 "api/" 加方法名。
 */
interface ApiService {

    companion object Factory {
        /** 接口实例 */
        fun create(): ApiService = ApiClient.createApiService()

        /** 使用系统信任证书的 SSLSocketFactory */
        fun createSslSocketFactory(): SSLSocketFactory? = ApiClient.createSslSocketFactory()
    }

    /** loadDeskUMergeInfo2 */
    @POST("api/A")
    fun A(): Call<RespResult<DeskUMergeInfo>>

    /** loadLvDiaryDetail2 */
    @FormUrlEncoded
    @POST("api/a")
    fun a(@Field("noteId") noteId: String, @Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Call<RespResult<LvDiaryDetailResult>>

    /** loadCardVolumes */
    @POST("api/A0")
    fun A0(): Call<RespResult<LvThingTicketLstResp>>

    /** needShowActRewardVideoDialog2 */
    @POST("api/a0")
    fun a0(): Call<RespResult<TempHttpRespResult>>

    /** loadBusinessEntrance2 */
    @POST("api/A1")
    fun A1(): Call<RespResult<TempHttpRespResult>>

    /** reportStat */
    @POST("api/a1")
    fun a1(@Body body: RequestBody): Call<RespResult<Any>>

    /** getDialogByOrderPaySuc2 */
    @POST("api/a2")
    fun a2(): Call<RespResult<DialogRespByPaySuc>>

    /** loadVipConfigs */
    @POST("api/B")
    fun B(): Call<RespResult<TempHttpRespResult>>

    /** startDeskUMergePhoto2 */
    @FormUrlEncoded
    @POST("api/b")
    fun b(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadCalendarDefaultEvent */
    @POST("api/B0")
    fun B0(): Call<RespResult<CalendarEventResult>>

    /** addMatterInfo2 */
    @POST("api/b0")
    fun b0(@Body body: RequestBody): Call<RespResult<Any>>

    /** feedBack2 */
    @FormUrlEncoded
    @POST("api/B1")
    fun B1(@Field("content") content: String): Call<RespResult<Any>>

    /** loadSmallEventCategories */
    @POST("api/b1")
    fun b1(): Call<RespResult<TempHttpRespResult>>

    /** loadLvOneDayTravel */
    @FormUrlEncoded
    @POST("api/b2")
    fun b2(@Field("userId") userId: String, @Field("dayStr") dayStr: String): Call<RespResult<PageModelResult<LvTravelItem>>>

    /** loadWidgetTemplates2 */
    @POST("api/C")
    fun C(): Call<RespResult<WidgetTemplateResult>>

    /** getDialogs */
    @POST("api/c")
    fun c(): Call<RespResult<TempHttpRespResult>>

    /** updateClockInHabitStatus2 */
    @FormUrlEncoded
    @POST("api/C0")
    fun C0(@Field("habitId") habitId: String, @Field("status") status: Int): Call<RespResult<Any>>

    /** loadCategories */
    @POST("api/c0")
    fun c0(): Call<RespResult<RemindCategoryResult>>

    /** sendLvSafeRangeMsg */
    @FormUrlEncoded
    @POST("api/C1")
    fun C1(@Field("safeResultDirection") safeResultDirection: Int, @Field("safeRangeId") safeRangeId: String): Call<RespResult<Any>>

    /** loadWidgetBgAndStickers2 */
    @POST("api/c1")
    fun c1(): Call<RespResult<WidgetBgAndStickerResult>>

    /** syncCategories2 */
    @POST("api/c2")
    fun c2(@Body body: RequestBody): Call<RespResult<Any>>

    /** deleteSmallDecision2 */
    @FormUrlEncoded
    @POST("api/D")
    fun D(@Field("uuid") uuid: String): Call<RespResult<Any>>

    /** loadMatterBg2 */
    @POST("api/d")
    fun d(): Call<RespResult<SplashItem>>

    /** loadAlbumInfo2 */
    @FormUrlEncoded
    @POST("api/D0")
    fun D0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** updateSmallEventStatus2 */
    @FormUrlEncoded
    @POST("api/d0")
    fun d0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** moveSmallEvent2 */
    @FormUrlEncoded
    @POST("api/D1")
    fun D1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** saveClockInHabit */
    @POST("api/d1")
    fun d1(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadCardMore2 */
    @FormUrlEncoded
    @POST("api/d2")
    fun d2(@Field("cardId") cardId: String, @Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Call<RespResult<TempUgcCardByNormalMoreResp>>

    /** updateMatterInfo2 */
    @POST("api/E")
    fun E(@Body body: RequestBody): Call<RespResult<Any>>

    /** getOpLocationConfig2 */
    @POST("api/e")
    fun e(): Call<RespResult<OpLocation>>

    /** loadBackgroundPicVersion2 */
    @POST("api/E0")
    fun E0(): Call<RespResult<BackgroundPicVersionResult>>

    /** loadRemindEventList */
    @POST("api/e0")
    fun e0(): Call<RespResult<RemindEventResult>>

    /** addOrUpdateWish2 */
    @FormUrlEncoded
    @POST("api/E1")
    fun E1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadDeskUPics */
    @FormUrlEncoded
    @POST("api/e1")
    fun e1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvPictureResp>>

    /** resetDeskUMergePhoto2 */
    @POST("api/e2")
    fun e2(): Call<RespResult<Any>>

    /** recoverEvents */
    @POST("api/F")
    fun F(@Body body: RequestBody): Call<RespResult<Any>>

    /** restoreLoverArchive2 */
    @FormUrlEncoded
    @POST("api/f")
    fun f(@Field("loverUserId") loverUserId: String, @Field("loveNum") loveNum: String): Call<RespResult<Any>>

    /** addUserVolume2 */
    @FormUrlEncoded
    @POST("api/F0")
    fun F0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** deleteCategory */
    @FormUrlEncoded
    @POST("api/f0")
    fun f0(@Field("categoryId") categoryId: String): Call<RespResult<Any>>

    /** clockIn2 */
    @FormUrlEncoded
    @POST("api/F1")
    fun F1(@Field("habitId") habitId: String, @Field("clockTime") clockTime: Long): Call<RespResult<ClockResult>>

    /** loadDayClockResult2 */
    @POST("api/f1")
    fun f1(@Body body: RequestBody): Call<RespResult<ClockInHabitDayResult>>

    /** editStarLoveWord2 */
    @FormUrlEncoded
    @POST("api/f2")
    fun f2(@Field("starId") starId: String, @Field("loveWord") loveWord: String): Call<RespResult<Any>>

    /** addOrUpdateLvDiary */
    @POST("api/G")
    fun G(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadAwPhotoFrameList2 */
    @POST("api/g")
    fun g(): Call<RespResult<WidgetPhotoFrameResult>>

    /** loadAdSetting */
    @POST("api/G0")
    fun G0(): Call<RespResult<AdSettingInfo>>

    /** loadUserInfo3 */
    @POST("api/g0")
    fun g0(): Call<RespResult<UserInfo>>

    /** loadAudioFiles */
    @POST("api/G1")
    fun G1(): Call<RespResult<WidgetAudioFileResult>>

    /** addOrUpdateSafeRange */
    @FormUrlEncoded
    @POST("api/g1")
    fun g1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** uploadRemarkImages */
    @Multipart
    @POST("api/g2")
    fun g2(@Part parts: List<MultipartBody.Part>): Call<RespResult<UploadRemarkImageResult>>

    /** loadAwCityData2 */
    @POST("api/H")
    fun H(): Call<RespResult<AwCityResult>>

    /** uploadTemplateData2 */
    @POST("api/h")
    fun h(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadPhotoTemplates */
    @FormUrlEncoded
    @POST("api/H0")
    fun H0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<DeskUTemplateResp>>

    /** loadProductsByKeyWords */
    @FormUrlEncoded
    @POST("api/h0")
    fun h0(@Field("keyWord") keyWord: String): Call<RespResult<TempHttpRespResult>>

    /** unsubscribe */
    @POST("api/H1")
    fun H1(): Call<RespResult<Any>>

    /** upLoadToken2 */
    @FormUrlEncoded
    @POST("api/h1")
    fun h1(@Field("token") token: String, @Field("pushType") pushType: String): Call<RespResult<Any>>

    /** loadRemindEvents */
    @POST("api/h2")
    fun h2(): Call<RespResult<RemindEventResult>>

    /** employVolume2 */
    @FormUrlEncoded
    @POST("api/I")
    fun I(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** updateLvHomePageBg2 */
    @FormUrlEncoded
    @POST("api/i")
    fun i(@Field("imageUrl") imageUrl: String): Call<RespResult<Any>>

    /** loadRemarks2 */
    @FormUrlEncoded
    @POST("api/I0")
    fun I0(@Field("evtId") evtId: String, @Field("pageIndex") pageIndex: Int, @Field("sourceValue") sourceValue: Int, @Field("pageSize") pageSize: Int): Call<RespResult<RemarksResult>>

    /** bindLover2 */
    @FormUrlEncoded
    @POST("api/i0")
    fun i0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** addVip */
    @POST("api/I1")
    fun I1(): Call<RespResult<Any>>

    /** addLvDiaryReply */
    @FormUrlEncoded
    @POST("api/i1")
    fun i1(@Field("noteId") noteId: String, @Field("replyContent") replyContent: String): Call<RespResult<Any>>

    /** updateLvHomePageEvent */
    @FormUrlEncoded
    @POST("api/i2")
    fun i2(@Field("uuid") uuid: String): Call<RespResult<Any>>

    /** ugcUploadMeiTuCreate */
    @POST("api/J")
    fun J(@Body body: RequestBody): Call<RespResult<Any>>

    /** deleteSmallEvent */
    @FormUrlEncoded
    @POST("api/j")
    fun j(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** isCollect2 */
    @FormUrlEncoded
    @POST("api/J0")
    fun J0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** loadPhotos */
    @FormUrlEncoded
    @POST("api/j0")
    fun j0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvPictureResp>>

    /** unBindUser2 */
    @FormUrlEncoded
    @POST("api/J1")
    fun J1(@Field("userType") userType: Int): Call<RespResult<Any>>

    /** addSplashItem2 */
    @POST("api/j1")
    fun j1(@Body body: RequestBody): Call<RespResult<Any>>

    /** reportStat */
    @POST("api/j2")
    fun j2(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadEventTemplate2 */
    @FormUrlEncoded
    @POST("api/K")
    fun K(@Field("nodeType") nodeType: String, @Field("daysInterval") daysInterval: Int): Call<RespResult<TempHttpRespResult>>

    /** addOrUpdateSmallEventCategory2 */
    @FormUrlEncoded
    @POST("api/k")
    fun k(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadLvTravelList */
    @FormUrlEncoded
    @POST("api/K0")
    fun K0(@Field("userId") userId: String): Call<RespResult<LvTravelListResult>>

    /** updateWishStatus2 */
    @FormUrlEncoded
    @POST("api/k0")
    fun k0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadShortcutCategories */
    @FormUrlEncoded
    @POST("api/K1")
    fun K1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** loadDeskIconMore2 */
    @FormUrlEncoded
    @POST("api/k1")
    fun k1(@Field("cardId") cardId: String, @Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Call<RespResult<TempUgcCardByDesktopMoreResp>>

    /** addRemarkDay */
    @POST("api/k2")
    fun k2(@Body body: RequestBody): Call<RespResult<Any>>

    /** addRemindCategory */
    @FormUrlEncoded
    @POST("api/L")
    fun L(@Field("categoryId") categoryId: String?, @Field("categoryName") categoryName: String?, @Field("categoryIconIndex") categoryIconIndex: String?): Call<RespResult<Any>>

    /** loadHotWidgets */
    @FormUrlEncoded
    @POST("api/l")
    fun l(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<UgcRawSourceLstResult>>

    /** loadStars */
    @POST("api/L0")
    fun L0(): Call<RespResult<TempHttpRespResult>>

    /** getOssToken */
    @POST("api/l0")
    fun l0(@Body body: RequestBody): Call<RespResult<OssResp>>

    /** loadMyLoveCertificate2 */
    @POST("api/L1")
    fun L1(): Call<RespResult<LoverCertificateResult>>

    /** finishDeskUMergePhoto2 */
    @FormUrlEncoded
    @POST("api/l1")
    fun l1(@Field("imgUrl") imgUrl: String): Call<RespResult<Any>>

    /** receiveLoverCertificate2 */
    @FormUrlEncoded
    @POST("api/l2")
    fun l2(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** uploadTravel2 */
    @FormUrlEncoded
    @POST("api/M")
    fun M(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<UploadTravelResult>>

    /** loadOperateConfig2 */
    @FormUrlEncoded
    @POST("api/m")
    fun m(@Field("type") type: Int): Call<RespResult<OperateConfig>>

    /** loadSmallDecisionAnswers */
    @FormUrlEncoded
    @POST("api/M0")
    fun M0(@Field("tid") tid: String): Call<RespResult<SmallDecisionAnswerListResult>>

    /** addRemark2 */
    @POST("api/m0")
    fun m0(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadLvLastTravel */
    @FormUrlEncoded
    @POST("api/M1")
    fun M1(@Field("userId") userId: String): Call<RespResult<LvLastTravelResult>>

    /** saveClockInHabit */
    @POST("api/m1")
    fun m1(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadOnlineArgument2 */
    @POST("api/m2")
    fun m2(): Call<RespResult<OnlineArgModel>>

    /** loadHabitDetail2 */
    @FormUrlEncoded
    @POST("api/N")
    fun N(@Field("habitId") habitId: String, @Field("startTime") startTime: Long, @Field("endTime") endTime: Long): Call<RespResult<ClockInHabitItemDetailResult>>

    /** loadUserInfoByUserNum2 */
    @FormUrlEncoded
    @POST("api/n")
    fun n(@Field("userNum") userNum: String): Call<RespResult<LvUserInfoByCodeResult>>

    /** loadToolPolyHomePage */
    @POST("api/N0")
    fun N0(): Call<RespResult<ToolPolyListResult>>

    /** deleteEventsForever */
    @POST("api/n0")
    fun n0(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadLoveHomePage2 */
    @FormUrlEncoded
    @POST("api/N1")
    fun N1(@Field("starId") starId: String): Call<RespResult<LvHomePageModel>>

    /** deleteRecord */
    @FormUrlEncoded
    @POST("api/n1")
    fun n1(@Field("id") id: String): Call<RespResult<Any>>

    /** addPhotos2 */
    @POST("api/n2")
    fun n2(@Body body: RequestBody): Call<RespResult<Any>>

    /** sendSmsCode2 */
    @FormUrlEncoded
    @POST("api/O")
    fun O(@Field("phoneNumber") phoneNumber: String): Call<RespResult<Any>>

    /** loadSendPhotos */
    @POST("api/o")
    fun o(): Call<RespResult<AwPicUploadResp>>

    /** deleteEvent */
    @FormUrlEncoded
    @POST("api/O0")
    fun O0(@Field("uuid") uuid: String): Call<RespResult<Any>>

    /** deletePhotos */
    @POST("api/o0")
    fun o0(@Body body: RequestBody): Call<RespResult<Any>>

    /** addOrCancelPraise2 */
    @FormUrlEncoded
    @POST("api/O1")
    fun O1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** uploadUserImage */
    @POST("api/o1")
    fun o1(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadAwBgTemplateImg2 */
    @FormUrlEncoded
    @POST("api/o2")
    fun o2(@Field("widgetSize") widgetSize: String): Call<RespResult<AwBgTemplateResult>>

    /** cancelUser2 */
    @POST("api/P")
    fun P(): Call<RespResult<Any>>

    /** loadUserSplashItems2 */
    @POST("api/p")
    fun p(): Call<RespResult<TempHttpRespResult>>

    /** isLiked2 */
    @FormUrlEncoded
    @POST("api/P0")
    fun P0(@Field("scId") scId: String): Call<RespResult<TempHttpRespResult>>

    /** loadDayMasterStarList2 */
    @POST("api/p0")
    fun p0(): Call<RespResult<GuardStarResult>>

    /** addOrUpdateSmallEvent2 */
    @FormUrlEncoded
    @POST("api/P1")
    fun P1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** sendPhoto2 */
    @FormUrlEncoded
    @POST("api/p1")
    fun p1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadTopTitles2 */
    @POST("api/p2")
    fun p2(): Call<RespResult<TempHttpRespResult>>

    /** addClockGained2 */
    @POST("api/Q")
    fun Q(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadFinishedSmallEvents */
    @FormUrlEncoded
    @POST("api/q")
    fun q(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvThingLstResp>>

    /** deleteClockInHabit2 */
    @FormUrlEncoded
    @POST("api/Q0")
    fun Q0(@Field("habitId") habitId: String): Call<RespResult<Any>>

    /** loadLvDiaryList2 */
    @FormUrlEncoded
    @POST("api/q0")
    fun q0(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Call<RespResult<LvDiaryListResult>>

    /** loadSmallDecisionProblems */
    @FormUrlEncoded
    @POST("api/Q1")
    fun Q1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<SmallDecisionProblemListResult>>

    /** addEvent2 */
    @FormUrlEncoded
    @POST("api/q1")
    fun q1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** deleteSendPhoto */
    @FormUrlEncoded
    @POST("api/q2")
    fun q2(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadShortcutIconsByCid2 */
    @FormUrlEncoded
    @POST("api/R")
    fun R(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** loadUserVolumes */
    @POST("api/r")
    fun r(): Call<RespResult<LvThingTicketLstResp>>

    /** loadHabitLibrary */
    @POST("api/R0")
    fun R0(): Call<RespResult<ClockInHabitLibraryResult>>

    /** loadAllClockInHabitItems */
    @FormUrlEncoded
    @POST("api/R1")
    fun R1(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int, @Field("status") status: Int): Call<RespResult<ClockInHabitItemListResult>>

    /** delAlbum2 */
    @FormUrlEncoded
    @POST("api/r1")
    fun r1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** checkAppUpdate */
    @POST("api/r2")
    fun r2(): Call<RespResult<AppUpdateInfo>>

    /** loadWishs */
    @FormUrlEncoded
    @POST("api/S")
    fun S(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvWishLstResp>>

    /** loadHotStars2 */
    @POST("api/s")
    fun s(): Call<RespResult<TempHttpRespResult>>

    /** deleteSmallEventCategory */
    @FormUrlEncoded
    @POST("api/S0")
    fun S0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadFinishedWishs */
    @FormUrlEncoded
    @POST("api/s0")
    fun s0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvWishLstResp>>

    /** uploadPic2 */
    @Multipart
    @POST
    fun S1(@Url url: String, @Part parts: List<MultipartBody.Part>): Call<RespResult<UploadPicResp>>

    /** loadLoveWords */
    @FormUrlEncoded
    @POST("api/s1")
    fun s1(@Field("starId") starId: String): Call<RespResult<LoveWordListResult>>

    /** ugcUploadMeiTuDelete */
    @FormUrlEncoded
    @POST("api/s2")
    fun s2(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** cancelClockIn2 */
    @FormUrlEncoded
    @POST("api/T")
    fun T(@Field("habitId") habitId: String, @Field("clockId") clockId: String): Call<RespResult<Any>>

    /** getDialogByOrderCancel2 */
    @POST("api/t")
    fun t(): Call<RespResult<DialogRespByPayFail>>

    /** deleteRemarkDay */
    @FormUrlEncoded
    @POST("api/T0")
    fun T0(@Field("uuid") uuid: String): Call<RespResult<Any>>

    /** loadRemark2 */
    @FormUrlEncoded
    @POST("api/t0")
    fun t0(@Field("remarkId") remarkId: String): Call<RespResult<TempHttpRespResult>>

    /** loadSmallToolHomeIndex2 */
    @FormUrlEncoded
    @POST("api/T1")
    fun T1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TargetUserInfo>>

    /** addMatterBg2 */
    @FormUrlEncoded
    @POST("api/t1")
    fun t1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadLvSafeRangeList */
    @FormUrlEncoded
    @POST("api/U")
    fun U(@Field("userId") userId: String): Call<RespResult<LvSafeRangeListResult>>

    /** removeRemarks */
    @FormUrlEncoded
    @POST("api/u")
    fun u(@Field("ids") ids: String): Call<RespResult<Any>>

    /** loadEventBackground2 */
    @POST("api/U0")
    fun U0(): Call<RespResult<EventBackgroundBgResult>>

    /** addOrCancelCollect2 */
    @FormUrlEncoded
    @POST("api/u0")
    fun u0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** addOrUpdateAlbum2 */
    @FormUrlEncoded
    @POST("api/U1")
    fun U1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** addOrModifySmallDecision2 */
    @POST("api/u1")
    fun u1(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadPhotoBangs */
    @POST("api/V")
    fun V(): Call<RespResult<TempHttpRespResult>>

    /** createOrder2 */
    @FormUrlEncoded
    @POST("api/v")
    fun v(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<OrderRespResult>>

    /** movePhotos2 */
    @POST("api/V0")
    fun V0(@Body body: RequestBody): Call<RespResult<Any>>

    /** deleteLvDiary */
    @FormUrlEncoded
    @POST("api/v0")
    fun v0(@Field("noteId") noteId: String): Call<RespResult<Any>>

    /** loadUserAlbumSize2 */
    @POST("api/V1")
    fun V1(): Call<RespResult<LvPhotoAlbumUsedInfo>>

    /** loadLoveBgImages2 */
    @POST("api/v1")
    fun v1(): Call<RespResult<LvBgResult>>

    /** loadTodayClockInHabitItems */
    @POST("api/W")
    fun W(): Call<RespResult<ClockInHabitItemListResult>>

    /** unbindLover */
    @POST("api/w")
    fun w(): Call<RespResult<Any>>

    /** loadMyCollectOrLikeCards */
    @FormUrlEncoded
    @POST("api/W0")
    fun W0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempUgcCardByNormalMoreResp>>

    /** loadMatterInfos */
    @POST("api/w0")
    fun w0(@Body body: RequestBody): Call<RespResult<MatterInfoLstResp>>

    /** reportAction2 */
    @FormUrlEncoded
    @POST("api/W1")
    fun W1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadScDetail2 */
    @FormUrlEncoded
    @POST("api/w1")
    fun w1(@Field("scId") scId: String): Call<RespResult<UgcRawSource>>

    /** registerUser2 */
    @FormUrlEncoded
    @POST("api/X")
    fun X(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<UserInfo>>

    /** loadAlbums */
    @POST("api/x")
    fun x(): Call<RespResult<LvPhotoAlbumResp>>

    /** loadRewardData2 */
    @POST("api/X0")
    fun X0(): Call<RespResult<RewardTidResult>>

    /** syncEvents2 */
    @POST("api/x0")
    fun x0(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadClockInHabitIconList2 */
    @POST("api/X1")
    fun X1(): Call<RespResult<ClockInHabitIconResult>>

    /** loadSmallEvents */
    @FormUrlEncoded
    @POST("api/x1")
    fun x1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvThingLstResp>>

    /** loadSplashItemsUrls */
    @POST("api/Y")
    fun Y(): Call<RespResult<TempHttpRespResult>>

    /** getFlipDialog2 */
    @POST("api/y")
    fun y(): Call<RespResult<VipItemByRecharge>>

    /** loadCards2 */
    @FormUrlEncoded
    @POST("api/Y0")
    fun Y0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** loadUserSmallEventsByCategory */
    @FormUrlEncoded
    @POST("api/y0")
    fun y0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvThingLstResp>>

    /** receiveBrand2 */
    @FormUrlEncoded
    @POST("api/Y1")
    fun Y1(@Field("brand") brand: String): Call<RespResult<Any>>

    /** deleteWish */
    @FormUrlEncoded
    @POST("api/y1")
    fun y1(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** updateUserInfo2 */
    @FormUrlEncoded
    @POST("api/Z")
    fun Z(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadRemarkDayList */
    @POST("api/z")
    fun z(): Call<RespResult<MarkDayListResult>>

    /** loadSpecialBrands2 */
    @POST("api/Z0")
    fun Z0(): Call<RespResult<TempHttpRespResult>>

    /** loadCardMore2 */
    @FormUrlEncoded
    @POST("api/z0")
    fun z0(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempUgcCardByNormalMoreResp>>

    /** deleteLvDiaryReply */
    @FormUrlEncoded
    @POST("api/Z1")
    fun Z1(@Field("replyId") replyId: String): Call<RespResult<Any>>

    /** finishMatterInfo2 */
    @POST("api/z1")
    fun z1(@Body body: RequestBody): Call<RespResult<Any>>
}
