/*
 * Empty final class; only the implicit public no-argument constructor exists.
 */
package com.umeng.analytics.util.V2;

public final class a {}
