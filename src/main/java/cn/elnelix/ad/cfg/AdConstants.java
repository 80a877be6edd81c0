/*
 * Holds fixed settings for the ad module: a debug flag, which is on, and the current app name.
 */
package cn.elnelix.ad.cfg;

import org.jetbrains.annotations.NotNull;

public final class AdConstants {
    public static final boolean IS_DEBUG_MODE = true;
    @NotNull public static final AdConstants INSTANCE = new AdConstants();
    // current app name
    @NotNull public static final String APP_NAME = "ds321";

    private AdConstants() {
    }
}
