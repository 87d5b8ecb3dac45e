/*
 * Turns a nearby-search reply into a JSON array string of places, each with its distance from the
 * centre the search used. On failure it reports an error carrying the numeric code.
 */
package plugin.amaplocation;

import static kotlin.TuplesKt.to;
import static kotlin.collections.MapsKt.mutableMapOf;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

import io.flutter.plugin.common.MethodChannel.Result;

import kotlin.Pair;
import kotlin.jvm.internal.SourceDebugExtension;

import org.json.JSONArray;
import org.json.JSONObject;

@SourceDebugExtension({"SMAP\nAMapLocationPlugin.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AMapLocationPlugin.kt\ncom/example/watermark_camera/AMapLocationPlugin$getNearbyLocations$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,319:1\n1869#2,2:320\n*S KotlinDebug\n*F\n+ 1 AMapLocationPlugin.kt\ncom/example/watermark_camera/AMapLocationPlugin$getNearbyLocations$1\n*L\n255#1:320,2\n*E\n"})
public final class PoiSearchCallback implements PoiSearchV2.OnPoiSearchListener {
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

    @Override
    public void onPoiSearched(PoiResultV2 poiResult, int rCode) {
        // Any code other than 1000, or a null reply, is reported as POI_SEARCH_ERROR with the code
        // in the message.
        if (rCode == 1000 && poiResult != null) {
            JSONArray jsonArray = new JSONArray();
            for (PoiItemV2 poi : poiResult.getPois()) {
                // Distance from the stored centre to the item, for example 87.6 becoming 87 after
                // the int cast below.
                float distance = AMapUtils.calculateLineDistance(new LatLng(this.latitude, this.longitude), new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude()));
                double lat = poi.getLatLonPoint().getLatitude();
                double lng = poi.getLatLonPoint().getLongitude();
                Pair[] pairs = {to("poiId", poi.getPoiId()), to("name", poi.getTitle()), to("address", poi.getSnippet()), to("province", poi.getProvinceName()), to("city", poi.getCityName()), to("district", poi.getAdName()), to("typeDes", poi.getTypeDes()), to("typeCode", poi.getTypeCode()), to("lat", lat), to("lng", lng), to("distance", (int) distance)};
                jsonArray.put(new JSONObject(mutableMapOf(pairs)));
            }
            // The array goes back as one JSON string, matching the format used for input tips.
            this.result.success(jsonArray.toString());
            return;
        }
        this.result.error("POI_SEARCH_ERROR", "周边搜索失败，错误码: " + rCode, null);
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItem, int rCode) {
    }
}
