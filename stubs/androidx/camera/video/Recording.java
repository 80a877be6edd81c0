// Stand-in for CameraX (androidx.camera, not served): a camera is a device, so this plain stand-in has no camera;
// a running recording.
package androidx.camera.video;

public final class Recording {
    private Recording() {
    }
}
