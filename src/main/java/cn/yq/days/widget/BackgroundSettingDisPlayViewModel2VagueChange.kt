/*
 * Redraws the clip preview blurred to the model's vagueProgress. Dynamic backgrounds and an
 * invalid context leave the view unchanged. Custom, UGC, server-theme and preset images are each
 * loaded through Glide at the box size on the IO dispatcher, blurred there when progress is above
 * zero, and then set on clipView back on the caller's dispatcher. Only the custom and UGC path
 * keeps the view's current zoom and pan. The preset path has no catch around its load.
 */
package cn.yq.days.widget

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import cn.yq.days.R
import cn.yq.days.base.AppConstants
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.EventBackgroundSettingInfo
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 模糊变化：根据背景类型加载图片并按模糊进度处理（在IO线程计算，在主线程更新UI）
 */
internal suspend fun BackgroundSettingDisPlayViewModel2.vagueChange(
    tempSettingModel: EventBackgroundSettingInfo
) {
    if (tempSettingModel.useDynamicBg()) {
        return
    }
    // The Glide loads below use context, so they are skipped when it is not valid.
    if (!AppConstants.checkContextIsValid(context)) {
        return
    }
    val vagueProgress = tempSettingModel.vagueProgress
    val customUrl = tempSettingModel.customUrl
    if (tempSettingModel.useCustomBg() || tempSettingModel.useUgcSource()) {//自定义图片和开屏配置返回
        val url = if (tempSettingModel.useCustomBg()) {
            customUrl
        } else {
            tempSettingModel.ugcSourceUrl
        }
        val temp = withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            // Any load failure makes the block return null, and clipView keeps its old image.
            try {
                bitmap = GlideApp.with(context).asBitmap()
                    .load(url)
                    .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB).get()
            } catch (e: Exception) {
                return@withContext null
            }
            var tempBitmap = bitmap
            // Progress 0 or below skips blurring. Progress 10 blurs at radius 10.
            if (vagueProgress > 0) {
                try {
                    // Scale 0.4 shrinks the image before blurring. The radius is capped at 25:
                    // progress 40 blurs at 25.
                    tempBitmap = ImageUtils.fastBlur(
                        bitmap,
                        0.4f,
                        (vagueProgress * 1f).coerceAtMost(25f)
                    )
                } catch (e: Exception) {
                    // If blurring fails, the unblurred bitmap is shown instead.
                    tempBitmap = bitmap
                }
            }
            return@withContext tempBitmap
        }
        if (temp != null) {
            val matrix = Matrix()
            // The transform is read before the bitmap is swapped and applied again after it, so
            // the user's framing carries over.
            mBinding.clipView.getSuppMatrix(matrix)
            mBinding.clipView.setImageBitmap(temp)
            mBinding.clipView.setDisplayMatrix(matrix)
        }
    } else if (tempSettingModel.useServerTheme()) {//服务端主题
        val url =
            if (tempSettingModel.showMode == 0) tempSettingModel.serverThemeSmallUrl else tempSettingModel.serverThemeBigUrl
        val temp = withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            try {
                bitmap = GlideApp.with(context).asBitmap()
                    .load(url)
                    .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB).get()
            } catch (e: Exception) {
                return@withContext null
            }
            var tempBitmap = bitmap
            if (vagueProgress > 0) {
                try {
                    tempBitmap = ImageUtils.fastBlur(
                        bitmap,
                        0.4f,
                        (vagueProgress * 1f).coerceAtMost(25f)
                    )
                } catch (e: Exception) {
                    tempBitmap = bitmap
                }
            }
            return@withContext tempBitmap
        }
        // No matrix is copied here, unlike the custom and UGC path.
        if (temp != null) {
            mBinding.clipView.setImageBitmap(temp)
        }
    } else {//预制主题
        // Only the listed theme names map to their own image. An unknown or null name falls back
        // to theme 1.
        val sysRes =
            when ((tempSettingModel.systemBgTheme)) {
                "THEME2" -> R.mipmap.icon_custom_bg_b_theme2
                "THEME3" -> R.mipmap.icon_custom_bg_b_theme3
                "THEME4" -> R.mipmap.icon_custom_bg_b_theme4
                "THEME5" -> R.mipmap.icon_custom_bg_b_theme5
                "THEME6" -> R.mipmap.icon_custom_bg_b_theme6
                "THEME7" -> R.mipmap.icon_custom_bg_b_theme7
                "THEME8" -> R.mipmap.icon_custom_bg_b_theme8
                else -> R.mipmap.icon_custom_bg_b_theme1
            }
        val temp = withContext(Dispatchers.IO) {
            // There is no try here, so a failed load ends the coroutine with the exception.
            var bitmap: Bitmap = GlideApp.with(context).asBitmap()
                .load(sysRes)
                .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB).get()
            Log.i(
                BackgroundSettingDisPlayViewModel2.TAG,
                "doVagueChange w = ${bitmap.width} h = ${bitmap.height} $vagueProgress"
            )
            if (vagueProgress > 0) {
                try {
                    bitmap = ImageUtils.fastBlur(
                        bitmap,
                        0.4f,
                        (vagueProgress * 1f).coerceAtMost(25f)
                    )
                } catch (e: Exception) {

                }
            }
            return@withContext bitmap
        }
        mBinding.clipView.setImageBitmap(temp)
    }
}
