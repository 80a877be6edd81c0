/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.umeng.analytics.util.V1;

public final class a {}
