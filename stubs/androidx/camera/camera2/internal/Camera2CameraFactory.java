// Stand-in for CameraX (androidx.camera, not served): a camera is a device, so this plain stand-in has no camera;
// the Camera2 camera factory.
package androidx.camera.camera2.internal;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;

public final class Camera2CameraFactory implements CameraFactory {
    public Camera2CameraFactory(Context context, CameraThreadConfig threadConfig, CameraSelector availableCamerasSelector,
                                long timeoutMs) throws InitializationException {
    }
}
