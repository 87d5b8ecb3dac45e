/* Stand-in for the Kotlin compiler's source-map annotation. */
package ii;

public @interface s1_2 {
    String[] value();
}
