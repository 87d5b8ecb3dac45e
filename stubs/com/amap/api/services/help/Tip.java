/* Replacement for the map SDK's input tip, read from a row of the place table. */
package com.amap.api.services.help;

import static com.amap.api.services.core.PlaceTable.*;

import com.amap.api.services.core.LatLonPoint;

public final class Tip {
    private final String[] row;

    public Tip(String[] row) {
        this.row = row;
    }

    public LatLonPoint getPoint() {
        return point(row);
    }

    public String getName() {
        return row[NAME];
    }

    public String getAddress() {
        return row[ADDRESS];
    }

    public String getDistrict() {
        return row[DISTRICT];
    }

    public String getAdcode() {
        return row[ADCODE];
    }

    public String getTypeCode() {
        return row[TYPE_CODE];
    }

    public String getPoiID() {
        return row[ID];
    }
}
