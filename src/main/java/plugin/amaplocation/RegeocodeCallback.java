/*
 * Turns one reverse-geocode reply into a JSON string of address parts and completes the result it
 * was built with, or reports an error carrying the numeric code.
 */
package plugin.amaplocation;

import static kotlin.TuplesKt.to;
import static kotlin.collections.MapsKt.mapOf;

import com.amap.api.services.geocoder.RegeocodeAddress;

import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;

import org.json.JSONObject;

import zb.b_2;
import zb.e_2;

public final class RegeocodeCallback implements zb.c_2.a_2 {
    public final Result result;

    public RegeocodeCallback(Result result) {
        this.result = result;
    }

    /**
     * Forward-geocode replies are ignored, since this callback only serves reverse lookups.
     */
    @Override // zb.c_2.a_2
    public void a(b_2 convertedLatLonPoint, int code) {
    }

    @Override // zb.c_2.a_2
    public void b(e_2 regeocodeResult, int code) {
        // Only code 1000 with a non-null result succeeds. Street and street number become null
        // when s() returns null, instead of failing.
        if (code == 1000 && regeocodeResult != null) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.a();
            Map locationMap = mapOf(to("province", regeocodeAddress.q()), to("city", regeocodeAddress.h()), to("district", regeocodeAddress.m()), to("street", regeocodeAddress.s() != null ? regeocodeAddress.s().h() : null), to("streetNum", regeocodeAddress.s() != null ? regeocodeAddress.s().g() : null), to("country", regeocodeAddress.j()), to("fullAddress", regeocodeAddress.n()));
            JSONObject jSONObject = new JSONObject(locationMap);
            String string = jSONObject.toString();
            this.result.success(string);
            return;
        }
        this.result.error("REGEOCODE_ERROR", "逆地理编码失败，错误码: " + code, null);
    }
}
