/*
 * Declares the app's backend HTTP calls as a Retrofit interface. Each method returns a
 * Call<RespResult<T>> that sends nothing until the caller runs execute or enqueue, and a Call runs
 * once, so a retry needs clone. Request bodies take three forms: form fields through @Field or
 * @FieldMap under @FormUrlEncoded, a raw RequestBody through @Body, or file parts under
 * @Multipart. Every method posts to a fixed relative path except uploadPic, which takes its whole
 * target through @Url. @JvmSuppressWildcards keeps the map value type free of a wildcard, which
 * Retrofit rejects; a null @Field value, as addRemindCategory allows, leaves that field out.
 */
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
 * 每个方法的路径见其 @POST。
 */
interface ApiService {

    /**
     * The companion is named Factory, yet it is still reached as ApiService.create(). Both
     * functions pass straight to ApiClient, so how the service instance and socket factory are
     * built is decided there. createSslSocketFactory may return null, and callers must handle that
     * case.
     */
    companion object Factory {
        /** 接口实例 */
        fun create(): ApiService = ApiClient.createApiService()

        /** 使用系统信任证书的 SSLSocketFactory */
        fun createSslSocketFactory(): SSLSocketFactory? = ApiClient.createSslSocketFactory()
    }

    /** loadDeskUMergeInfo2 */
    @POST("api/A")
    fun loadDeskUMergeInfo(): Call<RespResult<DeskUMergeInfo>>

