/* The start: plays the Flutter engine and the Dart caller under Robolectric, as README.md tells. */
package example;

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

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plugin.amaplocation.AMapLocationPlugin;

/**
 * Robolectric supplies the Application, the main Looper and the shadows used below to grant
 * permissions and set a device fix.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BinaryMessenger messenger = new BinaryMessenger();
        FlutterPluginBinding binding = new FlutterPluginBinding(app, messenger);
        AMapLocationPlugin plugin = new AMapLocationPlugin();
        // The plugin is attached to this messenger before the first call is sent, as the engine
        // would do.
        plugin.onAttachedToEngine(binding);
        // Both location permissions are granted so that getSingleLocation is not refused with
        // NO_PERMISSION.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Optional "lat,lng" in degrees, e.g. -Dfix=30.2751,120.1631. Without it the device has no
        // last known GPS location. A value without a comma fails at latLng[1].
        String fix = System.getProperty("fix");
        if (fix != null) {
            String[] latLng = fix.split(",");
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(latLng[0]));
            location.setLongitude(Double.parseDouble(latLng[1]));
            location.setTime(System.currentTimeMillis());
            shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        }
        // The file named by the calls property holds one call per line: a method name, then
        // optionally a JSON object of arguments, e.g. getAddressByLatLng
        // {"lat":30.2313,"lng":120.1488}.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Trimming first and then splitting once at the first whitespace run keeps spaces
            // inside the JSON. A blank line yields one empty part, which is skipped.
            String[] parts = line.trim().split("\\s+", 2);
            if (parts[0].isEmpty()) {
                continue;
            }
            Map<String, Object> arguments = new HashMap<>();
            if (parts.length > 1) {
                JSONObject json = new JSONObject(parts[1]);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // A JSON null becomes a Java null in the map rather than JSONObject.NULL.
                    arguments.put(key, json.isNull(key) ? null : json.get(key));
                }
            }
            messenger.send("com.example.amap_location", new MethodCall(parts[0], arguments), new Result() {
                public void success(Object value) {
                    System.out.println(parts[0] + ": " + value);
                }

                public void error(String code, String message, Object details) {
                    System.out.println(parts[0] + ": error " + code + " " + message + " " + details);
                }

                public void notImplemented() {
                    System.out.println(parts[0] + ": not implemented");
                }
            });
            // The stubs post replies to the main Looper, so idling it prints this call's reply
            // before the next line is read.
            shadowOf(Looper.getMainLooper()).idle();
        }
        plugin.onDetachedFromEngine(binding);
    }
}
