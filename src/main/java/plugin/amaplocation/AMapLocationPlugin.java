/*
 * Serves location requests arriving on a named channel: each method name is mapped to a
 * map-library query (reverse geocoding, nearby search, input tips, distance, or a one-shot device
 * fix), and each answer goes back through the result object passed with the call. Engine attach
 * and detach bracket the plugin's life: attach stores the context and sets the attached flag that
 * the query methods read, and detach clears that flag and drops the handler. Reverse geocoding and
 * nearby search answer later, from RegeocodeCallback and PoiSearchCallback. Input tips and
 * location fixes answer from the static helpers below, which receive the plugin instance
 * explicitly.
 */
package plugin.amaplocation;

import static kotlin.TuplesKt.to;
import static kotlin.collections.MapsKt.mapOf;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

@SourceDebugExtension({"SMAP\nAMapLocationPlugin.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AMapLocationPlugin.kt\ncom/example/watermark_camera/AMapLocationPlugin\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,319:1\n1869#2,2:320\n*S KotlinDebug\n*F\n+ 1 AMapLocationPlugin.kt\ncom/example/watermark_camera/AMapLocationPlugin\n*L\n164#1:320,2\n*E\n"})
public final class AMapLocationPlugin implements FlutterPlugin, MethodCallHandler {
    // Set only in onAttachedToEngine; every query builder reads it, so calls made before attach
    // receive a null context.
    public Context context;
    // True between attach and detach; onInputTipsResult checks it so that tips arriving after
    // detach are dropped.
    public boolean attached;
    public MethodChannel channel;
    // Created on the first getSingleLocation call and then reused for every later fix;
    // onDetachedFromEngine calls i() on it.
    @Nullable
    public rb.a_2 locationClient;

    // Runs when an input-tip query completes. If the plugin has already been detached it returns
    // without answering, so that call's result is never completed.
    public static final void onInputTipsResult(AMapLocationPlugin plugin, Result result, Double startLat, Double startLng, List tips, int code) {
        if (!plugin.attached) {
            return;
        }
        // Success needs both code 1000 and a non-null list. A null list with code 1000 still takes
        // the error branch, and the code is quoted in the message.
        if (code == 1000 && tips != null) {
            JSONArray jsonArray = new JSONArray();
            for (Tip tip : (List<Tip>) tips) {
                LatLonPoint latPoint = tip.i();
                Double lat = latPoint != null ? Double.valueOf(latPoint.e()) : null;
                LatLonPoint lngPoint = tip.i();
                Double lng = lngPoint != null ? Double.valueOf(lngPoint.f()) : null;
                // A distance is added only when all four coordinates exist. The float from
                // sb.d_2.c is truncated toward zero, so 152.9 becomes 152. A tip without a point
                // gets null lat, lng and distance.
                Integer distance = startLat != null && startLng != null && lat != null && lng != null
                        ? Integer.valueOf((int) sb.d_2.c(new LatLng(startLat.doubleValue(), startLng.doubleValue()), new LatLng(lat.doubleValue(), lng.doubleValue())))
                        : null;
                Pair[] pairs = new Pair[9];
                pairs[0] = to("name", tip.g());
                pairs[1] = to("address", tip.e());
                pairs[2] = to("district", tip.f());
                pairs[3] = to("adcode", tip.d());
                pairs[4] = to("typeCode", tip.j());
                pairs[5] = to("poiId", tip.h());
                pairs[6] = to("lat", lat);
                pairs[7] = to("lng", lng);
                pairs[8] = to("distance", distance);
                // Each tip becomes one JSON object, and the whole array is sent back as a single
                // string, not as a list.
                jsonArray.put(new JSONObject(mapOf(pairs)));
            }
            result.success(jsonArray.toString());
            return;
        }
        result.error("INPUT_TIPS_ERROR", "获取输入提示失败，错误码: " + code, null);
    }

    // Handles one fix for getSingleLocation. It calls r() on the shared client before replying,
    // whatever the outcome.
    public static final void onLocationResult(AMapLocationPlugin plugin, Result result, AMapLocation location) {
        rb.a_2 client = plugin.locationClient;
        if (client != null) {
            client.r();
        }
        // Only error value 0 counts as success. Any other value is reported along with its numeric
        // code and info text in the details map.
        if (location.L() == 0) {
            result.success(mapOf(to("latitude", Double.valueOf(location.getLatitude())), to("longitude", Double.valueOf(location.getLongitude())), to("accuracy", Float.valueOf(location.getAccuracy())), to("address", location.A()), to("city", location.D()), to("province", location.T()), to("country", location.I()), to("district", location.K()), to("street", location.W()), to("streetNum", location.X()), to("poiName", location.S()), to("aoiName", location.B()), to("time", Long.valueOf(location.getTime()))));
            return;
        }
        result.error("LOCATION_ERROR", "定位失败: " + location.M(), mapOf(to("errorCode", Integer.valueOf(location.L())), to("errorInfo", location.M())));
    }

