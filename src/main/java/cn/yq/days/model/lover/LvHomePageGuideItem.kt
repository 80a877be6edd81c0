/*
 * Pairs an optional view with a drawable resource id for home-page guidance.
 */
package cn.yq.days.model.lover

import android.view.View
import androidx.annotation.DrawableRes

data class LvHomePageGuideItem(
    val view: View?, @DrawableRes val centerRes: Int
)
