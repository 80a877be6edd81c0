// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a map is a host service (native renderer and tiles), so
// this is a plain stand-in; where the map looks.
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
