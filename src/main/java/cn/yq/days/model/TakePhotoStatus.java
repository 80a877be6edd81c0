/*
 * Marks the two photo steps, taking a photo and sending it, and exposes both as a shared list in
 * declaration order.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TakePhotoStatus {
    TAKE_PHOTO,//拍照
    SEND;//发送照片

    @NotNull
    public static EnumEntries<TakePhotoStatus> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(TakePhotoStatus.values());
}
