/*
 * Keystore entries report the view type their adapter returns.
 */
package com.caldebex.photon.ui.account.keystore;

/**
 * An entry of the keystore list; the item type tells the list which layout to use.
 */
public interface IKeystoreItem {
	int getItemType();
}
