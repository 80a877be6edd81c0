/*
 * Lists the bill kinds and gives each one the int it is stored as in the local database. ShouRu
 * stores 2 and ZhiChu stores 1.
 */
package cn.yq.days.model.bill;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * @Title: 账本类型
 **/
public enum BillType {

    ShouRu(2),
    ZhiChu(1);

    /**
     * Built once from values(), so getEntries hands out the same list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * app本地数据库存储值
     */
    private final int dbValue;

    BillType(int dbValue) {
        this.dbValue = dbValue;
    }

    @NotNull
    public static EnumEntries<BillType> getEntries() {
        return $ENTRIES;
    }

    public final int getDbValue() {
        return dbValue;
    }
}
