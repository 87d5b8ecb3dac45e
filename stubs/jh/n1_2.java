/* Stand-in for the Kotlin runtime's mapOf and mutableMapOf: a map of the pairs in their order. */
package jh;

import hh.y0_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class n1_2 {
    public static Map<Object, Object> W(y0_2... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (y0_2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    public static Map<Object, Object> j0(y0_2... pairs) {
        return W(pairs);
    }
}
