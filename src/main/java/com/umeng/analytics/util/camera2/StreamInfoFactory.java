/*
 * Builds a MultiResolutionStreamInfo by passing width, height and physical camera ID straight to
 * its constructor.
 */
package com.umeng.analytics.util.camera2;

import android.hardware.camera2.params.MultiResolutionStreamInfo;

public final class StreamInfoFactory {

    public static MultiResolutionStreamInfo createStreamInfo(int width, int height, String physicalCamId) {
        return new MultiResolutionStreamInfo(width, height, physicalCamId);
    }
}
