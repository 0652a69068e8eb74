/*
 * Lets each list item state which row type the adapter should create for it.
 */
package com.caldebex.photon.ui.about;

public interface IAboutItem {
    @IAboutType int getAboutItemType();
}
