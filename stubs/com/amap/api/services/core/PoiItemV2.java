/* Replacement for the map SDK's place, read from a row of the place table. */
package com.amap.api.services.core;

import static com.amap.api.services.core.PlaceTable.*;

public final class PoiItemV2 {
    private final String[] row;

    public PoiItemV2(String[] row) {
        this.row = row;
    }

    public LatLonPoint j() {
        return point(row);
    }

    public String l() {
        return row[ID];
    }

    public String r() {
        return row[NAME];
    }

    public String p() {
        return row[ADDRESS];
    }

    public String o() {
        return row[PROVINCE];
    }

    public String h() {
        return row[CITY];
    }

    public String e() {
        return row[DISTRICT];
    }

    public String t() {
        return row[TYPE_DES];
    }

    public String s() {
        return row[TYPE_CODE];
    }
}