    /** loadLvDiaryDetail2 */
    @FormUrlEncoded
    @POST("api/a")
    fun loadLvDiaryDetail(@Field("noteId") noteId: String, @Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Call<RespResult<LvDiaryDetailResult>>

    /** loadCardVolumes */
    @POST("api/A0")
    fun loadCardVolumes(): Call<RespResult<LvThingTicketLstResp>>

    /** needShowActRewardVideoDialog2 */
    @POST("api/a0")
    fun needShowActRewardVideoDialog(): Call<RespResult<TempHttpRespResult>>

    /** loadBusinessEntrance2 */
    @POST("api/A1")
    fun loadBusinessEntrance(): Call<RespResult<TempHttpRespResult>>

    /** reportStat */
    @POST("api/a1")
    fun reportAdStat(@Body body: RequestBody): Call<RespResult<Any>>

    /** getDialogByOrderPaySuc2 */
    @POST("api/a2")
    fun getDialogByOrderPaySuc(): Call<RespResult<DialogRespByPaySuc>>

    /** loadVipConfigs */
    @POST("api/B")
    fun loadVipConfigs(): Call<RespResult<TempHttpRespResult>>

    /** startDeskUMergePhoto2 */
    @FormUrlEncoded
    @POST("api/b")
    fun startDeskUMergePhoto(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadCalendarDefaultEvent */
    @POST("api/B0")
    fun loadCalendarDefaultEvent(): Call<RespResult<CalendarEventResult>>

    /** addMatterInfo2 */
    @POST("api/b0")
    fun addMatterInfo(@Body body: RequestBody): Call<RespResult<Any>>

    /** feedBack2 */
    @FormUrlEncoded
    @POST("api/B1")
    fun feedBack(@Field("content") content: String): Call<RespResult<Any>>

    /** loadSmallEventCategories */
    @POST("api/b1")
    fun loadSmallEventCategories(): Call<RespResult<TempHttpRespResult>>

    /** loadLvOneDayTravel */
    @FormUrlEncoded
    @POST("api/b2")
    fun loadLvOneDayTravel(@Field("userId") userId: String, @Field("dayStr") dayStr: String): Call<RespResult<PageModelResult<LvTravelItem>>>

    /** loadWidgetTemplates2 */
    @POST("api/C")
    fun loadWidgetTemplates(): Call<RespResult<WidgetTemplateResult>>

    /** getDialogs */
    @POST("api/c")
    fun getDialogs(): Call<RespResult<TempHttpRespResult>>

    /** updateClockInHabitStatus2 */
    @FormUrlEncoded
    @POST("api/C0")
    fun updateClockInHabitStatus(@Field("habitId") habitId: String, @Field("status") status: Int): Call<RespResult<Any>>

    /** loadCategories */
    @POST("api/c0")
    fun loadCategories(): Call<RespResult<RemindCategoryResult>>

    /** sendLvSafeRangeMsg */
    @FormUrlEncoded
    @POST("api/C1")
    fun sendLvSafeRangeMsg(@Field("safeResultDirection") safeResultDirection: Int, @Field("safeRangeId") safeRangeId: String): Call<RespResult<Any>>

    /** loadWidgetBgAndStickers2 */
    @POST("api/c1")
    fun loadWidgetBgAndStickers(): Call<RespResult<WidgetBgAndStickerResult>>

    /** syncCategories2 */
    @POST("api/c2")
    fun syncCategories(@Body body: RequestBody): Call<RespResult<Any>>

    /** deleteSmallDecision2 */
    @FormUrlEncoded
    @POST("api/D")
    fun deleteSmallDecision(@Field("uuid") uuid: String): Call<RespResult<Any>>

    /** loadMatterBg2 */
    @POST("api/d")
    fun loadMatterBg(): Call<RespResult<SplashItem>>

    /** loadAlbumInfo2 */
    @FormUrlEncoded
    @POST("api/D0")
    fun loadAlbumInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** updateSmallEventStatus2 */
    @FormUrlEncoded
    @POST("api/d0")
    fun updateSmallEventStatus(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** moveSmallEvent2 */
    @FormUrlEncoded
    @POST("api/D1")
    fun moveSmallEvent(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** saveClockInHabit */
    @POST("api/d1")
    fun updateClockInHabit(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadCardMore2 */
    @FormUrlEncoded
    @POST("api/d2")
    fun loadCardMore(@Field("cardId") cardId: String, @Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Call<RespResult<TempUgcCardByNormalMoreResp>>

    /** updateMatterInfo2 */
    @POST("api/E")
    fun updateMatterInfo(@Body body: RequestBody): Call<RespResult<Any>>

    /** getOpLocationConfig2 */
    @POST("api/e")
    fun getOpLocationConfig(): Call<RespResult<OpLocation>>

    /** loadBackgroundPicVersion2 */
    @POST("api/E0")
    fun loadBackgroundPicVersion(): Call<RespResult<BackgroundPicVersionResult>>

    /** loadRemindEventList */
    @POST("api/e0")
    fun loadRemindEventList(): Call<RespResult<RemindEventResult>>

    /** addOrUpdateWish2 */
    @FormUrlEncoded
    @POST("api/E1")
    fun addOrUpdateWish(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadDeskUPics */
    @FormUrlEncoded
    @POST("api/e1")
    fun loadDeskUPics(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvPictureResp>>

    /** resetDeskUMergePhoto2 */
    @POST("api/e2")
    fun resetDeskUMergePhoto(): Call<RespResult<Any>>

    /** recoverEvents */
    @POST("api/F")
    fun recoverEvents(@Body body: RequestBody): Call<RespResult<Any>>

    /** restoreLoverArchive2 */
    @FormUrlEncoded
    @POST("api/f")
    fun restoreLoverArchive(@Field("loverUserId") loverUserId: String, @Field("loveNum") loveNum: String): Call<RespResult<Any>>

    /** addUserVolume2 */
    @FormUrlEncoded
    @POST("api/F0")
    fun addUserVolume(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** deleteCategory */
    @FormUrlEncoded
    @POST("api/f0")
    fun deleteCategory(@Field("categoryId") categoryId: String): Call<RespResult<Any>>

    /** clockIn2 */
    @FormUrlEncoded
    @POST("api/F1")
    fun clockIn(@Field("habitId") habitId: String, @Field("clockTime") clockTime: Long): Call<RespResult<ClockResult>>

    /** loadDayClockResult2 */
    @POST("api/f1")
    fun loadDayClockResult(@Body body: RequestBody): Call<RespResult<ClockInHabitDayResult>>

    /** editStarLoveWord2 */
    @FormUrlEncoded
    @POST("api/f2")
    fun editStarLoveWord(@Field("starId") starId: String, @Field("loveWord") loveWord: String): Call<RespResult<Any>>

    /** addOrUpdateLvDiary */
    @POST("api/G")
    fun addOrUpdateLvDiary(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadAwPhotoFrameList2 */
    @POST("api/g")
    fun loadAwPhotoFrameList(): Call<RespResult<WidgetPhotoFrameResult>>

    /** loadAdSetting */
    @POST("api/G0")
    fun loadAdSetting(): Call<RespResult<AdSettingInfo>>

    /** loadUserInfo3 */
    @POST("api/g0")
    fun loadUserInfo(): Call<RespResult<UserInfo>>

    /** loadAudioFiles */
    @POST("api/G1")
    fun loadAudioFiles(): Call<RespResult<WidgetAudioFileResult>>

    /** addOrUpdateSafeRange */
    @FormUrlEncoded
    @POST("api/g1")
    fun addOrUpdateSafeRange(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** uploadRemarkImages */
    @Multipart
    @POST("api/g2")
    fun uploadRemarkImages(@Part parts: List<MultipartBody.Part>): Call<RespResult<UploadRemarkImageResult>>

    /** loadAwCityData2 */
    @POST("api/H")
    fun loadAwCityData(): Call<RespResult<AwCityResult>>

    /** uploadTemplateData2 */
    @POST("api/h")
    fun uploadTemplateData(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadPhotoTemplates */
    @FormUrlEncoded
    @POST("api/H0")
    fun loadPhotoTemplates(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<DeskUTemplateResp>>

    /** loadProductsByKeyWords */
    @FormUrlEncoded
    @POST("api/h0")
    fun loadProductsByKeyWords(@Field("keyWord") keyWord: String): Call<RespResult<TempHttpRespResult>>

    /** unsubscribe */
    @POST("api/H1")
    fun unsubscribe(): Call<RespResult<Any>>

    /** upLoadToken2 */
    @FormUrlEncoded
    @POST("api/h1")
    fun upLoadToken(@Field("token") token: String, @Field("pushType") pushType: String): Call<RespResult<Any>>

    /** loadRemindEvents */
    @POST("api/h2")
    fun loadRemindEvents(): Call<RespResult<RemindEventResult>>

    /** employVolume2 */
    @FormUrlEncoded
    @POST("api/I")
    fun employVolume(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** updateLvHomePageBg2 */
    @FormUrlEncoded
    @POST("api/i")
    fun updateLvHomePageBg(@Field("imageUrl") imageUrl: String): Call<RespResult<Any>>

    /** loadRemarks2 */
    @FormUrlEncoded
    @POST("api/I0")
    fun loadRemarks(@Field("evtId") evtId: String, @Field("pageIndex") pageIndex: Int, @Field("sourceValue") sourceValue: Int, @Field("pageSize") pageSize: Int): Call<RespResult<RemarksResult>>

    /** bindLover2 */
    @FormUrlEncoded
    @POST("api/i0")
    fun bindLover(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** addVip */
    @POST("api/I1")
    fun addVip(): Call<RespResult<Any>>

    /** addLvDiaryReply */
    @FormUrlEncoded
    @POST("api/i1")
    fun addLvDiaryReply(@Field("noteId") noteId: String, @Field("replyContent") replyContent: String): Call<RespResult<Any>>

    /** updateLvHomePageEvent */
    @FormUrlEncoded
    @POST("api/i2")
    fun updateLvHomePageEvent(@Field("uuid") uuid: String): Call<RespResult<Any>>

    /** ugcUploadMeiTuCreate */
    @POST("api/J")
    fun ugcUploadMeiTuCreate(@Body body: RequestBody): Call<RespResult<Any>>

    /** deleteSmallEvent */
    @FormUrlEncoded
    @POST("api/j")
    fun deleteSmallEvent(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** isCollect2 */
    @FormUrlEncoded
    @POST("api/J0")
    fun isCollect(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** loadPhotos */
    @FormUrlEncoded
    @POST("api/j0")
    fun loadPhotos(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvPictureResp>>

    /** unBindUser2 */
    @FormUrlEncoded
    @POST("api/J1")
    fun unBindUser(@Field("userType") userType: Int): Call<RespResult<Any>>

    /** addSplashItem2 */
    @POST("api/j1")
    fun addSplashItem(@Body body: RequestBody): Call<RespResult<Any>>

    /** reportStat */
    @POST("api/j2")
    fun reportStat(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadEventTemplate2 */
    @FormUrlEncoded
    @POST("api/K")
    fun loadEventTemplate(@Field("nodeType") nodeType: String, @Field("daysInterval") daysInterval: Int): Call<RespResult<TempHttpRespResult>>

    /** addOrUpdateSmallEventCategory2 */
    @FormUrlEncoded
    @POST("api/k")
    fun addOrUpdateSmallEventCategory(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadLvTravelList */
    @FormUrlEncoded
    @POST("api/K0")
    fun loadLvTravelList(@Field("userId") userId: String): Call<RespResult<LvTravelListResult>>

    /** updateWishStatus2 */
    @FormUrlEncoded
    @POST("api/k0")
    fun updateWishStatus(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadShortcutCategories */
    @FormUrlEncoded
    @POST("api/K1")
    fun loadShortcutCategories(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** loadDeskIconMore2 */
    @FormUrlEncoded
    @POST("api/k1")
    fun loadDeskIconMore(@Field("cardId") cardId: String, @Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Call<RespResult<TempUgcCardByDesktopMoreResp>>

    /** addRemarkDay */
    @POST("api/k2")
    fun addRemarkDay(@Body body: RequestBody): Call<RespResult<Any>>

    /** addRemindCategory */
    @FormUrlEncoded
    @POST("api/L")
    fun addRemindCategory(@Field("categoryId") categoryId: String?, @Field("categoryName") categoryName: String?, @Field("categoryIconIndex") categoryIconIndex: String?): Call<RespResult<Any>>

    /** loadHotWidgets */
    @FormUrlEncoded
    @POST("api/l")
    fun loadHotWidgets(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<UgcRawSourceLstResult>>

    /** loadStars */
    @POST("api/L0")
    fun loadStars(): Call<RespResult<TempHttpRespResult>>

    /** getOssToken */
    @POST("api/l0")
    fun getOssToken(@Body body: RequestBody): Call<RespResult<OssResp>>

    /** loadMyLoveCertificate2 */
    @POST("api/L1")
    fun loadMyLoveCertificate(): Call<RespResult<LoverCertificateResult>>

    /** finishDeskUMergePhoto2 */
    @FormUrlEncoded
    @POST("api/l1")
    fun finishDeskUMergePhoto(@Field("imgUrl") imgUrl: String): Call<RespResult<Any>>

    /** receiveLoverCertificate2 */
    @FormUrlEncoded
    @POST("api/l2")
    fun receiveLoverCertificate(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** uploadTravel2 */
    @FormUrlEncoded
    @POST("api/M")
    fun uploadTravel(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<UploadTravelResult>>

    /** loadOperateConfig2 */
    @FormUrlEncoded
    @POST("api/m")
    fun loadOperateConfig(@Field("type") type: Int): Call<RespResult<OperateConfig>>

    /** loadSmallDecisionAnswers */
    @FormUrlEncoded
    @POST("api/M0")
    fun loadSmallDecisionAnswers(@Field("tid") tid: String): Call<RespResult<SmallDecisionAnswerListResult>>

    /** addRemark2 */
    @POST("api/m0")
    fun addRemark(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadLvLastTravel */
    @FormUrlEncoded
    @POST("api/M1")
    fun loadLvLastTravel(@Field("userId") userId: String): Call<RespResult<LvLastTravelResult>>

    /** saveClockInHabit */
    @POST("api/m1")
    fun addClockInHabit(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadOnlineArgument2 */
    @POST("api/m2")
    fun loadOnlineArgument(): Call<RespResult<OnlineArgModel>>

    /** loadHabitDetail2 */
    @FormUrlEncoded
    @POST("api/N")
    fun loadHabitDetail(@Field("habitId") habitId: String, @Field("startTime") startTime: Long, @Field("endTime") endTime: Long): Call<RespResult<ClockInHabitItemDetailResult>>

    /** loadUserInfoByUserNum2 */
    @FormUrlEncoded
    @POST("api/n")
    fun loadUserInfoByUserNum(@Field("userNum") userNum: String): Call<RespResult<LvUserInfoByCodeResult>>

    /** loadToolPolyHomePage */
    @POST("api/N0")
    fun loadToolPolyHomePage(): Call<RespResult<ToolPolyListResult>>

    /** deleteEventsForever */
    @POST("api/n0")
    fun deleteEventsForever(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadLoveHomePage2 */
    @FormUrlEncoded
    @POST("api/N1")
    fun loadLoveHomePage(@Field("starId") starId: String): Call<RespResult<LvHomePageModel>>

    /** deleteRecord */
    @FormUrlEncoded
    @POST("api/n1")
    fun deleteRecord(@Field("id") id: String): Call<RespResult<Any>>

    /** addPhotos2 */
    @POST("api/n2")
    fun addPhotos(@Body body: RequestBody): Call<RespResult<Any>>

    /** sendSmsCode2 */
    @FormUrlEncoded
    @POST("api/O")
    fun sendSmsCode(@Field("phoneNumber") phoneNumber: String): Call<RespResult<Any>>

    /** loadSendPhotos */
    @POST("api/o")
    fun loadSendPhotos(): Call<RespResult<AwPicUploadResp>>

    /** deleteEvent */
    @FormUrlEncoded
    @POST("api/O0")
    fun deleteEvent(@Field("uuid") uuid: String): Call<RespResult<Any>>

    /** deletePhotos */
    @POST("api/o0")
    fun deletePhotos(@Body body: RequestBody): Call<RespResult<Any>>

    /** addOrCancelPraise2 */
    @FormUrlEncoded
    @POST("api/O1")
    fun addOrCancelPraise(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** uploadUserImage */
    @POST("api/o1")
    fun uploadUserImage(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadAwBgTemplateImg2 */
    @FormUrlEncoded
    @POST("api/o2")
    fun loadAwBgTemplateImg(@Field("widgetSize") widgetSize: String): Call<RespResult<AwBgTemplateResult>>

    /** cancelUser2 */
    @POST("api/P")
    fun cancelUser(): Call<RespResult<Any>>

    /** loadUserSplashItems2 */
    @POST("api/p")
    fun loadUserSplashItems(): Call<RespResult<TempHttpRespResult>>

    /** isLiked2 */
    @FormUrlEncoded
    @POST("api/P0")
    fun isLiked(@Field("scId") scId: String): Call<RespResult<TempHttpRespResult>>

    /** loadDayMasterStarList2 */
    @POST("api/p0")
    fun loadDayMasterStarList(): Call<RespResult<GuardStarResult>>

    /** addOrUpdateSmallEvent2 */
    @FormUrlEncoded
    @POST("api/P1")
    fun addOrUpdateSmallEvent(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** sendPhoto2 */
    @FormUrlEncoded
    @POST("api/p1")
    fun sendPhoto(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadTopTitles2 */
    @POST("api/p2")
    fun loadTopTitles(): Call<RespResult<TempHttpRespResult>>

    /** addClockGained2 */
    @POST("api/Q")
    fun addClockGained(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadFinishedSmallEvents */
    @FormUrlEncoded
    @POST("api/q")
    fun loadFinishedSmallEvents(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvThingLstResp>>

    /** deleteClockInHabit2 */
    @FormUrlEncoded
    @POST("api/Q0")
    fun deleteClockInHabit(@Field("habitId") habitId: String): Call<RespResult<Any>>

    /** loadLvDiaryList2 */
    @FormUrlEncoded
    @POST("api/q0")
    fun loadLvDiaryList(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int): Call<RespResult<LvDiaryListResult>>

    /** loadSmallDecisionProblems */
    @FormUrlEncoded
    @POST("api/Q1")
    fun loadSmallDecisionProblems(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<SmallDecisionProblemListResult>>

    /** addEvent2 */
    @FormUrlEncoded
    @POST("api/q1")
    fun addEvent(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** deleteSendPhoto */
    @FormUrlEncoded
    @POST("api/q2")
    fun deleteSendPhoto(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadShortcutIconsByCid2 */
    @FormUrlEncoded
    @POST("api/R")
    fun loadShortcutIconsByCid(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** loadUserVolumes */
    @POST("api/r")
    fun loadUserVolumes(): Call<RespResult<LvThingTicketLstResp>>

    /** loadHabitLibrary */
    @POST("api/R0")
    fun loadHabitLibrary(): Call<RespResult<ClockInHabitLibraryResult>>

    /** loadAllClockInHabitItems */
    @FormUrlEncoded
    @POST("api/R1")
    fun loadAllClockInHabitItems(@Field("pageIndex") pageIndex: Int, @Field("pageSize") pageSize: Int, @Field("status") status: Int): Call<RespResult<ClockInHabitItemListResult>>

    /** delAlbum2 */
    @FormUrlEncoded
    @POST("api/r1")
    fun delAlbum(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** checkAppUpdate */
    @POST("api/r2")
    fun checkAppUpdate(): Call<RespResult<AppUpdateInfo>>

    /** loadWishs */
    @FormUrlEncoded
    @POST("api/S")
    fun loadWishs(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvWishLstResp>>

    /** loadHotStars2 */
    @POST("api/s")
    fun loadHotStars(): Call<RespResult<TempHttpRespResult>>

    /** deleteSmallEventCategory */
    @FormUrlEncoded
    @POST("api/S0")
    fun deleteSmallEventCategory(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadFinishedWishs */
    @FormUrlEncoded
    @POST("api/s0")
    fun loadFinishedWishs(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvWishLstResp>>

    /** uploadPic2 */
    @Multipart
    @POST
    fun uploadPic(@Url url: String, @Part parts: List<MultipartBody.Part>): Call<RespResult<UploadPicResp>>

    /** loadLoveWords */
    @FormUrlEncoded
    @POST("api/s1")
    fun loadLoveWords(@Field("starId") starId: String): Call<RespResult<LoveWordListResult>>

    /** ugcUploadMeiTuDelete */
    @FormUrlEncoded
    @POST("api/s2")
    fun ugcUploadMeiTuDelete(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** cancelClockIn2 */
    @FormUrlEncoded
    @POST("api/T")
    fun cancelClockIn(@Field("habitId") habitId: String, @Field("clockId") clockId: String): Call<RespResult<Any>>

    /** getDialogByOrderCancel2 */
    @POST("api/t")
    fun getDialogByOrderCancel(): Call<RespResult<DialogRespByPayFail>>

    /** deleteRemarkDay */
    @FormUrlEncoded
    @POST("api/T0")
    fun deleteRemarkDay(@Field("uuid") uuid: String): Call<RespResult<Any>>

    /** loadRemark2 */
    @FormUrlEncoded
    @POST("api/t0")
    fun loadRemark(@Field("remarkId") remarkId: String): Call<RespResult<TempHttpRespResult>>

    /** loadSmallToolHomeIndex2 */
    @FormUrlEncoded
    @POST("api/T1")
    fun loadSmallToolHomeIndex(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TargetUserInfo>>

    /** addMatterBg2 */
    @FormUrlEncoded
    @POST("api/t1")
    fun addMatterBg(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadLvSafeRangeList */
    @FormUrlEncoded
    @POST("api/U")
    fun loadLvSafeRangeList(@Field("userId") userId: String): Call<RespResult<LvSafeRangeListResult>>

    /** removeRemarks */
    @FormUrlEncoded
    @POST("api/u")
    fun removeRemarks(@Field("ids") ids: String): Call<RespResult<Any>>

    /** loadEventBackground2 */
    @POST("api/U0")
    fun loadEventBackground(): Call<RespResult<EventBackgroundBgResult>>

    /** addOrCancelCollect2 */
    @FormUrlEncoded
    @POST("api/u0")
    fun addOrCancelCollect(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** addOrUpdateAlbum2 */
    @FormUrlEncoded
    @POST("api/U1")
    fun addOrUpdateAlbum(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** addOrModifySmallDecision2 */
    @POST("api/u1")
    fun addOrModifySmallDecision(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadPhotoBangs */
    @POST("api/V")
    fun loadPhotoBangs(): Call<RespResult<TempHttpRespResult>>

    /** createOrder2 */
    @FormUrlEncoded
    @POST("api/v")
    fun createOrder(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<OrderRespResult>>

    /** movePhotos2 */
    @POST("api/V0")
    fun movePhotos(@Body body: RequestBody): Call<RespResult<Any>>

    /** deleteLvDiary */
    @FormUrlEncoded
    @POST("api/v0")
    fun deleteLvDiary(@Field("noteId") noteId: String): Call<RespResult<Any>>

    /** loadUserAlbumSize2 */
    @POST("api/V1")
    fun loadUserAlbumSize(): Call<RespResult<LvPhotoAlbumUsedInfo>>

    /** loadLoveBgImages2 */
    @POST("api/v1")
    fun loadLoveBgImages(): Call<RespResult<LvBgResult>>

    /** loadTodayClockInHabitItems */
    @POST("api/W")
    fun loadTodayClockInHabitItems(): Call<RespResult<ClockInHabitItemListResult>>

    /** unbindLover */
    @POST("api/w")
    fun unbindLover(): Call<RespResult<Any>>

    /** loadMyCollectOrLikeCards */
    @FormUrlEncoded
    @POST("api/W0")
    fun loadMyCollectOrLikeCards(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempUgcCardByNormalMoreResp>>

    /** loadMatterInfos */
    @POST("api/w0")
    fun loadMatterInfos(@Body body: RequestBody): Call<RespResult<MatterInfoLstResp>>

    /** reportAction2 */
    @FormUrlEncoded
    @POST("api/W1")
    fun reportAction(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadScDetail2 */
    @FormUrlEncoded
    @POST("api/w1")
    fun loadScDetail(@Field("scId") scId: String): Call<RespResult<UgcRawSource>>

    /** registerUser2 */
    @FormUrlEncoded
    @POST("api/X")
    fun registerUser(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<UserInfo>>

    /** loadAlbums */
    @POST("api/x")
    fun loadAlbums(): Call<RespResult<LvPhotoAlbumResp>>

    /** loadRewardData2 */
    @POST("api/X0")
    fun loadRewardData(): Call<RespResult<RewardTidResult>>

    /** syncEvents2 */
    @POST("api/x0")
    fun syncEvents(@Body body: RequestBody): Call<RespResult<Any>>

    /** loadClockInHabitIconList2 */
    @POST("api/X1")
    fun loadClockInHabitIconList(): Call<RespResult<ClockInHabitIconResult>>

    /** loadSmallEvents */
    @FormUrlEncoded
    @POST("api/x1")
    fun loadSmallEvents(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvThingLstResp>>

    /** loadSplashItemsUrls */
    @POST("api/Y")
    fun loadSplashItemsUrls(): Call<RespResult<TempHttpRespResult>>

    /** getFlipDialog2 */
    @POST("api/y")
    fun getFlipDialog(): Call<RespResult<VipItemByRecharge>>

    /** loadCards2 */
    @FormUrlEncoded
    @POST("api/Y0")
    fun loadCards(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempHttpRespResult>>

    /** loadUserSmallEventsByCategory */
    @FormUrlEncoded
    @POST("api/y0")
    fun loadUserSmallEventsByCategory(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<LvThingLstResp>>

    /** receiveBrand2 */
    @FormUrlEncoded
    @POST("api/Y1")
    fun receiveBrand(@Field("brand") brand: String): Call<RespResult<Any>>

    /** deleteWish */
    @FormUrlEncoded
    @POST("api/y1")
    fun deleteWish(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** updateUserInfo2 */
    @FormUrlEncoded
    @POST("api/Z")
    fun updateUserInfo(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<Any>>

    /** loadRemarkDayList */
    @POST("api/z")
    fun loadRemarkDayList(): Call<RespResult<MarkDayListResult>>

    /** loadSpecialBrands2 */
    @POST("api/Z0")
    fun loadSpecialBrands(): Call<RespResult<TempHttpRespResult>>

    /** loadCardMore2 */
    @FormUrlEncoded
    @POST("api/z0")
    fun loadCardMoreByTemplate(@FieldMap params: Map<String, @JvmSuppressWildcards Any?>): Call<RespResult<TempUgcCardByNormalMoreResp>>

    /** deleteLvDiaryReply */
    @FormUrlEncoded
    @POST("api/Z1")
    fun deleteLvDiaryReply(@Field("replyId") replyId: String): Call<RespResult<Any>>

    /** finishMatterInfo2 */
    @POST("api/z1")
    fun finishMatterInfo(@Body body: RequestBody): Call<RespResult<Any>>
}
