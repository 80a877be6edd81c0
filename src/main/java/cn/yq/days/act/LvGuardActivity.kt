/*
 * Runs the partner-guard map screen. It shows either the user's own position or the partner's last
 * reported position, with weather-tagged markers, a linking line and a distance label. A repeating
 * location client feeds handleLocation, which builds currentTravel, or reuses a recent manual
 * correction when the fix is close to it. refreshMap then resolves the address text and redraws
 * the map on the main scope. loadLastTravel fetches the partner's point, and the refresh button or
 * a correction event uploads the user's point through HttpService. userMode decides which person
 * the address bar and camera focus on.
 */
package cn.yq.days.act

import cn.yq.days.http.HttpService
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.SupperActivity
import cn.yq.days.base.WebViewActivity
import cn.yq.days.databinding.ActivityLvGuardBinding
import cn.yq.days.fragment.LvGuardOpenLoverCardDialog
import cn.yq.days.fragment.LvInviteCodeDialog
import cn.yq.days.fragment.ShareFragment
import cn.yq.days.model.lover.LvGuardRevisedRecord
import cn.yq.days.model.lover.LvGuardRevisedSuccessEvent
import cn.yq.days.model.lover.LvGuardUserMode
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvTravelItem
import cn.yq.days.share.ShareActionType
import cn.yq.days.share.ShareParam
import cn.yq.days.util.MySharePrefUtil
import cn.yq.days.widget.OnLvUserIconChangeVEventListener
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.umeng.analytics.util.events.FailStatReporter
import com.umeng.analytics.util.U0.LoverInviteCallback
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.r1.LocationUtils
import com.umeng.analytics.util.widget2.WeatherIconMapper
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as its own click listener, user-icon switch listener, location listener and invite
 * callback, so the overrides below are the entry points for all of these events.
 */
