/*
 * Lists the four photo-merge modes. Each mode carries a description, a layout group and a value
 * for the server. Each pair of constants shares one description and one dbValue: 1 for side by
 * side, 2 for stacked. So a stored dbValue cannot tell which half of the pair was chosen.
 * serverValue is different for every constant, from 1 to 4, and is the only field that identifies
 * a single mode.
 */
package cn.yq.days.model.desku;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * 合拍 合成模式
 */
public enum DeskUMergePageMode {

    LR_L("左右合拍",1,1),
    LR_R("左右合拍",1,2),
    TB_T("上下合拍",2,3),
    TB_B("上下合拍",2,4)
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * 合成模式描述
     */
    @NotNull
    private final String modeIntro;

    /**
     * 合成类型：1-左右合拍，2-上下合拍
     */
    private final int dbValue;

    /**
     * 提供给服务端的值
     * 1-LR_L，2-LR_R，3-TB_T，4-TB_B
     */
    private final int serverValue;

    DeskUMergePageMode(String modeIntro, int dbValue, int serverValue) {
        this.modeIntro = modeIntro;
        this.dbValue = dbValue;
        this.serverValue = serverValue;
    }

    @NotNull
    public static EnumEntries<DeskUMergePageMode> getEntries() {
        return $ENTRIES;
    }

    public final int getDbValue() {
        return dbValue;
    }

    @NotNull
    public final String getModeIntro() {
        return modeIntro;
    }

    public final int getServerValue() {
        return serverValue;
    }
}
