/*
 * Item kinds shown on a widget detail page. getEntries returns a list of all four that is built
 * only once.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 微件详情的item类型
 */
public enum RecommendDetailItemType {
    COVER,WIDGET,ICON,WALLPAPER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RecommendDetailItemType> getEntries() {
        return $ENTRIES;
    }
}
