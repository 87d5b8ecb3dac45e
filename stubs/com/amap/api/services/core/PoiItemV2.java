/* Replacement for the map SDK's place, read from a row of the place table. */
package com.amap.api.services.core;

import static com.amap.api.services.core.PlaceTable.*;

public final class PoiItemV2 {
    private final String[] row;

    public PoiItemV2(String[] row) {
        this.row = row;
    }

    public LatLonPoint getLatLonPoint() {
        return point(row);
    }

    public String getPoiId() {
        return row[ID];
    }

    public String getTitle() {
        return row[NAME];
    }

    public String getSnippet() {
        return row[ADDRESS];
    }

    public String getProvinceName() {
        return row[PROVINCE];
    }

    public String getCityName() {
        return row[CITY];
    }

    public String getAdName() {
        return row[DISTRICT];
    }

    public String getTypeDes() {
        return row[TYPE_DES];
    }

    public String getTypeCode() {
        return row[TYPE_CODE];
    }
}
