/*
 * Holds a key string, shared as a constant, for passing a target intent URL.
 */
package cn.yq.days.model;

import org.jetbrains.annotations.NotNull;

/**
 * @desc key常量
 */
public final class KeyConstants {
    @NotNull
    public static final String KEY_TARGET_INTENT_URL = "_target_intent_url_";
    @NotNull
    public static final KeyConstants INSTANCE = new KeyConstants();
    private KeyConstants() {}
}
