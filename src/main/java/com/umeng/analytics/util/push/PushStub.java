/*
 * Declares an empty final class that has no fields or methods.
 */
package com.umeng.analytics.util.push;

public final class PushStub {
}
