// Stand-in for AMap's location result: an error code (0 when the fix and its address were had) and the address,
// with an empty string for a part it does not have.
package com.amap.api.location;

public class AMapLocation {

    static final int ERROR_PERMISSION = 12;
    static final int ERROR_ADDRESS = 8;
    static final int ERROR_LOCATION = 13;

    private final int errorCode;
    String province;
    String city;
    String district;

    AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
