package com.caldebex.photon.ui.publish;

/**
 * The "original picture" row of the publish screen: its title and whether the switch is on.
 */
public class OriginalPicture implements IPublishInfo {
    private String title;
    private boolean status;

    @Override
    public int getInfoType() {
        return PublishInfoType.TYPE_ORIGINAL_PICTURE;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
