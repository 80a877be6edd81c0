/*
 * Maps the view IDs of the 2x2 (SMALL) and 4x2 (MIDDLE) shortcut widget layouts, three layout
 * styles each, to the six appItem slots of an AwTemplateConfByShortcut, to crop sizes and to
 * ordered ID lists. bindShortcutItem goes through getOrCreateAppItem, which picks the slot by the
 * region letter (a to f) in the view ID and creates it if missing, and then copies app or icon
 * fields chosen by flag bits. getCropWidthHeight and getFirstViewId2 branch first on
 * item.sizeStyle, decoded by AwWidgetSize.fromDbValue, and then on item.layoutStyle. Any size
 * other than SMALL or MIDDLE, and any layout style other than 1 to 3, throws RuntimeException.
 * getViewIds2 joins the per-style ID lists for one size.
 */
package com.umeng.analytics.util.s0

import cn.yq.days.R
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.model.aw.AwShortcutItem
import cn.yq.days.model.aw.AwTemplateConfByShortcut

import com.kj.core.ext.dpInt

/**
 * 快捷方式布局样式封装类
 *
 * 2x2 各区域 ViewId
 * -样式1 共 2图标： _s_01_a _s_01_b
 *
 * -样式2 共 3图标： _s_02_a _s_02_b _s_02_c
 *
 * -样式3 共 3图标： _s_03_a _s_03_b _s_03_c
 *
 *
 * -------------------------------------------------------
 * 4X2 各区域 ViewId
 * -样式1 共 4图标： _s_01_a _s_01_b _s_01_c _s_01_d
 *
 * -样式2 共 6图标： _s_02_a _s_02_b _s_02_c _s_02_d _s_02_e _s_02_f
 *
 * -样式3 共 4图标： _s_03_a _s_03_b _s_03_c _s_03_d
 */
object AwShortcutLayouts {
    /**
     * 各区域 ViewId，依次对应 appItem0 ~ appItem5
     */
    private val styleAViewIds = setOf(
        // 2x2
        R.id.aw_style_2x2_s_01_iv_a,
        R.id.aw_style_2x2_s_02_iv_a,
        R.id.aw_style_2x2_s_03_iv_a,
        // 4x2
        R.id.aw_style_4x2_s_01_iv_a,
        R.id.aw_style_4x2_s_02_iv_a,
        R.id.aw_style_4x2_s_03_iv_a,
    )
    /**
     * Every style of both sizes has a b region, so this set holds all six b IDs, which map to
     * appItem1.
     */
    private val styleBViewIds = setOf(
        // 2x2
        R.id.aw_style_2x2_s_01_iv_b,
        R.id.aw_style_2x2_s_02_iv_b,
        R.id.aw_style_2x2_s_03_iv_b,
        // 4x2
        R.id.aw_style_4x2_s_01_iv_b,
        R.id.aw_style_4x2_s_02_iv_b,
        R.id.aw_style_4x2_s_03_iv_b,
    )
    /**
     * 2x2 style 1 has only two icons, so it has no c ID here; the five listed IDs map to appItem2.
     */
    private val styleCViewIds = setOf(
        // 2x2
        R.id.aw_style_2x2_s_02_iv_c,
        R.id.aw_style_2x2_s_03_iv_c,
        // 4X2
        R.id.aw_style_4x2_s_01_iv_c,
        R.id.aw_style_4x2_s_02_iv_c,
        R.id.aw_style_4x2_s_03_iv_c,
    )
    /**
     * Only 4x2 layouts have a d region, and all three of their styles have one, which maps to
     * appItem3.
     */
    private val styleDViewIds = setOf(
        // 4X2
        R.id.aw_style_4x2_s_01_iv_d,
        R.id.aw_style_4x2_s_02_iv_d,
        R.id.aw_style_4x2_s_03_iv_d,
    )
    /**
     * The e and f regions exist only in 4x2 style 2, so each of these sets has exactly one ID,
     * mapping to appItem4 and appItem5.
     */
    private val styleEViewIds = setOf(
        // 4X2
        R.id.aw_style_4x2_s_02_iv_e,
    )
    private val styleFViewIds = setOf(
        // 4X2
        R.id.aw_style_4x2_s_02_iv_f,
    )

    /**
     * 处理快捷方式数据
     * @param flag Int 处理标志位（2-应用信息 4-图标）
     * @param appItem AwShortcutItem 应用快捷方式
     */
    fun bindShortcutItem(item: AwTemplateConfByShortcut, viewId: Int, appItem: AwShortcutItem, flag: Int) {
        // Returns without binding when viewId is 0 or matches none of the region sets.
        val shortcutItem: AwShortcutItem = getOrCreateAppItem(item, viewId) ?: return
        // Each bit is tested on its own: flag 6 binds the app fields and the icon, 2 binds only
        // the app fields, 4 binds only the icon, and 0 only makes sure the slot exists.
        if (flag and 2 != 0) {
            shortcutItem.bindAppValues(appItem.appPkgName, appItem.appActName)
        }
        if (flag and 4 != 0) {
            shortcutItem.bindPicValues(appItem.iconFgUrl)
        }
    }

