/*
 * Reads current device state through the app-wide context from AppConstants. This covers
 * brightness and volume as percentages, battery level, the ringer, airplane, Bluetooth and Wi-Fi
 * flags, and external storage usage. It also offers bitmap helpers that draw drawables and round
 * corners. The readers are independent of each other, and most catch exceptions and return a fixed
 * fallback instead of throwing.
 */
package com.umeng.analytics.util.widget2

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.format.DateFormat
import androidx.annotation.DrawableRes
import cn.yq.days.base.AppConstants
import cn.yq.days.model.aw.SDCardUsedInfo
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import java.io.File
import kotlin.math.min

/**
 * 部分实用工具方法
 */
object DeviceInfo {
    private val tag = "MyWidgetUtils"
    private val context get() = AppConstants.context
    /**
     * Only in debug builds, writes the bitmap as a PNG into the cache directory and logs its size
     * and path. Does nothing when no cache path is available.
     */
    fun saveBitmapToFile2(TAG:String,bmp: Bitmap, fileName: String) {
        if (AppConstants.isDebug) {
            AppConstants.getCacheDirPath()?.let {
                    val outFile = File(it,"$fileName.png")
                    ImageUtils.save(bmp, outFile,Bitmap.CompressFormat.PNG)
                    DebugLog.info(TAG,"saveBitmapToFile(),bmp.wxh="+bmp.width+"x"+bmp.height+",bmp.path="+outFile.absolutePath)
                }
            }
        }

    fun getScreenBrightnessPercent(): Int {
        return try {
            val val1 = Settings.System.getInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
            (min(val1, 255) * 100f / 255).toInt()
        } catch (e: Exception) {
            0
        }
    }
    fun getVolumePercent(): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        return try {
            // Without an AudioManager the fallbacks of 3 out of 15 yield 20, the same value
            // returned on an exception.
            val maxVolume = audioManager?.getStreamMaxVolume(AudioManager.STREAM_RING) ?: 15
            val currentVolume = audioManager?.getStreamVolume(AudioManager.STREAM_RING) ?: 3
            ((currentVolume * 100f) / maxVolume).toInt()
        } catch (e: Exception) {
            20
        }
    }
    fun getBatteryLevel(): Int {
        val batteryManager =
            context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager ?: return 50
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }
    fun is24HourFormat(): Boolean {
        return DateFormat.is24HourFormat(context)
    }
    fun isSilentOrVibrate(): Boolean {
        //获取AudioManager
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val mode = am?.ringerMode
        // A missing AudioManager counts as silent, and vibrate and silent modes both return true.
        return mode==null || mode!=AudioManager.RINGER_MODE_NORMAL
    }
    fun isAirplaneModeOn(): Boolean {
        return Settings.System.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 1
    }
    fun isBluetoothEnabled(): Boolean {
        return try {
            BluetoothAdapter.getDefaultAdapter()?.isEnabled?:false
        } catch (e: Exception) {
            false
        }
    }
    fun isWifiEnabled(): Boolean {
        return try {
            return NetworkUtils.getWifiEnabled()
        } catch (e: Exception) {
            false
        }
    }
    fun getDeviceModel(): String {
        return Build.MODEL
    }
    fun getSdCardUsage(): SDCardUsedInfo {
        val file = Environment.getExternalStorageDirectory()
        val total = file.totalSpace
        val free = file.freeSpace
        // The values are byte counts in the order total, free, and used as total minus free.
        return SDCardUsedInfo(total, free, total - free)
    }
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Stretches the drawable over the whole bitmap. The drawable's bounds stay set to this
        // size after the call.
        drawable.setBounds(0,0,canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
    /**
     * 从资源Drawable加载图片成Bitmap,同时将位图剪成圆角
     */
    fun createRoundedBitmapFromResource(@DrawableRes srcRes: Int, width: Int, height: Int, corner: Float = 0f): Bitmap? {
        // Throws if the resource cannot be loaded as a drawable.
        val drawable = ResourceUtils.getDrawable(srcRes)!!
        val bitmap = drawableToBitmap(drawable,width,height)
        return if (corner <=0) bitmap
        else {
            // The third argument asks ImageUtils to recycle the unrounded bitmap. A failure while
            // rounding yields null instead of throwing.
            try {ImageUtils.toRoundCorner(bitmap,corner,true) } catch (e: Exception) { null }
        }
    }
    fun toHexColor(color:Int):String{
        // Gives the ARGB value without leading zeros, so 0xFFFF0000 becomes "#ffff0000" and
        // 0x0000FF00 becomes "#ff00".
        return "#"+Integer.toHexString(color)
    }
    fun toRoundCorner(bitmap: Bitmap?,radius: Float):Bitmap?{
        return ImageUtils.toRoundCorner(bitmap,radius)
    }
}
