/* Replacement for the map SDK's geocoder: reverse geocoding answered from the place table. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PlaceTable;

public final class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        OnGeocodeSearchListener target = listener;
        double lat = query.point.getLatitude();
        double lng = query.point.getLongitude();
        if (!PlaceTable.inRange(lat, lng)) {
            PlaceTable.post(() -> target.onRegeocodeSearched(null, PlaceTable.INVALID_INPUT));
            return;
        }
        // Answers from the nearest table row, keeping the street only within the radius, while the
        // SDK asks its server.
        String[] row = PlaceTable.nearest(lat, lng);
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(row, PlaceTable.distance(row, lat, lng) <= query.radius));
        PlaceTable.post(() -> target.onRegeocodeSearched(result, PlaceTable.OK));
    }

    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int code);

        void onRegeocodeSearched(RegeocodeResult result, int code);
    }
}
