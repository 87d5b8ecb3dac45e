/* Replacement for the map SDK's input tip, read from a row of the place table. */
package com.amap.api.services.help;

import static com.amap.api.services.core.PlaceTable.*;

import com.amap.api.services.core.LatLonPoint;

public final class Tip {
    private final String[] row;

    public Tip(String[] row) {
        this.row = row;
    }

    /** The point, or null for a place without one, such as a bus line. */
    public LatLonPoint i() {
        return point(row);
    }

    public String g() {
        return row[NAME];
    }

    public String e() {
        return row[ADDRESS];
    }

    public String f() {
        return row[DISTRICT];
    }

    public String d() {
        return row[ADCODE];
    }

    public String j() {
        return row[TYPE_CODE];
    }

    public String h() {
        return row[ID];
    }
}
