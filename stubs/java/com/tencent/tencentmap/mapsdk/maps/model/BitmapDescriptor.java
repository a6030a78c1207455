// Stand-in for Tencent's map SDK: a marker icon, by drawable resource (0 for the default marker).
package com.tencent.tencentmap.mapsdk.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
