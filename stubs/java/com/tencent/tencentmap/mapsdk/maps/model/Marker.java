// Stand-in for Tencent's map SDK: a marker held by the map (nothing is drawn).
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final MarkerOptions options;
    private LatLng position;
    private boolean infoWindowEnable = true;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }
}
