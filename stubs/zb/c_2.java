/* Replacement for the map SDK's geocoder: reverse geocoding answered from the place table. */
package zb;

import android.content.Context;

import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.geocoder.RegeocodeAddress;

public final class c_2 {
    private a_2 listener;

    public c_2(Context context) {
    }

    public void e(a_2 listener) {
        this.listener = listener;
    }

    /** Posts the region of the place nearest the query's point, with its street only within the query's radius. */
    public void b(d_2 query) {
        a_2 target = listener;
        double lat = query.point.e();
        double lng = query.point.f();
        if (!PlaceTable.inRange(lat, lng)) {
            PlaceTable.post(() -> target.b(null, PlaceTable.INVALID_INPUT));
            return;
        }
        String[] row = PlaceTable.nearest(lat, lng);
        e_2 result = new e_2(new RegeocodeAddress(row, PlaceTable.distance(row, lat, lng) <= query.radius));
        PlaceTable.post(() -> target.b(result, PlaceTable.OK));
    }

    public interface a_2 {
        void a(b_2 result, int code);

        void b(e_2 result, int code);
    }
}
