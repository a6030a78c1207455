// Stand-in for Tencent's map SDK: the map's gesture and button settings.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean zoomGesturesEnabled = true;
    private boolean myLocationButtonEnabled;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
