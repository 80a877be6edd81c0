/*
 * Empty final class that declares no fields, methods or constructors of its own.
 */
package com.umeng.analytics.util.resources;

public final class ResourceKey {}
