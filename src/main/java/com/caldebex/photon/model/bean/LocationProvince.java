/*
 * Holds one province from location JSON, with its name and nested cities, plus a client-side
 * selection flag. Through MultiItemEntity it reports its row type from whether it has any cities.
 */
package com.caldebex.photon.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LocationProvince implements Serializable, MultiItemEntity {
    public static final int ONE = 1;
    public static final int OTHER = 2;

    @Expose
    @SerializedName("citys")
    private ArrayList<LocationCity> citys = new ArrayList<>();
    /**
     * The JSON key begins with an uppercase P, matching the field name exactly; the lowercase
     * setter parameter is assigned to this field.
     */
    @Expose
    @SerializedName("Provincename")
    private String Provincename = new String();

    /**
     * Not annotated for Gson; it is UI state only and starts false.
     */
    private boolean isSelect = false;

    public ArrayList<LocationCity> getCitys() {
        return citys;
    }

    public void setCitys(ArrayList<LocationCity> citys) {
        this.citys = citys;
    }

    public String getProvincename() {
        return Provincename;
    }

    public void setProvincename(String provincename) {
        Provincename = provincename;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns OTHER (2) when citys holds at least one city and ONE (1) when it is null or empty:
     * three cities give 2, an empty list gives 1.
     */
    @Override
    public int getItemType() {
        return (citys != null && citys.size() != 0) ? OTHER : ONE;
    }
}
