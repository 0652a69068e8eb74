/*
 * Each publish-list row reports its view type through getInfoType, which selects its layout.
 */
package com.caldebex.photon.ui.publish;

public interface IPublishInfo {
    int getInfoType();
}
