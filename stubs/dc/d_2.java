/* Replacement for the map SDK's place search: the places around a point, answered from the place table. */
package dc;

import static com.amap.api.services.core.PlaceTable.NAME;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItemV2;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class d_2 {
    private final c_2 query;
    private d_3 bound;
    private a_2 listener;

    public d_2(Context context, c_2 query) {
        this.query = query;
    }

    public void i(d_3 bound) {
        this.bound = bound;
    }

    public void j(a_2 listener) {
        this.listener = listener;
    }

    /** Posts one page of the places within the bound whose name holds the keyword, nearest first when the bound asks. */
    public void f() {
        a_2 target = listener;
        double lat = bound.centre.e();
        double lng = bound.centre.f();
        if (!PlaceTable.inRange(lat, lng)) {
            PlaceTable.post(() -> target.a(null, PlaceTable.INVALID_INPUT));
            return;
        }
        Stream<String[]> places = PlaceTable.rows().stream()
                .filter(row -> row[NAME].contains(query.keyword) && PlaceTable.distance(row, lat, lng) <= bound.radius);
        if (bound.nearestFirst) {
            places = places.sorted(Comparator.comparingDouble(row -> PlaceTable.distance(row, lat, lng)));
        }
        List<PoiItemV2> page = places.skip((query.pageNum - 1L) * query.pageSize).limit(query.pageSize)
                .map(PoiItemV2::new).collect(Collectors.toList());
        PlaceTable.post(() -> target.a(new b_2(page), PlaceTable.OK));
    }

    /** A keyword, which an empty one matches in every name, and a page; the type and the city are not filtered here. */
    public static final class c_2 {
        final String keyword;
        int pageSize = 20;
        int pageNum = 1;

        public c_2(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void C(int pageSize) {
            this.pageSize = pageSize;
        }

        public void B(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle: its centre, its radius in metres and whether the places come nearest first. */
    public static final class d_3 {
        final LatLonPoint centre;
        final int radius;
        final boolean nearestFirst;

        public d_3(LatLonPoint centre, int radius, boolean nearestFirst) {
            this.centre = centre;
            this.radius = radius;
            this.nearestFirst = nearestFirst;
        }
    }

    public interface a_2 {
        void a(b_2 result, int code);

        void b(PoiItemV2 item, int code);
    }
}
