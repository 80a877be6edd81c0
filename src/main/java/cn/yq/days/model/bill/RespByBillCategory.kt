/*
 * Supplies the built-in bookkeeping categories. Two fixed name-to-icon tables, one for expenses
 * and one for income, feed getDefaultResp, which turns each entry into a BillCategory and puts it
 * in the outgoing or incoming list. The same tables back getImgResByCategoryName, so a name
 * resolves to the icon its default entry carries.
 */
package cn.yq.days.model.bill

import cn.yq.days.R
import cn.yq.days.model.BillCategory

/**
 * 记账分类信息
 */
data class RespByBillCategory(
    var inLst: MutableList<BillCategory>,
    var outLst: MutableList<BillCategory>
) {
    companion object {
        /**
         * Expense names mapped to drawable ids. mutableMapOf keeps insertion order, so the default
         * expense list follows the order written here.
         */
        private val zhi_chu_map = mutableMapOf<String, Int>(
            "早餐" to R.drawable.icon_item_chan_yin,
            "中餐" to R.drawable.icon_item_gou_wu,
            "晚餐" to R.drawable.icon_item_ri_yong,
            "水果" to R.drawable.icon_item_shui_guo,
            "零食" to R.drawable.icon_item_ling_shi,
            "蔬菜" to R.drawable.icon_item_shu_cai,
            "服饰" to R.drawable.icon_item_fang_dai,
            "通讯" to R.drawable.icon_item_tong_xun,
            "交通" to R.drawable.icon_item_jiao_tong,
            "医疗" to R.drawable.icon_item_yi_liao,
            "美容" to R.drawable.icon_item_mei_rong,
            "娱乐" to R.drawable.icon_item_yu_le,
            "学习" to R.drawable.icon_item_xue_xi,
            "数码" to R.drawable.icon_item_shu_ma,
            "住房" to R.drawable.icon_item_zhu_fang,
            "其它" to R.drawable.icon_item_other
        )

        /**
         * Income names mapped to drawable ids. "其它" also appears in the expense table, with a
         * different icon.
         */
        private val shou_ru_map = mutableMapOf<String, Int>(
            "工资" to R.drawable.icon_item_gong_zi,
            "红包" to R.drawable.icon_item_hong_bao,
            "兼职" to R.drawable.icon_item_li_jin,
            "理财" to R.drawable.icon_item_li_cai,
            "中奖" to R.drawable.icon_item_nian_zhong_jiang,
            "奖金" to R.drawable.icon_item_jiang_jin,
            "其它" to R.drawable.icon_item_other_2,
        )

        /**
         * 默认的账单分类信息
         */
        fun getDefaultResp(): RespByBillCategory {
            val inLst = ArrayList<BillCategory>()
            val outLst = ArrayList<BillCategory>()
            // Each call builds fresh BillCategory objects, so a caller may edit the returned lists
            // without affecting later defaults.
            zhi_chu_map.forEach {
                val category = BillCategory()
                category.type = BillType.ZhiChu.getDbValue()
                category.categoryName = it.key
                category.imgResId = it.value
                outLst.add(category)
            }
            shou_ru_map.forEach {
                val category = BillCategory()
                category.type = BillType.ShouRu.getDbValue()
                category.categoryName = it.key
                category.imgResId = it.value
                inLst.add(category)
            }
            return RespByBillCategory(inLst, outLst)
        }

        /**
         * 根据账单分类名称获取余之对应图标的资源
         * @param categoryName 账单分类名称
         * @return 账单分类名称对应的图标资源
         */
        fun getImgResByCategoryName(categoryName: String): Int {
            // The expense table is checked first, so "其它" resolves to icon_item_other rather than
            // the income table's icon_item_other_2. Any name found in neither table also falls
            // back to icon_item_other.
            if (zhi_chu_map.containsKey(categoryName)) {
                return zhi_chu_map[categoryName] ?: R.drawable.icon_item_other
            }
            return if (shou_ru_map.containsKey(categoryName)) {
                shou_ru_map[categoryName] ?: R.drawable.icon_item_other
            } else R.drawable.icon_item_other
        }
    }

}
