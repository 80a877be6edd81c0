// Stand-in for CameraX (androidx.camera, not served): a camera is a device, so this plain stand-in has no camera;
// the frame-analysis use case.
package androidx.camera.core;

public final class ImageAnalysis extends UseCase {
}
