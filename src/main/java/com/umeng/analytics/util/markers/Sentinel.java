/*
 * Empty final class with no members, state or behavior.
 */
package com.umeng.analytics.util.markers;

public final class Sentinel {}
