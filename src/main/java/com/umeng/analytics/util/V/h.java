/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.umeng.analytics.util.V;

public final class h {}
