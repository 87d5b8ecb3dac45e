/*
 * Turns one reverse-geocode reply into a JSON string of address parts and completes the result it
 * was built with, or reports an error carrying the numeric code.
 */
package plugin.amaplocation;

import static kotlin.TuplesKt.to;
import static kotlin.collections.MapsKt.mapOf;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;

import org.json.JSONObject;

public final class RegeocodeCallback implements GeocodeSearch.OnGeocodeSearchListener {
    public final Result result;

    public RegeocodeCallback(Result result) {
        this.result = result;
    }

    /**
     * Forward-geocode replies are ignored, since this callback only serves reverse lookups.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // Only code 1000 with a non-null result succeeds. Street and street number become null
        // when getStreetNumber() returns null, instead of failing.
        if (code == 1000 && regeocodeResult != null) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            Map locationMap = mapOf(to("province", regeocodeAddress.getProvince()), to("city", regeocodeAddress.getCity()), to("district", regeocodeAddress.getDistrict()), to("street", regeocodeAddress.getStreetNumber() != null ? regeocodeAddress.getStreetNumber().getStreet() : null), to("streetNum", regeocodeAddress.getStreetNumber() != null ? regeocodeAddress.getStreetNumber().getNumber() : null), to("country", regeocodeAddress.getCountry()), to("fullAddress", regeocodeAddress.getFormatAddress()));
            this.result.success(new JSONObject(locationMap).toString());
            return;
        }
        this.result.error("REGEOCODE_ERROR", "逆地理编码失败，错误码: " + code, null);
    }
}
