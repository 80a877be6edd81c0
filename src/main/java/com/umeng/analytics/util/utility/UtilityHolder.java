/*
 * Final class with a private constructor and no members, so it cannot be instantiated from
 * outside.
 */
package com.umeng.analytics.util.utility;

public final class UtilityHolder {

    private UtilityHolder() {}
}
