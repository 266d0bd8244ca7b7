// Stand-in for AMap 3D map SDK (com.amap.api.maps): the map controller; it keeps the camera position and tells the OnCameraChangeListener of each move.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final UiSettings mUiSettings = new UiSettings();
    private CameraPosition mCameraPosition = new CameraPosition(null, 10);
    private OnCameraChangeListener mCameraChangeListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraChangeListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        mCameraPosition = update.applyTo(mCameraPosition);
        if (mCameraChangeListener != null) {
            mCameraChangeListener.onCameraChange(mCameraPosition);
            mCameraChangeListener.onCameraChangeFinish(mCameraPosition);
        }
    }

    /** 不绘制，动画立即到位 */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }
}
