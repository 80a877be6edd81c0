/*
 * Lists the album page layouts TEMPLATE1 to TEMPLATE5. getEntries returns a list of all of them
 * that is built only once.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 相册照片展示样式
 */
public enum LvAlbumPageStyle {
    TEMPLATE1, TEMPLATE2, TEMPLATE3, TEMPLATE4, TEMPLATE5;

    /**
     * Built only once, so each call to getEntries returns the same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LvAlbumPageStyle> getEntries() {
        return $ENTRIES;
    }
}
