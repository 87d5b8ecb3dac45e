/* Replacement for the map SDK's input-tips search, answered from the place table. */
package com.amap.api.services.help;

import static com.amap.api.services.core.PlaceTable.CITY;
import static com.amap.api.services.core.PlaceTable.NAME;

import android.content.Context;

import com.amap.api.services.core.PlaceTable;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        InputtipsListener target = listener;
        if (query.keyword.isEmpty()) {
            PlaceTable.post(() -> target.onGetInputtips(null, PlaceTable.INVALID_INPUT));
            return;
        }
        // Matches name substrings in the local table, with the city's rows first, whereas the
        // SDK's tips come from its server.
        List<Tip> tips = PlaceTable.rows().stream()
                .filter(row -> row[NAME].contains(query.keyword) && (!query.cityLimit || inCity(row)))
                .sorted(Comparator.comparing(row -> !inCity(row)))
                .map(Tip::new).collect(Collectors.toList());
        PlaceTable.post(() -> target.onGetInputtips(tips, PlaceTable.OK));
    }

    private boolean inCity(String[] row) {
        return !query.city.isEmpty() && row[CITY].startsWith(query.city);
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