    /**
     * Mutates item: a missing slot is filled with AwShortcutItem.createEmpty() and stays on item,
     * so the next call for the same region returns that same object. Example:
     * R.id.aw_style_4x2_s_02_iv_e is only in styleEViewIds and so resolves to appItem4.
     */
    fun getOrCreateAppItem(item: AwTemplateConfByShortcut, viewId: Int): AwShortcutItem? {
        // A viewId of 0 means no view and yields null without touching item.
        if (viewId == 0) return null
        var shortcutItem: AwShortcutItem? = null
        // The six sets share no ID, so at most one branch matches, and an ID outside all sets
        // returns null.
        if (styleAViewIds.contains(viewId)) {
            if (item.appItem0 == null) {
                item.appItem0 = AwShortcutItem.createEmpty()
            }
            shortcutItem = item.appItem0
        } else if (styleBViewIds.contains(viewId)) {
            if (item.appItem1 == null) {
                item.appItem1 = AwShortcutItem.createEmpty()
            }
            shortcutItem = item.appItem1
        } else if (styleCViewIds.contains(viewId)) {
            if (item.appItem2 == null) {
                item.appItem2 = AwShortcutItem.createEmpty()
            }
            shortcutItem = item.appItem2
        } else if (styleDViewIds.contains(viewId)) {
            if (item.appItem3 == null) {
                item.appItem3 = AwShortcutItem.createEmpty()
            }
            shortcutItem = item.appItem3
        } else if (styleEViewIds.contains(viewId)) {
            if (item.appItem4 == null) {
                item.appItem4 = AwShortcutItem.createEmpty()
            }
            shortcutItem = item.appItem4
        } else if (styleFViewIds.contains(viewId)) {
            if (item.appItem5 == null) {
                item.appItem5 = AwShortcutItem.createEmpty()
            }
            shortcutItem = item.appItem5
        }
        return shortcutItem
    }

    /**
     * 获取裁剪所用的宽高
     * @param item AwTemplateConfByShortcut 模板配置
     * @param viewId Int 视图ID
     * @return Pair<Int, Int> first-裁剪宽度 second-裁剪高度
     */
    fun getCropWidthHeight(item: AwTemplateConfByShortcut, viewId: Int): Pair<Int, Int> {
        // The zero starting values are never returned: every supported branch assigns both sizes
        // and every other branch throws.
        var cropW = 0
        var cropH = 0
        val layoutStyle = item.layoutStyle
        val awSize = AwWidgetSize.fromDbValue(item.sizeStyle)
        when (awSize) {
            AwWidgetSize.SMALL -> {
                // 2x2 小图
                when (layoutStyle) {
                    // In 2x2 style 1 every region gets the same tall crop, 80 by 180, whatever
                    // viewId is.
                    1 -> {
                        // 样式一：有两个快捷方式，竖向裁剪
                        cropW = 80f.dpInt
                        cropH = 180f.dpInt
                    }
                    // Only region c is tall (80 by 180); a and b get the square 80 by 80.
                    2 -> {
                        // 样式二：有三个快捷方式，c 竖向裁剪，其余方形
                        if (viewId == R.id.aw_style_2x2_s_02_iv_c) {
                            // 竖向裁剪
                            cropW = 80f.dpInt
                            cropH = 180f.dpInt
                        } else {
                            // 方形 1:1
                            cropW = 80f.dpInt
                            cropH = 80f.dpInt
                        }
                    }
                    // Region c is the wide one here (180 by 80); the reverse of style 2, where c
                    // is tall.
                    3 -> {
                        // 样式三：有三个快捷方式，c 较大，横向裁剪，其余方形
                        if (viewId == R.id.aw_style_2x2_s_03_iv_c) {
                            // 裁剪最大的
                            cropW = 180f.dpInt
                            cropH = 80f.dpInt
                        } else {
                            // 方形 1:1
                            cropW = 80f.dpInt
                            cropH = 80f.dpInt
                        }
                    }
                    else -> {
                        throw RuntimeException("暂未支持2x2样式_$layoutStyle")
                    }
                }
            }
            AwWidgetSize.MIDDLE -> {
                // 4x2 中图
                when (layoutStyle) {
                    // All four regions of 4x2 style 1 share the tall 69 by 156 crop.
                    1 -> {
                        // 样式一：有四个快捷方式，竖向裁剪
                        cropW = 69f.dpInt
                        cropH = 156f.dpInt
                    }
                    2 -> {
                        // 样式二：有6个快捷方式，e、f 竖向裁剪，其余方形
                        when (viewId) {
                            // e and f are tall (69 by 156); regions a to d fall to the square 69
                            // by 69 branch.
                            R.id.aw_style_4x2_s_02_iv_e, R.id.aw_style_4x2_s_02_iv_f -> {
                                // 竖向裁剪
                                cropW = 69f.dpInt
                                cropH = 156f.dpInt
                            }
                            else -> {
                                // 方形 1:1
                                cropW = 69f.dpInt
                                cropH = 69f.dpInt
                            }
                        }
                    }
                    // Every region gets the wide 171 by 69 crop; viewId is not checked in this
                    // style.
                    3 -> {
                        // 样式三：有4个快捷方式，横向裁剪
                        cropW = 171f.dpInt
                        cropH = 69f.dpInt
                    }
                    else -> {
                        throw RuntimeException("暂未支持4x2样式_$layoutStyle")
                    }
                }
            }
            else -> throw RuntimeException("getCropWidthHeightByAwTemp(),un support sizeStyle=${item.sizeStyle}")
        }
        // first is the crop width and second the crop height, both passed through dpInt from the
        // float literals above.
        return Pair(cropW, cropH)
    }

