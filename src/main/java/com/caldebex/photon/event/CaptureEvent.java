/*
 * Holds one flag telling receivers whether to show a tab; the constructor sets it and setShowTab
 * can change it later.
 */
package com.caldebex.photon.event;

public class CaptureEvent {

    private boolean showTab;

    public CaptureEvent(boolean showTab){
        this.showTab = showTab;
    }

    /**
     * 是否显示Tab
     * @return
     */
    public boolean isShowTab() {
        return showTab;
    }

    /**
     * 设置是否显示Tab
     * @param showTab
     */
    public void setShowTab(boolean showTab) {
        this.showTab = showTab;
    }
}
