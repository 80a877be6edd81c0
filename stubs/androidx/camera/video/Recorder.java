// Stand-in for CameraX (androidx.camera, not served): a camera is a device, so this plain stand-in has no camera;
// the video recorder.
package androidx.camera.video;

public final class Recorder {
    private Recorder() {
    }

    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }
}
