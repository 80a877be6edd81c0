// Stand-in for CameraX (androidx.camera, not served): a camera is a device, so this plain stand-in has no camera;
// a bound camera.
package androidx.camera.core;

public interface Camera {
}
