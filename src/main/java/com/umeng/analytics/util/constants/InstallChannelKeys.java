/*
 * Holds the string key under which the install channel is recorded, exposed through a singleton
 * INSTANCE.
 */
package com.umeng.analytics.util.constants;

import org.jetbrains.annotations.NotNull;

public final class InstallChannelKeys {
    public static final InstallChannelKeys INSTANCE = new InstallChannelKeys();

    @NotNull
    public static final String installChannelKey = "install_channel"; //安装渠道

    private InstallChannelKeys() {
    }
}
