/*
 * Wraps the country list of a location tree read from JSON, starting as an empty list so an absent
 * key yields no countries.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Location implements Serializable {
    /**
     * Bound to the JSON key "country"; the setter replaces the list reference rather than copying
     * it.
     */
    @Expose
    @SerializedName("country")
    private ArrayList<LocationCountry> country = new ArrayList<LocationCountry>();

    public ArrayList<LocationCountry> getCountry() {
        return country;
    }

    public void setCountry(ArrayList<LocationCountry> country) {
        this.country = country;
    }
}
