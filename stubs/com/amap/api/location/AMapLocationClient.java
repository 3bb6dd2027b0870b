// Stand-in for AMap's location client (it needs AMap's servers and a key): fixes come from Android's
// LocationManager, the address from its Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class AMapLocationClient {

    private final Context context;
    private final Geocoder geocoder;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener fixListener = this::onFix;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        geocoder = new Geocoder(this.context);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Hands every fix, at most one per interval, to the listener on the main thread; with the
     * provider switched off it answers an error at once, and fixes come once it is switched on.
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            manager.requestLocationUpdates(option.getLocationMode().provider, option.getInterval(), 0,
                    fixListener, Looper.getMainLooper());
            if (!manager.isProviderEnabled(option.getLocationMode().provider)) {
                listener.onLocationChanged(new AMapLocation(AMapLocation.ERROR_LOCATION));
            }
        } catch (SecurityException e) {
            listener.onLocationChanged(new AMapLocation(AMapLocation.ERROR_PERMISSION));
        }
    }

    /** Ends the updates that startLocation asked for. */
    public void onDestroy() {
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(fixListener);
    }

    private void onFix(Location location) {
        AMapLocation result = new AMapLocation(0);
        if (option.isNeedAddress()) {
            try {
                List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list == null || list.isEmpty()) {
                    result = new AMapLocation(AMapLocation.ERROR_ADDRESS);
                } else {
                    Address address = list.get(0);
                    result.province = Objects.toString(address.getAdminArea(), "");
                    result.city = Objects.toString(address.getLocality(), "");
                    result.district = Objects.toString(address.getSubLocality(), "");
                }
            } catch (IOException e) {
                result = new AMapLocation(AMapLocation.ERROR_ADDRESS);
            }
        }
        listener.onLocationChanged(result);
    }
}
