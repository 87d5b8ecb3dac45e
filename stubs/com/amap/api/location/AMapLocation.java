/* Replacement for the map SDK's location: a device fix with an error code (0 is success) and the address parts of the place nearest it. */
package com.amap.api.location;

import static com.amap.api.services.core.PlaceTable.*;

import android.location.Location;
import android.location.LocationManager;

public final class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String address, city, province, country, district, street, streetNum, poiName, aoiName;

    private AMapLocation(Location fix) {
        super(fix);
    }

    public static AMapLocation of(Location fix, AMapLocationClientOption option) {
        if (fix == null) {
            AMapLocation location = new AMapLocation(new Location(LocationManager.GPS_PROVIDER));
            location.errorCode = 1;
            location.errorInfo = "no fix on the device";
            return location;
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.needAddress) {
            // The address fields come from the nearest row of the local place table, however far
            // off, while the SDK's location service resolves the address over the network.
            String[] row = nearest(fix.getLatitude(), fix.getLongitude());
            location.address = address(row, true);
            location.city = row[CITY];
            location.province = row[PROVINCE];
            location.country = row[COUNTRY];
            location.district = row[DISTRICT];
            location.street = row[STREET];
            location.streetNum = row[NUMBER];
            location.poiName = row[NAME];
            location.aoiName = row[AREA];
        }
        return location;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
