/*
 * Runs the app's startup work once the user's choice on the privacy agreement is known; onCreate
 * itself only initialises utilities. initSdkByAgreed sets the map, location and search privacy
 * flags when needed, then awaits part 0 (channel name and analytics setup) before running part 1.
 * Part 1 covers image loading, the database, user, online arguments, widget migration and a login
 * SDK. Most background jobs go through launchStart from NetWordRequest. Work that needs a user is
 * gathered in handOnUserLoadAfter, which runs after the stored user is found or after loadUserInfo
 * finishes. The event sync stores its chosen top event in the shared mTopEvent.
 */
package cn.yq.days.base

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import cn.yq.days.http.HttpService
import cn.yq.days.assembly.appwidget.AwEventLayoutStyle
import cn.yq.days.assembly.appwidget.AwPictureLayoutStyle
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.db.AwWidgetAttributeInfoDao
import cn.yq.days.db.AwWidgetConfigDao
import cn.yq.days.db.AwWidgetMappingDao
import cn.yq.days.db.DBHelper
import cn.yq.days.db.EventManager
import cn.yq.days.db.WidgetConfigDao
import cn.yq.days.event.OnRemindEventSyncSucEvent
import cn.yq.days.fragment.MenuFragment
import cn.yq.days.model.AwWidgetAttributeInfo
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.AwWidgetMappingInfo
import cn.yq.days.model.OnAppStatusChangedWatcher
import cn.yq.days.model.OnlineArgModel
import cn.yq.days.model.RemindEvent
import cn.yq.days.model.SyncResult
import cn.yq.days.model.UserInfo
import cn.yq.days.model.ad.AdSettingInfo
import cn.yq.days.model.kcb.KcbHelper
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.util.AppWidgetHelper
import cn.yq.days.util.MyGsonUtil
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.lover.LvHomePageScene
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import com.g.gysdk.GyConfig
import com.kj.core.base.BusUtil
import com.kj.core.base.NetWordRequest
import com.umeng.analytics.MobclickAgent
import com.umeng.analytics.util.events.EventTracker
import com.umeng.analytics.util.Z0.ApiService
import com.umeng.analytics.util.notch.StringHelper
import com.umeng.analytics.util.bgupload.BackgroundUploader
import com.umeng.analytics.util.bgupload.DefaultEventsTask
import com.umeng.analytics.util.bgupload.RemindCategorySync
import com.umeng.analytics.util.bgupload.RemindEventSync
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.UtilsInitializer
import com.umeng.analytics.util.photowall2.WidgetPreviewRenderer
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import org.apache.commons.lang3.exception.ExceptionUtils
import java.io.InputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements NetWordRequest so that launchStart and mainScope are available here; both overrides
 * near the end of the class only forward to the interface's own implementations.
 */
class SuperApplication: Application(), NetWordRequest {

    override fun onCreate() {
        super.onCreate()

        // Only utility setup happens here; no analytics, database or widget work runs until
        // initSdkByAgreed is called.
        UtilsInitializer.init()
    }

    /**
     * 初始化，分为两个部分，依次同步执行
     */
    suspend fun initSdkByAgreed(from: String, activity: Activity? = null): Boolean {
        DebugLog.info(TAG, "initSdkByAgreed(),from=$from")
        // The map, location and search privacy calls are made only while MySharePrefUtil reports
        // the map privacy as not yet agreed; this method reads that flag but does not write it.
        if (!MySharePrefUtil.isMapPrivacyAgreed()) {
            //设置地图的隐私合规接口
            MapsInitializer.updatePrivacyShow(this, true, true)
            MapsInitializer.updatePrivacyAgree(this, true)

            //定位的隐私合规接口
            AMapLocationClient.updatePrivacyShow(this, true, true)
            AMapLocationClient.updatePrivacyAgree(this, true)

            //搜索的隐私合规接口
            ServiceSettings.updatePrivacyShow(this, true, true)
            ServiceSettings.updatePrivacyAgree(this, true)
        }
        // initSdkByPart0 suspends until the channel name lookup has finished, so part 1 starts
        // only after analytics is configured; the result is true on every path.
        initSdkByPart0()
        initSdkByPart1()
        return true
    }

