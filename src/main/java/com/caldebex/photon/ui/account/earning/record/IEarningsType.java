/*
 * View type codes each list item reports to pick its holder.
 */
package com.caldebex.photon.ui.account.earning.record;

public interface IEarningsType {
	
	int TYPE_GROUP_ITEM = 1;
	int TYPE_EARNINGS_LAST_ITEM = 2;
	int TYPE_EARNINGS_ITEM = 3;
	int getItemType();
}
