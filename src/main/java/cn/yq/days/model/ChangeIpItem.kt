/*
 * Describes one IP form in a skin picker: its theme, its skin list, the selected position and a
 * progress label. getCurrIpSkinItem returns the selected skin only when skinIndex lies inside
 * skinList, and otherwise logs the mismatch and returns null.
 */
package cn.yq.days.model

import android.util.Log
import com.umeng.analytics.util.P0.SkinTheme

data class ChangeIpItem(

    /**
     * IP形象  id
     */
    val ipFormName: String,

    val skinTheme: SkinTheme,
    var skinList: List<IpSkinItem> = ArrayList(),

    /**
     * 默认选中第一项   指代的是  选中到第几个item
     */
    var skinIndex: Int = 0,

    /**
     * 切换的进度
     */
    var indexDesc: String = "0/8",
) {
    companion object {
        //选我
        const val DEFAULT_CHOICE_TV = "选我"
        const val DEFAULT_CHOICE_TV_VIP = "会员获取"
        const val DEFAULT_CHOICE_TV_TIME_LIMIT = "限时获取"
        /**
         * Price label pattern: formatting 9.9 with it gives "¥ 9.90".
         */
        const val DEFAULT_CHOICE_TV_BUY = "¥ %.2f"
        const val DEFAULT_CHOICE_TV_NO = "暂未获取"

        //VIP 唯一标识
        val vipIpForms = arrayOf(
            IPForm.DEER,
            IPForm.CATTLE,
            IPForm.CATTLE_V2,
            IPForm.CAT,
            IPForm.CAT_V2,
            IPForm.TIGER,
            IPForm.KEAIPI,
            IPForm.BOJI,
            IPForm.ZIWUZHU,
        )
    }

    fun getCurrIpSkinItem(): IpSkinItem? {
        // For a skinList of size 3, indexes 0 to 2 return an item, while -1 or 3 return null.
        return if (skinList.isNullOrEmpty()
            || skinIndex < 0
            || skinIndex >= skinList.size
        ) {
            Log.i("ChangeIpItem", "getCurrIpSkinItem skinIndex = ${skinIndex}  but size = ${skinList.size}")
            null
        } else {
            skinList[skinIndex]
        }
    }
}
