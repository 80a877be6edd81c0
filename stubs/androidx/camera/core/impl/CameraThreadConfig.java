// Stand-in for CameraX (androidx.camera, not served): a camera is a device, so this plain stand-in has no camera;
// the threads CameraX runs cameras on.
package androidx.camera.core.impl;

public abstract class CameraThreadConfig {
}
