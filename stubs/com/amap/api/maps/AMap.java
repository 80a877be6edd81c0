// Stand-in for the AMap 3D map SDK (com.amap.api.maps): a map is a host service (native renderer and tiles), so
// this is a plain stand-in: it keeps the camera and the markers and draws nothing.
package com.amap.api.maps;

import android.view.View;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public final class AMap {
    /** Shows the user's position without moving the map. */
    public static final int LOCATION_TYPE_SHOW = 0;

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    final View view;
    LatLng target = new LatLng(39.908823, 116.39747);
    float zoom = 10;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;

    AMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void moveCamera(CameraUpdate update) {
        if (update.position != null) {
            target = update.position.target;
            zoom = update.position.zoom;
        }
        zoom = Math.max(3, Math.min(20, zoom + update.zoomBy));
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationType(int type) {
    }

    /**
     * The listener is dropped, so no drag callback ever fires here, whereas AMap calls it while
     * the user drags a draggable marker.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * Polylines, circles and navigate arrows are discarded and never drawn, unlike AMap, which
     * draws each one and returns the added overlay.
     */
    public void addPolyline(PolylineOptions options) {
    }

    public void addCircle(CircleOptions options) {
    }

    public void addNavigateArrow(NavigateArrowOptions options) {
    }

    public void clear() {
        markers.clear();
    }
}
