/*
 * Lists the ad sources with their integer type codes 2, 3 and 4; getType returns a constant's code
 * and getEntries all constants in declaration order.
 */
package cn.elnelix.ad.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdType {
    GDT(2),
    KS(3),
    CSJ(4);

    private static final EnumEntries<AdType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    AdType(int type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<AdType> getEntries() {
        return ENTRIES;
    }

    public final int getType() {
        return type;
    }
}
