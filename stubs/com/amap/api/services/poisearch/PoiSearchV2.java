/* Replacement for the map SDK's place search: the places around a point, answered from the place table. */
package com.amap.api.services.poisearch;

import static com.amap.api.services.core.PlaceTable.NAME;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItemV2;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class PoiSearchV2 {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener target = listener;
        double lat = bound.centre.getLatitude();
        double lng = bound.centre.getLongitude();
        if (!PlaceTable.inRange(lat, lng)) {
            PlaceTable.post(() -> target.onPoiSearched(null, PlaceTable.INVALID_INPUT));
            return;
        }
        // Filters the local table by name substring and straight-line radius instead of running
        // the server search the SDK performs.
        Stream<String[]> places = PlaceTable.rows().stream()
                .filter(row -> row[NAME].contains(query.keyword) && PlaceTable.distance(row, lat, lng) <= bound.radius);
        if (bound.nearestFirst) {
            places = places.sorted(Comparator.comparingDouble(row -> PlaceTable.distance(row, lat, lng)));
        }
        List<PoiItemV2> page = places.skip((query.pageNum - 1L) * query.pageSize).limit(query.pageSize)
                .map(PoiItemV2::new).collect(Collectors.toList());
        PlaceTable.post(() -> target.onPoiSearched(new PoiResultV2(page), PlaceTable.OK));
    }

    public static final class Query {
        final String keyword;
        int pageSize = 20;
        int pageNum = 1;

        /**
         * Type and city are ignored here, whereas the SDK's query uses them to narrow the search.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static final class SearchBound {
        final LatLonPoint centre;
        final int radius;
        final boolean nearestFirst;

        public SearchBound(LatLonPoint centre, int radius, boolean nearestFirst) {
            this.centre = centre;
            this.radius = radius;
            this.nearestFirst = nearestFirst;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int code);

        void onPoiItemSearched(PoiItemV2 item, int code);
    }
}
