// Stand-in for AMap's location options: which provider, how often, and whether to look up the address.
package com.amap.api.location;

import android.location.LocationManager;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /**
         * This stub uses only GPS here, unlike AMap's Hight_Accuracy mode, which also uses network
         * positioning; AMap's other modes are absent from this stub.
         */
        Hight_Accuracy(LocationManager.GPS_PROVIDER);

        final String provider;

        AMapLocationMode(String provider) {
            this.provider = provider;
        }
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean needAddress = true;

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    AMapLocationMode getLocationMode() {
        return locationMode;
    }

    long getInterval() {
        return interval;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
