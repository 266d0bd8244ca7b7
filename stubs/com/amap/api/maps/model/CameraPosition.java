// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): the camera's centre and zoom.
package com.amap.api.maps.model;

public final class CameraPosition {
    /** 视野中心；地图还没移到任何位置时为 null */
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
