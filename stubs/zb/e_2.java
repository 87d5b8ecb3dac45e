/* Replacement for the map SDK's reverse-geocoding result. */
package zb;

import com.amap.api.services.geocoder.RegeocodeAddress;

public final class e_2 {
    private final RegeocodeAddress address;

    public e_2(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress a() {
        return address;
    }
}
