/*
 * Lets the user pick a location for a safe range and hands it back as an event. A district search
 * for "中国" fills a province picker. Meanwhile, AMap location on start pre-fills the current city,
 * with a one-shot system GPS fix as fallback for some error codes. Typing in the detail field
 * requests input tips, which are shown in a list. Tapping a tip runs a POI search by id, and on
 * success the PoiItem is posted as LvSafeRangeAddLocationChangeEvent and the screen finishes.
 * selectedDistrict is the shared state: once set, location results are ignored, and its name
 * scopes the tip search.
 */
package cn.yq.days.act

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import androidx.lifecycle.Lifecycle
import cn.yq.days.R
import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivitySafeRangeLocationChoiceBinding
import cn.yq.days.model.lover.LvSafeRangeAddLocationChangeEvent
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.district.DistrictItem
import com.amap.api.services.district.DistrictResult
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.district.DistrictSearchQuery
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kj.core.base.BusUtil
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.widget2.DebugLog
import com.umeng.analytics.util.r1.LocationUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as its own click, district, location, POI, list-item and input-tip listener, so every async
 * result returns to a method of this class.
 */
class LvSafeRangeLocationChoiceActivity: SupperActivity<NoViewModel, ActivitySafeRangeLocationChoiceBinding>(),
    View.OnClickListener, DistrictSearch.OnDistrictSearchListener, AMapLocationListener, PoiSearch.OnPoiSearchListener,
    OnItemClickListener,
    Inputtips.InputtipsListener {

    companion object Launcher{
        private const val TAG = "LvSafeRangeLocationChoiceActivity"
        /**
         * Used twice: as the delay before an unanswered GPS request is cancelled, and as the
         * largest accepted age of a GPS fix.
         */
        private const val LOCATION_TIMEOUT_MS = 15_000L

        fun createIntent(context: Context):Intent{
            return Intent(context,LvSafeRangeLocationChoiceActivity::class.java)
        }
    }

    /**
     * Non-null once a GPS fallback has started in the current start cycle; requestGpsLocation
     * returns early while it is set, so at most one GPS request runs per onStart, which resets it
     * to null.
     */
    private var cancelSignal: CancellationSignal? = null
    private var poiQuery: PoiSearch.Query? = null
    private var poiSearch: PoiSearch? = null
    private var poiResult: PoiResult? = null

    /**
     * 当前选中的行政区（手动选择或定位得到）
     */
    private var selectedDistrict: DistrictItem? = null
    /**
     * First item of the first successful district result; its subDistrict list fills topDistricts
     * and its adcode selects the picker data.
     */
    private var parentDistrict: DistrictItem? = null

    private var pickerView: OptionsPickerView<String>? = null


    private val districtSearchLazy = lazy { createDistrictSearch() }
    private val locationClientLazy = lazy {createLocationClient()}

    /**
     * GPS 定位超时时取消本次 current location 请求。收到定位回调后会移除这个任务。
     */
    private val timeoutRunnable = Runnable { cancelLocationSignal() }

    private val tipAdapter = LvSafeRangeLocationInputTipAdapter()

    private val textWatcher = SearchTextWatcher()


    /**
     * 防止重复输入提示
     */
    private val inputSearching = AtomicBoolean(false)

    /**
     * 防止poi重复请求
     */
    private val poiSearching = AtomicBoolean(false)

    /**
     * 标记是否已加载顶级行政区
     */
    private val districtLoaded = AtomicBoolean(false)

    /**
     * Maps each returned district's adcode to its sub-districts, filled from every successful
     * district result.
     */
    private var districtMap = mutableMapOf<String,MutableList<DistrictItem>>()
    private val topDistricts = mutableListOf<DistrictItem>()

    /**
     * Picker labels; the submit callback reads the same index from this list and from topDistricts
     * and checks the index against both.
     */
    private var cityNames:MutableList<String> = mutableListOf()

    private val districtSearch:DistrictSearch by districtSearchLazy
    private val locationClient:AMapLocationClient by locationClientLazy


    /**
     * Wires the views, issues the asynchronous country-level district query, builds the picker and
     * attaches the tip adapter; the district reply later feeds the picker through
     * onDistrictSearched.
     */
    override fun configWidgetEvent() {
        super.configWidgetEvent()
        val actionBar = mBinding.actionBar

        val statusBarView = actionBar.layoutActionBarStatusBarView
        handNotchWidget(statusBarView)

        actionBar.layoutActionBarBackIv.setOnClickListener(this)
        actionBar.layoutActionBarTitleTv.text = "坐标设定"
        actionBar.layoutActionBarRightTv.setOnClickListener(this)

        mBinding.addressCityTv.setOnClickListener(this)

        mBinding.addressDetailEdi.addTextChangedListener(textWatcher)

        initDistrictSearch()
        initPicker()
        mBinding.poiRv.adapter = tipAdapter
        tipAdapter.setOnItemClickListener(this)
    }

    /**
     * Timeout path: cancels the pending GPS request but leaves cancelSignal set, so no new GPS
     * fallback starts until the next onStart.
     */
    private fun cancelLocationSignal(){
        cancelSignal?.cancel()
    }

    /**
     * Whole-country query; the reply goes to onDistrictSearched, whose first success loads the
     * province list.
     */
    private fun initDistrictSearch(){
        districtSearch.setOnDistrictSearchListener(this)
        val keyword = "中国"
        val districtSearchQuery = DistrictSearchQuery()
        districtSearchQuery.keywords = keyword
        districtSearch.query = districtSearchQuery
        districtSearch.searchDistrictAsyn()
    }

    private fun initPicker(){

        // Only the first wheel is used: the chosen province becomes selectedDistrict, so later
        // location callbacks are ignored and input tips are scoped to its name. The second text
        // assignment shows the district's own name. Clearing the detail field fires onTextChanged
        // with blank text, which sends no tip request.
        pickerView = OptionsPickerBuilder(this){ options1, options2, options3, v->
            if (options1 in cityNames.indices && options1 in topDistricts.indices) {
                val provinceName = cityNames[options1]
                mBinding.addressCityTv.text = provinceName
                selectedDistrict = topDistricts[options1]
                mBinding.addressCityTv.text = selectedDistrict?.name
                mBinding.addressDetailEdi.setText("")
            }

        }.setOptionsSelectChangeListener { options1, options2, options3 ->
            //选中滚动时的
            val provinceName = cityNames[options1]
            val tvTitle = pickerView?.findViewById(R.id.tvTitle)
            if (tvTitle is TextView){
                tvTitle.text = provinceName
            }
        }.setLayoutRes(R.layout.pickerview_custom_option){ v ->
            val btnSubmit = v.findViewById<TextView>(R.id.btnSubmit)
            btnSubmit.setOnClickListener(View.OnClickListener {
                pickerView?.returnData()
                pickerView?.dismiss()
            })
            val btnCancel = v.findViewById<TextView>(R.id.btnCancel)
            btnCancel.setText("省级单位：")
        } //设置布局

            .setDividerColor(Color.parseColor("#FFd8d8d8"))
            .setTextColorCenter(Color.BLACK).setTextColorOut(Color.parseColor("#A4A4A4")) //设置未选中内容字体颜色
            .setLineSpacingMultiplier(2.3f)
            .setItemVisibleCount(5) //设置选中item上下可见数量
            .build<String>()
    }

    private fun createDistrictSearch():DistrictSearch{
        return DistrictSearch(this)
    }

    /**
     * The activity is the only location listener; onDestroy unregisters it before destroying the
     * client.
     */
    private fun createLocationClient():AMapLocationClient{
        return AMapLocationClient(this).apply {
            setLocationListener(this@LvSafeRangeLocationChoiceActivity)
        }
    }

    private fun searchDistrict(item:DistrictItem){
        districtSearch.query = DistrictSearchQuery().apply {
            keywords = item.name
        }
        districtSearch.searchDistrictAsyn()
    }

    @Suppress("MissingPermission")
    private fun requestGpsLocation(errorCode: Int) {
        if (cancelSignal != null) {
            return
        }
        // 仅在这几种高德定位错误时改用系统 GPS 定位
        when (errorCode) {
            4, 6, 8 -> Unit

            else -> return
        }

        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val hasLocationPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        if (!hasLocationPermission || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return
        }

        locationClient.stopLocation()
        val signal = CancellationSignal().also { cancelSignal = it }
        mBinding.root.postDelayed(timeoutRunnable, LOCATION_TIMEOUT_MS)
        try {
            LocationManagerCompat.getCurrentLocation(
                locationManager,
                LocationManager.GPS_PROVIDER,
                signal,
                ContextCompat.getMainExecutor(this)
            ) { location ->
                if (cancelSignal != signal || signal.isCanceled) {
                    return@getCurrentLocation
                }

                // A reply arrived, so the timeout is no longer needed, even if the fix is then
                // discarded below.
                mBinding.root.removeCallbacks(timeoutRunnable)
                if (location == null || selectedDistrict != null || isFinishing || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@getCurrentLocation
                }
                // Age of the fix from the elapsed-realtime clock. For example, now 100000 ms and
                // fix at 92000 ms gives 8000, which is accepted; 20000 or a negative age is
                // rejected.
                val locationAgeMs = SystemClock.elapsedRealtime() -
                        TimeUnit.NANOSECONDS.toMillis(location.elapsedRealtimeNanos)
                if (locationAgeMs !in 0..LOCATION_TIMEOUT_MS) {
                    return@getCurrentLocation
                }
                val sourceLatLng = LatLng(location.latitude, location.longitude)
                // Converts the raw GPS coordinate into AMap's coordinate system; a null result
                // drops the fix.
                val latLng = CoordinateConverter(this@LvSafeRangeLocationChoiceActivity)
                    .from(CoordinateConverter.CoordType.GPS)
                    .coord(sourceLatLng)
                    .convert() ?: return@getCurrentLocation

                // Only the centre is set, with no name, so input tips then search with an empty
                // city.
                selectedDistrict = DistrictItem().apply {
                    setCenter(LatLonPoint(latLng.latitude, latLng.longitude))
                }
            }
        } catch (e: SecurityException) {
            // The permission can be revoked between the check and the call; cleanup removes the
            // timeout and cancels the signal.
            stopGpsRequest()
            Log.w(TAG, "GPS 请求未获得定位授权", e)
        }
    }

    private fun setPickerSelection(provinceIndex: Int, cityIndex: Int = 0, areaIndex: Int = 0) {
        try {
            pickerView?.setSelectOptions(provinceIndex, cityIndex, areaIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends the names to cityNames and hands the whole list to the picker.
     */
    private fun updatePickerData(pickerDataList: List<DistrictItem>){
        for (item in pickerDataList){
            val name = item.name
            cityNames.add(name)
        }

        pickerView?.setPicker(cityNames)
    }

    /**
     * Removes the pending timeout and cancels the request; cancelSignal stays set, which blocks
     * another fallback until onStart clears it.
     */
    private fun stopGpsRequest() {
        mBinding.root.removeCallbacks(timeoutRunnable)
        cancelSignal?.cancel()
    }

    /**
     * Allows one tip request at a time. Text changed while a request is in flight is dropped, not
     * queued, and the next change after the reply sends a new request. Blank text sends nothing
     * and leaves the list as it is.
     */
    private fun searchInputTips(text:String){

        if (inputSearching.get()) {
            // 上一次输入提示请求尚未返回
            DebugLog.debug(TAG,"doInputTipsSearch inputSearchState is running return")
            return
        }

        val inputText = text
        if (inputText.isNotBlank()) {
            inputSearching.set(true)
            val city = selectedDistrict?.name ?: ""
            val inputquery = InputtipsQuery(inputText, city)
            val inputTips = Inputtips(this, inputquery)
            inputTips.setInputtipsListener(this)
            inputTips.requestInputtipsAsyn()
        }
    }

    /**
     * Blank ids are ignored. poiSearching blocks overlapping searches until onPoiItemSearched
     * clears it, and the PoiSearch instance is kept in a field while its reply is pending.
     */
    private fun searchPoi(id:String){
        if (id.isBlank()) return

        if (poiSearching.get()) {
            DebugLog.debug(TAG,"doSearchQuery searchState is searching return")
            return
        }

        poiSearching.set(true)

        val poiSearch = PoiSearch(this, poiQuery)
        this.poiSearch = poiSearch
        poiSearch.setOnPoiSearchListener(this)
        //按 POI id 搜索
        poiSearch.searchPOIIdAsyn(id)
    }



    /**
     * Back closes the screen. The city label hides the keyboard first so the picker is not
     * covered, then shows it.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.actionBar.layoutActionBarBackIv){
            finish()
        }
        else if (v == mBinding.addressCityTv){
            KeyboardUtils.hideSoftInput(mBinding.addressDetailEdi)
            pickerView?.show()
        }
    }

    /**
     * Detaches the text watcher and the location listener before destroying the client, so no
     * callback reaches a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.addressDetailEdi.removeTextChangedListener(textWatcher)
        locationClient.unRegisterLocationListener(this)
        locationClient.onDestroy()
    }

    /**
     * Only results with code 1000 are used. On the first success, parentDistrict is items[0] and
     * its children become topDistricts. Every success maps each item's adcode to its children. The
     * picker data is always the parent's children; on failure an empty list is passed, so the
     * picker keeps its current names.
     */
    override fun onDistrictSearched(result: DistrictResult?) {
        var pickerDataList = emptyList<DistrictItem>()
        if (result != null && result.getAMapException().errorCode == 1000) {
            val items = result.district

            if (!districtLoaded.get()){
                districtLoaded.set(true)
                parentDistrict = items[0]
                topDistricts.addAll(parentDistrict?.subDistrict ?: emptyList())
            }
            for (item in items) {
                districtMap[item.adcode] = item.subDistrict
            }
            val adcode = parentDistrict?.adcode ?: ""
            pickerDataList = districtMap[adcode] ?: emptyList()
        }
        updatePickerData(pickerDataList)
    }

    override fun onGetInputtips(tips: MutableList<Tip>?, resultCode: Int) {
        // Cleared before the result check, so a failed request does not block later typing.
        inputSearching.set(false)
        if (resultCode == 1000 && tips != null) {
            // Replaces the shown tips rather than appending them.
            tipAdapter.setNewInstance(mutableListOf())
            tipAdapter.addData(tips)
        }
    }

    /**
     * setText fires onTextChanged, which may send another tip request for the tip's name, while
     * the POI search runs by the tip's id.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val tip = tipAdapter.getItem(position)
        mBinding.addressDetailEdi.setText(tip.name)
        searchPoi(tip.poiID)
    }

    /**
     * Handled only while no district is chosen and the activity is at least STARTED. Code 0 stops
     * both GPS and AMap and builds the district from the fix, updating the label only when the
     * city is non-blank. Codes 4, 6 and 8 try the GPS fallback, and other codes are ignored.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null && selectedDistrict == null && !isFinishing && lifecycle.currentState.isAtLeast(
                Lifecycle.State.STARTED)) {
            when(location.errorCode){
                0->{
                    stopGpsRequest()
                    locationClient.stopLocation()
                    selectedDistrict = DistrictItem().apply {
                        adcode = location.adCode
                        name = location.city
                        citycode = location.cityCode
                        center = LatLonPoint(location.latitude, location.longitude)
                    }
                    if (!location.city.isNullOrBlank()){
                        mBinding.addressCityTv.text = location.city
                    }
                }
                4,6-> requestGpsLocation(location.errorCode)
                8->requestGpsLocation(location.errorCode)
                else->{}
            }
        }
    }

    /**
     * Clears the in-flight flag first. Only code 1000 with an item posts the event and finishes;
     * otherwise the screen stays so another tip can be chosen.
     */
    override fun onPoiItemSearched(item: PoiItem?, rCode: Int) {
        poiSearching.set(false)
        if (rCode == 1000 && item != null) {
            BusUtil.get().postEvent(
                LvSafeRangeAddLocationChangeEvent(
                    item
                )
            )
            finish()
        }
    }
    /**
     * POI 搜索回调
     *
     * @param result
     * ：POI搜索返回的结果。
     * @param rCode
     * ：搜索返回的结果码。成功码为1000.
     */
    override fun onPoiSearched(result: PoiResult?, rCode: Int) {

    }

    /**
     * Locates only while no district is chosen. Resetting cancelSignal allows one GPS fallback
     * again in this start cycle.
     */
    override fun onStart() {
        super.onStart()
        if (selectedDistrict == null){
            cancelSignal = null
            locationClient.setLocationOption(LocationUtils.instance.buildLocationOption(true))
            locationClient.startLocation()
        }
    }

    /**
     * Stops GPS and AMap before super.onStop so no fix is handled while stopped; the callbacks
     * also check the STARTED state.
     */
    override fun onStop() {
        stopGpsRequest()
        locationClient.stopLocation()
        super.onStop()
    }

    /**
     * Every text change, including programmatic setText, goes to searchInputTips.
     */
    private inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text != null){
                searchInputTips(text.toString())
            }
        }

        override fun afterTextChanged(editable: Editable?) {

        }
    }

    /**
     * Binds each tip's name to the row; clicks are handled by onItemClick.
     */
    inner class LvSafeRangeLocationInputTipAdapter
        : BaseQuickAdapter<Tip, BaseViewHolder>(R.layout.item_lv_safe_range_location_poi,null) {


        override fun convert(holder: BaseViewHolder, item: Tip) {
            holder.setText(R.id.item_safe_range_location_poi_tv,item.name)
        }
    }


}
