/*
 * Declares an empty final class with no fields or methods.
 */
package com.umeng.analytics.util.blank;

public final class EmptyMarker {
}
