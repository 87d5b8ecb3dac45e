/* Replacement for the map SDK's place-search result: one page of places. */
package dc;

import com.amap.api.services.core.PoiItemV2;

import java.util.List;

public final class b_2 {
    private final List<PoiItemV2> places;

    public b_2(List<PoiItemV2> places) {
        this.places = places;
    }

    public List<PoiItemV2> d() {
        return places;
    }
}
