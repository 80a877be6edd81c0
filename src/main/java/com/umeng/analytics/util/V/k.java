/*
 * Final class whose only member, static a(), returns immediately without any effect.
 */
package com.umeng.analytics.util.V;

public final class k {
    public static void a() {
    }
}
