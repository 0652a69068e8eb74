/*
 * Hot tab of the tag gallery: it requests with sort key "money", type code 5 and analytics prefix
 * "hot", replaces the adapter data on refresh and appends each further page after stopping any
 * scroll.
 */
package com.caldebex.photon.ui.tags;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;

import java.util.List;

public class HotTagGalleryFragment extends BaseTagGalleryFragment {

	@Override
	void afterLoadTags(boolean isRefresh, List<DiscoverHotspot> list) {
		if (isRefresh) {
			if (mAdapter != null) {
				mAdapter.replaceData(list);
			}
		} else {
			if (mRecyclerView != null && mAdapter != null) {
				mRecyclerView.stopScroll();
				mAdapter.addData(list);
			}
		}
	}

	@Override
	int getPageTitle() {
		return R.string.tag_gallery_tab_hot_title;
	}

	@Override
	protected String getAnalyType() {
		return "hot";
	}

	@Override
	String getSortType() {
		return "money";
	}

	@Override
	int getType() {
		return 5;
	}

}
