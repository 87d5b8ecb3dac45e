/* Replacement for the map SDK's input-tips search, answered from the place table. */
package ac;

import static com.amap.api.services.core.PlaceTable.CITY;
import static com.amap.api.services.core.PlaceTable.NAME;

import android.content.Context;

import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.help.Tip;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class a_2 {
    private final b_2 query;
    private Listener listener;

    public a_2(Context context, b_2 query) {
        this.query = query;
    }

    public void f(Listener listener) {
        this.listener = listener;
    }

    /** Posts the places whose name holds the keyword, those in the query's city first; an empty keyword is refused. */
    public void e() {
        Listener target = listener;
        if (query.keyword.isEmpty()) {
            PlaceTable.post(() -> target.a(null, PlaceTable.INVALID_INPUT));
            return;
        }
        List<Tip> tips = PlaceTable.rows().stream()
                .filter(row -> row[NAME].contains(query.keyword) && (!query.cityLimit || inCity(row)))
                .sorted(Comparator.comparing(row -> !inCity(row)))
                .map(Tip::new).collect(Collectors.toList());
        PlaceTable.post(() -> target.a(tips, PlaceTable.OK));
    }

    private boolean inCity(String[] row) {
        return !query.city.isEmpty() && row[CITY].startsWith(query.city);
    }

    public interface Listener {
        void a(List<Tip> tips, int code);
    }
}
