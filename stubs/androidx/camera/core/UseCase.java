// Stand-in for CameraX (androidx.camera, not served): a camera is a device, so this plain stand-in has no camera;
// the base of the use cases bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
