/*
 * Builds a synthetic stack trace element. Its class name is the tag plus a dot plus a given frame
 * name, and its method name is an underscore. It reuses the file name and line number from the
 * first frame of the given throwable.
 */
package com.umeng.analytics.util.coroutine;

import org.jetbrains.annotations.NotNull;

public final class CoroutineFrameUtil {
   @NotNull
   private static final String coroutineTag;

   static {
      coroutineTag = "_COROUTINE";
   }

   private static final StackTraceElement buildCoroutineFrame(Throwable throwable, String frameName) {
      // Index 0 is the frame where the throwable was created, so the synthetic frame points at the
      // caller's own file and line.
      StackTraceElement originalFrame = throwable.getStackTrace()[0];
      // For frame name CoroutineMarkerC this yields the class name _COROUTINE.CoroutineMarkerC.
      String className = coroutineTag + "." + frameName;
      return new StackTraceElement(className, "_", originalFrame.getFileName(), originalFrame.getLineNumber());
   }

   public static final StackTraceElement getCoroutineFrame(Throwable throwable, String frameName) {
      return buildCoroutineFrame(throwable, frameName);
   }

   @NotNull
   public static final String getCoroutineTag() {
      return coroutineTag;
   }

}
