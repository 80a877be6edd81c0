/*
 * Declares an empty final class with no fields or methods.
 */
package com.umeng.analytics.util.empty;

public final class EmptyMarkerE {
}
