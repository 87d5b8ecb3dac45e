/*
 * Replacement for the map SDK's location client. The device is a plain stand-in: Android's
 * LocationManager and its last known GPS location. The client cannot be made before the privacy
 * notice is recorded as shown and agreed.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.services.core.PlaceTable;

public final class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    // Raised by onDestroy(), so that fixes posted before it are dropped.
    private int destroyed;

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("the privacy notice must be shown and agreed before a location client is made");
        }
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean containsPolicy) {
        privacyShown = shown && containsPolicy;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocation location = AMapLocation.of(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER), option);
        AMapLocationListener target = listener;
        int life = destroyed;
        PlaceTable.post(() -> {
            if (life == destroyed) {
                target.onLocationChanged(location);
            }
        });
    }

    /** Stops: with one fix per start, nothing goes on after it is posted. */
    public void stopLocation() {
    }

    public void onDestroy() {
        destroyed++;
    }
}
