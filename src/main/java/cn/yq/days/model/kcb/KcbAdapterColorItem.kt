/*
 * Selectable color swatch; colorValue reparses colorStr on every call and throws on strings
 * Color.parseColor rejects.
 */
package cn.yq.days.model.kcb

import android.graphics.Color

data class KcbAdapterColorItem(
    val colorStr:String,
    var checkState:Boolean = false,
) {
    fun colorValue():Int{
        return Color.parseColor(colorStr)
    }
}
