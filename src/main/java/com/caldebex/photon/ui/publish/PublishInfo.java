package com.caldebex.photon.ui.publish;

/**
 * The group row of the publish screen: its title, and checked once a group is chosen.
 */
public class PublishInfo implements IPublishInfo {
    private String title;
    private boolean checked;

    @Override
    public int getInfoType() {
        return PublishInfoType.TYPE_GROUP;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
