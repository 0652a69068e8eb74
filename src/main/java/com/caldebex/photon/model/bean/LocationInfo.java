/*
 * Stores the place of a work as five strings and is Serializable, so it can be passed whole.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * Where a work was made: place name, address, city and "latitude,longitude".
 */
public class LocationInfo implements Serializable {
    private String name;
    private String address;
    private String cityName;
    private String detailAddress;
    /**
     * Both coordinates share one string. Nothing here splits or checks it, so a caller that needs
     * numbers must split on the comma and parse each part.
     */
    private String location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
