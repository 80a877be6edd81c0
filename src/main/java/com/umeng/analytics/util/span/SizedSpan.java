/*
 * Interface requiring implementers to report an int level through getLevel.
 */
package com.umeng.analytics.util.span;

public interface SizedSpan {
    public int getLevel();
}