    // Dispatches on the method name. A missing or null name, or one that is not listed, falls
    // through to result.notImplemented(). Numeric arguments are cast straight to Double or Integer, so callers
    // must send them in those types.
    @Override
    public void onMethodCall(@NotNull MethodCall call, @NotNull Result result) throws AMapException {
        checkNotNullParameter(call, "call");
        checkNotNullParameter(result, "result");
        String method = call.method;
        if (method != null) {
            switch (method) {
                case "getAddressByLatLng":
                    Double d_getAddressByLatLng_lat = (Double) call.argument("lat");
                    // Missing coordinates become 0.0 rather than an error, so the query then runs
                    // at the point (0, 0).
                    double lat = d_getAddressByLatLng_lat != null ? d_getAddressByLatLng_lat.doubleValue() : 0.0d;
                    Double d_getAddressByLatLng_lng = (Double) call.argument("lng");
                    reverseGeocode(lat, d_getAddressByLatLng_lng != null ? d_getAddressByLatLng_lng.doubleValue() : 0.0d, result);
                    return;
                case "getNearbyLocations":
                    Double d_getNearbyLocations_lat = (Double) call.argument("lat");
                    double lat2 = d_getNearbyLocations_lat != null ? d_getNearbyLocations_lat.doubleValue() : 0.0d;
                    Double d_getNearbyLocations_lng = (Double) call.argument("lng");
                    double lng = d_getNearbyLocations_lng != null ? d_getNearbyLocations_lng.doubleValue() : 0.0d;
                    Integer num_getNearbyLocations_pageSize = (Integer) call.argument("pageSize");
                    // Without arguments a nearby search asks for page 1 with a page size of 100. A
                    // null keyword is passed on unchanged, and searchNearby turns it into an empty
                    // string.
                    int intValue = num_getNearbyLocations_pageSize != null ? num_getNearbyLocations_pageSize.intValue() : 100;
                    Integer num_getNearbyLocations_pageNum = (Integer) call.argument("pageNum");
                    searchNearby(lat2, lng, intValue, num_getNearbyLocations_pageNum != null ? num_getNearbyLocations_pageNum.intValue() : 1, (String) call.argument("keyword"), result);
                    return;
                case "getInputTips":
                    String String_getInputTips_keyword = (String) call.argument("keyword");
                    String keyword = String_getInputTips_keyword == null ? "" : String_getInputTips_keyword;
                    String String_getInputTips_city = (String) call.argument("city");
                    // Keyword and city default to empty strings. The start coordinates stay
                    // nullable so that onInputTipsResult can skip the distance.
                    searchInputTips(keyword, String_getInputTips_city == null ? "" : String_getInputTips_city, (Double) call.argument("startLat"), (Double) call.argument("startLng"), result);
                    return;
                case "getDistanceBetweenPoints":
                    Double d_getDistanceBetweenPoints_startLat = (Double) call.argument("startLat");
                    double startLat = d_getDistanceBetweenPoints_startLat != null ? d_getDistanceBetweenPoints_startLat.doubleValue() : 0.0d;
                    Double d_getDistanceBetweenPoints_startLng = (Double) call.argument("startLng");
                    double startLng = d_getDistanceBetweenPoints_startLng != null ? d_getDistanceBetweenPoints_startLng.doubleValue() : 0.0d;
                    Double d_getDistanceBetweenPoints_endLat = (Double) call.argument("endLat");
                    double endLat = d_getDistanceBetweenPoints_endLat != null ? d_getDistanceBetweenPoints_endLat.doubleValue() : 0.0d;
                    Double d_getDistanceBetweenPoints_endLng = (Double) call.argument("endLng");
                    distanceBetween(startLat, startLng, endLat, d_getDistanceBetweenPoints_endLng != null ? d_getDistanceBetweenPoints_endLng.doubleValue() : 0.0d, result);
                    return;
                case "getSingleLocation":
                    getSingleLocation(result);
                    return;
                default:
                    break;
            }
        }
        result.notImplemented();
    }

    // Builds a fresh geocoder for every call and registers the callback before sending the
    // request, so the reply can reach RegeocodeCallback. The radius passed is 200.0 and the type
    // string is "autonavi".
    public final void reverseGeocode(double lat, double lng, Result result) throws AMapException {
        zb.c_2 geocoder = new zb.c_2(this.context);
        geocoder.e(new RegeocodeCallback(result));
        LatLonPoint point = new LatLonPoint(lat, lng);
        geocoder.b(new zb.d_2(point, 200.0f, "autonavi"));
    }

