/* Replacement for the map SDK's reverse-geocoding query: a point and a radius in metres, in the SDK's own coordinates. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public final class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String coordType) {
        this.point = point;
        this.radius = radius;
    }
}
