/*
 * Replacement for the map SDK's location client. The device is a plain stand-in: Android's
 * LocationManager and its last known GPS location. The client cannot be made before the privacy
 * notice is recorded as shown and agreed.
 */
package rb;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PlaceTable;

public final class a_2 {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private Listener listener;
    // Raised by i(), so that fixes posted before it are dropped.
    private int destroyed;

    public a_2(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("the privacy notice must be shown and agreed before a location client is made");
        }
        this.context = context;
    }

    public static void u(Context context, boolean shown, boolean containsPolicy) {
        privacyShown = shown && containsPolicy;
    }

    public static void t(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void m(AMapLocationClientOption option) {
        this.option = option;
    }

    public void l(Listener listener) {
        this.listener = listener;
    }

    /** Posts one fix of the device to the listener. */
    public void p() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        AMapLocation location = AMapLocation.of(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER), option);
        Listener target = listener;
        int life = destroyed;
        PlaceTable.post(() -> {
            if (life == destroyed) {
                target.a(location);
            }
        });
    }

    /** Stops: with one fix per start, nothing goes on after it is posted. */
    public void r() {
    }

    public void i() {
        destroyed++;
    }

    public interface Listener {
        void a(AMapLocation location);
    }
}
