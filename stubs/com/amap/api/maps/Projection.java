// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a map is a host service (native renderer and tiles), so
// this is a plain stand-in; converts between map positions and view pixels (Web Mercator around the camera).
package com.amap.api.maps;

import android.graphics.Point;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double worldSize() {
        return 256 * Math.pow(2, map.zoom) * map.view.getResources().getDisplayMetrics().density;
    }

    private double x(double lng) {
        return (lng + 180) / 360 * worldSize();
    }

    private double y(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * worldSize();
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(x(latLng.longitude) - x(map.target.longitude) + map.view.getWidth() / 2.0),
                (int) Math.round(y(latLng.latitude) - y(map.target.latitude) + map.view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double px = point.x - map.view.getWidth() / 2.0 + x(map.target.longitude);
        double py = point.y - map.view.getHeight() / 2.0 + y(map.target.latitude);
        double lng = px / worldSize() * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / worldSize()))));
        return new LatLng(lat, lng);
    }
}
