/* Replacement for the map SDK's forward-geocoding result; the plugin never asks for one. */
package com.amap.api.services.geocoder;

public final class GeocodeResult {
}
