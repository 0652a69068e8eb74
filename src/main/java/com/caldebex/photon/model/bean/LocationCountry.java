/*
 * Holds one country in the location picker and tells a multi-type list adapter which row layout to
 * use, based on whether the country has provinces.
 */
package com.caldebex.photon.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A country of the location picker; select marks the current one.
 */
public class LocationCountry implements Serializable, MultiItemEntity {
    /** A country with provinces to choose from. */
    public static final int WITH_PROVINCES = 1;
    /** A country chosen as it is. */
    public static final int ONLY = 2;

    private String name;
    private boolean select;
    /**
     * Starts as an empty list, so a new country reports ONLY until provinces are added.
     */
    private ArrayList<LocationProvince> provinces = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ArrayList<LocationProvince> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<LocationProvince> provinces) {
        this.provinces = provinces;
    }

    @Override
    public int getItemType() {
        // Null and empty both count as no provinces. A country with 3 provinces gives 1
        // (WITH_PROVINCES); one with no provinces or a null list gives 2 (ONLY).
        return provinces != null && !provinces.isEmpty() ? WITH_PROVINCES : ONLY;
    }
}
