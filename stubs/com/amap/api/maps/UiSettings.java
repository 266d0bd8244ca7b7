// Stand-in for AMap 3D map SDK (com.amap.api.maps): map UI settings (accepted; the stand-in map draws no controls).
package com.amap.api.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
