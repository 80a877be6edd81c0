/*
 * Stores this app's settings, one-time guide and red-point flags, login data and daily counters in
 * the SharedPreferences file named "days", reached through SPUtils. Most methods are a get/put
 * pair on one fixed key, and some keys are scoped by the user id from AppConstants or from the
 * stored UserInfo. Objects are saved as JSON through the shared Gson from MyGsonUtil. User info,
 * ad settings, user stat attributes, the channel name and the advert flag are also held in memory,
 * and their save methods update that memory. Daily ad counters put getCurrentDate's yyyy-MM-dd
 * string into their keys, so each new day starts from zero.
 */
package cn.yq.days.util

import cn.yq.days.base.AppConstants
import cn.yq.days.event.OnBrowseModeChangedEvent
import cn.yq.days.model.IPForm
import cn.yq.days.model.IPFormConverter
import cn.yq.days.model.OnlineArgModel
import cn.yq.days.model.UserInfo
import cn.yq.days.model.UserType
import cn.yq.days.model.ad.AdSettingInfo
import cn.yq.days.model.kcb.KcbHelper
import cn.yq.days.model.temp.TempRechargeInfo
import cn.yq.days.model.temp.TempTopEventParam
import cn.yq.days.widget.lover.LvHomePageScene

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.kj.core.base.BusUtil
import com.umeng.analytics.util.constants.UserAttrInfo
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.widget2.DateUtil
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.StringUtils2

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * 保存数据到本地
 */
object MySharePrefUtil {

    private const val TAG = "MySharePrefUtil"
    /**
     * Shared by getExtractIndex and setExtractIndex; reads default to 1 when nothing was saved.
     */
    private const val EXTRACT_INDEX_KEY = "is_extract_index"
    /**
     * incrementDeskUMergeCount uses this constant while getDeskUMergeCount spells out the same
     * literal, so both texts must stay equal or the getter will read a different key. The same
     * holds for the single count key below.
     */
    private const val DESK_U_MERGE_COUNT_KEY = "desk_u_merge_count"
    private const val DESK_U_SINGLE_COUNT_KEY = "desk_u_single_count"
    /**
     * Read only by hasAdvert; no method in this object writes this key.
     */
    private val HAS_ADVERT_KEY = "KEY_HAS_ADVERT_20210104"
    /**
     * Holds three states for hasAdvert: -1 means not loaded yet, 0 means false and 1 means true.
     * Nothing here resets it, so once loaded it keeps that value for the life of the process.
     */
    private val hasAdvertFlag = AtomicInteger(-1)

    //缓存
    @Volatile
    private var userInfoCache: UserInfo? = null
    /**
     * Filled by getAdSettingInfo after its first successful parse and replaced by
     * saveAdSettingInfo. While it is null, every getAdSettingInfo call reads and parses the stored
     * JSON again.
     */
    @Volatile
    private var adSettingInfoCache: AdSettingInfo? = null
    /**
     * Once getUserStatAttrInfo has run this is never null again, because that method caches a
     * fresh UserAttrInfo when nothing can be parsed.
     */
    @Volatile
    private var userStatAttrCache: UserAttrInfo? = null
    /**
     * getChannelName stores a value here only when it is non-empty, while saveChannelName stores
     * whatever it is given, including null.
     */
    private val channelNameCache = AtomicReference<String>()

    /**
     * Pairs with markDeskUShowed; stays false until that method runs once.
     */
    fun isDeskUShowed(): Boolean {
        return prefs.getBoolean("desk_u_showed", false)
    }

    /**
     * Matches the "PENGUIN" fallback that getAppIconName passes to IPFormConverter when no icon
     * name is stored.
     */
    fun getDefaultIpForm(): IPForm {
        return IPForm.PENGUIN
    }

    fun markHomeWidgetEditGuideShown() {
        prefs.put("home_widget_edit_guide_state", true)
    }

    fun markWidgetEditCategoryDialogShown() {
        // The trailing true tells SPUtils to commit, which blocks until the write is on disk. The
        // two-argument put uses the asynchronous apply instead.
        prefs.put("widget_edit_category_dialog_show_state", true, true)
    }

    fun isDeskUVideoShowed(): Boolean {
        return prefs.getBoolean("desk_u_video_showed", false)
    }

    fun getTempTopEventParam(): TempTopEventParam? {
        // saveTempTopEventParam(null) stores the Gson text "null", which Gson parses back to null,
        // so a cleared parameter and a missing one both give null here.
        val paramJson = prefs.getString("tmp_top_event_param", null)
        if (paramJson.isNullOrEmpty()){
            return null
        }
        return try {
            val type = object : TypeToken<TempTopEventParam?>() {}.type
            MyGsonUtil.getGson().fromJson(paramJson, type)
        } catch (e: Exception) {
            // If the stored JSON is malformed, the error is printed and treated as "no parameter".
            e.printStackTrace()
            return null
        }
    }

    fun saveHuoDongLastClickDate() {
        // Same pattern as getCurrentDate, so a stored value can be compared with today's date by
        // string equality.
        val date = DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        prefs.put("huo_dong_last_click_date", date)
    }

    fun markWidgetEditLongClickShown() {
        prefs.put("widget_edit_long_click_state", true, true)
    }

    fun isEventBackgroundFlipGuideShown(): Boolean {
        return prefs.getBoolean("event_background_flip_guide", false)
    }

    fun isTimeAnimTipsShown(): Boolean {
        return prefs.getBoolean("time_anim_tips", false)
    }

    fun setAppIconName(newName: IPForm) {
        // Only the enum name is stored; getAppIconName turns it back into an IPForm through
        // IPFormConverter.
        prefs.put("app_icon_name_v2", newName.name)
    }

