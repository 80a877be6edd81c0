/*
 * Empty final class with no members; it carries no state or behavior.
 */
package com.umeng.analytics.util.download;

public final class Placeholder {
}
