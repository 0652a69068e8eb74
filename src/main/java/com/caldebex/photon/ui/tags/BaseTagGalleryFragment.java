/*
 * Shows a paged two-column staggered grid of pictures for one tag keyword and tag type, both read
 * from the arguments that genParams builds. initData sets up the adapter, spacing, load-more and
 * retry hooks, then calls loadTagGalleryList. loadTagGalleryList requests 12 items per page and
 * passes the creation time of the last item received as a cursor. Its result goes to
 * loadTagsGallerySuccess or loadTagsGalleryFailure, which update the page state, the
 * MultiStateView and the adapter's load-more footer. Subclasses decide how new items enter the
 * adapter and supply the sort key and type code. Event-bus subscribers patch the shown items when
 * follow, collection, remark, VIP or delete events arrive.
 */
package com.caldebex.photon.ui.tags;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsTime;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.event.RefreshCollectionEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.TagPageInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.activity.HomeHotspotDetailActivity;
import com.caldebex.photon.ui.adapter.WaterFallsAdapter;
import com.caldebex.photon.ui.photo.IPhotoAdapter;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.StaggeredItemDecoration;
import com.caldebex.photon.ui.photo.StaggeredPhotoActionListener;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Subclasses supply the sort key, type code, tab title, analytics prefix and afterLoadTags, which
 * places each fetched page into mAdapter.
 */
abstract class BaseTagGalleryFragment extends BaseFragment {

	/**
	 * These views are package-visible so the binding class can assign them; initData uses them
	 * without null checks, so they must be bound before it runs.
	 */
	RecyclerView mRecyclerView;
	WaterFallsAdapter mAdapter;
	Button mRetryBtn;
	MultiStateView mStateView;
	/**
	 * Holds the current page number and the last-page flag; created with page 1 in initData.
	 */
	private PageableData mPageableData;
	private TagsActionListener mActionListener;
	private HomeService mHomeService;
	String mTagKeyWord;
	private int mTagType;
	/**
	 * Allows only one request at a time; a refresh or load-more that arrives while a request is
	 * running is dropped, not queued.
	 */
	private boolean mIsRequesting = false;
	/**
	 * Paging cursor: the creation time of the last item received so far; 0 means start from the
	 * newest.
	 */
	private long createTime = 0;

	/**
	 * onStart stamps this in seconds, and onStop measures the time on screen from it.
	 */
	private long mEnterIntoTime;

	protected abstract String getAnalyType();

