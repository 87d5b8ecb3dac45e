/* Stand-in for the not-null annotation. */
package tl;

public @interface l_2 {
}
