/* Replacement for the map SDK's forward-geocoding result; the plugin never asks for one. */
package zb;

public final class b_2 {
}
