/* Replacement for the map SDK's place-search result: one page of places. */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItemV2;

import java.util.List;

public final class PoiResultV2 {
    private final List<PoiItemV2> places;

    public PoiResultV2(List<PoiItemV2> places) {
        this.places = places;
    }

    public List<PoiItemV2> getPois() {
        return places;
    }
}
