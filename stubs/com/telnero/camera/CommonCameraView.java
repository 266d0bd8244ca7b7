// Stand-in for the VIN OCR SDK's camera preview (com.telnero.camera): a camera device; here a plain View with no camera, which never opens one,
// so once attached it reports no preview size (onCameraSize(null), as when the camera cannot be opened) and delivers no frames; the flash is unsupported.
package com.telnero.camera;

import android.app.Activity;
import android.view.View;

public class CommonCameraView extends View {
    public interface CameraSizeListener {
        void onCameraSize(int[] previewSize);
    }

    public interface PreviewFrameListener {
        void setPreviewFrame(byte[] data);
    }

    private CameraSizeListener mCameraSizeListener;

    public CommonCameraView(Activity activity, int screenWidth, int screenHeight, int previewWidth, int previewHeight) {
        super(activity);
    }

    public void setOnCameraSizeListener(CameraSizeListener listener) {
        mCameraSizeListener = listener;
    }

    public void setOnPreviewFrameListener(PreviewFrameListener listener) {
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCameraSizeListener != null) {
            mCameraSizeListener.onCameraSize(null);
        }
    }

    /** 没有闪光灯，返回 false */
    public boolean setFlashMode(int mode) {
        return false;
    }

    public void setExposureCompensationLevel(int level) {
    }
}
