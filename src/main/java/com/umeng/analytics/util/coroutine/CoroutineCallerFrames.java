/*
 * Produces synthetic stack frames labelled with the simple name of the marker class
 * CoroutineMarkerC or CoroutineMarkerD. Each getter hands a fresh Exception to CoroutineFrameUtil,
 * which copies that exception's top-frame file name and line number.
 */
package com.umeng.analytics.util.coroutine;

import org.jetbrains.annotations.NotNull;

public final class CoroutineCallerFrames {
   @NotNull
   public final StackTraceElement getCMarkerFrame() {
      String markerName = CoroutineMarkerC.class.getSimpleName();
      return CoroutineFrameUtil.getCoroutineFrame(new Exception(), markerName);
   }

   @NotNull
   public final StackTraceElement getDMarkerFrame() {
      String markerName = CoroutineMarkerD.class.getSimpleName();
      return CoroutineFrameUtil.getCoroutineFrame(new Exception(), markerName);
   }
}
