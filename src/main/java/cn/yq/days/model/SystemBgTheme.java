/*
 * Lists background themes, NONE followed by THEME1 to THEME8, giving nine constants with ordinals
 * 0 to 8.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SystemBgTheme {
    NONE,THEME1,THEME2,THEME3,THEME4,THEME5,THEME6,THEME7,THEME8;

    /**
     * Returns one list built once from values(), after all constants exist.
     */
    @NotNull
    public static EnumEntries<SystemBgTheme> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(SystemBgTheme.values());
}
