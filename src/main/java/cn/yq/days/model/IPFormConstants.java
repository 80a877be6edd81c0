/*
 * Shared text constants for the character prompts, in a holder class that cannot be instantiated
 * from outside.
 */
package cn.yq.days.model;

import org.jetbrains.annotations.NotNull;

/**
 * @desc IPForm常量定义
 */
public final class IPFormConstants {
    @NotNull
    public static final String TipsByCountDownTimer = "后可再次观看";
    @NotNull
    public static final String TipsByFreeUse ="免费使用";
    @NotNull
    public static final String TipsByWatch ="次视频可免费使用一次";
    /**
     * The private constructor means this is the only instance.
     */
    @NotNull
    public static final IPFormConstants INSTANCE = new IPFormConstants();
    private IPFormConstants() {}
}
