/* Stand-in for the nullable annotation. */
package tl;

public @interface m_2 {
}
