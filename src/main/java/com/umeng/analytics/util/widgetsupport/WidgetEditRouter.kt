/*
 * Turns a widget's stored size, type and layout integers into a WidgetStyleType, and sends a
 * user-created widget source to the edit screen that matches its type. resolveStyleType reads
 * sizeStyle from an AwWidgetConfig and hands widgetType and layoutStyle to either the 2x2 or the
 * 4x2 resolver. Each resolver is a two-level when: first on the widget type's dbValue, then on the
 * layout number. Any combination without a branch throws a RuntimeException instead of falling
 * back to a default. launchEditor turns the source's integers into enums, builds an Intent through
 * the matching activity's factory, and starts it; types with no branch only show a toast.
 */
package com.umeng.analytics.util.widgetsupport

import android.content.Context
import android.content.Intent

import cn.yq.days.act.aw.AwWidgetEditByCXActivity
import cn.yq.days.act.aw.AwWidgetEditByClockInActivity
import cn.yq.days.act.aw.AwWidgetEditByEventActivity
import cn.yq.days.act.aw.AwWidgetEditByJZActivity
import cn.yq.days.act.aw.AwWidgetEditByKcbActivity
import cn.yq.days.act.aw.AwWidgetEditByMSActivity
import cn.yq.days.act.aw.AwWidgetEditByMatterActivity
import cn.yq.days.act.aw.AwWidgetEditByMoodActivity
import cn.yq.days.act.aw.AwWidgetEditByPhotoWallActivity
import cn.yq.days.act.aw.AwWidgetEditByPictureActivity
import cn.yq.days.act.aw.AwWidgetEditByQrCodeActivity
import cn.yq.days.act.aw.AwWidgetEditByRLActivity
import cn.yq.days.act.aw.AwWidgetEditBySActivity
import cn.yq.days.act.aw.AwWidgetEditByTimeClockActivity
import cn.yq.days.act.aw.AwWidgetEditByXActivity
import cn.yq.days.assembly.appwidget.WidgetStyleType
import cn.yq.days.assembly.aw.config.AwWidgetSize
import cn.yq.days.assembly.aw.config.AwWidgetType
import cn.yq.days.model.AwWidgetConfig
import cn.yq.days.model.ugc.UgcRawSource

import com.umeng.analytics.util.widget2.ToastHelper

/**
 * Holds no fields, so calls do not depend on each other and need no particular order.
 */
object WidgetEditRouter {

