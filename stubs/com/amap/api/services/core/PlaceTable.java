/*
 * Plain stand-in for the map SDK's map-data server: the table of places stubs/places.tsv, read
 * once and shared by the geocoder, the place search, the input tips and the location client.
 * Replies are posted to the main Looper, as the SDK delivers them.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class PlaceTable {
    /** The columns of a row. */
    public static final int ID = 0, NAME = 1, ADDRESS = 2, PROVINCE = 3, CITY = 4, DISTRICT = 5, ADCODE = 6,
            TYPE_CODE = 7, TYPE_DES = 8, STREET = 9, NUMBER = 10, AREA = 11, COUNTRY = 12, LAT = 13, LNG = 14;
    public static final int OK = 1000, INVALID_INPUT = 3000;

    private static List<String[]> rows;

    public static synchronized List<String[]> rows() {
        if (rows == null) {
            try (InputStream in = PlaceTable.class.getResourceAsStream("/places.tsv")) {
                rows = new String(in.readAllBytes(), StandardCharsets.UTF_8).lines()
                        .filter(line -> !line.startsWith("#")).map(line -> line.split("\t", -1)).collect(Collectors.toList());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return rows;
    }

    public static LatLonPoint point(String[] row) {
        return row[LAT].isEmpty() ? null : new LatLonPoint(Double.parseDouble(row[LAT]), Double.parseDouble(row[LNG]));
    }

    /** Metres from the given point to the row's; infinite for a row without coordinates. */
    public static double distance(String[] row, double lat, double lng) {
        LatLonPoint point = point(row);
        return point == null ? Double.POSITIVE_INFINITY : AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(point.getLatitude(), point.getLongitude()));
    }

    public static String[] nearest(double lat, double lng) {
        return Collections.min(rows(), Comparator.comparingDouble(row -> distance(row, lat, lng)));
    }

    public static boolean inRange(double lat, double lng) {
        return lat >= -90 && lat <= 90 && lng >= -180 && lng <= 180;
    }

    public static String address(String[] row, boolean withStreet) {
        return row[PROVINCE] + row[CITY] + row[DISTRICT] + (withStreet ? row[STREET] + row[NUMBER] : "");
    }

    public static void post(Runnable reply) {
        new Handler(Looper.getMainLooper()).post(reply);
    }
}
