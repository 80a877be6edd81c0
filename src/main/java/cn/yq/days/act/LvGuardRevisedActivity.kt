/*
 * Lets the user correct a recorded position on an AMap map. It reads a travel item and an optional
 * home page model from the launch intent, then centres the camera on the item's coordinates. It
 * draws a marker built from the avatar, the item's quantity and the live weather, a 250 m circle
 * around it, and a draggable hint marker. When a drag ends, a point within 250 m of the original
 * is kept and the confirm button is shown; a point beyond it makes the map redraw. Confirming
 * reverse-geocodes the kept point, stores a record with the battery level, posts an event and
 * closes.
 */
package cn.yq.days.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.BatteryManager
import android.os.Bundle
import android.view.View

import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityLvGuardRevisedBinding
import cn.yq.days.db.LvGuardRevisedRecordDao
import cn.yq.days.model.lover.LvGuardRevisedRecord
import cn.yq.days.model.lover.LvGuardRevisedSuccessEvent
import cn.yq.days.model.lover.LvHomePageModel
import cn.yq.days.model.lover.LvTravelItem

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.blankj.utilcode.util.TimeUtils
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.kj.core.ext.dp
import com.kj.core.ext.dpInt
import com.umeng.analytics.util.r1.LocationUtils
import com.umeng.analytics.util.widget2.ToastHelper
import com.umeng.analytics.util.widget2.WeatherIconMapper

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 功能作用：所在位置订正
 */
