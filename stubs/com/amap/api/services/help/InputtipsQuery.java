/* Replacement for the map SDK's input-tips query: a keyword, a city and whether the tips keep to it. */
package com.amap.api.services.help;

public final class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
