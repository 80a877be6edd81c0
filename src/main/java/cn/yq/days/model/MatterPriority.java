/*
 * Task priority levels. Each has a numeric value, a label, two icon resource ids and a color. FOUR
 * is the last real level, and ALL stands for every priority.
 */
package cn.yq.days.model;

import cn.yq.days.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MatterPriority {
    /**
     * The color literals use all 32 bits, so Java stores them as negative ints. Compare them as
     * whole values and do not check their sign.
     */
    ONE(1,"重要且紧急", R.mipmap.ma_pri_1,R.mipmap.ma_pri_1,0xFFF49290),TWO(2,"重要不紧急",R.mipmap.ma_pri_2,R.mipmap.ma_pri_2, 0xFFFFCB9B)
    ,THREE(3,"不重要紧急",R.mipmap.ma_pri_3,R.mipmap.ma_pri_3, 0xFFB0EADE)
    ,FOUR(4,"不重要不紧急",R.mipmap.ma_pri_4,R.mipmap.ma_pri_4,0xFFE1EBFF)
    ,ALL(0,"所有",R.mipmap.ma_pri_1,R.mipmap.ma_pri_1,0xFFE95550);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int pValue;
    @NotNull
    private final String pName;
    /**
     * Every constant passes the same resource for A and B, so the two getters currently return the
     * same id.
     */
    private final int pResIdA;
    private final int pResIdB;
    private final int pColor;
    MatterPriority(int pValue, String pName, int pResIdA, int pResIdB, int pColor) {
        this.pValue = pValue;
        this.pName = pName;
        this.pResIdA = pResIdA;
        this.pResIdB = pResIdB;
        this.pColor = pColor;
    }

    @NotNull
    public static EnumEntries<MatterPriority> getEntries() {
        return $ENTRIES;
    }

    public final int getPColor() {
        return pColor;
    }

    @NotNull
    public final String getPName() {
        return pName;
    }

    public final int getPResIdA() {
        return pResIdA;
    }

    public final int getPResIdB() {
        return pResIdB;
    }

    public final int getPValue() {
        return pValue;
    }
}
