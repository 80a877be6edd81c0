/*
 * Enumerates how the start screen was reached (launcher, widget, notification or background) and
 * exposes all constants as a list.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StartFromType {
    //启动页的形式 ,桌面图标，小组件，通知栏，后台

    LAUNCHER,//桌面
    WIDGET,//小组件
    NOTICE,//通知栏
    BACKGROUND;//后台

    /**
     * Returns the same shared list on every call, in declaration order.
     */
    @NotNull
    public static EnumEntries<StartFromType> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(StartFromType.values());
}
