/*
 * Enumerates the load states of an ad, each paired with a fixed integer code from 0 to 4 that
 * getSt returns.
 */
package cn.elnelix.ad.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 广告加载状态
 */
public enum AdStatus {
    IDLE(0),
    LOADING(1),
    SUC(2),
    FAIL(3),
    TIME_OUT(4),
    ;

    /**
     * Built once from values(), so getEntries returns the same list with the constants in
     * declaration order.
     */
    private static final EnumEntries<AdStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int st;

    AdStatus(int st) {
        this.st = st;
    }

    @NotNull
    public static EnumEntries<AdStatus> getEntries() {
        return ENTRIES;
    }

    public final int getSt() {
        return st;
    }
}
