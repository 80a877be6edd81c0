/*
 * Maps numeric picture item ids to background mipmap resources. The plain set uses ids 1 to 16 and
 * the "b" set uses 6001 to 6016. Each b id equals 6000 plus the id of its plain counterpart.
 * Lookup is a linear scan over values(), so declaration order does not affect which entry an id
 * resolves to, as long as ids stay unique.
 */
package cn.yq.days.assembly.appwidget

import cn.yq.days.R

/**
 * AppWidget item id map to bitmap resource id
 */
enum class AwPicItem(val itemId: Int, val resId: Int) {
    PIC_1(1, R.mipmap.ic_aw_item_bg_pub_1),
    PIC_11(11, R.mipmap.ic_aw_item_bg_pub_11),
    PIC_12(12, R.mipmap.ic_aw_item_bg_pub_12),
    PIC_13(13, R.mipmap.ic_aw_item_bg_pub_13),
    PIC_14(14, R.mipmap.ic_aw_item_bg_pub_14),
    PIC_15(15, R.mipmap.ic_aw_item_bg_pub_15),
    PIC_16(16, R.mipmap.ic_aw_item_bg_pub_16),
    PIC_2(2, R.mipmap.ic_aw_item_bg_pub_2),
    PIC_3(3, R.mipmap.ic_aw_item_bg_pub_3),
    PIC_4(4, R.mipmap.ic_aw_item_bg_pub_4),
    PIC_5(5, R.mipmap.ic_aw_item_bg_pub_5),
    PIC_6(6, R.mipmap.ic_aw_item_bg_pub_6),
    PIC_7(7, R.mipmap.ic_aw_item_bg_pub_7),
    PIC_8(8, R.mipmap.ic_aw_item_bg_pub_8),
    PIC_9(9, R.mipmap.ic_aw_item_bg_pub_9),
    PIC_10(10, R.mipmap.ic_aw_item_bg_pub_10),
    /**
     * For example, PIC_11b is 6011, which is 6000 + 11, the id of PIC_11.
     */
    PIC_1b(6001, R.mipmap.ic_aw_item_bg_pub_1b),
    PIC_11b(6011, R.mipmap.ic_aw_item_bg_pub_11b),
    PIC_12b(6012, R.mipmap.ic_aw_item_bg_pub_12b),
    PIC_13b(6013, R.mipmap.ic_aw_item_bg_pub_13b),
    PIC_14b(6014, R.mipmap.ic_aw_item_bg_pub_14b),
    PIC_15b(6015, R.mipmap.ic_aw_item_bg_pub_15b),
    PIC_16b(6016, R.mipmap.ic_aw_item_bg_pub_16b),
    PIC_2b(6002, R.mipmap.ic_aw_item_bg_pub_2b),
    PIC_3b(6003, R.mipmap.ic_aw_item_bg_pub_3b),
    PIC_4b(6004, R.mipmap.ic_aw_item_bg_pub_4b),
    PIC_5b(6005, R.mipmap.ic_aw_item_bg_pub_5b),
    PIC_6b(6006, R.mipmap.ic_aw_item_bg_pub_6b),
    PIC_7b(6007, R.mipmap.ic_aw_item_bg_pub_7b),
    PIC_8b(6008, R.mipmap.ic_aw_item_bg_pub_8b),
    PIC_9b(6009, R.mipmap.ic_aw_item_bg_pub_9b),
    PIC_10b(6010, R.mipmap.ic_aw_item_bg_pub_10b);

    companion object {
        /**
         * Returns the entry whose itemId matches, or null for any id not listed, such as 0, which
         * AwTimeClockBuilder passes when its config has no picture id.
         */
        fun findByItemId(itemId: Int): AwPicItem? {
            var temp: AwPicItem? = null
            for (item in values()) {
                if (itemId == item.itemId) return item
            }
            return temp
        }
    }

}
