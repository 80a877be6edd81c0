/*
 * Two-constant enum, ONESELF or LOVER, with a Kotlin entries list built once from values() and
 * returned by every getEntries() call.
 */
package cn.yq.days.model.lover;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LvGuardUserMode {
    ONESELF,
    LOVER;

    private static final EnumEntries<LvGuardUserMode> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LvGuardUserMode> getEntries() {
        return entries;
    }
}
