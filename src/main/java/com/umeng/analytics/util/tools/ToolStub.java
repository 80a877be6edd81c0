/*
 * Declares an empty final class that has no fields or methods.
 */
package com.umeng.analytics.util.tools;

public final class ToolStub {
}
