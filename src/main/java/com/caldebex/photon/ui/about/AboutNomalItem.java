/*
 * Holds the name and content of a plain About row; its item type is fixed to TYPE_NOMAL so the
 * list can choose its layout.
 */
package com.caldebex.photon.ui.about;

/**
 * A name and content row on the About screen.
 */
public class AboutNomalItem implements IAboutItem {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    @IAboutType
    public int getAboutItemType() {
        // Constant for every instance; the annotation limits the value to the IAboutType
        // constants.
        return IAboutType.TYPE_NOMAL;
    }
}