    fun markHomeWidgetCreateShown() {
        prefs.put("home_widget_create_state", true)
    }

    fun isEventDetailRemarkGuideShown(): Boolean {
        return prefs.getBoolean("event_detail_remark_guide", false)
    }

    @Synchronized
	fun getUserInfo(): UserInfo? {
        // A cache hit returns at once. A miss parses the stored JSON on every call, because this
        // path does not fill userInfoCache; only saveUserInfo does.
        if (userInfoCache != null) {
            return userInfoCache
        } else {
            val userInfoStr = prefs.getString("user_info")
            // saveUserInfo(null) writes an empty string, so this check makes a logged-out state
            // return null. A parse error is not caught and reaches the caller.
            if (userInfoStr != null && StringHelper.isNotEmptyText(userInfoStr)) {
                val gson = MyGsonUtil.getGson()
                return gson.fromJson(userInfoStr, UserInfo::class.java)
            } else {
                return null
            }
        }
    }

    @Synchronized
    fun saveUserInfo(info: UserInfo?) {
        // A null user is stored as an empty string rather than removed, and the cache is cleared
        // with it, so hasLogin and isVip report false afterwards.
        val userInfoJson = if (info != null) MyGsonUtil.getGson().toJson(info) else ""
        prefs.put("user_info", userInfoJson)
        userInfoCache = info
    }

    /**
     * 设置浏览模式
     *
     * @param browseMode 是否是浏览模式
     */
    fun setBrowseMode(browseMode: Boolean) {
        // Stored as an int rather than a boolean so that the default of -1 in getBrowseModeStatus
        // can mean "never chosen". The event is posted after the write, so a listener that calls
        // isBrowseMode sees the new value.
        prefs.put("_is_browse_mode_status_", if (browseMode) 1 else 0)
        BusUtil.get().postEvent(OnBrowseModeChangedEvent(browseMode))
    }

    fun isWidgetEditCategoryDialogShown(): Boolean {
        return prefs.getBoolean("widget_edit_category_dialog_show_state", false)
    }
    fun isLvExperienceThingGuideShown(): Boolean {
        return prefs.getBoolean("lv_experience_thing_guide_state", false)
    }

    fun setLvExperienceThingGuideState(shown: Boolean) {
        prefs.put("lv_experience_thing_guide_state", shown, true)
    }

    @Synchronized
    fun getUserStatAttrInfo(): UserAttrInfo {
        if (userStatAttrCache != null) {
            // Returning here is what makes setUserStatAttrInfo work: saveUserStatAttrInfo reads
            // back through this getter and gets the value just cached.
            return userStatAttrCache!!
        }
        val strInfo = prefs.getString("_user_stat_attr_info_")
        if (strInfo != null && StringUtils2.isNotBlank(strInfo)) {
            try {
                // A parse failure is only logged, which leaves the cache null so that the fallback
                // below applies.
                userStatAttrCache = MyGsonUtil.getGson().fromJson(strInfo, UserAttrInfo::class.java)
            }catch (e:Exception){
                DebugLog.error(TAG, "getUserStatAttrInfo_err(),errMsg=${e.message}")
            }
        }

        // Example: nothing stored gives a new default UserAttrInfo, which is cached, so later
        // calls return the same instance.
        return userStatAttrCache ?: UserAttrInfo().also { userStatAttrCache = it }
    }

    @Synchronized
    fun setUserStatAttrInfo(usrAttr: UserAttrInfo) {
        // The cache must be set before saving, because saveUserStatAttrInfo serializes whatever
        // getUserStatAttrInfo returns.
        userStatAttrCache = usrAttr
        saveUserStatAttrInfo()
    }

    fun saveUserStatAttrInfo() {
        // Not synchronized itself, but the getter it calls is. It writes the cached object, the
        // parsed stored object, or a new default if neither exists.
        val info = getUserStatAttrInfo()
        val json = MyGsonUtil.getGson().toJson(info)
        prefs.put("_user_stat_attr_info_", json)
    }

    private val prefs: SPUtils
        get() = SPUtils.getInstance("days")

    fun updateKcb02Pos(isAdd: Boolean, userId: Int) {
        var pos = getKcb02Pos(userId)
        // abs keeps the position non-negative. Decrementing 3 gives 2, and decrementing 0 gives
        // -1, which becomes 1.
        pos = Math.abs(if (isAdd) pos + 1 else pos - 1)
        // True only when pos equals Long.MAX_VALUE, in which case the stored position starts over
        // at 0.
        if (pos >= Long.MAX_VALUE) {
            pos = 0
        }
        // Scoped per user by the integer id prefix, so each user has an independent position that
        // getKcb02Pos reads with a default of 0.
        prefs.put("${userId}_kcb_02_pos", pos, true)
    }

    fun isWidgetEditLongClickShown(): Boolean {
        return prefs.getBoolean("widget_edit_long_click_state", false)
    }

    fun getExtractIndex(): Long {
        return prefs.getLong(EXTRACT_INDEX_KEY, 1)
    }

    fun getVideoLastDate(): String {
        // Per-user key written by saveVideoDate; the result is an empty string for a user who has
        // never saved one.
        val key = ("video_" + AppConstants.getUserID())
        return prefs.getString(key, "")
    }

    fun markKcbAddNewCourseGuideShown() {
        prefs.put("kcb_add_new_course_guide_state", true)
    }

