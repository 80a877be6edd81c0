/*
 * Produces a blurred background bitmap for BackgroundSettingDisPlayViewModel2 from whichever
 * source the settings select. The sources are checked in a fixed order: custom image, user-made
 * source, server theme, dynamic image, then a bundled system theme. The first source that applies
 * wins, even if later ones are also set. Every source is decoded through Glide at the boxWidthB ×
 * boxHeightB size and then blurred. A failed load yields null, but a failed blur still returns the
 * unblurred bitmap.
 */
package cn.yq.days.widget

import android.graphics.Bitmap

import cn.yq.days.R
import cn.yq.days.base.glide.GlideApp
import cn.yq.days.model.EventBackgroundSettingInfo

import com.blankj.utilcode.util.ImageUtils

internal suspend fun BackgroundSettingDisPlayViewModel2.doFastBitmap(tempSettingModel: EventBackgroundSettingInfo): Bitmap? {
    return try {
        // submit(...).get() blocks the calling thread until Glide delivers the bitmap or throws;
        // any throw in these branches reaches the outer catch and becomes a null result.
        var tempBoxRawBitmap = if (tempSettingModel.useCustomBg()) {
            //使用自定义图片
            GlideApp.with(context).asBitmap().load(tempSettingModel.customUrl)
                .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB)
                .get()
        } else if (tempSettingModel.useUgcSource()) {
            //使用用户制作背景源
            GlideApp.with(context).asBitmap().load(tempSettingModel.ugcSourceUrl)
                .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB)
                .get()
        } else if (tempSettingModel.useServerTheme()) {
            //使用服务器主题
            GlideApp.with(context).asBitmap().load(tempSettingModel.serverThemeBigUrl)
                .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB)
                .get()
        } else if (tempSettingModel.useDynamicBg()) {
            //使用动态图
            GlideApp.with(context).asBitmap().load(tempSettingModel.dynamicIconUrl)
                .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB)
                .get()
        } else {
            //兜底使用系统主题背景
            var ic_custom_bg_small_theme1 = when(tempSettingModel.systemBgTheme){
                "THEME2" -> R.mipmap.icon_custom_bg_b_theme2
                "THEME3" -> R.mipmap.icon_custom_bg_b_theme3
                "THEME4" -> R.mipmap.icon_custom_bg_b_theme4
                "THEME5" -> R.mipmap.icon_custom_bg_b_theme5
                "THEME6" -> R.mipmap.icon_custom_bg_b_theme6
                "THEME7" -> R.mipmap.icon_custom_bg_b_theme7
                "THEME8" -> R.mipmap.icon_custom_bg_b_theme8
                else -> R.mipmap.icon_custom_bg_b_theme1
            }

            GlideApp.with(context).asBitmap().load(ic_custom_bg_small_theme1)
                .submit(EventDetailDisplayModel2.boxWidthB, EventDetailDisplayModel2.boxHeightB)
                .get()
        }

        // A blur failure is swallowed and the sharp bitmap is kept, so only a load failure makes
        // the function return null.
        try {
            // The scale 0.3 and radius 25 are fixed here and do not depend on any blur setting in
            // tempSettingModel.
            tempBoxRawBitmap = ImageUtils.fastBlur(
                tempBoxRawBitmap,
                0.3f, 25f
            )
        } catch (e: Exception) {
        }

        tempBoxRawBitmap
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
