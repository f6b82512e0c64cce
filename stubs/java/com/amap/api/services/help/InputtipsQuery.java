package com.amap.api.services.help;

/**
 * Stand-in for the AMap search SDK, whose web service cannot be reached here: what to ask for
 * input tips, a keyword and a city. With the city limit on, only tips in that city are given.
 */
public class InputtipsQuery {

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
