/* Replacement for the map SDK's input-tips query: a keyword, a city and whether the tips keep to it. */
package ac;

public final class b_2 {
    final String keyword;
    final String city;
    boolean cityLimit;

    public b_2(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void f(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
