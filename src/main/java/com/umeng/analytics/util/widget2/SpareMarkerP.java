/*
 * Declares an empty final class; it carries no fields or methods.
 */
package com.umeng.analytics.util.widget2;

public final class SpareMarkerP {
}
