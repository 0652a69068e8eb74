package com.caldebex.photon.ui.publish;

/**
 * The location row of the publish screen: the address shown, and checked once the user picked
 * one to show.
 */
public class Location implements IPublishInfo {
    private String location;
    private boolean checked;

    public Location(String location, boolean checked) {
        this.location = location;
        this.checked = checked;
    }

    @Override
    public int getInfoType() {
        return PublishInfoType.TYPE_LOCATION;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
