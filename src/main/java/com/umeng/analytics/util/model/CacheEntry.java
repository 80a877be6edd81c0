/*
 * Empty final class that declares no fields, methods or constructors of its own.
 */
package com.umeng.analytics.util.model;

public final class CacheEntry {}
