/*
 * Holds the header row's version text and icon resource id, and always reports TYPE_VERSION so the
 * adapter uses the version layout.
 */
package com.caldebex.photon.ui.about;

public class AboutVersionItem implements IAboutItem{
    private String versionCode;
    private int versionRes;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionRes() {
        return versionRes;
    }

    public void setVersionRes(int versionRes) {
        this.versionRes = versionRes;
    }

    @Override
    @IAboutType
    public int getAboutItemType() {
        return IAboutType.TYPE_VERSION;
    }
}