class LvGuardActivity : SupperActivity<NoViewModel, ActivityLvGuardBinding>() ,
    View.OnClickListener, OnLvUserIconChangeVEventListener, AMapLocationListener,
    LoverInviteCallback {
    /**
     * Bound state and user info; this can be null when the intent extra is missing, so every
     * reader falls back to default icons and resources.
     */
    private var homePageModel: LvHomePageModel? = null
    /**
     * The user's own latest point. It is rebuilt on each usable fix or correction, and uploads and
     * the own marker read it.
     */
    private var currentTravel: LvTravelItem? = null
    /**
     * The partner's point, or a placeholder item when no partner is bound or the fetch returned
     * nothing.
     */
    private var loverTravel: LvTravelItem? = null
    private var locationClient: AMapLocationClient? = null
    /**
     * Cached manual correction. It is queried once when null and cleared when a new correction
     * arrives, so the next fix queries again.
     */
    private var revisedRecord: LvGuardRevisedRecord? = null
    /**
     * The coroutine started by the latest handleLocation call; resolveAddress joins it to wait
     * until currentTravel is set.
     */
    private var locationJob: Job? = null
    private val batteryManager by lazy { getSystemService(Context.BATTERY_SERVICE) as BatteryManager }
    private val geocodeSearch by lazy { GeocodeSearch(this) }
    private var selfAddressIcon = R.mipmap.lv_address_blue
    private var loverAddressIcon = R.mipmap.lv_address_r
    private var userMode = LvGuardUserMode.LOVER
    /**
     * Whether a partner is bound. It is set from the home page model and gates partner fetches and
     * the travel and range features.
     */
    private val loverStateFlag = AtomicBoolean(false)
    private val locationTag = "LOCATION_TAG_LV_GUARD"
    /**
     * Set once any permission result arrives, so the background-location request is not repeated.
     */
    private val permissionRequested = AtomicBoolean(false)


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The map is configured inside initLocation before any fix is handled. The partner state is
     * then applied, and that triggers the first partner load and redraw.
     */
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        initLocation()
        applyHomePageModel()
    }

    override fun configWidgetEvent() {
        super.configWidgetEvent()
        // The safe cast leaves the model null instead of throwing when the extra is absent or of
        // another type.
        homePageModel = intent.getSerializableExtra(EXTRA_HOME_PAGE_MODEL) as? LvHomePageModel
        FailStatReporter.addEvent("321_lovers_care","321_lovers_care_view")
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.root.setBackgroundColor(Color.WHITE)
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarTitleTv.text = "守护"
        // Icon switches from the custom header view arrive in changeUserLocationDisplay.
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.changeLocationV.mOnLvUserIconChangeVEventListener = (this)
        mBinding.travelIv.setOnClickListener(this)
        mBinding.safeRangeIv.setOnClickListener(this)
        mBinding.lvRefreshIv.setOnClickListener(this)
        mBinding.lvRevisedClickLayout.setOnClickListener(this)
    }

    /**
     * Called once a partner is bound through the invite flow. It reloads the home page so the
     * bound state, icons and partner point are rebuilt; a null response leaves the old state
     * unchanged.
     */
    override fun onLoverBound() {
        launchStart({
            HttpService.loadLoveHomePage2()
        }, { model ->
            applyModelResult(model)
        })
    }

    override fun addLoverClick() {
        showInviteDialog()
    }

    /**
     * Switching to the partner goes through loadLastTravel, which sets LOVER mode itself after its
     * data is ready. Switching to self only flips the mode and redraws from the cached point.
     */
    override fun changeUserLocationDisplay(isLover: Boolean) {
        FailStatReporter.addEvent("321_lovers_care","321_lovers_care_head_click")
        if (isLover){
            loadLastTravel()
        }else{
            userMode = LvGuardUserMode.ONESELF
            refreshMap()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setStatusBarLightMode(getThis(), true)
        BarUtils.setStatusBarVisibility(getThis(),true)
        BarUtils.setStatusBarColor(getThis(), Color.TRANSPARENT)
        // The map view needs each activity lifecycle call forwarded to it; the overrides below do
        // the same for resume, pause, save and destroy.
        mBinding.mapV.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapV.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapV.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapV.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location updates are stopped before the map is destroyed, so no fix tries to redraw a
        // destroyed map.
        releaseLocation()
        mBinding.mapV.onDestroy()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            DebugLog.debug(TAG, "onLocationChanged " + location.errorCode)
            // An error code of zero means a successful fix; failed fixes are only logged and leave
            // currentTravel untouched.
            if (location.errorCode == 0) {
                //定位结果回调
                handleLocation(location)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any result counts as "asked", whether it was granted or denied.
        permissionRequested.set(true)
    }

    /**
     * Delivered on the main thread after a correction is saved on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnRevisedSuccessEvent(event: LvGuardRevisedSuccessEvent) {
        // Clearing the cache makes the next handleLocation query the newest correction instead of
        // the stale one.
        revisedRecord = null
        currentTravel = event.newRevisedRecord.convert2LvTravelItem()
        userMode = LvGuardUserMode.ONESELF
        refreshMap()
        // The corrected point is sent as a new server point right away, without the 50 m check
        // that refreshTravel applies.
        uploadOwnTravelToSever()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                FailStatReporter.addEvent("321_lovers_care","321_lovers_care_back_click")
                finish()
            }
            mBinding.actionBar.layoutActionBarRightIv -> {
                FailStatReporter.addEvent("321_lovers_care","321_lovers_care_help_click")
                startActivity(WebViewActivity.createIntent(this, "https://www.guard-help.example/ds/ds-gurad-marked.html", "温馨提示"))
            }
            // Both premium entries need a bound partner first, then an active partner card; each
            // missing requirement shows its dialog and stops there.
            mBinding.travelIv -> {
                // A null result means no partner is bound and the invite dialog has just been
                // shown.
                if (showInviteDialog() == null) {
                    return
                }
                if (!MySharePrefUtil.isLoverCardActive()) {
                    val dialog = LvGuardOpenLoverCardDialog.create(supportFragmentManager)
                    dialog.confirmListener = LoverCardVipClickType3(dialog, this)
                    dialog.show()
                    return
                }
                FailStatReporter.addEvent("321_lovers_care","321_lovers_care_region_click")
                startActivity(LvTravelActivity.createIntent(this, homePageModel))
            }
            mBinding.safeRangeIv -> {
                if (showInviteDialog() == null) {
                    return
                }
                if (!MySharePrefUtil.isLoverCardActive()) {
                    val dialog = LvGuardOpenLoverCardDialog.create(supportFragmentManager)
                    // The same dialog type is shown for the range feature, switched out of travel
                    // mode.
                    dialog.isTravelMode = (false)
                    dialog.confirmListener = LoverCardVipClickType4(dialog, this)
                    dialog.show()
                    return
                }
                FailStatReporter.addEvent("321_lovers_care","321_lovers_care_trail_click")
                startActivity(LvSafeRangeActivity.createIntent(this, homePageModel))
            }
            mBinding.lvRefreshIv -> {
                FailStatReporter.addEvent("321_lovers_care","321_lovers_care_refresh_click")
                refreshTravel()
            }

            // A correction can only be started from a valid own point; otherwise the tap does
            // nothing.
            mBinding.lvRevisedClickLayout -> {
                FailStatReporter.addEvent("321_lovers_care","321_lovers_care_refresh_revise_click")
                currentTravel?.let {
                    if (it.isValid) {
                        startActivity(LvGuardRevisedActivity.createIntent(this, it, homePageModel))
                    }
                }
            }
        }
    }

    /**
     * Reports the own point when it has moved. Type 1 is the first point of the day, type 2 is a
     * point at least 50 m from the day's last stored one, and type 3 sends nothing. For example, a
     * last point 30 m away gives type 3, and one 80 m away gives type 2.
     */
    private fun refreshTravel() {
        mainScope.launch {
            val travel = currentTravel
            if (travel == null || !travel.isValid) {
                ToastHelper.showInfoToastWithDuration("当前轨迹为空，或者轨迹位置不可用!")
                return@launch
            }
            // Stored points are looked up by calendar day, so the first refresh after midnight
            // counts as the day's first point.
            val id = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
            var updateType = 1
            val lastTravel = withContext(Dispatchers.IO) {
                queryLastTravelItem(id)
            }

            // The distance from the AMap converter is in meters.
            if (lastTravel != null) {
                //轨迹已存在
                val movedDistance = CoordinateConverter.calculateLineDistance(
                    DPoint(lastTravel.latitude, lastTravel.longitude),
                    DPoint(travel.latitude, travel.longitude)
                )
                if (movedDistance >= 50f) {
                    // fetchTravelIdFromServer uploads the item itself and returns the id from the
                    // response; uploadTravel then sends the item again with that id set.
                    val queryTravelIdForServer = fetchTravelIdFromServer(travel)
                    if (queryTravelIdForServer != null) {
                        travel.travelIdForServer = (queryTravelIdForServer)
                        uploadTravel(travel)
                    }
                    updateType = 2
                    DebugLog.debug(locationTag, "当天新点上报！")
                } else {
                    updateType = 3
                    DebugLog.debug(locationTag, "轨迹最后一条已是最新！距离 = $movedDistance")
                }
            } else {
                //当前轨迹不存在，直接上报
                val travelId = fetchTravelIdFromServer(travel)
                // When no id comes back, nothing further is uploaded, but the success toast below
                // is still shown.
                if (travelId != null) {
                    travel.travelIdForServer = (travelId)
                    uploadTravel(travel)
                    updateType = 1
                    DebugLog.debug(locationTag, "当天第一点上报！")
                }
            }
            var msg = "轨迹更新成功!"
            // Debug builds add the update type to the toast so each branch can be told apart.
            if (AppConstants.isDebug) {
                msg = "轨迹更新成功($updateType)！"
            }
            ToastHelper.showInfoToastWithDuration(msg)
            // After each refresh the correction hint fades in, pointing the user to the
            // correct-location entry.
            showRevisedHand()
        }
    }

    /**
     * 直接把自己的轨迹作为新点上报
     */
    private fun uploadOwnTravelToSever() {
        // Unlike refreshTravel, this path does no day lookup or distance check, so every valid
        // point is sent.
        mainScope.launch {
            val travel = currentTravel
            if (travel == null || !travel.isValid) {
                DebugLog.debug(locationTag, "uploadOwnTravelToSever 轨迹不可用")
                return@launch
            }
            val travelId = fetchTravelIdFromServer(travel)
            if (travelId != null) {
                travel.travelIdForServer = (travelId)
                uploadTravel(travel)
                DebugLog.debug(locationTag, "直接做为新点上报！")
            }
            ToastHelper.showInfoToastWithDuration("轨迹已自动更新!")
        }
    }


    /**
     * Sets up the map, seeds currentTravel from the cached last fix, then starts continuous
     * updates that arrive in onLocationChanged.
     */
    private fun initLocation() {
        setupMap()
        locationClient = AMapLocationClient(applicationContext)
        // The cached fix lets the first draw show the user without waiting for a new fix; it is
        // skipped when there is none.
        val lastKnownLocation = locationClient?.lastKnownLocation
        if (lastKnownLocation != null) {
            handleLocation(lastKnownLocation)
        }
        val locationOption = LocationUtils.instance.buildLocationOption(true)
        // A new fix is requested every 30000 ms, which is 30 s.
        locationOption.setInterval(30000L)
        locationClient?.setLocationOption(locationOption)
        locationClient?.setLocationListener(this@LvGuardActivity)
        locationClient?.startLocation()
    }

    /**
     * Without a bound partner, a placeholder item stands in for the partner so the screen can show
     * the invite state. With one, the partner's last point is fetched, and a missing result
     * becomes an exception item.
     */
    private fun loadLastTravel() {
        if (!loverStateFlag.get()){
            userMode = LvGuardUserMode.LOVER
            loverTravel = LvTravelItem.createAddLoverItem()
            refreshMap()
        } else {
            // With a blank partner id nothing is fetched, and the mode and map stay as they were.
            val targetUserId = homePageModel?.lover?.userId
            if (!targetUserId.isNullOrBlank()) {
                launchStart({
                    HttpService.loadLvLastTravel(targetUserId)
                }, { result ->
                    loverTravel = result?.item ?: LvTravelItem.createExceptionItem()
                    userMode = LvGuardUserMode.LOVER
                    refreshMap()
                })
            }
        }
    }

    /**
     * Fills the address bar for the user in focus. The own address comes from the stored text when
     * present; otherwise it comes from reverse geocoding off the main thread. It must run before
     * drawTravelRoute, because it may first fill currentTravel from the cached fix.
     */
    private suspend fun resolveAddress() {
        if (userMode==LvGuardUserMode.LOVER){
            // Refreshing applies only to the own point, so the button is hidden while the partner
            // is shown.
            mBinding.lvRefreshIv.visibility = View.INVISIBLE
            mBinding.addressUserTv.text = "TA的位置"
            mBinding.addressUserTv.setCompoundDrawablesRelativeWithIntrinsicBounds(loverAddressIcon, 0, 0, 0)
            loverTravel?.let {
                mBinding.addressTv.text = it.location
                if (it.isValid){
                    // A valid item is assumed to carry addTime; the non-null assertion throws
                    // otherwise.
                    mBinding.addressTimeTv.text = TimeUtils.millis2String(it.addTime!!, "yyyy-MM-dd HH:mm:ss")
                }else{
                    mBinding.addressTimeTv.text = "暂无数据"
                }
            }
        }else{
            mBinding.lvRefreshIv.visibility = View.VISIBLE
            FailStatReporter.addEvent("321_lovers_care","321_lovers_care_refresh_view")
            mBinding.addressUserTv.text = "我的位置"
            mBinding.addressUserTv.setCompoundDrawablesRelativeWithIntrinsicBounds(selfAddressIcon, 0, 0, 0)
            // When no own point exists yet, the cached fix is handled here and the launched job is
            // joined. This way currentTravel is set before it is read below, instead of showing
            // nothing on this pass.
            if (currentTravel == null) {
                locationClient?.lastKnownLocation?.let {
                    handleLocation(it)
                    locationJob?.join()
                }
            }
            currentTravel?.let {
                if (it.isValid){
                    mBinding.addressTimeTv.text = TimeUtils.millis2String(it.addTime!!, "yyyy-MM-dd HH:mm:ss")
                    // A stored location text comes from a manual correction and takes priority
                    // over geocoding.
                    if (!it.location.isNullOrBlank()) {
                        //我的位置采用自定义地址
                        mBinding.addressTv.text = it.location
                    } else {
                        val refreshingHint = "地理位置刷新中..."
                        //采用地理位置解析
                        val address = withContext(Dispatchers.IO){
                            try {
                                // The reverse-geocode query uses a 200 m radius around the point
                                // with AMap's coordinate type. Any failure turns into null, so the
                                // address bar falls back to the refreshing hint instead of
                                // crashing.
                                val regeocodeQuery = RegeocodeQuery(
                                    LatLonPoint(it.latitude, it.longitude),
                                    200f, "autonavi")
                                geocodeSearch.getFromLocation(regeocodeQuery).formatAddress + "附近"
                            }catch (e: Exception){
                                null
                            }
                        }
                        mBinding.addressTv.text = if(!address.isNullOrBlank()) address else refreshingHint
                    }
                }else{
                    mBinding.addressTv.text = "当前位置获取失败，请稍后再试哦"
                }
            }
        }
    }

    /**
     * Re-derives everything that depends on the home page model: the bound flag, the header view,
     * and the marker icons with their default fallbacks. It then reloads the partner point, which
     * also redraws the map.
     */
    private fun applyHomePageModel() {
        loverStateFlag.set(LvHomePageModel.hashLoverState(homePageModel))
        mBinding.changeLocationV.attachHomePageModel(homePageModel)
        selfAddressIcon = homePageModel?.oneSelf?.defaultAddressRes()?:R.mipmap.lv_address_blue
        loverAddressIcon = homePageModel?.lover?.defaultAddressRes()?:R.mipmap.lv_address_r
        loadLastTravel()
    }
    private fun applyModelResult(model: LvHomePageModel?){

        // A null response keeps the previous model, so a failed reload does not erase a bound
        // state.
        if (model != null){
            homePageModel = model
            applyHomePageModel()
        }
    }

    /**
     * Address first, then the map, in one coroutine, so both use the same currentTravel.
     */
    private fun refreshMap() {
        mainScope.launch { 
            resolveAddress()
            drawTravelRoute()
        }
    }

    /**
     * Rotation is disabled and the built-in location dot, stroke and controls are hidden, because
     * the own position is drawn as a custom marker instead.
     */
    private fun setupMap() {
        val aMap = mBinding.mapV.map
        val uiSettings = aMap.uiSettings
        uiSettings.isRotateGesturesEnabled = false
        // The initial zoom is only a starting view; drawTravelRoute later moves the camera to a
        // fixed zoom of 18.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(6f))
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(null))
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        aMap.setMyLocationStyle(myLocationStyle)
        aMap.isMyLocationEnabled = false //false 不显示蓝色圆点
        aMap.setMyLocationType(1)
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isScaleControlsEnabled = false
        uiSettings.isMyLocationButtonEnabled = false
    }

    /**
     * Fades the hint in over 300 ms and starts the fade-out 3300 ms later, so it stays fully
     * visible for about 3 s.
     */
    private fun showRevisedHand() {
        mBinding.lvHandRevisedLayout.visibility = View.VISIBLE
        mBinding.lvHandRevisedLayout.alpha = 0f
        val springAnim = ObjectAnimator.ofFloat(mBinding.lvHandRevisedLayout, View.ALPHA, 0f, 1f)
        springAnim.duration = 300L;
        springAnim.start();
        mBinding.lvHandRevisedLayout.postDelayed({
            hideRevisedLayout()
        }, 3300L);
    }

    private fun hideRevisedLayout() {
        val springAnim = ObjectAnimator.ofFloat(mBinding.lvHandRevisedLayout, View.ALPHA, 1f, 0f)
        springAnim.duration = 300L;
        springAnim.start();
        // Visibility becomes GONE only after the fade-out ends, so the layout stops taking space
        // and touches.
        springAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                mBinding.lvHandRevisedLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
    }

    /**
     * The listener is removed before stopping and destroying the client, and the field is nulled
     * so later calls become no-ops.
     */
    private fun releaseLocation() {
        locationClient?.unRegisterLocationListener(this)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }


    /**
     * 处理可以使用的定位信息
     *
     * @param location
     */
    private fun handleLocation(location: AMapLocation) {
        // The job is kept in locationJob so resolveAddress can wait for currentTravel to be
        // assigned.
        locationJob = mainScope.launch {
            // The correction record is read from storage only when none is cached.
            if (revisedRecord == null){
                revisedRecord = withContext(Dispatchers.IO){
                    queryLastRevisedRecord()
                }
            }
            // The battery percentage from BatteryManager is stored on the point either way.
            val batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            var resolvedTravel = true
            revisedRecord?.let {
                //有校准轨迹
                val millis = System.currentTimeMillis()
                // A correction overrides the fix only within 600000 ms, which is 10 minutes, of
                // being made, and only when the fix is at most 250 m from it. For example, a
                // correction made 5 minutes ago and 100 m away is kept; one made 12 minutes ago is
                // replaced by the raw fix.
                if (millis - it.revisedTime <= 600000L){
                    val movedDistance = CoordinateConverter.calculateLineDistance(
                        DPoint(it.latitude, it.longitude),
                        DPoint(location.latitude, location.longitude)
                    )
                    if (movedDistance <= 250f) {
                        //校准轨迹10分钟内有效
                        resolvedTravel = false
                        currentTravel = it.convert2LvTravelItem(batteryLevel.toFloat())
                    }
                }
            }
            // Otherwise the raw fix becomes the point, with its address, city and the current
            // time.
            if (resolvedTravel){
                currentTravel = LvTravelItem.createInstance(
                    location.latitude,
                    location.longitude,
                    location.address,
                    System.currentTimeMillis(),
                    batteryLevel.toFloat(),
                    location.city)
            }
        }
    }


    /**
     * Redraws the whole map from currentTravel and loverTravel: one marker per valid point, the
     * focused point centered, and a textured line plus a distance label when both points are
     * valid.
     */
    private suspend fun drawTravelRoute() {
        // Clearing first means each redraw replaces, rather than stacks, the markers, line and
        // label.
        mBinding.mapV.map.clear()
        var selfMarker: MarkerOptions? = null
        var loverMarker: MarkerOptions? = null
        val selfTravel = currentTravel
        if (selfTravel != null && selfTravel.isValid) {
            val selfLatLng = selfTravel.latLong
            if (selfLatLng != null) {
                val quantity = selfTravel.quantity
                val markRes = homePageModel?.oneSelf?.defaultMarkRes()?: R.mipmap.lv_oneself_marker
                val markPointRes = homePageModel?.oneSelf?.defaultMarkPointRes()?: R.drawable.sh_lv_oneself_mark_point
                val userIcon = homePageModel?.oneSelf?.userIcon?:""
                // Weather is looked up by city name and suspends until the search callback
                // answers; a blank city yields null, and the marker is drawn without weather.
                val weather = queryWeather(selfTravel.cityName)
                val bmp = LocationUtils.instance.createProgressBitmap(
                    this,
                    userIcon,
                    quantity,
                    markRes,
                    markPointRes,
                    WeatherIconMapper.instance.getIconResForText(weather?.weather),
                    weather?.temperature,
                    -0x1A1101
                )
                selfMarker = MarkerOptions()
                        .position(selfLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(bmp))
            }
        }
        val otherTravel = loverTravel
        if (otherTravel != null && otherTravel.isValid) {
            val loverLatLng = otherTravel.latLong
            if (loverLatLng != null) {
                val quantity = otherTravel.quantity
                val markRes = homePageModel?.lover?.defaultMarkRes() ?: R.mipmap.lv_lover_marker
                val markPointRes = homePageModel?.lover?.defaultMarkPointRes()?: R.drawable.sh_lv_lover_mark_point
                val userIcon = homePageModel?.lover?.userIcon ?: ""
                val weather = queryWeather(otherTravel.cityName)
                val bmp = LocationUtils.instance.createProgressBitmap(
                    this,
                    userIcon,
                    quantity,
                    markRes,
                    markPointRes,
                    WeatherIconMapper.instance.getIconResForText(weather?.weather),
                    weather?.temperature,
                    -0x1B1C)
                loverMarker = MarkerOptions().position(loverLatLng).icon(BitmapDescriptorFactory.fromBitmap(bmp))
            }
        }
        // The marker of the user in focus is added after the other one.
        if (userMode == LvGuardUserMode.LOVER) {
            selfMarker?.let { mBinding.mapV.map.addMarker(it) }
            loverMarker?.let { mBinding.mapV.map.addMarker(it) }
        }else{
            loverMarker?.let { mBinding.mapV.map.addMarker(it) }
            selfMarker?.let { mBinding.mapV.map.addMarker(it) }
        }
        // With no position for the focused user, the camera falls back to DEFAULT_LOCATION.
        var target = if (userMode == LvGuardUserMode.LOVER){
            loverTravel?.latLong
        }else{
            currentTravel?.latLong
        }
        // The camera uses zoom 18, tilt 30 and bearing 30.
        mBinding.mapV.map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(target ?: DEFAULT_LOCATION, 18f, 30f, 30f)))
        val poly = currentTravel
        val poly2 = loverTravel
        // The line and label need both points to be valid; each is drawn from the own point to the
        // partner's point.
        if (poly != null && poly2 != null) {
            if (poly.isValid && poly2.isValid) {
                val textureOptions = PolylineOptions().apply {
                    width(11f.dp)
                    add(poly.latLong!!, poly2.latLong!!)
                    setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_lv_offset_poly_line))
                }

                mBinding.mapV.map.addPolyline(textureOptions)
                if (target != null) {
                    val movedDistance = CoordinateConverter.calculateLineDistance(
                        DPoint(poly.latitude, poly.longitude),
                        DPoint(poly2.latitude, poly2.longitude)
                    )
                    // The straight-line distance is truncated to whole meters before formatting.
                    val distanceStr = LocationUtils.instance.formatDistance(movedDistance.toInt())
                    val negativeStr = poly.cityName ?: ""
                    val sbLabel = poly2.cityName ?: ""
                    // One phrase is used when the partner's city is known and differs from the own
                    // city; the other is used when the cities match or the partner's city is
                    // blank.
                    val bmp = LocationUtils.instance.createLabelBitmap(this,
                        if (!(sbLabel.isBlank()) && negativeStr != sbLabel)
                            String.format(Locale.getDefault(), "我们相距%s，所爱隔山海，山海皆可平", distanceStr)
                        else
                            String.format(Locale.getDefault(), "我们相距%s，去见你的路上，风都是甜的", distanceStr))
                    val markerLab = MarkerOptions()
                            .position(target)
                            .icon(BitmapDescriptorFactory.fromBitmap(bmp))
                    // The label sits at the camera target and is rotated 180 degrees.
                    markerLab.rotateAngle(180f)
                    mBinding.mapV.map.addMarker(markerLab)
                }
            }
        }
    }

    /**
     * 保存轨迹
     */
    private suspend fun uploadTravel(item: LvTravelItem) {
        // The server response is ignored here; only fetchTravelIdFromServer reads the returned id.
        withContext(Dispatchers.IO) {
            HttpService.uploadTravel2(item)
        }
    }

    /**
     * 上报轨迹，返回服务端的轨迹id
     */
    private suspend fun fetchTravelIdFromServer(item: LvTravelItem): String? {
        // The item is uploaded as well; the result is null when the call returns no response.
        return withContext(Dispatchers.IO) {
            HttpService.uploadTravel2(item)?.id
        }
    }

    /**
     * 获取天气
     *
     * @param query
     */
    private suspend fun queryWeather(query: String?): LocalWeatherLive? {
        // Bridges AMap's callback-based live weather search into a suspend call. The coroutine
        // resumes exactly once, either right away on a blank city or from WeatherLiveCallback.
        return suspendCoroutine<LocalWeatherLive?> { continuation ->
            if (query.isNullOrBlank()) {
               // A blank query never starts a search, so no callback could resume the coroutine
               // later.
               continuation.resume(null)
               return@suspendCoroutine
            }
            val search = WeatherSearch(this@LvGuardActivity)
            search.query = WeatherSearchQuery(query, WeatherSearchQuery.WEATHER_TYPE_LIVE)
            search.setOnWeatherSearchListener(WeatherLiveCallback(continuation))
            search.searchWeatherAsyn() //异步搜索
        }
    }

    /**
     * Shares an image-and-text invite carrying the user's invite code. The download link comes
     * from the online config, with a built-in fallback when it is absent.
     */
    override fun onShareInviteCode(userNum: String) {
        val url: String = MySharePrefUtil.getOnlineArgument().apkYyBUrl ?: "https://sj.qq.com/myapp/detail.htm?apkName=cn.yq.days"
        val messageTitle = LvInviteCodeDialog.buildInviteMessage(userNum)
        val messageHint = LvInviteCodeDialog.buildInviteHint()
        val shareParam = ShareParam(ShareActionType.IMAGE_TEXT).setTitle(messageTitle)
                .setImgResourceId(R.mipmap.ic_launcher).setContent(messageHint).setTargetURL(url)
        ShareFragment.create(supportFragmentManager, shareParam, mapOf(Pair("type", "邀请码")), "守护").show()
    }

    /**
     * Returns true when a partner is bound. Otherwise it shows the invite dialog, with this
     * activity as its callback, and returns null; callers treat null as a signal to stop.
     */
    private fun showInviteDialog(): Boolean? {
        if (loverStateFlag.get()) {
            return true
        }
        val dialog = LvInviteCodeDialog.create(supportFragmentManager)
        dialog.inviteListener = (this)
        dialog.show()
        return null
    }

    companion object {
        private const val EXTRA_HOME_PAGE_MODEL = "LV_HOME_PAGE_MODEL"

        private val TAG = LvGuardActivity::class.java.simpleName
        /**
         * Used as the camera target when the focused user has no position.
         */
        private val DEFAULT_LOCATION = LatLng(30.679879, 104.064855)
        /**
         * The model may be null; the activity then treats the user as having no partner.
         */
        fun createIntent(context: Context, model: LvHomePageModel?): Intent {
            val intent = Intent(context, LvGuardActivity::class.java)
            intent.putExtra(EXTRA_HOME_PAGE_MODEL, model)
            return intent
        }
    }

    /**
     * Requests background location only until a permission result has arrived, and only when the
     * permission is not already held.
     */
    private fun requestBackgroundLocation() {
        if (permissionRequested.get()) return
        if (!EasyPermissions.hasPermissions(this, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"), 100001)
        }
    }

    /**
     * Resumes the suspended queryWeather call with the live weather, or with null when the search
     * fails or returns no live result.
     */
    class WeatherLiveCallback(private val localWeatherLiveResult: Continuation<LocalWeatherLive?>) : WeatherSearch.OnWeatherSearchListener {
        override fun onWeatherLiveSearched(localWeatherLiveResult: LocalWeatherLiveResult?, resultCode: Int) {
            var itemWeather: LocalWeatherLive? = null
            // Only the AMap success code counts; any other code resumes with null, so the map
            // still draws.
            if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                if (localWeatherLiveResult?.liveResult != null) {
                    itemWeather = localWeatherLiveResult.liveResult
                }
            }
            this.localWeatherLiveResult.resume(itemWeather)
        }

        /**
         * queryWeather issues only live queries, so forecast results are not handled.
         */
        override fun onWeatherForecastSearched(localWeatherForecastResult: LocalWeatherForecastResult?, resultCode: Int) {

        }

    }

}
