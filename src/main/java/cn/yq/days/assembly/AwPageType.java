/*
 * Two widget page types; getEntries returns a Kotlin EnumEntries list built once from values()
 * when the class loads.
 */
package cn.yq.days.assembly;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AwPageType {
    WIDGET_EDIT,//小组件编辑
    WIDGET_MY;//我的小组件

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AwPageType> getEntries() {
        return $ENTRIES;
    }
}