    /**
     * 构建小部件样式
     * 4*2_中尺寸
     */
    private fun resolveMiddleStyle(widgetType: Int, layoutStyle: Int): WidgetStyleType {
        // Layout numbers start at 1 and are matched exactly. For example, XPanel with layoutStyle
        // 3 gives STYLE_4X2_X_03, while 0 or 6 reaches the inner else and throws. The set of types
        // here is not the same as in resolveSmallStyle: KCB exists only at 4x2, and QR_CODE only
        // at 2x2.
        return when (widgetType) {

            //x面板
            AwWidgetType.XPanel.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_4X2_X_01
                    2 -> WidgetStyleType.STYLE_4X2_X_02
                    3 -> WidgetStyleType.STYLE_4X2_X_03
                    4 -> WidgetStyleType.STYLE_4X2_X_04
                    5 -> WidgetStyleType.STYLE_4X2_X_05
                    else -> {
                        // The exception is not caught anywhere in this object, so it passes
                        // through resolveStyleType to its caller. Code that builds an
                        // AwWidgetConfig must keep each layoutStyle inside the range listed for
                        // its type.
                        throw RuntimeException("handWidgetTypeByMiddle(x面板)_暂不支持4x2_X_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //快捷方式
            AwWidgetType.SHORTCUT.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_4X2_S_01
                    2 -> WidgetStyleType.STYLE_4X2_S_02
                    3 -> WidgetStyleType.STYLE_4X2_S_03
                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(快捷方式)_暂不支持4x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //课程表
            AwWidgetType.KCB.dbValue -> {
                // The course-table type has two 4x2 layouts and has no 2x2 branch at all.
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_4X2_K_01
                    2 -> WidgetStyleType.STYLE_4X2_K_02
                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(课程表)_暂不支持4x2_k_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //待办
            AwWidgetType.MATTER.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_4X2_MATTER_01
                    2 -> WidgetStyleType.STYLE_4X2_MATTER_02
                    3 -> WidgetStyleType.STYLE_4X2_MATTER_03
                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(待办)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //日历
            AwWidgetType.CALENDAR.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_4X2_RL_01
                    2 -> WidgetStyleType.STYLE_4X2_RL_02
                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(日历)_暂不支持4x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //星座
            AwWidgetType.CONSTELLATION.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_4X2_CX_01
                    2 -> WidgetStyleType.STYLE_4X2_CX_02
                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(星座)_暂不支持4x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //记账
            AwWidgetType.JZ.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_4X2_JZ_01
                    2 -> WidgetStyleType.STYLE_4X2_JZ_02
                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(记账)_暂不支持4x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //打卡
            AwWidgetType.CLOCK_IN.dbValue -> {
                // Clock-in has a single 4x2 layout, so any layoutStyle other than 1 throws.
                when (layoutStyle) {
                    1 -> {
                        WidgetStyleType.STYLE_4X2_CLOCK_IN_01
                    }

                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(打卡)_暂不支持4x2_M_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //时钟
            AwWidgetType.TIME_CLOCK.dbValue -> {
                // The time clock supports layouts 1 to 5 at this size, the same range as at 2x2.
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_4X2_TIME_CLOCK_01
                    2 -> WidgetStyleType.STYLE_4X2_TIME_CLOCK_02
                    3 -> WidgetStyleType.STYLE_4X2_TIME_CLOCK_03
                    4 -> WidgetStyleType.STYLE_4X2_TIME_CLOCK_04
                    5 -> WidgetStyleType.STYLE_4X2_TIME_CLOCK_05
                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(时钟)_暂不支持4x2_M_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //心情
            AwWidgetType.MOOD.dbValue -> {
                when (layoutStyle) {
                    1 -> {
                        WidgetStyleType.STYLE_4X2_MOOD_01
                    }

                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(心情)_暂不支持4x2_M_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //经期
            AwWidgetType.MENSTRUATION.dbValue -> {
                // Menstruation has two layouts at both sizes; 3 or higher throws.
                when (layoutStyle) {
                    1 -> {
                        WidgetStyleType.STYLE_4X2_MS_01
                    }
                    2 -> {
                        WidgetStyleType.STYLE_4X2_MS_02
                    }

                    else -> {
                        throw RuntimeException("handWidgetTypeByMiddle(经期)_暂不支持4x2_M_layoutStyle=${layoutStyle}")
                    }
                }
            }

            else -> {
                // Widget types with no 4x2 branch end here and throw with the raw integer. Among
                // the types used in launchEditor, these are QR_CODE, EVENT, PIC and PHOTO_WALL.
                throw RuntimeException("handWidgetTypeByMiddle()_暂不支持4x2_widgetType=${widgetType}")
            }
        }
    }

    /**
     * 构建小部件样式
     * 2*2_小尺寸
     */
    private fun resolveSmallStyle(widgetType: Int, layoutStyle: Int): WidgetStyleType {
        // Follows the same two-level lookup as resolveMiddleStyle, but with the 2x2 style
        // constants. KCB has no branch here, so a small course-table config throws at the outer
        // else.
        return when (widgetType) {

            //x面板
            AwWidgetType.XPanel.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_2X2_X_01
                    2 -> WidgetStyleType.STYLE_2X2_X_02
                    3 -> WidgetStyleType.STYLE_2X2_X_03
                    4 -> WidgetStyleType.STYLE_2X2_X_04
                    5 -> WidgetStyleType.STYLE_2X2_X_05
                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(x面板)_暂不支持2x2_X_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //快捷方式
            AwWidgetType.SHORTCUT.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_2X2_S_01
                    2 -> WidgetStyleType.STYLE_2X2_S_02
                    3 -> WidgetStyleType.STYLE_2X2_S_03
                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(快捷方式)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //二维码
            AwWidgetType.QR_CODE.dbValue -> {
                // The QR code type has the widest range, layouts 1 to 6. For example, 6 gives
                // STYLE_2X2_QR_06, and 7 throws.
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_2X2_QR_01
                    2 -> WidgetStyleType.STYLE_2X2_QR_02
                    3 -> WidgetStyleType.STYLE_2X2_QR_03
                    4 -> WidgetStyleType.STYLE_2X2_QR_04
                    5 -> WidgetStyleType.STYLE_2X2_QR_05
                    6 -> WidgetStyleType.STYLE_2X2_QR_06
                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(二维码)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //待办
            AwWidgetType.MATTER.dbValue -> {
                // The to-do type has only two small layouts, compared with three at 4x2. So
                // layoutStyle 3 works at MIDDLE but throws here.
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_2X2_MATTER_01
                    2 -> WidgetStyleType.STYLE_2X2_MATTER_02
                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(待办)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //日历
            AwWidgetType.CALENDAR.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_2X2_RL_01
                    2 -> WidgetStyleType.STYLE_2X2_RL_02
                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(日历)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //星座
            AwWidgetType.CONSTELLATION.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_2X2_CX_01
                    2 -> WidgetStyleType.STYLE_2X2_CX_02
                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(星座)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //记账
            AwWidgetType.JZ.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_2X2_JZ_01
                    2 -> WidgetStyleType.STYLE_2X2_JZ_02
                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(记账)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //打卡
            AwWidgetType.CLOCK_IN.dbValue -> {
                // Clock-in again allows only layout 1.
                when (layoutStyle) {
                    1 -> {
                        WidgetStyleType.STYLE_2X2_CLOCK_IN_01
                    }

                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(打卡)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //时钟
            AwWidgetType.TIME_CLOCK.dbValue -> {
                when (layoutStyle) {
                    1 -> WidgetStyleType.STYLE_2X2_TIME_CLOCK_01
                    2 -> WidgetStyleType.STYLE_2X2_TIME_CLOCK_02
                    3 -> WidgetStyleType.STYLE_2X2_TIME_CLOCK_03
                    4 -> WidgetStyleType.STYLE_2X2_TIME_CLOCK_04
                    5 -> WidgetStyleType.STYLE_2X2_TIME_CLOCK_05
                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(时钟)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //心情
            AwWidgetType.MOOD.dbValue -> {
                when (layoutStyle) {
                    1 -> {
                        WidgetStyleType.STYLE_2X2_MOOD_01
                    }

                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(心情)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            //经期
            AwWidgetType.MENSTRUATION.dbValue -> {
                when (layoutStyle) {
                    1 -> {
                        WidgetStyleType.STYLE_2X2_MS_01
                    }
                    2 -> {
                        WidgetStyleType.STYLE_2X2_MS_02
                    }

                    else -> {
                        throw RuntimeException("handWidgetTypeBySmall(经期)_暂不支持2x2_S_layoutStyle=${layoutStyle}")
                    }
                }
            }

            else -> {
                // Types with no 2x2 branch, such as KCB, EVENT, PIC and PHOTO_WALL, throw here.
                throw RuntimeException("buildWidgetStyleType()_暂不支持2x2_widgetType=${widgetType}")
            }
        }
    }

    /**
     * 获取小部件样式
     */
    fun resolveStyleType(conf: AwWidgetConfig): WidgetStyleType {
        // All three values are the raw stored integers. They are compared against the dbValue of
        // the AwWidgetSize and AwWidgetType constants, not against the enums themselves.
        val sizeType = conf.sizeStyle
        val widgetType = conf.widgetType
        val layoutStyle = conf.layoutStyle
        // Size decides which resolver runs, and the same type and layout give a different constant
        // at each size. For example, MATTER with layoutStyle 2 gives STYLE_2X2_MATTER_02 at SMALL
        // and STYLE_4X2_MATTER_02 at MIDDLE.
        return when (sizeType) {
            AwWidgetSize.SMALL.dbValue -> {
                resolveSmallStyle(widgetType, layoutStyle)
            }

            AwWidgetSize.MIDDLE.dbValue -> {
                resolveMiddleStyle(widgetType, layoutStyle)
            }

            else -> {
                // Only the SMALL and MIDDLE dbValues are handled. Any other size integer throws
                // before the type or layout is looked at.
                throw RuntimeException("暂不支持sizeType=${sizeType}")
            }
        }
    }

    /**
     * 启动小部件编辑页面
     */
    fun launchEditor(ctx: Context, ugcRawSource: UgcRawSource, useDraft: Int = 0) {
        // The when below compares enum constants, unlike the resolvers above, which compare raw
        // integers.
        val widgetType = AwWidgetType.fromDbValue(ugcRawSource.widgetType)
        // The size is read from the source's templateType field and passed unchanged to whichever
        // editor factory is chosen.
        val sizeStyle = AwWidgetSize.fromDbValue(ugcRawSource.templateType)
        // This is nullable so the unsupported branch can leave it null, and the check at the end
        // can then skip starting an activity.
        val intent: Intent?

        when (widgetType) {
            // Every branch passes the same four values: ctx, sizeStyle, ugcRawSource and useDraft.
            // useDraft defaults to 0 and is passed through without being read here. Most factories
            // take size before source, so check each factory's own order when editing a branch.
            AwWidgetType.KCB -> {
                intent = AwWidgetEditByKcbActivity.createNormalIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            // The event factory takes the source before the size, not after it as most branches
            // do.
            AwWidgetType.EVENT -> {
                intent = AwWidgetEditByEventActivity.createUgcIntent(
                    ctx,
                    ugcRawSource,
                    sizeStyle,
                    useDraft
                )
            }

            AwWidgetType.XPanel -> {
                intent = AwWidgetEditByXActivity.createNormalIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            AwWidgetType.SHORTCUT -> {
                intent = AwWidgetEditBySActivity.createNormalEditIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            AwWidgetType.CONSTELLATION -> {
                intent = AwWidgetEditByCXActivity.createEditByNormalIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            AwWidgetType.CALENDAR -> {
                intent = AwWidgetEditByRLActivity.createUgcIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            // QR_CODE has an editor route here even though resolveMiddleStyle has no branch for
            // it; only resolveSmallStyle maps it to a style.
            AwWidgetType.QR_CODE -> {
                intent =
                    AwWidgetEditByQrCodeActivity.createNormalIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            // The picture factory also takes the source before the size.
            AwWidgetType.PIC -> {
                intent =
                    AwWidgetEditByPictureActivity.createSourceIntent(
                        ctx,
                        ugcRawSource,
                        sizeStyle,
                        useDraft
                    )
            }

            // The photo-wall call also takes the source before the size. Its return value is used
            // as the Intent, which is started at the end of this method.
            AwWidgetType.PHOTO_WALL -> {
                // 相框编辑页面
                intent =
                    AwWidgetEditByPhotoWallActivity.start(ctx, ugcRawSource, sizeStyle, useDraft)
            }

            AwWidgetType.MATTER -> {
                // 待办编辑页面
                intent = AwWidgetEditByMatterActivity.createNormalIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            // The accounting call is named start but takes the usual size-before-source order, and
            // its return value is also used as the Intent.
            AwWidgetType.JZ -> {
                intent = AwWidgetEditByJZActivity.start(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            AwWidgetType.MOOD -> {
                intent = AwWidgetEditByMoodActivity.createEditByNormalIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            // Menstruation and the time clock, in the next branch, both use a factory named
            // createIntent with the same argument order.
            AwWidgetType.MENSTRUATION -> {
                intent = AwWidgetEditByMSActivity.createIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            AwWidgetType.CLOCK_IN -> {
                intent = AwWidgetEditByClockInActivity.createEditByNormalIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            AwWidgetType.TIME_CLOCK -> {
                intent = AwWidgetEditByTimeClockActivity.createIntent(ctx, sizeStyle, ugcRawSource, useDraft)
            }

            else -> {
                // Unlike the resolvers, an unsupported type here does not throw. It shows a toast
                // that names the enum constant, and nothing is launched.
                intent = null
                ToastHelper.showInfoToastWithDuration("未支持跳转,awWidgetType=${widgetType.name}")
            }
        }

        // The activity is started with the given ctx, so any intent flags come only from the
        // factory that built the Intent.
        if (intent != null) {
            ctx.startActivity(intent)
        }
    }

}
