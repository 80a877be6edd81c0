/*
 * Shows either a video background or a static image in the preview, based on the setting model.
 * Video mode shows dynamicBgV and hides clipView. It starts playback and runs the blur, light and
 * vague refreshes only when a video URL exists. Static mode picks a custom, UGC, bundled theme or
 * server theme image. The load helpers decode it on Dispatchers.IO, then the result is set on
 * clipView back on the caller's context and blurred.
 */
package cn.yq.days.widget

import android.view.View
import android.widget.ImageView

import cn.yq.days.R
import cn.yq.days.model.EventBackgroundSettingInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BackgroundSettingDisPlayViewModel2.applyBgChange(tempSettingModel: EventBackgroundSettingInfo) {
    if (tempSettingModel.useDynamicBg()) {
        mBinding.dynamicBgV.visibility = View.VISIBLE
        mBinding.clipView.visibility = View.GONE
        val dynamicUrl = tempSettingModel.dynamicVideoUrl()
        if (dynamicUrl != null) {
            mBinding.dynamicBgV.playMediaFromUrl(dynamicUrl, tempSettingModel.dynamicBgId, false)
            doFastBlurBg()
            doLightChange()
            doVagueChange()
        }
    } else {
        // In static mode doLightChange runs before the image loads, while doFastBlurBg runs only
        // after the new bitmap is set.
        doLightChange()
        mBinding.dynamicBgV.visibility = View.GONE
        mBinding.clipView.visibility = View.VISIBLE
        val customUrl = tempSettingModel.customUrl
        val isUseCustom = tempSettingModel.useCustomBg()
        val isUseMine = tempSettingModel.useUgcSource()
        if (isUseCustom || isUseMine) {
            // User images are zoomable and centre-cropped, while the bundled and server themes
            // below are stretched with FIT_XY and cannot be zoomed.
            mBinding.clipView.setZoomable(true)
            mBinding.clipView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Custom takes priority when both flags are true, so customUrl is loaded and
            // ugcSourceUrl is ignored.
            val bgUrl = if (isUseCustom) customUrl else tempSettingModel.ugcSourceUrl
            val bitmap = withContext(Dispatchers.IO) {
                loadBgUrlBitmap(bgUrl, tempSettingModel)
            }
            mBinding.clipView.setImageBitmap(bitmap)
        } else {
            mBinding.clipView.setZoomable(false)
            mBinding.clipView.scaleType = ImageView.ScaleType.FIT_XY
            //系统背景或者云端背景
            if (tempSettingModel.serverThemeId.isNullOrBlank()) {
                // Any value other than THEME2 to THEME8 falls back to theme1.
                val resID = when (tempSettingModel.systemBgTheme) {
                    "THEME2" -> {
                        R.mipmap.icon_custom_bg_b_theme2
                    }

                    "THEME3" -> {
                        R.mipmap.icon_custom_bg_b_theme3
                    }

                    "THEME4" -> {
                        R.mipmap.icon_custom_bg_b_theme4
                    }

                    "THEME5" -> {
                        R.mipmap.icon_custom_bg_b_theme5
                    }

                    "THEME6" -> {
                        R.mipmap.icon_custom_bg_b_theme6
                    }

                    "THEME7" -> {
                        R.mipmap.icon_custom_bg_b_theme7
                    }

                    "THEME8" -> {
                        R.mipmap.icon_custom_bg_b_theme8
                    }

                    else -> {
                        R.mipmap.icon_custom_bg_b_theme1
                    }
                }
                val bitmap2 = withContext(Dispatchers.IO) {
                    loadSystemBgBitmap(resID, tempSettingModel)
                }
                mBinding.clipView.setImageBitmap(bitmap2)
            } else {
                // A showMode of 0 loads the small server image, and any other value, for example
                // 1, loads the big one.
                val bigUrl = if (tempSettingModel.showMode == 0)
                    tempSettingModel.serverThemeSmallUrl
                else
                    tempSettingModel.serverThemeBigUrl
                val bitmap3 = withContext(Dispatchers.IO) {
                    loadImgUrlBitmap(bigUrl, tempSettingModel)
                }
                mBinding.clipView.setImageBitmap(bitmap3)
            }
        }
        doFastBlurBg()
    }
}
