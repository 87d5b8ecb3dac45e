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
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearchV2;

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
    // onDetachedFromEngine calls onDestroy() on it.
    @Nullable
    public AMapLocationClient locationClient;

    // Runs when an input-tip query completes. If the plugin has already been detached it returns
    // without answering, so that call's result is never completed.
    public static final void onInputTipsResult(AMapLocationPlugin plugin, Result result, Double startLat, Double startLng, List<Tip> tips, int code) {
        if (!plugin.attached) {
            return;
        }
        // Success needs both code 1000 and a non-null list. A null list with code 1000 still takes
        // the error branch, and the code is quoted in the message.
        if (code == 1000 && tips != null) {
            JSONArray jsonArray = new JSONArray();
            for (Tip tip : tips) {
                LatLonPoint latPoint = tip.getPoint();
                Double lat = latPoint != null ? latPoint.getLatitude() : null;
                LatLonPoint lngPoint = tip.getPoint();
                Double lng = lngPoint != null ? lngPoint.getLongitude() : null;
                // A distance is added only when all four coordinates exist. The float from
                // AMapUtils.calculateLineDistance is truncated toward zero, so 152.9 becomes 152.
                // A tip without a point gets null lat, lng and distance.
                Integer distance = startLat != null && startLng != null && lat != null && lng != null
                        ? (int) AMapUtils.calculateLineDistance(new LatLng(startLat, startLng), new LatLng(lat, lng))
                        : null;
                Pair[] pairs = new Pair[9];
                pairs[0] = to("name", tip.getName());
                pairs[1] = to("address", tip.getAddress());
                pairs[2] = to("district", tip.getDistrict());
                pairs[3] = to("adcode", tip.getAdcode());
                pairs[4] = to("typeCode", tip.getTypeCode());
                pairs[5] = to("poiId", tip.getPoiID());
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

    // Handles one fix for getSingleLocation. It calls stopLocation() on the shared client before
    // replying, whatever the outcome.
    public static final void onLocationResult(AMapLocationPlugin plugin, Result result, AMapLocation location) {
        if (plugin.locationClient != null) {
            plugin.locationClient.stopLocation();
        }
        // Only error value 0 counts as success. Any other value is reported along with its numeric
        // code and info text in the details map.
        if (location.getErrorCode() == 0) {
            result.success(mapOf(to("latitude", location.getLatitude()), to("longitude", location.getLongitude()), to("accuracy", location.getAccuracy()), to("address", location.getAddress()), to("city", location.getCity()), to("province", location.getProvince()), to("country", location.getCountry()), to("district", location.getDistrict()), to("street", location.getStreet()), to("streetNum", location.getStreetNum()), to("poiName", location.getPoiName()), to("aoiName", location.getAoiName()), to("time", location.getTime())));
            return;
        }
        result.error("LOCATION_ERROR", "定位失败: " + location.getErrorInfo(), mapOf(to("errorCode", location.getErrorCode()), to("errorInfo", location.getErrorInfo())));
    }

    // Dispatches on the method name. A missing or null name, or one that is not listed, falls
    // through to result.notImplemented(). Numeric arguments are cast straight to Double or Integer,
    // so callers must send them in those types.
    @Override
    public void onMethodCall(@NotNull MethodCall call, @NotNull Result result) throws AMapException {
        checkNotNullParameter(call, "call");
        checkNotNullParameter(result, "result");
        String method = call.method;
        if (method != null) {
            switch (method) {
                case "getAddressByLatLng":
                    Double addressLat = (Double) call.argument("lat");
                    // Missing coordinates become 0.0 rather than an error, so the query then runs
                    // at the point (0, 0).
                    double lat = addressLat != null ? addressLat : 0.0d;
                    Double addressLng = (Double) call.argument("lng");
                    reverseGeocode(lat, addressLng != null ? addressLng : 0.0d, result);
                    return;
                case "getNearbyLocations":
                    Double nearbyLat = (Double) call.argument("lat");
                    double lat2 = nearbyLat != null ? nearbyLat : 0.0d;
                    Double nearbyLng = (Double) call.argument("lng");
                    double lng = nearbyLng != null ? nearbyLng : 0.0d;
                    Integer nearbyPageSize = (Integer) call.argument("pageSize");
                    // Without arguments a nearby search asks for page 1 with a page size of 100. A
                    // null keyword is passed on unchanged, and searchNearby turns it into an empty
                    // string.
                    int pageSize = nearbyPageSize != null ? nearbyPageSize : 100;
                    Integer nearbyPageNum = (Integer) call.argument("pageNum");
                    searchNearby(lat2, lng, pageSize, nearbyPageNum != null ? nearbyPageNum : 1, (String) call.argument("keyword"), result);
                    return;
                case "getInputTips":
                    String tipsKeyword = (String) call.argument("keyword");
                    String keyword = tipsKeyword == null ? "" : tipsKeyword;
                    String tipsCity = (String) call.argument("city");
                    // Keyword and city default to empty strings. The start coordinates stay
                    // nullable so that onInputTipsResult can skip the distance.
                    searchInputTips(keyword, tipsCity == null ? "" : tipsCity, (Double) call.argument("startLat"), (Double) call.argument("startLng"), result);
                    return;
                case "getDistanceBetweenPoints":
                    Double distanceStartLat = (Double) call.argument("startLat");
                    double startLat = distanceStartLat != null ? distanceStartLat : 0.0d;
                    Double distanceStartLng = (Double) call.argument("startLng");
                    double startLng = distanceStartLng != null ? distanceStartLng : 0.0d;
                    Double distanceEndLat = (Double) call.argument("endLat");
                    double endLat = distanceEndLat != null ? distanceEndLat : 0.0d;
                    Double distanceEndLng = (Double) call.argument("endLng");
                    distanceBetween(startLat, startLng, endLat, distanceEndLng != null ? distanceEndLng : 0.0d, result);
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
        GeocodeSearch geocoder = new GeocodeSearch(this.context);
        geocoder.setOnGeocodeSearchListener(new RegeocodeCallback(result));
        LatLonPoint point = new LatLonPoint(lat, lng);
        geocoder.getFromLocationAsyn(new RegeocodeQuery(point, 200.0f, "autonavi"));
    }

    // Replies with the raw float from AMapUtils.calculateLineDistance. Unlike the tip and POI
    // distances it is not truncated to int.
    public final void distanceBetween(double startLat, double startLng, double endLat, double endLng, Result result) {
        float distance = AMapUtils.calculateLineDistance(new LatLng(startLat, startLng), new LatLng(endLat, endLng));
        result.success(distance);
    }

    public final void searchInputTips(String keyword, String city, Double startLat, Double startLng, Result result) {
        InputtipsQuery inputTipQuery = new InputtipsQuery(keyword, city);
        inputTipQuery.setCityLimit(false);
        Inputtips inputtips = new Inputtips(this.context, inputTipQuery);
        // The lambda captures this call's result and start point, so several tip queries running
        // at once each answer their own caller.
        inputtips.setInputtipsListener((tips, code) -> {
            onInputTipsResult(this, result, startLat, startLng, tips, code);
        });
        inputtips.requestInputtipsAsyn();
    }

    // The query is bounded around the given centre with a value of 2000. The centre is also handed
    // to PoiSearchCallback so it can work out each item's distance.
    public final void searchNearby(double lat, double lng, int pageSize, int pageNum, String keyword, Result result) throws AMapException {
        String searchKeyword = keyword == null ? "" : keyword;
        PoiSearchV2.Query query = new PoiSearchV2.Query(searchKeyword, "", "");
        query.setPageSize(pageSize);
        query.setPageNum(pageNum);
        PoiSearchV2 poiSearch = new PoiSearchV2(this.context, query);
        LatLonPoint latLonPoint = new LatLonPoint(lat, lng);
        poiSearch.setBound(new PoiSearchV2.SearchBound(latLonPoint, 2000, true));
        poiSearch.setOnPoiSearchListener(new PoiSearchCallback(result, lat, lng));
        poiSearch.searchPOIAsyn();
    }

    // Refuses without a location permission. Otherwise it reuses or creates the shared client,
    // applies a new option set, registers a listener that answers this result, and calls
    // startLocation() on the client.
    public final void getSingleLocation(Result result) {
        try {
            if (!hasLocationPermission()) {
                result.error("NO_PERMISSION", "缺少定位权限", null);
                return;
            }
            if (this.locationClient == null) {
                this.locationClient = new AMapLocationClient(this.context);
            }
            // The options are rebuilt on every call, so a new request replaces any earlier
            // settings; the timeout-like value here is 10000L.
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setHttpTimeOut(10000L);
            if (this.locationClient != null) {
                this.locationClient.setLocationOption(option);
            }
            if (this.locationClient != null) {
                // Every call registers a new listener that captures its own result.
                this.locationClient.setLocationListener(location -> {
                    onLocationResult(this, result, location);
                });
            }
            if (this.locationClient != null) {
                this.locationClient.startLocation();
            }
        } catch (Throwable e) {
            // Rethrows the original throwable unchanged rather than wrapping it, so callers see
            // the exact exception type.
            throw sneakyThrow(e);
        }
    }

    public final boolean hasLocationPermission() {
        int fineLocationPermission = ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION");
        int coarseLocationPermission = ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION");
        // Either permission is enough.
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED || coarseLocationPermission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onAttachedToEngine(@NotNull FlutterPluginBinding binding) {
        checkNotNullParameter(binding, "binding");
        // The channel name has to match the one the caller uses. Registering this object as the
        // handler routes every call to onMethodCall.
        this.channel = new MethodChannel(binding.getBinaryMessenger(), "com.example.amap_location");
        this.channel.setMethodCallHandler(this);
        // The context is stored before the static AMapLocationClient calls so that they and all
        // later queries have it; attached is set in the same step.
        this.context = binding.getApplicationContext();
        this.attached = true;
        AMapLocationClient.updatePrivacyShow(this.context, true, true);
        AMapLocationClient.updatePrivacyAgree(this.context, true);
        Log.d("AMapLocationPlugin", "Plugin attached and privacy agreed");
    }

    @Override
    public void onDetachedFromEngine(@NotNull FlutterPluginBinding binding) {
        checkNotNullParameter(binding, "binding");
        // Cleared first so that input-tip replies still pending are dropped instead of answered
        // after detach.
        this.attached = false;
        if (this.locationClient != null) {
            this.locationClient.onDestroy();
        }
        MethodChannel methodChannel = this.channel;
        if (methodChannel == null) {
            // Runs only when channel was never assigned, which means detach was called without a
            // matching attach.
            throwUninitializedPropertyAccessException("channel");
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
