// Stand-in for AMap location SDK (com.amap.api.location): one fix of the device, as the location client reports it.
package com.amap.api.location;

import android.location.Location;

/** 一次定位结果；错误码 0 为成功。 */
public class AMapLocation extends Location {
    private int mErrorCode;
    private int mLocationType;
    private String mCity = "";
    private String mAddress = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(AMapLocation location) {
        super(location);
        mCity = location.mCity;
        mAddress = location.mAddress;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getLocationType() {
        return mLocationType;
    }

    public void setLocationType(int locationType) {
        mLocationType = locationType;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }
}