    /**
     * 获取指定样式视图区域的第一个ViewId
     * @param item AwTemplateConfByShortcut 模板配置
     * @return Int ViewId
     */
    fun getFirstViewId2(item: AwTemplateConfByShortcut): Int {
        // Returns the a-region ID of the current layout, since each layout list starts with its a
        // ID. Example: SMALL with style 2 gives R.id.aw_style_2x2_s_02_iv_a.
        val layoutStyle = item.layoutStyle
        // Uses the same size and style dispatch as getCropWidthHeight, so both reject the same
        // unsupported combinations.
        return when (AwWidgetSize.fromDbValue(item.sizeStyle)) {
            AwWidgetSize.SMALL -> {
                when (layoutStyle) {
                    1 -> layout1SmallIds.first()
                    2 -> layout2SmallIds.first()
                    3 -> layout3SmallIds.first()
                    else -> throw RuntimeException("getFirstViewId(),暂未支持2x2样式_$layoutStyle")
                }
            }
            AwWidgetSize.MIDDLE -> {
                when (layoutStyle) {
                    1 -> layout1MiddleIds.first()
                    2 -> layout2MiddleIds.first()
                    3 -> layout3MiddleIds.first()
                    else -> throw RuntimeException("getFirstViewId(),暂未支持4x2样式_$layoutStyle")
                }
            }
            else -> throw RuntimeException("getFirstViewId(),un support sizeStyle=${item.sizeStyle}")
        }
    }

    /**
     * 2x2 小图 样式一
     */
    val layout1SmallIds = listOf(
        R.id.aw_style_2x2_s_01_iv_a,
        R.id.aw_style_2x2_s_01_iv_b,
    )

    /**
     * 2x2 小图 样式二
     */
    val layout2SmallIds = listOf(
        R.id.aw_style_2x2_s_02_iv_a,
        R.id.aw_style_2x2_s_02_iv_b,
        R.id.aw_style_2x2_s_02_iv_c,
    )

    /**
     * 2x2 小图 样式三
     */
    val layout3SmallIds = listOf(
        R.id.aw_style_2x2_s_03_iv_a,
        R.id.aw_style_2x2_s_03_iv_b,
        R.id.aw_style_2x2_s_03_iv_c,
    )

    /**
     * 4x2 中图 样式一
     */
    val layout1MiddleIds = listOf(
        R.id.aw_style_4x2_s_01_iv_a,
        R.id.aw_style_4x2_s_01_iv_b,
        R.id.aw_style_4x2_s_01_iv_c,
        R.id.aw_style_4x2_s_01_iv_d,
    )

    /**
     * 4x2 中图 样式二
     */
    val layout2MiddleIds = listOf(
        R.id.aw_style_4x2_s_02_iv_a,
        R.id.aw_style_4x2_s_02_iv_b,
        R.id.aw_style_4x2_s_02_iv_c,
        R.id.aw_style_4x2_s_02_iv_d,
        R.id.aw_style_4x2_s_02_iv_e,
        R.id.aw_style_4x2_s_02_iv_f,
    )

    /**
     * 4x2 中图 样式三
     */
    val layout3MiddleIds = listOf(
        R.id.aw_style_4x2_s_03_iv_a,
        R.id.aw_style_4x2_s_03_iv_b,
        R.id.aw_style_4x2_s_03_iv_c,
        R.id.aw_style_4x2_s_03_iv_d,
    )

    /**
     * 获取指定尺寸样式 3个样式的视图ID列表
     * @param awSize [AwWidgetSize] 尺寸样式
     * @return [List] 视图ID列表
     */
    fun getViewIds2(awSize: AwWidgetSize): List<Int> {
        // The list is built in the order style 1, 2, 3, so SMALL yields 2+3+3 = 8 IDs and MIDDLE
        // yields 4+6+4 = 14 IDs. Each call returns a new list, and no ID appears twice.
        val viewIds: MutableList<Int> = mutableListOf()
        when (awSize) {
            AwWidgetSize.SMALL -> {
                viewIds.addAll(layout1SmallIds)
                viewIds.addAll(layout2SmallIds)
                viewIds.addAll(layout3SmallIds)
            }
            AwWidgetSize.MIDDLE -> {
                viewIds.addAll(layout1MiddleIds)
                viewIds.addAll(layout2MiddleIds)
                viewIds.addAll(layout3MiddleIds)
            }
            else -> throw RuntimeException("getViewIds(),un support awSize=${awSize.name}")
        }
        // The declared return type is a read-only List.
        return viewIds
    }
}
