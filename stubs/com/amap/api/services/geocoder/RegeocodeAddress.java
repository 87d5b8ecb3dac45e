/* Replacement for the map SDK's reverse-geocoded address, read from a row of the place table. */
package com.amap.api.services.geocoder;

import static com.amap.api.services.core.PlaceTable.*;

public final class RegeocodeAddress {
    private final String[] row;
    private final boolean withStreet;

    public RegeocodeAddress(String[] row, boolean withStreet) {
        this.row = row;
        this.withStreet = withStreet;
    }

    public String getProvince() {
        return row[PROVINCE];
    }

    public String getCity() {
        return row[CITY];
    }

    public String getDistrict() {
        return row[DISTRICT];
    }

    public StreetNumber getStreetNumber() {
        return withStreet ? new StreetNumber(row[STREET], row[NUMBER]) : null;
    }

    public String getCountry() {
        return row[COUNTRY];
    }

    /**
     * Built by joining table columns, whereas the SDK's formatted address comes from its server.
     */
    public String getFormatAddress() {
        return address(row, withStreet);
    }
}
