/*
 * Serves as the configuration step when a desktop widget is placed. It obtains coarse location
 * permission, takes one fix through the AMap location client, saves the city name to preferences,
 * and then returns RESULT_OK with the widget id. The result is set to canceled first, so leaving
 * before a fix arrives means the launcher does not add the widget. When permission is missing, a
 * custom confirm dialog comes before the EasyPermissions request. The client is created on demand
 * and released on the first fix or in onDestroy.
 */
package cn.yq.days.act

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import cn.yq.days.base.SupperActivity
import cn.yq.days.databinding.ActivityWidgetConfigureSysBinding
import cn.yq.days.fragment.IpConfirmDialog
import cn.yq.days.fragment.StatementDialogListener
import cn.yq.days.model.PublicConfirmModel
import cn.yq.days.util.MySharePrefUtil

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.kj.core.base.vm.NoViewModel
import com.umeng.analytics.util.r1.LocationUtils

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class DaysSystemWidgetConfigureActivity : SupperActivity<NoViewModel,ActivityWidgetConfigureSysBinding>(),AMapLocationListener {

    /**
     * INVALID_APPWIDGET_ID covers a missing key as well as a null intent or extras bundle.
     */
    private val widgetId by lazy {
        intent?.extras?.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
    }
    override fun doOnCreate(savedInstanceState: Bundle?) {
        super.doOnCreate(savedInstanceState)
        //默认结果为取消，定位完成后再返回成功
        setResult(RESULT_CANCELED)
        if (EasyPermissions.hasPermissions(this@DaysSystemWidgetConfigureActivity, android.Manifest.permission.ACCESS_COARSE_LOCATION)){
            startLocating()
        }else{
            showPermissionDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseLocationClient()
    }

    private val locationPermissions = arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION)

    private var locationClient: AMapLocationClient? = null

    /**
     * Each call builds a new client, so callers check for null first, as startLocating does.
     */
    private fun initLocationClient(){
        locationClient = AMapLocationClient(this).apply {
            setLocationOption(LocationUtils.instance.buildLocationOption(true))
        }
        locationClient?.setLocationListener(this@DaysSystemWidgetConfigureActivity)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Location starts as soon as the permission result comes back.
        startLocating()
    }

    /**
     * 申请权限
     */
    private fun requestPermissions(permissions: Array<String>){
        if (permissions.isEmpty()) return
        // 100001 is the request code that EasyPermissions passes back with the permission result.
        val request = PermissionRequest.Builder(this, 100001,*permissions)
            .setRationale("该功能需要使用「位置」权限，以便获取你所在位置的天气数据，请开启此权限。")
            .setPositiveButtonText("去开启")
            .setNegativeButtonText("取消")
            .build()
        EasyPermissions.requestPermissions(request)
    }

    private fun startLocating(){
        // An existing client is reused, so a second call, such as after the permission result,
        // does not create another one.
        if (locationClient == null){
            initLocationClient()
        }
        locationClient?.startLocation()
    }

    private fun showPermissionDialog(){
        //获取权限
        val confirmDialog = IpConfirmDialog.create(supportFragmentManager).apply {
            this.confirmModel = (PublicConfirmModel(
                "权限申请",
                "该功能需要使用「位置」权限，以便获取你所在位置的天气数据，请开启此权限。",
                "去开启",
                -1,
                "取消",
                -1,
                Color.parseColor("#ed6863"),
                Color.parseColor("#585858")
            ))
        }
        // Set after create so that both button callbacks can dismiss the dialog they belong to.
        // The left button goes on to the system permission request and the right one only closes
        // the dialog.
        confirmDialog.listener = (object : StatementDialogListener{
            override fun onConfirmLeftClick() {
                //去开启
                requestPermissions(permissions = locationPermissions)
                confirmDialog.dismiss()
            }

            override fun onConfirmRightClick() {
                //取消
                confirmDialog.dismiss()
            }

            override fun onDisplayed() {}

        })
        confirmDialog.show()
    }

    override fun onLocationChanged(result: AMapLocation?) {
        // A null result or a null city is saved as an empty name.
        val cityName = result?.city ?: ""
        MySharePrefUtil.setLocationCityName(cityName)
        // Released before finishing, so a single fix ends the flow and no further callbacks reach
        // the finishing activity.
        releaseLocationClient()
        // The launcher matches the configuration result to the widget through EXTRA_APPWIDGET_ID.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }

    /**
     * Each step is null-checked and the field is cleared, so the onDestroy call that follows a fix
     * does nothing.
     */
    private fun releaseLocationClient(){
        locationClient?.unRegisterLocationListener(this@DaysSystemWidgetConfigureActivity)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }

}
