/*
 * Fixed list of named characters. Each constant holds a display name, which getIpName returns, and
 * getEntries returns a cached list of all values for Kotlin callers.
 */
package cn.yq.days.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum IPForm {
    PENGUIN("美琪"),GOOSE("我鸟"),BEAR("熊起"),FROG("孤寡呱"),DUCK("葱鸭")
    ,RABBIT("兔叽叽"),FOX("笑笑"),DEER("呦鹿"),CATTLE("牛奔奔"),CATTLE_V2("牛奔奔Plus")
    ,CAT("柴柴"),CAT_V2("喵小姐"),TIGER("虎墩墩"),KEAIPI("可爱屁"),BOJI("啵叽")
    ,ZIWUZHU("吱屋猪");

    /**
     * Built once from values() so that getEntries does not copy the array on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String ipName;
    IPForm(String ipName) {
        this.ipName = ipName;
    }

    @NotNull
    public static EnumEntries<IPForm> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getIpName() {
        return ipName;
    }
}
