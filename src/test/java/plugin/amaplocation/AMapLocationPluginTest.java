/*
 * Drives the plugin as the Flutter engine would: it is attached before each test, each call goes
 * through the messenger on the plugin's channel, and replies are collected in a list. The stub map
 * SDK posts its answers to the main Looper, so a reply exists only after the looper is idled.
 * call() sends, idles and removes the single reply, keeping the list empty between calls. send()
 * alone lets a test act before the reply is delivered.
 */
package plugin.amaplocation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.UninitializedPropertyAccessException;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each call goes through the messenger, as the engine joins the plugin, and is answered once the main looper runs. */
@RunWith(RobolectricTestRunner.class)
public class AMapLocationPluginTest {
    /**
     * JUnit builds a new instance for each test, so every test has its own messenger, plugin and
     * reply list.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BinaryMessenger messenger = new BinaryMessenger();
    private final FlutterPluginBinding binding = new FlutterPluginBinding(app, messenger);
    private final AMapLocationPlugin plugin = new AMapLocationPlugin();
    /**
     * Holds success values as they are, errors as a [code, message, details] list, and the string
     * "not implemented".
     */
    private final List<Object> replies = new ArrayList<>();

    @Before
    public void attach() {
        plugin.onAttachedToEngine(binding);
    }

