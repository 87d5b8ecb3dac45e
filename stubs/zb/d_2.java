/* Replacement for the map SDK's reverse-geocoding query: a point and a radius in metres, in the SDK's own coordinates. */
package zb;

import com.amap.api.services.core.LatLonPoint;

public final class d_2 {
    final LatLonPoint point;
    final float radius;

    public d_2(LatLonPoint point, float radius, String coordType) {
        this.point = point;
        this.radius = radius;
    }
}
