// Stand-in for AMap location SDK (com.amap.api.location): the location client of a device; it reports the "device location" that a run or test sets.
// The device location is set with the static AMapLocationClient.setDeviceLocation(AMapLocation) (null: the device has no fix).
// startLocation() then reports that location once, on the main looper, with error code 0 and location type 1 (GPS);
// with no location set it reports error code 13 (定位失败) as the real client does without a fix. Privacy calls are accepted.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** 没有定位结果时的错误码 */
    private static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private static AMapLocation sDeviceLocation;
    private static AMapLocation sLastKnownLocation;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;

    public AMapLocationClient(Context context) throws Exception {
    }

    /** 设置设备所在位置（运行或测试用）；null 表示设备无法定位。 */
    public static void setDeviceLocation(AMapLocation location) {
        sDeviceLocation = location;
        sLastKnownLocation = null;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** 定位一次，结果在主线程回调给监听器。 */
    public void startLocation() {
        mHandler.post(() -> {
            AMapLocation location;
            if (sDeviceLocation != null) {
                location = new AMapLocation(sDeviceLocation);
                location.setLocationType(1);
                sLastKnownLocation = location;
            } else {
                location = new AMapLocation("lbs");
                location.setErrorCode(ERROR_CODE_FAILURE_LOCATION);
            }
            if (mListener != null) {
                mListener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    /** 上一次成功定位的结果，没有则为 null。 */
    public AMapLocation getLastKnownLocation() {
        return sLastKnownLocation;
    }
}
