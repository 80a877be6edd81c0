/*
 * An empty class; CoroutineCallerFrames uses its simple name as a frame label.
 */
package com.umeng.analytics.util.coroutine;

final class CoroutineMarkerC {
   public CoroutineMarkerC() {
   }
}