    fun initSdkByDisagreed(from: String, activity: Activity? = null): Boolean {
        // On this path nothing is started: the call is logged and true is returned.
        DebugLog.info(TAG, "initSdkByDisagreed(),from=$from")
        return true
    }

    /**
     * Suspends the caller until initChannelNameBlock has finished on the IO dispatcher, so the
     * stored channel name can be read right after this returns.
     */
    private suspend fun initChannelName(context: Context) {
        // The lookup runs on the IO dispatcher, and only when the stored channel name passes the
        // StringHelper.isEmptyText check.
        if (StringHelper.isEmptyText(MySharePrefUtil.getChannelName())) {
            withContext(Dispatchers.IO) {
                initChannelNameBlock(context)
            }
        }
    }

    /**
     * 初始化（第1部分）
     */
    private suspend fun initSdkByPart0() {
        // Must come first, because channelName below is read from preferences that this call may
        // fill.
        initChannelName(this)
        UMConfigure.setLogEnabled(AppConstants.isDebug)
        // The app key comes from the manifest meta-data entry NAME_UM_APPKEY; the same key and
        // channel go to both preInit and init, in that order.
        val appKey = MetaDataUtils.getMetaDataInApp(NAME_UM_APPKEY)
        val channelName = MySharePrefUtil.getChannelName()
        UMConfigure.preInit(this, appKey , channelName)
        // The message secret is read from meta-data NAME_UM_SECRET and passed as the last argument
        // to init.
        var msgSecret = MetaDataUtils.getMetaDataInApp(NAME_UM_SECRET)
        UMConfigure.init(this, appKey,
            channelName, UMConfigure.DEVICE_TYPE_PHONE, msgSecret)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO) //设置页面统计为自动模式
    }

    /**
     * 初始化（第2部分）
     */
    private fun initSdkByPart1() {
        // Replaces Glide's GlideUrl-to-InputStream loader, so image downloads use the client from
        // getOkHttpClient, with its redirects, 35-second timeouts and optional SSL socket factory.
        val factory = OkHttpUrlLoader.Factory(getOkHttpClient())
        Glide.get(this).registry
            .replace(GlideUrl::class.java, InputStream::class.java, factory)

        val modeId = MySharePrefUtil.getStarModeId()
        // An empty or "-1" mode id counts as unset and is reset to star id "1"; any other stored
        // value is kept.
        if (modeId.isEmpty() || modeId == "-1") {
            MySharePrefUtil.saveStarId("1", "重置为『恋爱星』")
        }

        // The database is initialised before the steps below, several of which read or write
        // through DAO classes.
        DBHelper.get().init(this)

        // Starts an IO task and returns at once; the calls after it do not wait for the user to
        // load.
        checkLoadUserInfo()

        loadOnlineArgument()

        clearDbTravelAndFenceIsTodayData()

        lvHomepageSceneCheck()//检查首页场景

        // Migration, IP widget creation and the createTime repair are each handed to launchStart
        // separately.
        checkMergeOldWidgetConfig()

        checkCreateIpAwWidgetConfig()

        checkAwConfigCreateTimeZero()

        KcbHelper.startInit()

        AppUtils.registerAppStatusChangedListener(OnAppStatusChangedWatcher())

        initGySDK()
    }

    /**
     * The channel passed to the builder is AppConstants.channelName, not the channel name stored
     * in preferences by initChannelName.
     */
    private fun initGySDK() {
        val builder = GyConfig.with(this@SuperApplication)
            .preLoginUseCache(true)
            .callBack(GyInitCallback())
        //build有返回值，在配置修改后，需要重新赋值
        val mGyConfig = builder.channel(AppConstants.channelName) //渠道号
            .debug(AppConstants.isDebug) //是否为debug版本
            .build()
        GYManager.getInstance().init(mGyConfig)
        // Both callbacks only log the outcome; a failure here does not stop the rest of startup.
        GYManager.getInstance().ePreLogin(15000, GyPreLoginCallback())
    }

    /**
     * 检查登录用户信息
     */
    private fun checkLoadUserInfo() {
        // The stored user is read on an IO thread; usedTime is written in doInBackground and read
        // in onSuccess, so it is an AtomicLong.
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<UserInfo?>() {

            private val usedTime: AtomicLong = AtomicLong(0)
            override fun doInBackground(): UserInfo? {
                val timeBegin = System.currentTimeMillis()
                val userInfo = MySharePrefUtil.getUserInfo()
                usedTime.set(System.currentTimeMillis() - timeBegin)
                return userInfo
            }

            override fun onSuccess(result: UserInfo?) {
                DebugLog.info(TAG, "checkLoadUserInfo()_onSuccess(),usedTime=${usedTime.get()}")
                // A missing stored user or a failed StringHelper.isNotEmptyText check on userID triggers a fresh load.
                // Both branches end in handOnUserLoadAfter, because loadUserInfo(true) calls it
                // from finallyBlock.
                if (result == null || !StringHelper.isNotEmptyText(AppConstants.getUserID())) {
                    loadUserInfo(true)
                } else {
                    handOnUserLoadAfter("checkLoadUserInfo()")
                }
            }
        })
    }

    /**
     * 检查初始化，加载在线参数
     */
    private fun loadOnlineArgument() {
        // Only tryBlock and successBlock are given, so the error, no-network and finally handling
        // fall back to NetWordRequest's defaults; the result is logged only in debug builds.
        launchStart(tryBlock = {
            onlineArgumentTask()
        }, successBlock = { oa: OnlineArgModel? ->
            if (oa != null && AppConstants.isDebug) {
                DebugLog.info(TAG, "loadOnlineArgument(),arg=" + MyGsonUtil.getGson().toJson(oa))
            }
        })
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo(loadEvents: Boolean) {
        // that keeps a reference to the application so the finallyBlock lambda can call
        // handOnUserLoadAfter.
        val that = this
        launchStart(
            tryBlock = {
                loadUserInfoTask()
            },
            successBlock = { ui: UserInfo? -> },
            errorBlock = { e: Exception ->
                DebugLog.error(TAG, "loadUserInfo(),errMsg=${ExceptionUtils.getMessage(e)}")
            },
            finallyBlock = {
                if (loadEvents) {
                    // Runs whether loadUserInfoTask succeeded or threw, so events and categories
                    // still load after a failed user fetch, but only when loadEvents is true.
                    that.handOnUserLoadAfter("loadUserInfo()")
                }
            })
    }

    /**
     * 在从本地或服务端获取到用户数据之后，执行各模块的初始化，如加载事件、分类等
     */
    private fun handOnUserLoadAfter(from: String) {
        // Every call resets the tracker and repeats all steps below in this order;
        // checkLoadUserInfo leads to exactly one call, through one of its two branches.
        EventTracker.reset()
        initPart1()
        loadEvents(from)
        loadCategoryLst(from)
        loadAdSettingInfo()
        createChannel()
    }

    private fun initPart1() {
        ThreadUtils.executeByIo(InitPart1Task())
    }

    /**
     * Logs the ad settings as JSON, and only in debug builds.
     */
    private fun loadAdSettingInfoResult(rr: AdSettingInfo?) {
        if (AppConstants.isDebug) {
            DebugLog.info(TAG, "loadAdSettingInfo_onSuccess(),rr=${MyGsonUtil.getGson().toJson(rr)}")
        }
    }

    private fun loadAdSettingInfoInit(that: SuperApplication) {
        AppConstants.initAdSdk(that, "A01")
    }

    private fun loadAdSettingInfo() {
    }

    /**
     * 加载事件列表
     */
    private fun loadEvents(from: String) {
        // timeBegin measures the whole sync; timeBegin1 below measures only the top-event step.
        val timeBegin = System.currentTimeMillis()
        DebugLog.debug(TAG, "loadEvents()_begin,from=$from")
        val syncer = RemindEventSync()
        // The first lambda handles the sync result; the second lambda starts an asynchronous
        // background upload through BackgroundUploader.
        syncer.startSync3({ result: SyncResult? ->
            val addDefaultEvents: Boolean = MySharePrefUtil.isAddDefaultEventsDone()
            val dataHasChanged: Boolean
            // A non-empty server result marks the default events as added. When the server returns
            // nothing and the flag is still unset, DefaultEventsTask stores the default events and
            // posts the sync event once they are in the store.
            if (result != null && result.serverReturnCount > 0) {
                if (!addDefaultEvents) {
                    MySharePrefUtil.markAddDefaultEvents()
                }
            } else {
                if (!addDefaultEvents) {
                    object : DefaultEventsTask() {
                        override fun onFinally() = BusUtil.get().postEvent(OnRemindEventSyncSucEvent(1, true))
                    }.execute()
                }
            }

            val timeBegin1 = System.currentTimeMillis()
            // All events are read back from EventManager after the sync, so the top event reflects
            // the merged local data.
            val list: MutableList<RemindEvent>? = EventManager.get().all

            // Picks the first event with isTopEvent; if there is none, the first event; for an
            // empty list, null. For example, [A, B(top)] gives B, [A, B] gives A and [] gives
            // null.
            val eventTopEntity: RemindEvent? = (list?.run {
                var topEvent = list.find {
                    it.isTopEvent
                }

                if (topEvent != null) {
                    topEvent
                } else {
                    if (list.isNotEmpty()) {
                        list[0]
                    } else {
                        null
                    }
                }
            })

            // A null list leaves the previous mTopEvent in place, while an empty list sets it to
            // null.
            if (list != null) {
                mTopEvent.set(eventTopEntity)
            }

            AppConstants.getUserID()?.let {
                MenuFragment.setUserId(it)
            }
            val timeEnd = System.currentTimeMillis()
            // True when the sync inserted, updated or deleted anything locally, or left no local
            // events; a null result gives false. For example, counts 0/0/0 with localTotalCount 5
            // give false, so no event is posted.
            dataHasChanged = result != null && (result.insertCount > 0 || result.updateCount > 0 || result.localDeletedCount > 0
                || result.localTotalCount == 0)
            if (dataHasChanged) BusUtil.get().postEvent(OnRemindEventSyncSucEvent(1, true))
            DebugLog.debug(TAG, "loadEvents()_end," +
                "计算TopEvent，耗时${timeEnd - timeBegin1}毫秒，累计耗时=${timeEnd - timeBegin}毫秒," +
                "dataHasChanged=$dataHasChanged")
        }, {
            BackgroundUploader().startUploadAsync3()
        })
    }

    /**
     * 加载事件分类列表
     */
    private fun loadCategoryLst(from: String) {
        DebugLog.debug(TAG, "loadCategoryLst()_begin,from=$from")
        val timeBegin = System.currentTimeMillis()
        // Both category callbacks ignore the result; the first only logs the elapsed time.
        val syncer = RemindCategorySync()
        syncer.startSync({ result: SyncResult? ->
            val timeEnd = System.currentTimeMillis()
            DebugLog.debug(TAG, "loadCategoryLst()_end,累计耗时=${timeEnd - timeBegin}")
        }, {
        })
    }

    /**
     * 清理数据库中的出行与围栏数据
     */
    private fun clearDbTravelAndFenceIsTodayData() {
        // Runs clearDbTravelAndFenceTask through launchStart; the success block has nothing to do.
        launchStart(tryBlock = {
            clearDbTravelAndFenceTask()
        }, successBlock = { unit: Unit? ->

        })
    }

    companion object {
        const val TAG = "SuperApplication"
        const val NAME_UM_APPKEY = "UMENG_APPKEY"
        const val NAME_UM_SECRET = "UMENG_MESSAGE_SECRET"
        const val NAME_UM_CHANNEL = "UMENG_CHANNEL"
        val enable_call = false
        /**
         * Set once, when the class is initialised, and never updated afterwards.
         */
        val APP_START_TIME: Long = System.currentTimeMillis() //应用启动的时刻
        /**
         * Written by the loadEvents callback with the chosen top event; it stays null until the
         * first event sync completes, and is null again if the sync leaves no events.
         */
        val mTopEvent: AtomicReference<RemindEvent> = AtomicReference()
        /**
         * 获取OkHttpClient
         */
        private fun getOkHttpClient(): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
            val sslSocketFactory = ApiService.createSslSocketFactory()
            // The custom socket factory is used only when ApiService.createSslSocketFactory() returns one, paired with the
            // platform trust manager; otherwise OkHttp's defaults apply.
            if (null != sslSocketFactory) {
                builder.sslSocketFactory(sslSocketFactory, Platform.get().platformTrustManager())
            }
            // Connect, read and write timeouts are each 35 seconds for every request made through
            // this client.
            return builder
                .connectTimeout(35, TimeUnit.SECONDS)
                .readTimeout(35, TimeUnit.SECONDS)
                .writeTimeout(35, TimeUnit.SECONDS)
                .build()
        }
    }

    /**
     * Moves each old-style widget into the new tables: an attribute row, a config row whose conf
     * string holds the attributes, and a mapping from the old widget id to the new config id. An
     * existing mapping marks a widget as done, so later runs skip it. Each widget has its own try,
     * so one failure does not stop the rest.
     */
    private suspend fun mergeOldWidgetConfig() {
        val app = Utils.getApp()
        val awm = AppWidgetManager.getInstance(app)

        //检查2x2小部件
        val ids0 = awm.getAppWidgetIds(ComponentName(app, AppWidgetHelper.style2x2Style2ClassName))
        for (id in ids0) {
            try {
                val event: RemindEvent? = AppWidgetHelper.instance.loadWidgetRemindEvent(awm, id)
                // Widgets with no stored event, or with a mapping already, are skipped.
                if (event == null || AwWidgetMappingDao.getInstance().hasWidgetIdMapping(id)) continue

                // This class of 2x2 widget always becomes a SMALL EVENT config with the CALENDAR
                // layout.
                val convertedW2x2ConfigInfo: AwWidgetConfig = AwWidgetConfig(0,
                    AwWidgetSize.SMALL.dbValue,
                    AwWidgetType.EVENT.dbValue,
                    AwEventLayoutStyle.CALENDAR.dbValue
                )
                val convertedW2x2AttrInfo: AwWidgetAttributeInfo = WidgetPreviewRenderer.instance
                    .buildPreviewAttributes(convertedW2x2ConfigInfo, event)
                convertedW2x2AttrInfo.eventId = event.getUuid()
                // The attribute row is saved first so that its id can go into attrId before
                // getAwConfigStr builds the conf string.
                val convertedW2x2AttrInfoId: Long = AwWidgetAttributeInfoDao.get()
                    .addOrUpdate(convertedW2x2AttrInfo)
                convertedW2x2AttrInfo.attrId = convertedW2x2AttrInfoId
                convertedW2x2ConfigInfo.conf = convertedW2x2AttrInfo.getAwConfigStr()
                val convertedW2x2Id = AwWidgetConfigDao.getInstance()
                    .addOrUpdate(convertedW2x2ConfigInfo)
                // The mapping is written only when the config save returned a positive id; without
                // a mapping the widget is tried again on a later run.
                if (convertedW2x2Id > 0) {
                    val wmi = AwWidgetMappingInfo(0, id, convertedW2x2Id)
                    AwWidgetMappingDao.getInstance().addOrUpdate(wmi)
                }
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        //检查2x2小部件
        val ids1 = awm.getAppWidgetIds(ComponentName(app, AppWidgetHelper.widget2x2ClassName))
        for (id in ids1) {
            try {
                // Old 2x2 event widgets map to SMALL and 3x2 ones to MIDDLE; both go through
                // mergeEventWidget.
                mergeEventWidget(app, awm, id, AwWidgetSize.SMALL.dbValue)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        //检查3*2小部件
        val ids2 = awm.getAppWidgetIds(ComponentName(app, AppWidgetHelper.widget3x2ClassName))
        for (id in ids2) {
            try {
                mergeEventWidget(app, awm, id, AwWidgetSize.MIDDLE.dbValue)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        //检查2*2照片小部件
        val ids3 = awm.getAppWidgetIds(ComponentName(app, AppWidgetHelper.widgetPic2x2ClassName))
        for (id in ids3) {
            try {
                // Only the 2x2 picture widgets pass handleUrl true, so bgUrl is copied from the
                // old config for them alone.
                mergePicWidget(app, awm, id, AwWidgetSize.SMALL.dbValue, true)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }

        //检查3*2照片小部件
        val ids4 = awm.getAppWidgetIds(ComponentName(app, AppWidgetHelper.widgetPic3x2ClassName))
        for (id in ids4) {
            try {
                mergePicWidget(app, awm, id, AwWidgetSize.MIDDLE.dbValue, false)
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
    }

    /**
     * 新旧配置数据迁移
     */
    private fun checkMergeOldWidgetConfig() {
        launchStart(tryBlock = {
            mergeOldWidgetConfig()
        }, successBlock = { unit: Unit? ->

        })
    }

    /**
     * 合并数据（事件类型小部件）
     */
    private suspend fun mergeEventWidget(app: Application, awm: AppWidgetManager, id: Int, lastState: Int) {
        // Returns without change when the widget has no event or is already mapped, which makes a
        // repeated call harmless.
        val event: RemindEvent? = AppWidgetHelper.instance.loadWidgetRemindEvent(awm, id)
        if (event == null || AwWidgetMappingDao.getInstance().hasWidgetIdMapping(id)) return

        var cww = WidgetConfigDao.get().getWidgetConfigByWidgetId(id)
        // When no old config is stored, one is built from the event and the widget's computed
        // size, so a backup row exists for every migrated widget.
        if (cww == null) {
            cww = AppWidgetHelper.instance
                .buildWidgetConfig(app, id, event, AppWidgetHelper.instance.calculateWidgetSize(app, id))
        }
        cww.eventId = event.uuid
        //保存重要的“旧的小部件配置”，备份
        WidgetConfigDao.get().addOrUpdate(cww)
        val info: AwWidgetAttributeInfo = cww.toAwWidgetAttributeInfo()
        //保存与内容“卡槽”的属性配置相关的信息
        val id2: Long = AwWidgetAttributeInfoDao.get().addOrUpdate(info)
        info.attrId = id2
        // The config row is written only when the attribute row got a positive id; the layout
        // argument is fixed at 1.
        if (id2 > 0) {
            //保存与小部件大小、类型相关的信息
            val config = AwWidgetConfig(
                0,
                lastState,
                AwWidgetType.EVENT.dbValue,
                1,
                info.getAwConfigStr()
            )
            val id3 = AwWidgetConfigDao.getInstance().addOrUpdate(config)
            if (id3 > 0) {
                //记录旧新两个小部件id的关联关系ID
                val wmi = AwWidgetMappingInfo(0, id, id3)
                AwWidgetMappingDao.getInstance().addOrUpdate(wmi)
                // Old files and option data are removed only after the mapping row exists, so a
                // failure at an earlier step leaves the old data in place for a retry; the Boolean
                // result is ignored.
                deleteWidgetFileAndOptionData(awm, id)
            }
        }
    }

    /**
     * 合并数据（照片类型小部件）
     */
    private suspend fun mergePicWidget(app: Application, awm: AppWidgetManager, id: Int,
                               lastState: Int, handleUrl: Boolean) {
        // Picture widgets need an old config to migrate; unlike event widgets, no event lookup is
        // made.
        val cww = WidgetConfigDao.get().getWidgetConfigByWidgetId(id) ?: return
        if (AwWidgetMappingDao.getInstance().hasWidgetIdMapping(id)) return

        val info: AwWidgetAttributeInfo = cww.toAwWidgetAttributeInfo()
        if (handleUrl) {
            info.bgUrl = cww.bgUrl
            DebugLog.error("checkMergeOldWidgetConfig",
            "oldUrl = ${cww.bgUrl}" +
                    "\n newUrl = ${info.bgUrl}")
        }
        val id3: Long = AwWidgetAttributeInfoDao.get().addOrUpdate(info)
        if (id3 > 0) {
            info.attrId = id3
            val txtContent: String? = info.txtContent
            // A null or blank caption gives ONLY_PIC; any other text gives PIC_AND_TXT. For
            // example, "  " gives ONLY_PIC and "hi" gives PIC_AND_TXT.
            val lastChoice = if (txtContent == null || txtContent.isBlank()) {
                AwPictureLayoutStyle.ONLY_PIC.dbValue
            } else {
                AwPictureLayoutStyle.PIC_AND_TXT.dbValue
            }
            val config = AwWidgetConfig(0, lastState,
                AwWidgetType.PIC.dbValue, lastChoice, info.getAwConfigStr())
            val id4 = AwWidgetConfigDao.getInstance().addOrUpdate(config)
            // Old picture widget data is not deleted here; only the mapping row is added.
            if (id4 > 0) {
                //记录旧新两个小部件id的关联关系ID
                val wmi = AwWidgetMappingInfo(0, id, id4)
                AwWidgetMappingDao.getInstance().addOrUpdate(wmi)
            }
        }
    }

    /**
     * Logs the pre-login result; on failure the code and message are logged, with nulls shown when
     * the response is null.
     */
    private class GyPreLoginCallback : GyCallBack {
        override fun onSuccess(response: GYResponse?) {
            DebugLog.info(
                TAG, "GyPreLoginCallback_onSuccess(),预登录成功,gyUid=${response?.gyuid}"
            )
        }

        override fun onFailed(response: GYResponse?) {
            val errorCode = response?.code
            val errorMsg = response?.msg
            DebugLog.error(
                TAG, "GyPreLoginCallback_onFailed(),预登录失败,errCode=$errorCode,errMsg=$errorMsg"
            )
        }
    }

    /**
     * Logs the init result of the GYManager SDK; neither branch changes any state.
     */
    private class GyInitCallback : GyCallBack {
        override fun onSuccess(response: GYResponse?) {
            DebugLog.info(
                TAG, "GyInitCallback_onSuccess(),个推初始化成功,gyUid=${response?.gyuid}"
            )
        }

        override fun onFailed(response: GYResponse?) {
            val errorCode = response?.code
            val errorMsg = response?.msg
            DebugLog.error(
                TAG, "GyInitCallback_onFailed(),个推初始化失败,errCode=$errorCode,errMsg=$errorMsg"
            )
        }
    }

    private fun checkCreateIpAwWidgetConfig() {
        // Runs createIpAwWidgetConfigTask through launchStart; its Unit result is ignored.
        launchStart(
            tryBlock = {
                createIpAwWidgetConfigTask()
            },
            successBlock = { unit: Unit? ->

            }
        )
    }

    /**
     * Configs whose createTime is 0 are given distinct times one second apart, in list order. For
     * example, three such configs at time T get T, T+1000 and T+2000, and each is saved in its own
     * try.
     */
    private fun checkAwConfigCreateTimeZero() {
        launchStart(
            tryBlock = {
                awConfigCreateTimeZeroTask()
            },
            successBlock = { data: List<AwWidgetConfig>? ->
                if (!data.isNullOrEmpty()) {
                    val destLst = mutableListOf<AwWidgetConfig>()
                    data.forEach { config ->
                        if (config.createTime == 0L) destLst.add(config)
                    }
                    val currentTimeMillis = System.currentTimeMillis()
                    if (destLst.isNotEmpty()) {
                        for (i in destLst.indices) {
                            try {
                                val config = destLst[i]
                                config.createTime = currentTimeMillis + i * 1000L
                                AwWidgetConfigDao.getInstance().addOrUpdate(config)
                            } catch (t: Exception) {
                                t.printStackTrace()
                            }
                        }
                    }
                }
            }
        )
    }

    private fun createChannel() {
        val context = AppConstants.context
        // Returns quietly when the service is missing or is not a NotificationManager.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        val channelId = "default_ds321_channel"
        val channel = notificationManager.getNotificationChannel(channelId)
        // The channel is created only when no channel with this id exists, so the settings of an
        // existing channel are left as they are.
        if (channel == null) {
            val name: CharSequence = "事件提醒"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = "事件提醒"
            mChannel.enableLights(true)
            mChannel.lightColor = Color.GREEN
            mChannel.enableVibration(true)
            mChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun lvHomepageSceneCheck() {
        val lastBlackImgUrl: String = MySharePrefUtil.getLvHomePageSceneChoice()
        // The server is asked only while the stored scene choice is blank. OLD is saved only when
        // the returned blackImg is non-blank; otherwise nothing is stored, and the request repeats
        // on the next start.
        if (lastBlackImgUrl.isBlank()) {
            launchStart(
                tryBlock = {
                    HttpService.loadLoveHomePage2()
                },
                successBlock = { model: LvHomePageModel? ->
                    if (model != null) {
                        val t: String = model.blackImg ?: ""
                        if (t.isNotBlank()) {
                            MySharePrefUtil.saveHomePageSceneChoice(LvHomePageScene.OLD)
                        }
                    }
                }
            )
        }
    }

    /**
     * Uses the scope provided by NetWordRequest without changes.
     */
    override val mainScope: CoroutineScope
        get() = super<NetWordRequest>.mainScope

    override fun  <T> launchStart(
        tryBlock: suspend CoroutineScope.() -> T,
        successBlock: (T) -> Unit,
        errorBlock: (Exception) -> Unit,
        noNetWorkBlock: () -> Unit,
        finallyBlock: () -> Unit,
    ) {
        // Every launchStart call in this class ends up here and is forwarded unchanged to
        // NetWordRequest's implementation.
        super<NetWordRequest>.launchStart(tryBlock, successBlock, errorBlock, noNetWorkBlock, finallyBlock)
    }

    private suspend fun deleteWidgetFileAndOptionData(awm: AppWidgetManager, id: Int): Boolean {
        // Runs the deletion on the IO dispatcher and returns the Boolean from
        // deleteWidgetFileAndOptionDataBlock.
        return withContext(Dispatchers.IO) {
            deleteWidgetFileAndOptionDataBlock(awm, id)
        }
    }

    /**
     * Returns true for the main process, and also when the process name is null or blank; it
     * returns false only for a non-main process with a non-blank name.
     */
    private fun isMainProcess(): Boolean { //检测是否为主进程
        val b = ProcessUtils.isMainProcess()
        if (!b) {
            val processName: String? = ProcessUtils.getCurrentProcessName()
            return processName == null || processName.isBlank()
        }
        return b
    }
}
