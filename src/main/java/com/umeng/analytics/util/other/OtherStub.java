/*
 * Declares an empty final class that has no fields or methods.
 */
package com.umeng.analytics.util.other;

public final class OtherStub {
}