    /**
     * 是否有广告
     * @return Boolean
     */
    fun hasAdvert(): Boolean {
        try {
            // The first call loads the stored boolean into the flag and returns through the final
            // line. Later calls take the else branch and never read preferences again.
            if (hasAdvertFlag.get() == -1) {
                hasAdvertFlag.set(if (prefs.getBoolean(HAS_ADVERT_KEY, false)) 1 else 0)
            } else {
                return hasAdvertFlag.get() == 1
            }
        } catch (e: Exception) {
            // If reading preferences throws, the flag stays at -1, so this comparison returns
            // false.
            return hasAdvertFlag.get() == 1
        }
        return hasAdvertFlag.get() == 1
    }

    fun isNewVipJinXiDialogShown(): Boolean {
        return prefs.getBoolean("_new_vip_jin_xi_dialog_st_", false)
    }

    /**
     * 设置上一次展示的app版本
     * @param appVersion Int
     */
    fun setLastShowAppVersion(appVersion: Int) {
        val key = ("last_show_app_version")
        // Read back by getLastShowAppVersion, which returns 0 when no version was ever stored.
        prefs.put(key, appVersion)
    }

    fun isHomeFragmentCalendarEventRedPoint(): Boolean {
        return prefs.getBoolean("home_fragment_calendar_event_red_point", false)
    }

    /**
     * 获取上一次展示的app版本
     * @return Int
     */
    fun getLastShowAppVersion(): Int {
        val key = ("last_show_app_version")
        return prefs.getInt(key, 0)
    }

    fun isFeatureDisabled(): Boolean {
        return false
    }

    /**
     * 保存充值信息
     * @param rechargeInfo TempRechargeInfo
     */

