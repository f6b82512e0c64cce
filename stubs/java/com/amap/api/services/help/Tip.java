package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for the AMap search SDK, whose web service cannot be reached here: one input tip, a
 * place from the list shipped beside Inputtips.
 */
public class Tip {

    private final String name;
    private final String district;
    private final String address;
    final String city;
    private final LatLonPoint point;

    Tip(String name, String district, String address, String city, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.address = address;
        this.city = city;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