class LvGuardRevisedActivity :
    SupperActivity<NoViewModel, ActivityLvGuardRevisedBinding>(),
    View.OnClickListener,
    AMap.OnMarkerDragListener {

    companion object {

        private const val travelItemArgKey = "ARG_TRAVEL_ITEM"
        private const val homePageModelArgKey = "ARG_HOME_PAGE_MODEL"

        /**
         * Both extras are read back with getSerializableExtra, so the objects passed here must be
         * Serializable. A null model is allowed; each oneSelf lookup then falls back to bundled
         * resources.
         */
        fun createIntent(
            context: Context,
            ownTravelItem: LvTravelItem,
            model: LvHomePageModel?,
        ): Intent {
            val intent = Intent(context, LvGuardRevisedActivity::class.java)
            intent.putExtra(travelItemArgKey, ownTravelItem)
            intent.putExtra(homePageModelArgKey, model)
            return intent
        }

    }

    /**
     * Read once. A missing or wrongly typed extra gives null, and loadMapMarkers then draws
     * nothing.
     */
    private val travelItem by lazy {
        intent?.getSerializableExtra(travelItemArgKey) as? LvTravelItem
    }

    private val homePageModel by lazy {
        intent?.getSerializableExtra(homePageModelArgKey) as? LvHomePageModel
    }

    /**
     * Set only on the first load. It stays the centre of the item marker and circle on every
     * redraw.
     */
    private var travelLatLng: LatLng? = null

    /**
     * Reference point for the 250 m distance check in onMarkerDragEnd.
     */
    private var originPoint: DPoint? = null

    /**
     * Seeded from a screen offset on the first load and replaced by each accepted drag.
     * handSaveClick saves it, and a null value there just closes the screen.
     */
    private var draggedLatLng: LatLng? = null

    /**
     * Stays true until one full pass of loadMapMarkers finishes. An early return for a missing
     * item or coordinates leaves it true.
     */
    private val firstLoadFlag = AtomicBoolean(true)

    private val geocodeSearch by lazy {
        GeocodeSearch(this)
    }

    private val batteryManager by lazy {
        getSystemService(BATTERY_SERVICE) as BatteryManager
    }

    private val weatherSearch by lazy {
        WeatherSearch(this)
    }

    /**
     * Runs on mainScope and suspends in fetchLiveWeather, so no marker appears until the weather
     * query answers or fails.
     */
    private fun loadMapMarkers() {
        mainScope.launch {
            val item = travelItem
            if (item == null) return@launch

            mBinding.addressUserTv.text = "我的位置"
            var drawatleResId = homePageModel?.oneSelf?.defaultAddressRes() ?: R.mipmap.lv_address_blue
            mBinding.addressUserTv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawatleResId, 0, 0, 0)
            mBinding.addressTimeTv.text = TimeUtils.millis2String(item.addTime, "yyyy-MM-dd HH:mm:ss")
            mBinding.addressTv.text = item.location

            // Without coordinates only the three text fields are filled; no camera move, marker or
            // circle follows.
            val latLong = item.latLong ?: return@launch

            if (firstLoadFlag.get()) {
                travelLatLng = latLong
                originPoint = DPoint(latLong.latitude, latLong.longitude)
                // CameraPosition arguments are target, zoom 18, tilt 30 and bearing 30. This
                // absolute zoom replaces the relative zoom applied in setupMap.
                mBinding.mapV.map.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(latLong, 18f, 30f, 30f)
                    )
                )
            }

            val progress = item.quantity
            val defaultMarkRes = homePageModel?.oneSelf?.defaultMarkRes() ?: R.mipmap.lv_oneself_marker
            val dawableRes = homePageModel?.oneSelf?.defaultMarkPointRes() ?: R.drawable.sh_lv_oneself_mark_point
            val avatar = homePageModel?.oneSelf?.userIcon ?: ""
            val city = item.cityName
            // A null result sends null to the icon mapper and leaves temperature null.
            val weather = fetchLiveWeather(city)

            val weatherIconRes = WeatherIconMapper.instance
                .getIconResForText(weather?.weather)
            val temperature = weather?.temperature

            val bitmap = LocationUtils.instance.createProgressBitmap(
                this@LvGuardRevisedActivity,
                avatar,
                progress,
                defaultMarkRes,
                dawableRes,
                weatherIconRes,
                temperature,
                0xFFE5EEFF.toInt(),
            )
            // Uses travelLatLng, not latLong, so a redraw keeps the position captured on the first
            // load.
            val markerOptions =
                MarkerOptions().position(travelLatLng).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            mBinding.mapV.map.addMarker(markerOptions)

            // The 250 m radius matches the limit in onMarkerDragEnd, so the circle shows how far
            // the drag marker may go.
            val circleOptions = CircleOptions()
                .center(travelLatLng)
                .radius(250.0)
                .strokeColor(0x500D5DFF)
                .strokeWidth(4f.dp)
                .fillColor(0x3CAACBFF)
            mBinding.mapV.map.addCircle(circleOptions)

            // The projection is read right after moveCamera. The hint marker starts 30 dp left of
            // and 38 dp below the item's screen point, converted back to map coordinates.
            if (firstLoadFlag.get()) {
                // 计算可拖动标记的初始位置（相对当前位置在屏幕上偏移）
                val projection = mBinding.mapV.map.projection
                val currentScreen = projection.toScreenLocation(latLong)
                val targetScreen = Point(
                    currentScreen.x - 30f.dpInt,
                    currentScreen.y + 38f.dpInt
                )
                draggedLatLng =  projection.fromScreenLocation(targetScreen)
            }
            val dragBitmap =
                LocationUtils.instance.createDragHintBitmap(this@LvGuardRevisedActivity)
            val dragMarker = MarkerOptions()
                .position(draggedLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(dragBitmap))
            dragMarker.draggable(true) // 允许拖动
            mBinding.mapV.map.addMarker(dragMarker)
            // Cleared only after both markers exist. Later calls then skip the camera move and the
            // offset calculation.
            firstLoadFlag.set(false)
        }
    }

    /**
     * Bridges the listener to a coroutine. A non-success code or a missing live result resumes
     * with null, so a failed weather lookup never stops marker drawing.
     */
    private class WeatherLiveCallback(val continuation: Continuation<LocalWeatherLive?>) :
        WeatherSearch.OnWeatherSearchListener {
        override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rCode: Int) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.liveResult != null) {
                    continuation.resume(result.liveResult)
                } else {
                    continuation.resume(null)
                }
            } else {
                continuation.resume(null)
            }
        }

        /**
         * Only live queries are issued, so forecast results are ignored.
         */
        override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int) {
        }
    }

    /**
     * A null or blank city resumes with null at once, without a query. The shared weatherSearch
     * gets a new query and listener on each call.
     */
    private suspend fun fetchLiveWeather(city: String?): LocalWeatherLive? =
        suspendCoroutine { continuation ->
            if (city.isNullOrBlank()) {
                continuation.resume(null)
                return@suspendCoroutine
            }

            weatherSearch.setQuery(
                WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
            )
            weatherSearch.searchWeatherAsyn() //异步搜索
            weatherSearch.setOnWeatherSearchListener(WeatherLiveCallback(continuation)
            )
        }


    /**
     * Must run before loadMapMarkers, as configWidgetEvent does. It hides the location dot with a
     * null bitmap and a transparent, zero-width accuracy ring, disables the location layer and
     * registers this activity for drag events.
     */
    private fun setupMap() {
        val aMap = mBinding.mapV.map
        aMap.moveCamera(CameraUpdateFactory.zoomBy(6f))
        // 自定义定位小蓝点的图标
        val myLocationStyle = MyLocationStyle()
        // 传入空位图，用来屏蔽小蓝点
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory
                .fromBitmap(null)
        )
        // 自定义定位小蓝点的精度圈边框的宽度
        myLocationStyle.strokeWidth(0f)
        // 自定义定位小蓝点的精度圈边框颜色
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle)
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.isMyLocationEnabled = false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_SHOW)
        // 设置右下角的【缩放按钮】是否显示
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.uiSettings.isScaleControlsEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false //设置默认定位按钮是否显示
        aMap.setOnMarkerDragListener(this)
    }

    /**
     * Reverse geocoding may give null, in which case the address and city are stored as null.
     * BATTERY_PROPERTY_CAPACITY is an integer percentage, stored as a float.
     */
    private fun handSaveClick() {
        mainScope.launch {
            val latLng = draggedLatLng
            if (latLng == null) {
                finish()
                return@launch
            }
            val result =
                LocationUtils.instance.reverseGeocode(
                    LatLonPoint(latLng.latitude, latLng.longitude),
                    this@LvGuardRevisedActivity.geocodeSearch
                )
            val batPower = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            val newInstance = LvGuardRevisedRecord.createNewInstance(
                latLng.latitude,
                latLng.longitude,
                result?.formatAddress,
                batPower.toFloat(),
                result?.city
            )
            // The write runs on the IO dispatcher. Any exception counts as failure, and on failure
            // the screen stays open without a message.
            val success = withContext(Dispatchers.IO) {
                try {
                    LvGuardRevisedRecordDao.get().addOrUpdate(newInstance)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            if (success) {
                // The saved record is posted before finishing, so subscribers receive the new
                // position.
                BusUtil.get().postEvent(LvGuardRevisedSuccessEvent(newInstance))
                finish()
            }

        }
    }

    /**
     * The confirm text starts INVISIBLE rather than GONE, keeping its space in the bar, and only
     * onMarkerDragEnd reveals it.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val view: View = mBinding.actionBar.layoutActionBarStatusBarView
        handNotchWidget(view)
        mBinding.actionBar.apply {
            layoutActionBarRightIv.visibility = View.GONE
            layoutActionBarRightTv.visibility = View.INVISIBLE
            layoutActionBarRightTv.text = "确定"
            layoutActionBarTitleTv.text = "位置订正"
            layoutActionBarBackIv.setOnClickListener(this@LvGuardRevisedActivity)
            layoutActionBarRightTv.setOnClickListener(this@LvGuardRevisedActivity)
        }
        setupMap()
        loadMapMarkers()
    }

    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv) {
            finish()
        } else if (v == mBinding.actionBar.layoutActionBarRightTv) {
            handSaveClick()
        }
    }

    /**
     * Each lifecycle override forwards to the MapView after the matching super call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mapV.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapV.onDestroy()
    }

    override fun onMarkerDrag(marker: Marker?) {
    }

    /**
     * The distance from originPoint is in metres. For example, a drop 300 m away fails the check:
     * clear removes both markers and the circle, loadMapMarkers redraws them with the weather
     * fetched again, and the drag marker returns to the last accepted point. A drop 200 m away is
     * accepted and enables saving.
     */
    override fun onMarkerDragEnd(marker: Marker?) {
        if (marker != null) {
            val latLng = marker.position
            val currentPoint = DPoint(
                marker.position.latitude,
                marker.position.longitude
            )
            val distance =
                CoordinateConverter.calculateLineDistance(originPoint, currentPoint)
            if (distance > 250f) {
                mBinding.mapV.map.clear()
                loadMapMarkers()
                ToastHelper.showFailToast("订正的点不能超过最大范围哦～")
            } else {
                draggedLatLng = latLng
                mBinding.actionBar.layoutActionBarRightTv.visibility = View.VISIBLE
            }
        }
    }

    override fun onMarkerDragStart(marker: Marker?) {
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapV.onPause()

    }

    override fun onResume() {
        super.onResume()
        mBinding.mapV.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapV.onSaveInstanceState(outState)
    }
}
