/*
 * Base for homepage lists that page through getUserForwardInfoList for getAccount() under the
 * current filter type. loadData sends a cursor request of 12 items and, on success, moves the
 * cursor, fills or appends to the adapter, and switches between normal, empty or error states. A
 * refresh also refreshes the filter tabs. initData must run first because it creates pageableData.
 * A RefreshDetailEvent can remove one item and re-evaluate the empty state.
 */
package com.caldebex.photon.ui.account.homepage;

import android.os.Bundle;

import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.PageableData;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

abstract class IForwardFragment extends IHomePageFragment {
	/**
	 * Holds the cursor for the next page and whether the server has run out.
	 */
	PageableData pageableData;
	/**
	 * Blocks overlapping load-more calls. A refresh ignores it and instead disposes the in-flight
	 * request.
	 */
	private boolean isRequesting = false;
	private ModelSubscriber<HomePageInfo> modelSubscriber;
	
	
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		pageableData = new PageableData();
	}
	
	abstract String getAccount();
	
	abstract String getAccessToken();
	
	void loadData(final boolean isRefresh) {
		if (isRequesting && !isRefresh) {
			return;
		}
		// Once the last page is known, a load-more only closes the adapter's footer and sends
		// nothing.
		if (!isRefresh && pageableData.isLastPage()) {
			mUserDataAdapter.loadMoreEnd();
			return;
		}
		
		if (isRefresh) {
			// Page marker -1 asks for the first page; later pages use the last item's entry_id,
			// not a page number. The cursor itself changes only when a page arrives.
			if (modelSubscriber != null && !modelSubscriber.isDisposed()) {
				modelSubscriber.dispose();
			}
			currentPage = 1;
		} else {
			// This counter is only incremented and logged here; the request itself uses the
			// cursor.
			currentPage++;
			AnalyticsUtils.getInstance().logEvent("WorkWaterFallView_MaxPage", getAnalyticsKey(), currentPage);
		}
		
		isRequesting = true;
		// Bound to DESTROY_VIEW, so no callback runs on views that no longer exist.
		mCommonService.getUserForwardInfoList(getAccount(), isRefresh ? -1 : pageableData.getCurrentPage(),
				12, mFilterUtils.getFilterType(), 2)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
				.subscribe(modelSubscriber = new ModelSubscriber<HomePageInfo>() {
					@Override
					public void onSuccess(HomePageInfo data) {
						isRequesting = false;
						modelSubscriber = null;
						List<DiscoverHotspot> tempData = new ArrayList<>();
						
						// On a non-empty page, the last item's entry_id becomes the next cursor.
						// For example, 12 items ending at entry_id 880 make the next load-more
						// request 880. An empty page marks the end instead.
						if (data != null && data.getList() != null && data.getList().size() > 0) {
							List<DiscoverHotspot> hotspotList = data.getList();
							tempData.addAll(hotspotList);
							
							DiscoverHotspot lastHotspot = hotspotList.get(hotspotList.size() - 1);
							pageableData.setLastPage(false);
							pageableData.setCurrentPage(lastHotspot.getEntry_id());
							if (isRefresh) {
								mFilterUtils.updateUI(data);
							}
						} else {
							if (isRefresh) {
								mFilterUtils.updateUI(null);
							}
							pageableData.setLastPage(true);
						}
						
						if (isRefresh) {
							mUserDataAdapter.replaceData(tempData);
						} else {
							if (mRecyclerView != null) {
								mRecyclerView.stopScroll();
							}
							mUserDataAdapter.addData(tempData);
						}
						// The state is judged on the adapter's full contents, so an empty later
						// page keeps earlier items visible.
						List<IPhotoItem> totalRecentList = mUserDataAdapter.getData();
						if (totalRecentList != null && totalRecentList.size() > 0) {
							switchState(STATE_NORMAL);
						} else {
							switchState(STATE_EMPTY);
						}
						
						if (pageableData.isLastPage()) {
							mUserDataAdapter.loadMoreEnd();
						} else {
							mUserDataAdapter.loadMoreComplete();
						}
					}
					
					@Override
					public void onFailure(String errorCode) {
						isRequesting = false;
						modelSubscriber = null;
						
						if (ResponseCode.isInValidToken(errorCode)) {
							//如果验证出现问题，那么推出到登录界面
							SessionHelper.tokenExpired(getActivity(), null);
						}
						
						List<IPhotoItem> totalData = mUserDataAdapter.getData();
						if (totalData != null && totalData.size() > 0) {
							switchState(STATE_NORMAL);
							mUserDataAdapter.loadMoreFail();
						} else {
							switchState(STATE_NETWORK_ERROR);
						}
					}
				});
	}
	
	@Subscriber
	public void listenForwardStatus(RefreshDetailEvent detailEvent) {
		if (mUserDataAdapter != null && detailEvent.getDiscoverHotspot() != null) {
			DiscoverHotspot discoverHotspot = detailEvent.getDiscoverHotspot();
			if (!discoverHotspot.isTransmit()) {
				int position = mUserDataAdapter.getPositionByPermLink(discoverHotspot.getPermlink(), discoverHotspot.getAuthor());
				if (position != -1) {
					mUserDataAdapter.remove(position);
				}
			}
			List<IPhotoItem> totalRecentList = mUserDataAdapter.getData();
			if (totalRecentList != null && totalRecentList.size() > 0) {
				switchState(STATE_NORMAL);
			} else {
				switchState(STATE_EMPTY);
			}
		}
	}
}
