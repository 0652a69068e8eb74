package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * A country of the location picker; select marks the current one.
 */
public class LocationCountry implements Serializable {
    private String name;
    private boolean select;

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
}
