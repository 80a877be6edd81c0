/*
 * Names the strategies for choosing one ad from the returned results, each carrying a Chinese
 * description string that getDesc returns.
 */
package cn.elnelix.ad.picker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 广告挑选策略
 */
public enum AdPickStrategy {

    OrderByFirst("按返回顺序排序_返回第一条"),
    OrderByPriority("按优先级排序_返回优先级最高的一条"),
    OrderByWeight("按权重占比排序"),
    OrderByRandom("随机排序"),
    ;

    /**
     * Built once from values(), so getEntries always hands out the same list in declaration order.
     */
    private static final EnumEntries<AdPickStrategy> ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String desc;

    AdPickStrategy(String desc) {
        this.desc = desc;
    }

    @NotNull
    public static EnumEntries<AdPickStrategy> getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }
}
