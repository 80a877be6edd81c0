// Stand-in for ExoPlayer's SeekParameters (com.google.android.exoplayer2): the one constant the app passes on.
// (exoplayer-core is served, but would bring six modules and full Guava for this constant.)
package com.google.android.exoplayer2;

public final class SeekParameters {
    /** Seek to the next sync frame after the position. */
    public static final SeekParameters NEXT_SYNC = new SeekParameters(0, Long.MAX_VALUE);

    public final long toleranceBeforeUs;
    public final long toleranceAfterUs;

    public SeekParameters(long toleranceBeforeUs, long toleranceAfterUs) {
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }
}
