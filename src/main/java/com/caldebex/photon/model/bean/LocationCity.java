/*
 * Holds one city name from location JSON plus a selection flag that belongs only to the client.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationCity implements Serializable {
    @Expose
    @SerializedName("citysname")
    private String citysname = new String();

    /**
     * Carries no Gson annotations, so it is UI selection state set through setSelect and starts
     * false.
     */
    private boolean isSelect = false;

    public String getCitysname() {
        return citysname;
    }

    public void setCitysname(String citysname) {
        this.citysname = citysname;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