    // Replies with the raw float from sb.d_2.c. Unlike the tip and POI distances it is not
    // truncated to int.
    public final void distanceBetween(double startLat, double startLng, double endLat, double endLng, Result result) {
        float distance = sb.d_2.c(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
        result.success(Float.valueOf(distance));
    }

    public final void searchInputTips(String keyword, String city, Double startLat, Double startLng, Result result) {
        ac.b_2 inputTipQuery = new ac.b_2(keyword, city);
        inputTipQuery.f(false);
        ac.a_2 inputtips = new ac.a_2(this.context, inputTipQuery);
        // The lambda captures this call's result and start point, so several tip queries running
        // at once each answer their own caller.
        inputtips.f((tips, code) -> {
            onInputTipsResult(this, result, startLat, startLng, tips, code);
        });
        inputtips.e();
    }

    // The query is bounded around the given centre with a value of 2000. The centre is also handed
    // to PoiSearchCallback so it can work out each item's distance.
    public final void searchNearby(double lat, double lng, int pageSize, int pageNum, String keyword, Result result) throws AMapException {
        String searchKeyword = keyword == null ? "" : keyword;
        dc.d_2.c_2 query = new dc.d_2.c_2(searchKeyword, "", "");
        query.C(pageSize);
        query.B(pageNum);
        dc.d_2 poiSearch = new dc.d_2(this.context, query);
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        poiSearch.i(new dc.d_2.d_3(latLonPoint, 2000, true));
        poiSearch.j(new PoiSearchCallback(result, lat, lng));
        poiSearch.f();
    }

    // Refuses without a location permission. Otherwise it reuses or creates the shared client,
    // applies a new option set, registers a listener that answers this result, and calls p() on
    // the client.
    public final void getSingleLocation(Result result) {
        try {
            if (!hasLocationPermission()) {
                result.error("NO_PERMISSION", "缺少定位权限", null);
                return;
            }
            if (this.locationClient == null) {
                this.locationClient = new rb.a_2(this.context);
            }
            // The options are rebuilt on every call, so a new request replaces any earlier
            // settings; the timeout-like value here is 10000L.
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.e0(AMapLocationClientOption.c_2.Hight_Accuracy);
            option.m0(true);
            option.j0(true);
            option.Y(10000L);
            rb.a_2 client = this.locationClient;
            if (client != null) {
                client.m(option);
            }
            rb.a_2 client2 = this.locationClient;
            if (client2 != null) {
                // Every call registers a new listener that captures its own result.
                client2.l(location -> {
                    onLocationResult(this, result, location);
                });
            }
            rb.a_2 client3 = this.locationClient;
            if (client3 != null) {
                client3.p();
            }
        } catch (Throwable e) {
            // Rethrows the original throwable unchanged rather than wrapping it, so callers see
            // the exact exception type.
            throw sneakyThrow(e);
        }
    }

    public final boolean hasLocationPermission() {
        int fineLocationPermission = c2.d_2.a(this.context, "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocationPermission = c2.d_2.a(this.context, "android.permission.ACCESS_COARSE_LOCATION");
        // Either permission is enough; a check counts as granted when it returns 0.
        return fineLocationPermission == 0 || coarseLocationPermission == 0;
    }

    @Override
    public void onAttachedToEngine(@NotNull FlutterPluginBinding binding) {
        checkNotNullParameter(binding, "binding");
        // The channel name has to match the one the caller uses. Registering this object as the
        // handler routes every call to onMethodCall.
        this.channel = new MethodChannel(binding.getBinaryMessenger(), "com.example.amap_location");
        this.channel.setMethodCallHandler(this);
        // The context is stored before the static rb.a_2 calls so that they and all later queries
        // have it; attached is set in the same step.
        this.context = binding.getApplicationContext();
        this.attached = true;
        rb.a_2.u(this.context, true, true);
        rb.a_2.t(this.context, true);
        Log.d("AMapLocationPlugin", "Plugin attached and privacy agreed");
    }

    @Override
    public void onDetachedFromEngine(@NotNull FlutterPluginBinding binding) {
        checkNotNullParameter(binding, "binding");
        // Cleared first so that input-tip replies still pending are dropped instead of answered
        // after detach.
        this.attached = false;
        rb.a_2 client = this.locationClient;
        if (client != null) {
            client.i();
        }
        MethodChannel methodChannel = this.channel;
        if (methodChannel == null) {
            // Runs only when channel was never assigned, which means detach was called without a
            // matching attach.
            throwUninitializedPropertyAccessException("channel");
            methodChannel = null;
        }
        // Clearing the handler stops further calls from reaching this instance.
        methodChannel.setMethodCallHandler(null);
        Log.d("AMapLocationPlugin", "Plugin detached");
    }

    // Rethrows any throwable without declaring it, as Kotlin has no checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets any checked throwable escape. Declaring a
        // RuntimeException return lets callers write it after throw.
        throw (T) thrown;
    }
}
