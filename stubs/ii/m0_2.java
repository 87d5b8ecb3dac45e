/* Stand-in for the Kotlin runtime's Intrinsics: the null check of a parameter and the error of an unset lateinit property. */
package ii;

public final class m0_2 {
    public static void p(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void S(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
