/*
 * Holds one picked place as strings and defines when two places count as the same, so lists and
 * sets can find or remove a place. equals and hashCode use only longitude, latitude, detailAddress
 * and text. Province, city, district, altitude and isChecked are ignored, so two beans that differ
 * only in those are equal.
 */
package com.caldebex.photon.model.bean;

import android.text.TextUtils;
import java.io.Serializable;

/**
 * A place picked for a work: coordinates, place name (detailAddress), street address (text) and region.
 */
public class PoiAddressBean implements Serializable {
    private String longitude;
    private String latitude;
    private String detailAddress;
    private String text;
    private String province;
    private String city;
    private String district;
    private String altitude;
    /**
     * Public, and set by setChecked or the eight-argument constructor. It has no getter and plays
     * no part in equals or hashCode, so toggling it never moves a bean within a hash set.
     */
    public boolean isChecked;

    public PoiAddressBean() {
    }

    public PoiAddressBean(String longitude, String latitude, String detailAddress, String text, String province, String city, String district) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.detailAddress = detailAddress;
        this.text = text;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Delegates to the seven-argument constructor, then sets the checked flag. Altitude stays null
     * in both constructors.
     */
    public PoiAddressBean(String longitude, String latitude, String detailAddress, String text, String province,
                          String city, String district, boolean isChecked) {
        this(longitude, latitude, detailAddress, text, province, city, district);
        this.isChecked = isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The same place: same coordinates and names.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PoiAddressBean)) {
            return false;
        }
        PoiAddressBean that = (PoiAddressBean) o;
        // TextUtils.equals treats two nulls as equal, so two beans whose four fields are all null
        // are equal.
        return TextUtils.equals(longitude, that.longitude) && TextUtils.equals(latitude, that.latitude)
                && TextUtils.equals(detailAddress, that.detailAddress) && TextUtils.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        // Joins the same four fields that equals compares, so equal beans hash alike. For example,
        // "120.1", "30.2", "Park" and "Road 1" hash as "120.1,30.2,Park,Road 1". A null field
        // becomes "null" in the join, so no null check is needed.
        return (longitude + "," + latitude + "," + detailAddress + "," + text).hashCode();
    }
}