    /**
     * Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException, and a
     * non-String key throws ClassCastException. The method does not wait for the reply.
     */
    private void send(String method, Object... arguments) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < arguments.length; i += 2) {
            map.put((String) arguments[i], arguments[i + 1]);
        }
        messenger.send("com.example.amap_location", new MethodCall(method, map), new Result() {
            public void success(Object value) {
                replies.add(value);
            }

            public void error(String code, String message, Object details) {
                replies.add(asList(code, message, details));
            }

            public void notImplemented() {
                replies.add("not implemented");
            }
        });
    }

    /** The one reply, or null when none came. */
    private Object call(String method, Object... arguments) {
        send(method, arguments);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replies.size() <= 1);
        return replies.isEmpty() ? null : replies.remove(0);
    }

    private Object distance() {
        // The two points are 0.009 degrees of latitude apart on one meridian: 0.009 × π/180 ×
        // 6371008.8 ≈ 1000.76 metres by the stub's great-circle formula.
        return call("getDistanceBetweenPoints", "startLat", 30.0, "startLng", 120.0, "endLat", 30.009, "endLng", 120.0);
    }

    /** One field of each item of a JSON array reply. */
    private List<String> field(Object reply, String key) throws Exception {
        JSONArray array = new JSONArray((String) reply);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // org.json's isNull is also true for a missing key, so absent fields become null just
            // like JSON nulls.
            values.add(array.getJSONObject(i).isNull(key) ? null : array.getJSONObject(i).getString(key));
        }
        return values;
    }

    @Test
    public void answersTheDistanceInMetres() {
        assertEquals(1000.75f, (Float) distance(), 0.5f);
    }

    @Test
    public void detachClearsTheHandler() {
        plugin.onDetachedFromEngine(binding);
        // After detach the channel has no handler, so the same call comes back not implemented.
        assertEquals("not implemented", distance());
        // Kotlin throws UninitializedPropertyAccessException when a lateinit property is read
        // before it is set, as happens when detaching a plugin that was never attached.
        assertThrows(UninitializedPropertyAccessException.class, () -> new AMapLocationPlugin().onDetachedFromEngine(binding));
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        assertEquals("not implemented", call("getWeather"));
    }

    @Test
    public void reverseGeocodesWithTheStreetOnlyBesideAPlace() throws Exception {
        // This point lies within the query radius of its nearest table row, so the street and
        // number are kept. The far point below is beyond that radius and gets only province, city
        // and district.
        JSONObject near = new JSONObject((String) call("getAddressByLatLng", "lat", 30.2313, "lng", 120.1488));
        assertEquals("浙江省杭州市西湖区南山路15号", near.getString("fullAddress"));
        assertEquals("南山路 15号 中国", near.getString("street") + " " + near.getString("streetNum") + " " + near.getString("country"));
        JSONObject far = new JSONObject((String) call("getAddressByLatLng", "lat", 23.2, "lng", 113.3));
        assertEquals("广东省广州市天河区", far.getString("fullAddress"));
        assertTrue(far.isNull("street") && far.isNull("streetNum"));
        // Latitude 91 fails the stub's range check, which answers INVALID_INPUT (3000). The plugin
        // reports that code in its message.
        assertEquals(asList("REGEOCODE_ERROR", "逆地理编码失败，错误码: 3000", null), call("getAddressByLatLng", "lat", 91.0, "lng", 120.0));
    }

    @Test
    public void findsThePlacesNearbyNearestFirstByKeywordAndPage() throws Exception {
        Object reply = call("getNearbyLocations", "lat", 30.2749, "lng", 120.1631);
        assertEquals(asList("杭州大厦", "武林广场", "西湖文化广场"), field(reply, "name"));
        assertEquals(asList("14", "315", "352"), field(reply, "distance"));
        assertEquals(asList("HZ003", "HZ002", "HZ004"), field(reply, "poiId"));
        assertEquals(asList("西湖文化广场"), field(call("getNearbyLocations", "lat", 30.2749, "lng", 120.1631, "keyword", "文化"), "name"));
        // Page 2 of size 1 skips (2 − 1) × 1 = 1 row and returns the second nearest place.
        assertEquals(asList("武林广场"), field(call("getNearbyLocations", "lat", 30.2749, "lng", 120.1631, "pageSize", 1, "pageNum", 2), "name"));
        assertEquals(asList("POI_SEARCH_ERROR", "周边搜索失败，错误码: 3000", null), call("getNearbyLocations", "lat", 30.0, "lng", 181.0));
    }

    @Test
    public void tipsPutTheCityFirstWithDistancesFromTheStart() throws Exception {
        // Tips outside 广州 still appear, so the city only orders them: rows whose city starts with
        // 广州 come first.
        Object reply = call("getInputTips", "keyword", "东站", "city", "广州", "startLat", 23.1508, "startLng", 113.3245);
        assertEquals(asList("广州东站", "地铁1号线(西塱-广州东站)", "杭州东站"), field(reply, "name"));
        // The first tip sits at the start point, hence 0. The subway line has no coordinates, so
        // its distance and latitude are null.
        assertEquals(asList("0", null, "1047467"), field(reply, "distance"));
        assertEquals(asList("23.1508", null, "30.290851"), field(reply, "lat"));
        assertEquals(asList("INPUT_TIPS_ERROR", "获取输入提示失败，错误码: 3000", null), call("getInputTips", "keyword", ""));
    }

    @Test
    public void tipsArrivingAfterDetachAreDropped() {
        send("getInputTips", "keyword", "东站");
        // The tips are already posted but reach the plugin only after this detach, and no reply
        // gets to the Result.
        plugin.onDetachedFromEngine(binding);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(replies.isEmpty());
    }

    @Test
    public void answersTheDeviceFixWithTheNearestAddress() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2751);
        fix.setLongitude(120.1631);
        fix.setTime(1700000000000L);
        // The stub location client reads its fix from this last known GPS location.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // With neither location permission granted, the call is refused.
        assertEquals(asList("NO_PERMISSION", "缺少定位权限", null), call("getSingleLocation"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Map<?, ?> location = (Map<?, ?>) call("getSingleLocation");
        // The address and poiName come from the nearest table row, with its street kept.
        assertEquals(asList(30.2751, 1700000000000L, "浙江省杭州市拱墅区武林广场1号", "杭州大厦"),
                asList(location.get("latitude"), location.get("time"), location.get("address"), location.get("poiName")));
    }

    @Test
    public void reportsTheErrorWhenTheDeviceHasNoFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Permission is granted but no fix was set, so the stub reports error code 1. The plugin
        // answers LOCATION_ERROR with the code and info as details.
        List<?> error = (List<?>) call("getSingleLocation");
        assertEquals("LOCATION_ERROR", error.get(0));
        assertEquals(Map.of("errorCode", 1, "errorInfo", "no fix on the device"), error.get(2));
    }
}
