// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a map is a host service (native renderer and tiles), so
// this is a plain stand-in; an arrow along a route.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class NavigateArrowOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width;
    private int sideColor;
    private int topColor;

    public NavigateArrowOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    public NavigateArrowOptions width(float width) {
        this.width = width;
        return this;
    }

    public NavigateArrowOptions sideColor(int color) {
        sideColor = color;
        return this;
    }

    public NavigateArrowOptions topColor(int color) {
        topColor = color;
        return this;
    }
}
