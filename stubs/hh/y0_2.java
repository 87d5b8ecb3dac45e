/* Stand-in for the Kotlin runtime's Pair. */
package hh;

public final class y0_2 {
    public final Object first;
    public final Object second;

    public y0_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
