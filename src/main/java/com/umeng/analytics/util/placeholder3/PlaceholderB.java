/*
 * Declares an empty final class with no fields or methods.
 */
package com.umeng.analytics.util.placeholder3;

public final class PlaceholderB {
}
