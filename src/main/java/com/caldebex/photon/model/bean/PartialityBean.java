/*
 * Holds one interest tag the user can choose: an id, a name and a selected flag. The flag is an
 * int rather than a boolean, so code tests selected == 1.
 */
package com.caldebex.photon.model.bean;

/**
 * An interest tag to choose; selected 1 when chosen.
 */
public class PartialityBean {
    private int id;
    private String name;
    private int selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
