/*
 * Turns one reverse-geocode reply into a JSON string of address parts and completes the result it
 * was built with, or reports an error carrying the numeric code.
 */
package plugin.amaplocation;

import com.amap.api.services.geocoder.RegeocodeAddress;

import hh.u1_2;

import java.util.Map;

import jh.n1_2;

import mg.l_2;

import org.json.JSONObject;

import zb.b_2;
import zb.e_2;

public final class RegeocodeCallback implements zb.c_2.a_2 {
    public final l_2.d_2 result;

    public RegeocodeCallback(l_2.d_2 result) {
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
            Map locationMap = n1_2.W(u1_2.a("province", regeocodeAddress.q()), u1_2.a("city", regeocodeAddress.h()), u1_2.a("district", regeocodeAddress.m()), u1_2.a("street", regeocodeAddress.s() != null ? regeocodeAddress.s().h() : null), u1_2.a("streetNum", regeocodeAddress.s() != null ? regeocodeAddress.s().g() : null), u1_2.a("country", regeocodeAddress.j()), u1_2.a("fullAddress", regeocodeAddress.n()));
            JSONObject jSONObject = new JSONObject(locationMap);
            String string = jSONObject.toString();
            this.result.a(string);
            return;
        }
        this.result.b("REGEOCODE_ERROR", "逆地理编码失败，错误码: " + code, null);
    }
}
