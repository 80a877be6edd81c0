/*
 * Declares an empty final class with no members of any kind.
 */
package com.umeng.analytics.util.misc;

public final class MiscStub {
}
