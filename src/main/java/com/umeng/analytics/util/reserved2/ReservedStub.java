/*
 * Declares an empty final class with no fields or methods.
 */
package com.umeng.analytics.util.reserved2;

public final class ReservedStub {
}
