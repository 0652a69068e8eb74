/*
 * Fills the picture list of AbstractPictureListActivity with collected posts, page by page.
 * Refresh and load-more ask the presenter for a page. The success and failure callbacks then
 * update the adapter, the swipe indicator and the page counter.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.PixbeToastUtils;

import java.util.ArrayList;

/**
 * The signed-in user's collected posts, paged 12 at a time.
 */
public class UserCollectionActivity extends AbstractPictureListActivity {

    @Override
    int getViewLayoutId() {
        return R.layout.fragment_home_hotspot_detail;
    }

    @Override
    int getType() {
        // Fixed type value that this subclass reports to AbstractPictureListActivity.
        return 9;
    }

    @Override
    void setupViews() {
        mTvTitle.setText(R.string.action_collect);
        // Loads page 1 as soon as the views are set up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1; the flag true marks the request as a refresh.
        pageNumber = 1;
        if (mPresenter != null) {
            mPresenter.obtainUserCollection(pageNumber, true);
        }
    }

    @Override
    protected void loadMore() {
        // Incremented before the request; a failed load-more decrements it again.
        pageNumber++;
        if (mPresenter != null) {
            mPresenter.obtainUserCollection(pageNumber, false);
        }
    }

    @Override
    public void discoverHotspotSuccess(ArrayList<DiscoverHotspot> list, boolean isRefresh, boolean hasNext) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh replaces all rows, and an empty first page installs the empty view; later
        // pages are appended.
        if (isRefresh) {
            mAdapter.replaceData(new ArrayList<IPhotoItem>(list));
            if (list.isEmpty()) {
                View emptyView = getLayoutInflater().inflate(R.layout.empty_user_upload,
                        (ViewGroup) mRecyclerView.getParent(), false);
                mAdapter.setEmptyView(emptyView);
            }
        } else {
            mAdapter.addData(new ArrayList<IPhotoItem>(list));
        }
        // hasNext keeps load-more enabled; otherwise loadMoreEnd stops further calls.
        if (hasNext) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        super.discoverHotspotSuccess(list, isRefresh, hasNext);
    }

    @Override
    public void discoverHotspotFailed(String errorCode, boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (isRefresh) {
            PixbeToastUtils.showToastByCode(this, errorCode);
        } else {
            // Stepping back keeps retries on the same page: after pages 1 and 2 are loaded, a
            // failed load of page 3 resets the counter to 2, so the next load-more asks for page 3
            // again. A failed refresh only shows a toast.
            pageNumber--;
            mAdapter.loadMoreFail();
        }
    }
}
