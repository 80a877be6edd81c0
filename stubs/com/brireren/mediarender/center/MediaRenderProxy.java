// Stand-in for the DLNA renderer service (Platinum UPnP, native), which is not part of this build:
// the engine never starts.
package com.brireren.mediarender.center;

public class MediaRenderProxy {
    private static final MediaRenderProxy INSTANCE = new MediaRenderProxy();

    public static MediaRenderProxy getInstance() {
        return INSTANCE;
    }

    public void startEngine() {
    }

    public void stopEngine() {
    }

    public void restartEngine() {
    }
}
