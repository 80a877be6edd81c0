// Stand-in for CameraX (androidx.camera, not served): a camera is a device, so this plain stand-in has no camera;
// what makes the cameras.
package androidx.camera.core.impl;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;

public interface CameraFactory {
    interface Provider {
        CameraFactory newInstance(Context context, CameraThreadConfig threadConfig,
                                  CameraSelector availableCamerasSelector, long timeoutMs)
                throws InitializationException;
    }
}