    fun saveVipRechargeInfo(userId: String? = AppConstants.getUserID(), rechargeInfo: TempRechargeInfo) {
        // With no user id there is no key to write, so the call does nothing. A serialization
        // error is printed and swallowed.
        if (userId.isNullOrEmpty()) {
            return
        }
        try {
            val json = MyGsonUtil.getGson().toJson(rechargeInfo)
            prefs.put(("vip_$userId"), json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据用户id从本地缓存中获取充值信息
     * @param userId String?
     * @return TempRechargeInfo?
     */
    fun getVipRechargedFlag(userId: String? = AppConstants.getUserID()): TempRechargeInfo? {
        // Returns null for a missing id, for an empty stored string (for example after
        // clearVipRecharge), and for JSON that fails to parse.
        if (userId.isNullOrEmpty()) {
            return null
        }

        var rechargeInfo: TempRechargeInfo? = null
        // The key must match saveVipRechargeInfo and clearVipRecharge, which all build "vip_" plus
        // the user id.
        val infoStr =prefs.getString(("vip_$userId"), "")
        if (infoStr != null && infoStr.isNotBlank()) {
            try {
                val type = object : TypeToken<TempRechargeInfo>() {}.type
                rechargeInfo = MyGsonUtil.getGson().fromJson<TempRechargeInfo>(infoStr, type)
            } catch (e: Exception) {
                return null
            }
        }
        return rechargeInfo
    }

    /**
     * 根据用户id清空数据
     * @param userId String?
     */
    fun clearVipRecharge(userId: String? = AppConstants.getUserID()) {
        // Writes an empty string rather than removing the key. A null id is not checked here, so
        // the template produces the key vip_null.
        prefs.put(("vip_$userId"), "")
    }


    fun setLocationCityName(lastLocationCityName: String) {
        prefs.put("location_city_name", lastLocationCityName)
    }

    fun isHomeWidgetEditGuideShown(): Boolean {
        return prefs.getBoolean("home_widget_edit_guide_state", false)
    }

    /**
     * 保存上次登录的提示时间
     */
    fun saveLastLoginTipsTime() {
        // Only day precision is kept, because getCurrentDate formats as yyyy-MM-dd.
        prefs.put("last_login_tips_time", getCurrentDate())
    }

    fun getHuoDongLastClickDate(): String? {
        return prefs.getString("huo_dong_last_click_date", null)
    }

    fun getServerWidgetBgStickerVersion(): Float {
        return prefs.getFloat("server_widget_bg_sticker_version", 0.0f)
    }

    fun setLastLoginType(type: UserType) {
        prefs.put("last_login_type", type.name)
    }


    fun getAppIconName(): IPForm {
        // When nothing is stored, the name "PENGUIN" goes to the converter, which matches
        // getDefaultIpForm.
        return IPFormConverter.extValueOfBy(prefs.getString("app_icon_name_v2", "PENGUIN"))
    }

    fun setAppIconNameTmp(newName: IPForm) {
        prefs.put("app_icon_name_tmp", newName.name)
    }

    fun isHomeWidgetCreateShown(): Boolean {
        return prefs.getBoolean("home_widget_create_state", false)
    }

    // 获取
    fun getUserToken(): String? {
        // The raw user id string is itself the preference key, so the token for one user cannot
        // sit under any other prefixed key here. A blank id gives null.
        val userId = AppConstants.getUserID()
        if (userId.isNullOrBlank()) {
            return null
        }
        return prefs.getString(userId, null)
    }

    // 保存
    fun saveUserToken(token: String) {
        val userId = AppConstants.getUserID()
        if (userId.isNullOrBlank()) {
            return
        }
        // With no user id the token is dropped silently rather than stored under an empty key.
        prefs.put(userId, token)
    }

    fun isBrowseMode(): Boolean {
        // Calling getBrowseModeStatus can write to preferences and post an event, so this check is
        // not side-effect free.
        val b = getBrowseModeStatus() == 1
        return b
    }

    fun getBrowseModeStatus(): Int {
        // -1 means never set, 1 means browse mode and 0 means normal mode, as written by
        // setBrowseMode.
        var status = prefs.getInt("_is_browse_mode_status_", -1)
        // 未设置过且已完成新手引导时，默认关闭浏览模式
        if (status == -1 && isNewUserGuideShown()) {
            status = 0
            setBrowseMode(false)
        }
        return status
    }

    fun isBrowseModeUndecided(): Boolean {
        val status = getBrowseModeStatus()
        // Counts both "never chosen" (-1) and "browse mode on" (1) as undecided; only an explicit
        // 0 returns false.
        return status == -1 || status == 1
    }

    fun getKcb02Pos(userId: Int): Long {
        return prefs.getLong("${userId}_kcb_02_pos", 0)
    }

    fun savePassword(pwd: String) {
        // Per-user key "pwd_" plus the user id; getPassword and clearPassword must build the same
        // string.
        val key = ("pwd_" + AppConstants.getUserID())
        prefs.put(key, pwd)
    }

    // 获取
    fun getPassword(): String {
        val key = ("pwd_" + AppConstants.getUserID())
        return prefs.getString(key, "")
    }

    fun clearPassword() {
        val key = ("pwd_" + AppConstants.getUserID())
        // Clearing stores an empty string, which is also what getPassword returns when nothing was
        // saved.
        prefs.put(key, "")
    }

    fun markLoverHomePageGuideShown() {
        prefs.put("lover_home_page_guide_state", true, true)
    }
    fun markLvThinsCouponComplete() {
        prefs.put("lv_thins_coupon_complete_state", true, true)
    }

    fun markLvGuardDragTipShown() {
        prefs.put("lv_guard_revised_drag_tip_show",true,true)
    }

    fun isKcbAddNewCourseGuideShown(): Boolean {
        return prefs.getBoolean("kcb_add_new_course_guide_state", false)
    }

    // 保存会员过期时间
    fun setLoverCardExpireTime(expiredTimeMills: Long) {
        // Committed synchronously. isLoverCardActive and isLoverCardForever compare this value
        // with System.currentTimeMillis().
        prefs.put(
            "lover_card_expire_time", expiredTimeMills, true
        )
    }

    fun isVip(): Boolean {
        // Relies on getUserInfo, so a logged-out state (no stored user) always returns false.
        val loginInfo = getUserInfo()
        if (loginInfo == null) {
            return false
        }
        return loginInfo.isVip()
    }

    fun isLoverCardForever(): Boolean {
        val now = System.currentTimeMillis()
        val expireTime = getLoverCardExpireTime()
        // An unset expiry is stored as 0, which is in the past, so it returns false before any
        // year parsing.
        if (expireTime <= now) {
            return false
        }
        val year = DateUtil.formatTime(expireTime, "yyyy")
        // Example: a future expiry in year 2099 returns true, while one in year 2030 is active but
        // returns false.
        return Integer.parseInt(year) >= 2050
    }

    fun isLvGuardDragTipShown(): Boolean {
        return prefs.getBoolean("lv_guard_revised_drag_tip_show", false)
    }

    fun isLoverCardActive(): Boolean {
        val now = System.currentTimeMillis()
        // Strictly greater than now, so an expiry equal to the current millisecond counts as
        // expired.
        return getLoverCardExpireTime()> now
    }


    fun getMatterSortType(): Int {
        return prefs.getInt("matter_sort_type", 0)
    }

    fun markLvMainHomePageSceneGuideShown() {
        prefs.put("lv_main_home_page_scene_guide", true, true)
    }

    fun markLvMainHomePageThingReadPoint() {
        prefs.put("lv_main_home_page_thing_read_point", true, true)
    }

    fun isLvMainHomePageThingReadPoint(): Boolean {
        return prefs.getBoolean("lv_main_home_page_thing_read_point", false)
    }

    fun getLocationCityName(): String {
        // Converts a missing value to an empty string so callers never get null.
        return prefs.getString("location_city_name", null) ?: ""
    }

    fun saveHomePageSceneChoice(choiceScene: LvHomePageScene) {
        // If no user is stored, userId is null and the key ends in "null".
        // getLvHomePageSceneChoice builds the key the same way, so the two still match.
        val userId = getUserInfo()?.userId
        val key = "lv_home_page_scene_choice_$userId"
        prefs.put(key, choiceScene.name, true)
    }

    fun getLastLoginTipsTime(): String {
        return prefs.getString("last_login_tips_time", "")
    }

    fun getLastLoginType(): String? {
        // The default is the literal "Temp", while setLastLoginType stores a UserType name.
        return prefs.getString("last_login_type", "Temp")
    }

    fun setMatterSortType(matterSortType: Int) {
        prefs.put("matter_sort_type", matterSortType)
    }

    fun markMainLoverTabPointShown() {
        prefs.put("main_lover_tab_point_show_state", true, true)
    }

    fun isMainLoverTabPointShown(): Boolean {
        return prefs.getBoolean("main_lover_tab_point_show_state", false)
    }

    fun saveMainTabClickTime() {
        prefs.put("main_tab_click_time", System.currentTimeMillis(), true)
    }

    fun getMainTabClickTime(): Long {
        return prefs.getLong("main_tab_click_time", 0)
    }
    fun getLoverCardExpireTime(): Long {
        return prefs.getLong("lover_card_expire_time", 0)
    }

    fun appendLog(logStr: String) {
        // Reads the whole list, appends one entry and rewrites the full JSON array under the same
        // key.
        val logList = getLogLst()
        logList.add(logStr)
        val jsonStr = MyGsonUtil.getGson().toJson(logList)
        prefs.put("test_bao_huo_v1", jsonStr)
    }
    fun getLogLst(): MutableList<String> {
        val jsonStr = prefs.getString("test_bao_huo_v1", null)
        // A missing or empty value gives a new empty list, so appendLog can always add to the
        // result. Malformed JSON is not caught here.
        if (jsonStr.isNullOrEmpty()){
            return ArrayList()
        }
        val type = object : TypeToken<MutableList<String>>() {}.type
        return MyGsonUtil.getGson().fromJson(jsonStr, type)
    }

    fun isHomePageGuideShown(): Boolean {
        return prefs.getBoolean("lover_home_page_guide_state", false)
    }

    fun hasNoMatterBg(): Boolean {
        val uri = this.getMatterBg()
        // "__" is the marker written by clearMatterBg, so a cleared background counts the same as
        // one never set.
        return uri == null || uri.isEmpty() || uri.isNullOrBlank() || "__" == uri
    }

    fun saveMatterBgUrl(bgUrl: String, from: String) {
        // The key is the MD5 hex of the user id plus "_matter_bg". clearMatterBg and getMatterBg
        // must hash the same input to reach the same entry.
        val matterBgKey = EncryptUtils.encryptMD5ToString(AppConstants.getUserID() + "_matter_bg")
        DebugLog.info(TAG, "bgUrl=($bgUrl),from=$from")
        prefs.put(matterBgKey, bgUrl, true)
    }

    fun clearMatterBg() {
        val matterBgKey = EncryptUtils.encryptMD5ToString(AppConstants.getUserID() + "_matter_bg")
        prefs.put(matterBgKey, "__", true)
    }

    fun getMatterBg(): String? {
        val matterBgKey = EncryptUtils.encryptMD5ToString(AppConstants.getUserID() + "_matter_bg")
        return prefs.getString(matterBgKey, null)
    }

    fun isLvMainHomePageSceneGuideShown(): Boolean {
        return prefs.getBoolean("lv_main_home_page_scene_guide", false)
    }

    @Synchronized
    fun saveAdSettingInfo(info: AdSettingInfo?) {
        // A null argument stores an empty string and clears the cache, so the next
        // getAdSettingInfo returns null.
        val adOptionsJson = if (info != null) MyGsonUtil.getGson().toJson(info) else ""
        prefs.put("_ad_setting_info_", adOptionsJson)
        adSettingInfoCache = info
    }

    fun setServerWidgetBgStickerVersion(serverBgStickerVersion: Float) {
        prefs.put("server_widget_bg_sticker_version", serverBgStickerVersion)
    }

    @Synchronized
    fun getAdSettingInfo(): AdSettingInfo? {
        if (adSettingInfoCache != null) {
            return adSettingInfoCache
        } else {
            val adOptionsJson = prefs.getString("_ad_setting_info_")
            // On a miss, a parsed value is cached for later calls. A parse exception is not caught
            // and reaches the caller.
            if (adOptionsJson != null && StringHelper.isNotEmptyText(adOptionsJson)) {
                adSettingInfoCache = MyGsonUtil.getGson().fromJson(adOptionsJson, AdSettingInfo::class.java)
            }
            return adSettingInfoCache
        }
    }

    fun isLvThinsCouponComplete(): Boolean {
        return prefs.getBoolean("lv_thins_coupon_complete_state", false )
    }

    /**
     * 保存AndroidId
     */
    fun saveAndroidId(androidID: String) {
        prefs.put("android_id_for_321_v1", androidID)
    }

    /**
     * 获取AndroidId
     */
    fun getAndroidId(): String? {
        return prefs.getString("android_id_for_321_v1", null)
    }

    fun setPushEnabled(pushEnabled: Boolean) {
        prefs.put("_push_enable_st_v1_", pushEnabled)
    }

    /**
     * 是否开启推送权限
     *
     * @return 返回当前状态
     */
    fun isPushEnabled(): Boolean {
        // Push defaults to enabled until setPushEnabled(false) is called.
        return prefs.getBoolean("_push_enable_st_v1_", true)
    }

    fun isNewUserVipChecked(): Boolean {
        return prefs.getBoolean("_new_user_vip_checked_", false)
    }

    fun setShowTargetDayType1(isShowTargetDayType1: Boolean) {
        prefs.put("show_target_day_type_1", isShowTargetDayType1)
    }

    fun isShowTargetDayType1(): Boolean {
        // Defaults to true when nothing has been stored.
        return prefs.getBoolean("show_target_day_type_1", true)
    }

    fun markEventCalendarGuide() {
        prefs.put("event_calendar_guide_state", true)
    }

    /**
     * 是否启用自动排序
     * @return Boolean
     */
    fun isAutoSortSwitchOn(): Boolean {
        // Auto sort is on by default; only setAutoSortSwitch(false) turns it off.
        return prefs.getBoolean("auto_sort_switch_status", true)
    }
    fun markRedPointClockIn() {
        prefs.put("red_point_clock_in", true)
    }

    /**
     * 设置自动排序的开关
     */
    fun setAutoSortSwitch(switchOn: Boolean) {
        prefs.put("auto_sort_switch_status", switchOn)
    }

    fun setChangeIpGuideState(isShownGuide: Boolean) {
        prefs.put("change_ip_guide_state", isShownGuide)
    }

    fun isChangeIpGuideShown(): Boolean {
        return prefs.getBoolean("change_ip_guide_state", false)
    }

    fun markRedPointKcb() {
        prefs.put("red_point_kcb", true)
    }

    fun markEventCalendarGuideStep2() {
        prefs.put("event_calendar_guide_state_step2", true)
    }

    fun markHomeAutoSwipe() {
        prefs.put("home_auto_swipe_state", true)
    }

    fun saveStarId(starId: String,from: String) {
        DebugLog.info(TAG, "setStarId($starId),from=$from")
        // Committed synchronously, and the caller tag is logged so the writer of each star id can
        // be traced.
        prefs.put("star_mode_id", starId, true)
    }

    fun getStarModeId(): String {
        return prefs.getString("star_mode_id", "")
    }

    fun markStarStatement(){
        prefs.put("star_statement_state", true)
    }

    fun setServerBackgroundPicVersion(serverBgPicVersion: Float) {
        prefs.put("server_background_pic_version", serverBgPicVersion)
    }

    /**
     * 保存用户品牌列表
     * @param brandList List<String>?
     */
    fun saveBrandsByUserId(brandList: List<String>?) {
        val key = "br_${AppConstants.getUserID()}"
        // A null list and an empty list are both stored as an empty string, so getBrandsByUserId
        // returns null for either.
        if (brandList.isNullOrEmpty()) {
            prefs.put(key, "")
        } else {
            val json = MyGsonUtil.getGson().toJson(brandList)
            prefs.put(key, json)
        }
    }

    /**
     * 获取用户品牌列表
     */
    fun getBrandsByUserId(): List<String>? {
        val key = "br_${AppConstants.getUserID()}"
        val brandJson = prefs.getString(key, null)
        var list: List<String>? = null
        // An empty or missing value skips parsing and leaves the result null. A parse error is
        // printed and also gives null.
        if (StringHelper.isNotEmptyText(brandJson)) {
            try {
                list = MyGsonUtil.getGson().fromJson(brandJson, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return list
    }

    fun isMarketScoreShown(): Boolean {
        return prefs.getBoolean("market_score_show_state", false)
    }
    fun markMarketScoreShown(){
        prefs.put("market_score_show_state", true)
    }
    fun markNewIpShown(ipName: String) {
        // One flag per IP name, so each name is tracked on its own.
        prefs.put("new_ip_$ipName", true)
    }

    fun isNewIpShown(ipName: String): Boolean {
        return prefs.getBoolean("new_ip_$ipName", false)
    }

    fun markDayMasterStarGuide() {
        prefs.put("day_master_star_guide_state", true,true)
    }

    fun isMenuShowTaLuoPai(): Boolean {
        return prefs.getBoolean("_menu_show_st_ta_luo_pai_", false)
    }
    fun markMenuShowTaLuoPai(){
        prefs.put("_menu_show_st_ta_luo_pai_", true)
    }

    fun isStarStatementShown(): Boolean {
        return prefs.getBoolean("star_statement_state", false)
    }

    fun isDeskUAutoShowBindDialog(): Boolean {
        return prefs.getBoolean("desk_u_auto_show_bind_dialog_state", false)
    }

    fun markDeskUAutoShowBindDialog() {
        prefs.put("desk_u_auto_show_bind_dialog_state", true)
    }

    fun isDayMasterStarGuideShown(): Boolean {
        return prefs.getBoolean("day_master_star_guide_state", false)
    }

    //保存临时顶置的事件参数
    fun saveTempTopEventParam(topEventParam: TempTopEventParam?) {
        prefs.put("tmp_top_event_param", MyGsonUtil.getGson().toJson(topEventParam))
    }

    fun isEventCalendarGuideShown(): Boolean {
        return prefs.getBoolean("event_calendar_guide_state", false)
    }

    fun isHomeAutoSwipe(): Boolean {
        return prefs.getBoolean("home_auto_swipe_state", false)
    }

    fun isEventCalendarGuideStep2Shown(): Boolean {
        return prefs.getBoolean("event_calendar_guide_state_step2", false)
    }

    fun markDeskUVideoShowed() {
        prefs.put("desk_u_video_showed", true)
    }

    fun markDeskUShowed() {
        prefs.put("desk_u_showed", true)
    }

    fun setCurKcbId(id: Long) {
        prefs.put("_cur_kcb_id_",id)
    }

    fun getCurKcbId(): Long {
        // The default is read from KcbHelper.DEFAULT_KCB_ID at call time, so it follows whatever
        // value that reference holds then.
        return prefs.getLong("_cur_kcb_id_", KcbHelper.DEFAULT_KCB_ID.get())
    }

    fun isRedPointMatter(): Boolean {
        return prefs.getBoolean("red_point_matter", false)
    }
    fun markRedPointXiaoJueDing() {
        prefs.put("red_point_xiao_jue_ding", true)
    }
    fun isRedPointClockIn(): Boolean {
        return prefs.getBoolean("red_point_clock_in", false)
    }
    fun isRedPointXiaoJueDing(): Boolean {
        return prefs.getBoolean("red_point_xiao_jue_ding", false)
    }

    fun isRedPointKcb(): Boolean {
        return prefs.getBoolean("red_point_kcb", false)
    }


    fun markMainDeskUTabHot() {
        prefs.put("main_desk_u_tab_hot_flag", true, true)
    }

    fun isMainDeskUTabHot(): Boolean {
        return prefs.getBoolean("main_desk_u_tab_hot_flag", false)
    }

    fun markDeskUInviteFriendGuide() {
        prefs.put("desk_u_invite_friend_guide", true)
    }

    fun isDeskUInviteFriendGuide(): Boolean {
        return prefs.getBoolean("desk_u_invite_friend_guide", false)
    }

    fun markBackgroundScale() {
        prefs.put("background_scale_state", true)
    }

    fun isBackgroundScale(): Boolean {
        return prefs.getBoolean("background_scale_state", false)
    }
    fun markRedPointMatter() {
        prefs.put("red_point_matter", true)
    }

    fun isJiZhangShown(): Boolean {
        return prefs.getBoolean("_ji_zhang_", false)
    }

    fun markJiZhangShown() {
        prefs.put("_ji_zhang_", true)
    }

    fun getStyleMode(): Int {
        // Defaults to 1 when unset.
        return prefs.getInt("style_mode", 1)
    }

    fun setStyleMode(styleMode: Int) {
        try {
            prefs.put("style_mode", styleMode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存当前的日期
     */
    fun saveVideoDate() {
        val key = ("video_" + AppConstants.getUserID())
        // Stores today's yyyy-MM-dd under the same per-user key that getVideoLastDate reads.
        prefs.put(key, DateUtil.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"))
    }

    /**
     * 设置提取索引
     * @param index Long
     */
    fun setExtractIndex(index: Long) {
        try {
            // Committed synchronously; a failure is printed and the previous index stays in place.
            prefs.put(EXTRACT_INDEX_KEY, index, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getServerBackgroundPicVersion(): Float {
        return prefs.getFloat("server_background_pic_version", 0f)
    }

    // 空实现
    fun noOp(flag: Boolean, secondFlag: Boolean = true) {

    }

    fun getLvHomePageSceneChoice(): String {
        try {
            // Builds the key the same way saveHomePageSceneChoice does. Any exception, such as a
            // user-info parse error, gives an empty string.
            val userId = getUserInfo()?.userId
            val key = "lv_home_page_scene_choice_$userId"
            return prefs.getString(key, "")
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 广告观看
     * @return Int
     */
    fun getAdAlreadyWatchCount(): Int {
        val jsonInfo = prefs.getString("_ad_watch_rr_")
        // A blank stored value means no ad has been watched yet.
        if (StringUtils2.isBlank(jsonInfo)) {
            return 0
        }
        var recordMap: Map<String, Int> =
            MyGsonUtil.getGson().fromJson(jsonInfo, object : TypeToken<MutableMap<String, Int?>?>() {}.type)
        if (recordMap.isEmpty()) {
            return 0
        }
        var watchNum = 0
        // The key contains today's date. Example: if the stored map only holds yesterday's key,
        // the lookup misses and the count is 0, which resets the limit each day.
        val watchNumKey = "_watch_num_" + getCurrentDate()
        if (recordMap.containsKey(watchNumKey)) {
            watchNum = recordMap[watchNumKey]!!
        }
        return watchNum
    }

    fun getAdMaxWatchCount(): Int {
        val adInfo = getAdSettingInfo()
        if (adInfo == null) {
            return 0
        }
        // Returns 0 when no settings are stored, when they are not open, or when totalNumber is
        // not positive; otherwise it returns totalNumber.
        if (adInfo.isOpen() && adInfo.totalNumber > 0) {
            return adInfo.totalNumber
        }
        return 0
    }

    fun updateAdVipFreeCount(offset: Boolean, from: String) {
        // VIP users never change this counter.
        if (isVip()) {
            return
        }
        val oldCount: Int = getAdVipFreeCount()
        var newCount: Int = if (offset) oldCount + 1 else oldCount - 1
        // Example: an old count of 0 with offset false gives -1, which is raised to 0.
        if (newCount < 0) {
            newCount = 0
        }
        if (AppConstants.isDebug) DebugLog.info(
            TAG, "setAdVipFreeCount(),oldCount=$oldCount,newCount=$newCount,from=$from"
        )
        // A new map holds only today's key, so saving drops the entries for earlier days.
        val map: MutableMap<String, Int> = LinkedHashMap()
        map["_free_num_" + getCurrentDate()] = newCount
        prefs.put("_ad_vip_free_map_", MyGsonUtil.getGson().toJson(map))
    }
    /**
     * VIP权益-免广告次数
     * @return Int
     */
    fun getAdVipFreeCount(): Int {
        val jsonInfo = prefs.getString("_ad_vip_free_map_")
        if (StringUtils2.isBlank(jsonInfo)) {
            return 0
        }
        // The value type allows null entries, but a missing key for today still gives 0 through
        // the branch below.
        val stringIntegerMap: Map<String, Int> =
            MyGsonUtil.getGson().fromJson(jsonInfo, object : TypeToken<MutableMap<String, Int?>?>() {}.type)
        if (stringIntegerMap.isEmpty()) {
            return 0
        }
        val key = "_free_num_" + getCurrentDate()
        val watchNum = if (stringIntegerMap.containsKey(key)) {
            stringIntegerMap[key]!!
        } else {
            0
        }
        // Keeps the result non-negative even if a negative number was stored.
        return Math.max(0, watchNum)
    }

    fun incrementAdWatchCount() {
        val oldCount: Int = getAdAlreadyWatchCount()
        val maxWatchCount = getAdMaxWatchCount()
        // Example: with a maximum of 3, a count of 3 stays at 3. When the maximum is 0 (settings
        // missing or closed), 0 >= 0 holds, so the count never increases.
        if (oldCount >= maxWatchCount) {
            return
        }

        val newCount = oldCount + 1
        val map: MutableMap<String, Int> = LinkedHashMap()
        // Replaces the whole stored map with today's single entry, which drops earlier days.
        map["_watch_num_" + getCurrentDate()] = newCount
        prefs.put("_ad_watch_rr_", MyGsonUtil.getGson().toJson(map))
    }

    fun saveOnlineArgument(onlineArgModel: OnlineArgModel) {
        prefs.put("days_online_argument", MyGsonUtil.getGson().toJson(onlineArgModel))
    }

    fun getOnlineArgument(): OnlineArgModel {
        val argJson = prefs.getString("days_online_argument", "")
        // Both a missing value and a parse failure fall back to OnlineArgModel.defaultInstance(),
        // so callers always get a model.
        if (argJson.isNullOrEmpty()) {
            return OnlineArgModel.defaultInstance()
        }
        return try {
            MyGsonUtil.getGson().fromJson<OnlineArgModel>(argJson, object : TypeToken<OnlineArgModel>() {}.type)
        } catch (e: Exception) {
            OnlineArgModel.defaultInstance()
        }
    }

    fun markNewUserVipChecked() {
        prefs.put("_new_user_vip_checked_", true)
    }

    fun setNewUserGuideState(shown: Boolean) {
        prefs.put("new_user_guide_state", shown)
    }

    fun isNewUserGuideShown(): Boolean {
        // getBrowseModeStatus reads this flag to decide the default browse mode.
        return prefs.getBoolean("new_user_guide_state", false)
    }

    fun markLvSceneChangeTips() {
        prefs.put("lv_scene_change_tips_st",true)
    }

    fun isLvSceneChangeTipsShown(): Boolean {
        return prefs.getBoolean("lv_scene_change_tips_st", false)
    }

    fun markNewVipJinXiDialog() {
        prefs.put("_new_vip_jin_xi_dialog_st_", true)
    }

    fun getCurrentDate(): String {
        val now = System.currentTimeMillis()
        // Every daily key above is built from this string, so all of them roll over when its
        // formatted date changes.
        return DateUtil.formatTime(now, "yyyy-MM-dd")
    }

    fun markAddDefaultEvents() {
        prefs.put("add_default_events_state", true)
    }

    fun isAddDefaultEventsDone(): Boolean {
        return prefs.getBoolean("add_default_events_state", false)
    }

    fun setCustomSplashEnabled(enabled: Boolean) {
        prefs.put("custom_splash_enable_status", enabled)
    }

    fun isCustomSplashEnabled(): Boolean {
        return prefs.getBoolean("custom_splash_enable_status", true)
    }

    fun markTimeAnimTips() {
        prefs.put("time_anim_tips", true, true)
    }

    fun markEventBackgroundFlipGuide() {
        prefs.put("event_background_flip_guide", true)
    }

    fun markEventDetailRemarkGuide() {
        prefs.put("event_detail_remark_guide", true)
    }

    fun isDeskUMergeGuideShown(): Boolean {
        return prefs.getBoolean("desk_u_merge_guide_state", false)
    }
    fun markDeskUMergeGuide() {
        prefs.put("desk_u_merge_guide_state", true)
    }


    fun getChannelName(): String? {
        val cache: String? = channelNameCache.get()
        // A non-empty cache wins. Otherwise preferences are read, and only a non-empty result is
        // cached, so an empty value is read again on the next call.
        if (StringHelper.isNotEmptyText(cache)) {
            return cache
        }
        val result = prefs.getString("channel_name", null)
        if (StringHelper.isNotEmptyText(result)) {
            channelNameCache.set(result)
        }
        return result
    }

    fun saveChannelName(channelName: String?) {
        // Cached even when null or empty; getChannelName then sees an empty cache and falls back
        // to preferences.
        prefs.put("channel_name", channelName)
        channelNameCache.set(channelName)
    }

    fun markHomeFragmentCalendarEventRedPoint() {
        prefs.put("home_fragment_calendar_event_red_point", true, true)

    }
    fun isDeskUSingleTakePhotoGuideShown(): Boolean {
        return prefs.getBoolean("desk_u_single_take_photo_guide", false)
    }

    fun markDeskUSingleTakePhotoGuide() {
        prefs.put("desk_u_single_take_photo_guide", true)
    }
    fun getDeskUMergeCount(): Int {
        return prefs.getInt("desk_u_merge_count", 0)
    }

    fun incrementDeskUMergeCount() {
        // Read and write use the same constant. The getter repeats the key as a literal.
        val oldCount: Int = prefs.getInt(DESK_U_MERGE_COUNT_KEY, 0)
        val newCount = oldCount + 1
        prefs.put(DESK_U_MERGE_COUNT_KEY, newCount, true)
    }

    fun getDeskUSingleCount(): Int{
        return prefs.getInt("desk_u_single_count", 0)
    }

    fun incrementDeskUSingleCount() {
        val oldCount: Int = prefs.getInt(DESK_U_SINGLE_COUNT_KEY, 0)
        val newCount = oldCount + 1
        prefs.put(DESK_U_SINGLE_COUNT_KEY, newCount,true)
    }

    /** 待切换的图标形态（setAppIconNameTmp 写入），未设置时为当前形态 */
    fun getTargetIPForm(): IPForm {
        val tmp = prefs.getString("app_icon_name_tmp", "")
        return if (tmp.isNullOrBlank()) getAppIconName() else IPFormConverter.extValueOfBy(tmp)
    }

    fun hasLogin(): Boolean {
        // Login means only that stored user info parses to a non-null object.
        return getUserInfo() != null
    }

    fun isLookMoreStyleOpened(): Boolean {
        return prefs.getBoolean("look_more_style_opened", false)
    }

    fun setLookMoreStyleGuideClicked() {
        prefs.put("look_more_style_opened", true)
    }

    fun isMapPrivacyAgreed(): Boolean {
        return prefs.getBoolean("map_privacy_agreed", false)
    }

    fun isStarTabClicked(): Boolean {
        return prefs.getBoolean("star_tab_clicked", false)
    }

    fun saveStarTabClicked() {
        prefs.put("star_tab_clicked", true)
    }

    fun markVipAskDialogShown() {
        prefs.put("vip_ask_dialog_shown", true)
    }

    fun setFeatureFlag(flag: Boolean, from: String) {
        DebugLog.info(TAG, "setFeatureFlag(),flag=$flag,from=$from")
        prefs.put("feature_flag", flag)
    }

    fun clearRecords() {
        // Removes the key entirely, unlike the clear methods above that write an empty string.
        prefs.remove("vip_help_a_record")
    }

}