	/**
	 * Reloads from page 1 when the session changes with type 0 or 1 and ignores other types; the
	 * reload is skipped if a request is already running.
	 */
	private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
		@Override
		public void onSessionChanged(Session session, int type) {
			if (type == 0 || type == 1) {
				loadTagGalleryList(true);
			}
		}
	};

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {
		mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tag_gallery_layout, container, false);
	}

	@Override
	public void setData(Object data) {

	}

	/**
	 * Undoes what initData set up (listener, session receiver), so the two must stay paired for
	 * each created view.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mActionListener.dispose();
		mSessionReceiver.unRegisterReceiver(getContext());
		mIsRequesting = false;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		mPageableData = new PageableData(1);
		mSessionReceiver.registerReceiver(getContext());
		Bundle argument = getArguments();
		// The fragment must be created with arguments; a missing keyword becomes "" and a missing
		// type becomes 0.
		mTagKeyWord = argument.getString("tag_key_word", "");
		mTagType = argument.getInt("tag_type", 0);

		// Builds mViolationDialog before TagsActionListener exists, because the listener can show
		// that dialog.
		initDialog();
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
		                                                                          StaggeredGridLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);
		mAdapter = new WaterFallsAdapter(mRecyclerView, layoutManager);
		// Scrolling to the footer asks for the next page; the retry button and the session
		// receiver ask for page 1 instead.
		mAdapter.setOnLoadMoreListener(() -> loadTagGalleryList(false), mRecyclerView);
		mActionListener = new TagsActionListener(getActivity(), mAdapter);
		mAdapter.setStaggeredPhotoListener(mActionListener);
		mRecyclerView.setAdapter(mAdapter);
		int space = getResources().getDimensionPixelSize(R.dimen.design_12dp);
		StaggeredItemDecoration decoration = new StaggeredItemDecoration(space, space);
		mRecyclerView.addItemDecoration(decoration);
		// With the animator removed, replaced or appended items appear at once, with no change
		// animations.
		mRecyclerView.setItemAnimator(null);
		mRetryBtn.setOnClickListener(v -> loadTagGalleryList(true));
		loadTagGalleryList(true);
	}

	/**
	 * Builds the dialog shown when a like fails because the work is illegal; its close button
	 * dismisses it, and the dismiss listener does nothing.
	 */
	private void initDialog() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_violation_picture, null);
		view.findViewById(com.valvarel.pixbe.R.id.close).setOnClickListener(v -> mViolationDialog.dismiss());
		String title = this.getString(R.string.picture_detail_violation_not_work);
		TextView tvTitle = view.findViewById(androidx.room.R.id.title);
		tvTitle.setText(title);
		mViolationDialog = new MaterialDialog.Builder(getContext()).customView(view, false)
			.dismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			}).build();
	}

	abstract String getSortType();

	abstract int getType();

	/**
	 * Example: on page 3, a load-more requests page 4 with the cursor set to the last item's
	 * creation time; if that request fails, the page returns to 3.
	 */
	void loadTagGalleryList(boolean isRefresh) {
		if (mIsRequesting) {
			return;
		}
		// When the last page has been reached, load-more only closes the footer and sends no
		// request.
		if (!isRefresh && mPageableData.isLastPage()) {
			mAdapter.loadMoreEnd();
			return;
		}
		// A refresh resets the page, the last-page flag and the cursor; the loading view appears
		// only when nothing is shown yet, so a refresh over existing items keeps them visible.
		if (isRefresh) {
			mPageableData.setCurrentPage(1);
			mPageableData.setLastPage(false);
			createTime = 0;
			if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
				mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
			}
		} else {
			int currentPage = mPageableData.getCurrentPage();
			// The page number goes up before the request and is rolled back on failure, so a
			// failed load-more is retried with the same page number.
			mPageableData.setCurrentPage(currentPage + 1);
			// Logs the deepest page reached, for example "hot_4" for page 4 of the hot tab.
			AnalyticsUtils.getInstance()
				.logEvent("WorkWaterFallView_MaxPage",
				          "Tag",
				          getAnalyType() + "_" + mPageableData.getCurrentPage());
		}
		// The bound subscription is dropped at DESTROY_VIEW; if that happens mid-request neither
		// callback runs, so onDestroyView clears mIsRequesting on this instance.
		mIsRequesting = true;
		// Arguments in order: tag type, keyword, sort key, page, page size 12, cursor.
		mHomeService.obtainTagGallery(mTagType,
		                              mTagKeyWord,
		                              getSortType(),
		                              mPageableData.getCurrentPage(),
		                              12,
		                              createTime)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
			.subscribe(new ModelSubscriber<TagPageInfo<DiscoverHotspot>>() {
				@Override
				public void onSuccess(TagPageInfo<DiscoverHotspot> data) {
					mIsRequesting = false;
					loadTagsGallerySuccess(isRefresh, data);
				}

				@Override
				public void onFailure(String errorCode) {
					mIsRequesting = false;
					if (!isRefresh) {
						mPageableData.setCurrentPage(mPageableData.getCurrentPage() - 1);
					}
					loadTagsGalleryFailure(errorCode);
				}
			});
	}

	/**
	 * Receives a new list that is never null and may be empty; implementations decide whether it
	 * replaces or extends the adapter data.
	 */
	abstract void afterLoadTags(boolean isRefresh, List<DiscoverHotspot> list);

	/**
	 * A non-empty page moves the cursor to its last item and keeps paging open; a null or empty
	 * page marks the last page.
	 */
	private void loadTagsGallerySuccess(boolean isRefresh, TagPageInfo<DiscoverHotspot> data) {
		List<DiscoverHotspot> list = new ArrayList<>();
		if (data != null && data.getList() != null && data.getList().size() > 0) {
			list.addAll(data.getList());
			createTime = list.get(list.size() - 1).getCreatedTime();
			mPageableData.setLastPage(false);
		} else {
			mPageableData.setLastPage(true);
		}
		FragmentActivity activity = getActivity();
		// The instanceof test also rejects null; the host activity gets the raw response, which
		// may be null, on every success.
		if (activity != null && activity instanceof TagGalleryActivity) {
			TagGalleryActivity tagActivity = (TagGalleryActivity) activity;
			tagActivity.listenGetTagSuccess(isRefresh, data, getType());
		}
		// The subclass applies the items before the view state is chosen, so the state reflects
		// the adapter after the update.
		afterLoadTags(isRefresh, list);
		List<IPhotoItem> listData = mAdapter.getData();
		if (listData != null && listData.size() > 0) {
			//有数据时一定要显示内容，加载更多等显示在item中
			mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
		} else {
			//没数据时显示空页面
			mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
		}
		if (mPageableData.isLastPage()) {
			mAdapter.loadMoreEnd();
		} else {
			mAdapter.loadMoreComplete();
		}
	}

	private void loadTagsGalleryFailure(String errorCode) {
		FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof TagGalleryActivity) {
			TagGalleryActivity tagActivity = (TagGalleryActivity) activity;
			tagActivity.listenGetTagFailure(errorCode);
		}
		// An invalid token starts the token-expired flow with an empty callback; the item list is
		// still handled below.
		if (ResponseCode.isInValidToken(errorCode)) {
			SessionHelper.tokenExpired(getActivity(), () -> {
			});
		}
		// A failure keeps existing items on screen; the error page with its retry button appears
		// only when the adapter is empty.
		List<IPhotoItem> data = mAdapter.getData();
		if (data != null && data.size() > 0) {
			mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
		} else {
			mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
		}
		// Marks the footer as failed after refresh failures as well as load-more failures.
		mAdapter.loadMoreFail();
	}

	/**
	 * The null check covers events that arrive before initData creates the adapter.
	 */
	@Subscriber
	public void refreshUserFollow(RefreshUserFollowEvent event) {
		if (mAdapter != null) {
			mAdapter.setFollowStatus(event.getAccount(), event.isStatus());
		}
	}

	@Subscriber
	public void refreshUserCollection(RefreshCollectionEvent event) {
		if (mAdapter != null) {
			mAdapter.setCollectionStatus(event.getDiscoverHotspot());
		}
	}

	/**
	 * Drops items whose author, permlink and blog all match the event, then calls the
	 * deletePicture hook so subclasses can update their own copies.
	 */
	@Subscriber
	public void deletePicture(DeletePictureEvent event) {
		for (int i = 0; i < mAdapter.getData().size(); i++) {
			if (mAdapter.getData().get(i) instanceof DiscoverHotspot) {
				DiscoverHotspot bean = (DiscoverHotspot) mAdapter.getData().get(i);
				if (TextUtils.equals(bean.getAuthor(), event.getAuthor()) &&
					TextUtils.equals(bean.getPermlink(), event.getPermlink()) &&
					TextUtils.equals(bean.getBlog(), event.getBlog()))
				{
					mAdapter.remove(i);
				}
			}
		}
		deletePicture(event.getAuthor(), event.getPermlink());
	}

	/**
	 * Only events posted with the "Tag" tag reach this method; a pre-upload result scrolls back to
	 * the top.
	 */
	@Subscriber(tag = "Tag")
	public void publishResult(PublishResultEvent resultEvent) {
		if (resultEvent.isPreUpload()) {
			mRecyclerView.scrollToPosition(0);
		}
	}

	/**
	 * Hook that does nothing here; LatestTagGalleryFragment removes the picture from its own
	 * server list.
	 */
	void deletePicture(String author, String permlink) {

	}

	/**
	 * Handles like failures in this order: an invalid token leads to the token-expired flow, an
	 * illegal work to the violation dialog, and any other code to a toast; item taps go to
	 * onItemClick.
	 */
	private class TagsActionListener extends StaggeredPhotoActionListener {

		public TagsActionListener(FragmentActivity activity, IPhotoAdapter adapter) {
			super(activity, adapter);
		}

		@Override
		public void showLikePhotoErrorToast(String errorCode) {
			if (ResponseCode.isInValidToken(errorCode)) {
				SessionHelper.tokenExpired(mActivity, () -> {
				});
			} else if (ResponseCode.isIllegalWork(errorCode)) {
				mViolationDialog.show();
			} else {
				PixbeToastUtils.showToastByCode(mActivity, errorCode);
			}
		}

		@Override
		public void onPhotoItemClick(DiscoverHotspot hotspot) {
			onItemClick(hotspot);
		}
	}

	/**
	 * Built in initDialog and read by TagsActionListener when a like fails on an illegal work.
	 */
	private MaterialDialog mViolationDialog;

	/**
	 * Counts the position among DiscoverHotspot items only. For example, with rows [upload, A, B],
	 * tapping B gives position 1; if the item is not found, indexOf gives -1.
	 */
	private void onItemClick(DiscoverHotspot hotspot) {
		List<IPhotoItem> photoItems = mAdapter.getData();
		List<IPhotoItem> hotspots = new ArrayList<>();
		for (IPhotoItem photoItem : photoItems) {
			if (photoItem instanceof DiscoverHotspot) {
				hotspots.add((DiscoverHotspot) photoItem);
			}
		}
		int position = hotspots.indexOf(hotspot);
		// Passes the current page and whether more pages exist, so the detail screen can keep
		// paging the same query.
		Intent intent = HomeHotspotDetailActivity.genIntent(getContext(),
		                                                    mTagType,
		                                                    mTagKeyWord,
		                                                    getType(),
		                                                    mPageableData.getCurrentPage(),
		                                                    position,
		                                                    !mPageableData.isLastPage());
		startActivity(intent);
		// The list is posted as a sticky event, which stays available to subscribers that register
		// later, so posting after startActivity still reaches the new screen.
		EventBus.getDefault().postSticky(new HotspotDetailEvent(hotspots));
	}

	@Override
	public void onStart() {
		super.onStart();
		mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
	}

	@Override
	public void onStop() {
		super.onStop();
		analyticsStayTime(mEnterIntoTime);
	}

	/**
	 * Converts the stay time to seconds, groups it with AnalyticsTime.convertViewTime, and logs it
	 * under this tab's analytics prefix.
	 */
	private void analyticsStayTime(long enterIntoTime) {
		long currentTime = System.currentTimeMillis();
		long stayTime = PixgramUtils.formatLongToSeconds(currentTime) - enterIntoTime;

		AnalyticsUtils.getInstance()
			.logEvent("WorkWaterFallView_Time",
			          "Tag",
			          getAnalyType() + "_" + AnalyticsTime.convertViewTime(stayTime));
	}

	/**
	 * Sets the follow remark on every item whose author equals the renamed account, then redraws
	 * the whole list.
	 */
	@Subscriber
	public void updateRemakeName(RemakeNameEvent remakeNameEvent) {
		List<IPhotoItem> mData = mAdapter.getData();
		for (IPhotoItem item : mData) {
			if (item instanceof DiscoverHotspot) {
				DiscoverHotspot discoverWorks = (DiscoverHotspot) item;
				if (discoverWorks.getAuthor().equals(remakeNameEvent.getAccountName())) {
					discoverWorks.setFollowingRemark(remakeNameEvent.getRemakeName());
				}
			}
		}
		mAdapter.notifyDataSetChanged();
	}

	@Subscriber
	public void vipChanged(VipChangedEvent event) {
		PixgramUtils.updateAdapterVipStatus(getActivity(), mAdapter);
	}

	/**
	 * The keys written here must match the ones initData reads.
	 */
	static Bundle genParams(String tagKeyword, int type) {
		Bundle bundle = new Bundle();
		bundle.putString("tag_key_word", tagKeyword);
		bundle.putInt("tag_type", type);
		return bundle;
	}

	abstract int getPageTitle();

}
