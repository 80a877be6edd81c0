/*
 * Six method names; getEntries returns one Kotlin EnumEntries list, built once from values() when
 * the class loads, on every call.
 */
package cn.yq.days.stat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TdMethod {
    track,
    userSet,
    userAdd,
    userSetOnce,
    userAppend,
    userUniqAppend;

    private static final EnumEntries<TdMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TdMethod> getEntries() {
        return $ENTRIES;
    }
}
