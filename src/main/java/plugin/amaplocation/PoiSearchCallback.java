/*
 * Turns a nearby-search reply into a JSON array string of places, each with its distance from the
 * centre the search used. On failure it reports an error carrying the numeric code.
 */
package plugin.amaplocation;

import static kotlin.TuplesKt.to;
import static kotlin.collections.MapsKt.mutableMapOf;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItemV2;

import dc.b_2;

import io.flutter.plugin.common.MethodChannel.Result;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.SourceDebugExtension;

import org.json.JSONArray;
import org.json.JSONObject;

@SourceDebugExtension({"SMAP\nAMapLocationPlugin.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AMapLocationPlugin.kt\ncom/example/watermark_camera/AMapLocationPlugin$getNearbyLocations$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,319:1\n1869#2,2:320\n*S KotlinDebug\n*F\n+ 1 AMapLocationPlugin.kt\ncom/example/watermark_camera/AMapLocationPlugin$getNearbyLocations$1\n*L\n255#1:320,2\n*E\n"})
public final class PoiSearchCallback implements dc.d_2.a_2 {
    public final Result result;
    // The centre of the search, kept so each item's distance is measured from the same point the
    // query was bounded around.
    public final double latitude;
    public final double longitude;

    public PoiSearchCallback(Result result, double latitude, double longitude) {
        this.result = result;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override // dc.d_2.a_2
    public void a(b_2 poiResult, int rCode) {
        // Any code other than 1000, or a null reply, is reported as POI_SEARCH_ERROR with the code
        // in the message.
        if (rCode == 1000 && poiResult != null) {
            Iterable pois = poiResult.d();
            JSONArray jsonArray = new JSONArray();
            for (Object item : pois) {
                PoiItemV2 poi = (PoiItemV2) item;
                // Distance from the stored centre to the item, for example 87.6 becoming 87 after
                // the int cast below.
                float distance = sb.d_2.c(new LatLng(this.latitude, this.longitude), new LatLng(poi.j().e(), poi.j().f()));
                double lat = poi.j().e();
                double lng = poi.j().f();
                Pair[] pairs = {to("poiId", poi.l()), to("name", poi.r()), to("address", poi.p()), to("province", poi.o()), to("city", poi.h()), to("district", poi.e()), to("typeDes", poi.t()), to("typeCode", poi.s()), to("lat", Double.valueOf(lat)), to("lng", Double.valueOf(lng)), to("distance", Integer.valueOf((int) distance))};
                Map locationMap = mutableMapOf(pairs);
                JSONObject jSONObject = new JSONObject(locationMap);
                jsonArray.put(jSONObject);
            }
            // The array goes back as one JSON string, matching the format used for input tips.
            this.result.success(jsonArray.toString());
            return;
        }
        this.result.error("POI_SEARCH_ERROR", "周边搜索失败，错误码: " + rCode, null);
    }

    @Override // dc.d_2.a_2
    public void b(PoiItemV2 repoi, int rCode) {
    }
}
