/* Stand-in for the Kotlin runtime's `to`, which makes a Pair. */
package hh;

public final class u1_2 {
    public static y0_2 a(Object key, Object value) {
        return new y0_2(key, value);
    }
}
