/*
 * Empty final class in the reserved package, with no fields or methods.
 */
package com.umeng.analytics.util.reserved;

public final class Placeholder {
}
