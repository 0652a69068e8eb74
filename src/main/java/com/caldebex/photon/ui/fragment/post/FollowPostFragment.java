/*
 * Shows the home follow feed: posts from followed accounts, with the user's own pending uploads in
 * front and, on the regular tab, a recommended-user header at position 0. When the feed is empty
 * it switches to a full-screen recommended-user list instead. A refresh starts both the header
 * request and the first feed page. The sync flags make whichever callback answers last render the
 * combined list, while load-more pages are appended using a creation-time cursor. Cached JSON from
 * earlier runs is shown on start, and fresh responses are written back under the CacheDataType
 * keys. Upload callbacks from UploadManager1 and EventBus events then patch, replace or remove
 * single rows in place.
 */
package com.caldebex.photon.ui.fragment.post;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.contract.HomeDiscoverContract;
import com.caldebex.photon.contract.HomeFollowContract;
import com.caldebex.photon.db.entity.CacheDataBean;
import com.caldebex.photon.di.component.DaggerHomeFollowComponent;
import com.caldebex.photon.di.module.HomeFollowModule;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean;
import com.caldebex.photon.digitalcollection.model.pojo.DigitalDetail;
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalDetailActivity;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.event.RefreshTransmitEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.RecommendSimpleContainerUser;
import com.caldebex.photon.model.bean.RecommendSimpleUser;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.HomeFollowPresenter;
import com.caldebex.photon.ui.account.recommend.RecommendChangeItem;
import com.caldebex.photon.ui.account.recommend.RecommendSimpleUserListener;
import com.caldebex.photon.ui.account.recommend.RecommendUserAdapter;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.activity.RecordDetailActivity;
import com.caldebex.photon.ui.adapter.posts.BasePostsListAdapter;
import com.caldebex.photon.ui.adapter.posts.ListPostsViewHolder;
import com.caldebex.photon.ui.adapter.posts.ListUploadPostsViewHolder;
import com.caldebex.photon.ui.adapter.posts.PostsListAdapter;
import com.caldebex.photon.ui.adapter.posts.actions.IPostsAction;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicDigitalRecommend;
import com.caldebex.photon.ui.fragment.post.recommend.DynamicUserRecommend;
import com.caldebex.photon.ui.fragment.post.recommend.IRecommendDigitalActionListener;
import com.caldebex.photon.ui.fragment.post.recommend.UserRecommendActivity;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.upload.UploadManager;
import com.caldebex.photon.upload.UploadManager1;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.utils.DataBaseUtils;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as its own view for the presenter, the follow and upload callbacks and the recommendation
 * adapter, so every callback below lands on this instance. isAiWorks picks the AI-creator variant,
 * which uses separate cache keys, never requests the header and ignores finished uploads that are
 * not AI-creative.
 */
public class FollowPostFragment extends BaseHomePostFragment<HomeFollowPresenter> implements HomeFollowContract.View,
		FollowListener<UserInfo>,
		ReUploadListener, UploadManager.UploadCallBack, RecommendSimpleUserListener, HomeDiscoverContract {

	/**
	 * Backs the full-screen recommended-user list shown in place of the feed when it is empty; its
	 * first row is a RecommendChangeItem whose change listener fetches the next batch.
	 */
	private RecommendUserAdapter recommendAdapter;
	/**
	 * Server items of the current feed, without local uploads. onUploadDataChanged rebuilds the
	 * adapter from this list, so it is kept in step on every refresh, appended page, completed
	 * upload and deletion.
	 */
	private List<IPhotoItem> hotspots = new ArrayList<>();
	@BindView(R.id.post_recommend_list)
	RecyclerView recommendRecyclerView;
	@BindView(R.id.recommend_refresh_layout)
	PixSwipeRefreshLayout mRecommendRefreshLayout;
	private LinearLayoutManager mRecommendManager;
	/**
	 * Page counter that loadMore raises and onRefresh resets to 1; the feed request itself is
	 * driven by mCurrentTime, and the counter only feeds the max-page analytics event.
	 */
	private PageableData mPageableData;
	/**
	 * Paging cursor sent with each feed request: -1 on refresh, then the later of the two creation
	 * times of the last post received.
	 */
	private long mCurrentTime;
	private CompositeDisposable mDisposable = new CompositeDisposable();
	/**
	 * Name of the last recommended user shown, sent with refreshRecommendUser as the cursor for
	 * the next batch; empty until the first batch arrives.
	 */
	private String lastUserName = "";
	/**
	 * Name of the last user in the latest in-feed recommendation block, sent with every feed
	 * request; onRefresh does not reset it.
	 */
	private String lastRecommendAccount;
	private Gson mGson = new Gson();
	/**
	 * Set when the header request has answered or was skipped; together with syncPostFllowData it
	 * decides when a refreshed feed may be rendered.
	 */
	private boolean syncSimpleUserData = false;
	/**
	 * Set when the first feed page has answered, whether it succeeded or failed.
	 */
	private boolean syncPostFllowData = false;
	/**
	 * Set when the full-screen recommended-user request has answered; only read together with
	 * syncSimpleUserData.
	 */
	private boolean syncUserData = false;
	private boolean scrollToTop = true;
	/**
	 * Header item put at position 0 of the regular feed; null until the first header response, and
	 * a container with a null list after a failed one.
	 */
	private RecommendSimpleContainerUser mSimpleUsers;
	private boolean mFragmentIsOpened;
	/**
	 * Wall-clock milliseconds of the last show and hide of the tab; hiddenTime 0 means no hide is
	 * pending.
	 */
	private long showTime, hiddenTime;
	// 加载数据是否成功
	private boolean loadDataSuccess;

	/**
	 * 是否为影像创作者专区
	 */
	private boolean isAiWorks = false;

	public static FollowPostFragment newInstance(boolean isAiWorks) {
		FollowPostFragment followPostFragment = new FollowPostFragment();
		followPostFragment.isAiWorks = isAiWorks;
		// Also kept in the arguments, so a fragment the system recreates keeps its tab.
		Bundle args = new Bundle();
		args.putBoolean("isAiWorks", isAiWorks);
		followPostFragment.setArguments(args);
		return followPostFragment;
	}

	/**
	 * Reacts to session changes reported by the receiver; the reason codes are compared exactly as
	 * given.
	 */
	private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
		@Override
		public void onSessionChanged(Session session, int reason, String fromType) {
			// Reason 0 refreshes unless fromType is FROM_FOLLOW_TAB, the tag onFollowUserClick
			// passes, and then scrolls to the top when the account differs from the stored
			// last_account.
			switch (reason) {
				case 0: {
					if (!"FROM_FOLLOW_TAB".equals(fromType)) {
						onRefresh();
					}
					String lastAccount = SPUtils.getInstance().getString("last_account");
					String account = Session.tryToGetAccount();
					// A stored account equal to the current one keeps the scroll position; an
					// empty stored value never matches, so the list scrolls up and scrollTop
					// reloads.
					if (!TextUtils.isEmpty(lastAccount) && TextUtils.equals(lastAccount, account)) {
						return;
					}
					scrollTop();
					break;
				}
				// Reasons 1 and 5 switch to the recommendation layout, move that list to the top,
				// redraw both adapters, reload and stop any playing video; the case then runs on
				// into default, which only breaks.
				case 1:
				case 5: {
					if (mRecyclerView != null) {
						mRecyclerView.setVisibility(View.GONE);
					}

					if (mRecommendRefreshLayout != null) {
						mRecommendRefreshLayout.setVisibility(View.VISIBLE);
					}

					if (recommendRecyclerView != null) {
						recommendRecyclerView.scrollToPosition(0);
					}

					if (mPostAdapter != null) {
						mPostAdapter.notifyDataSetChanged();
					}

					if (recommendAdapter != null) {
						recommendAdapter.notifyDataSetChanged();
					}

					onRefresh();
					PIxVideoPlayer.getInstance().stop();
				}
				default:
					break;
			}
		}
	};

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		super.setupFragmentComponent(appComponent);
		DaggerHomeFollowComponent.builder().appComponent(appComponent)
				.homeFollowModule(new HomeFollowModule(this)).build()
				.inject(this);
	}

	@Override
	public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_follow_post, container, false);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// Arguments are read first so a recreated fragment gets its tab type back before the cache
		// read and the first refresh below use it; the field value is the fallback.
		if (getArguments() != null) {
			isAiWorks = getArguments().getBoolean("isAiWorks", isAiWorks);
		}
		super.initData(savedInstanceState);
		// Registers this fragment for its @Subscriber methods; registerSticky also takes in events
		// that were already posted as sticky.
		EventBus.getDefault().registerSticky(this);
		mSessionReceiver.registerReceiver(getContext());
		UploadManager1.INSTANCE.registerUploadCallBack(this);
		// Pages count from 1, the value onRefresh resets to.
		mPageableData = new PageableData(1);
		mRecommendManager = new LinearLayoutManager(getContext());
		recommendRecyclerView.setLayoutManager(mRecommendManager);
		recommendAdapter = new RecommendUserAdapter();
		recommendAdapter.bindToRecyclerView(recommendRecyclerView);
		recommendAdapter.setFollowListener(this);
		recommendAdapter.setSimpleUserListener(this);
		// The change row of the recommendation list asks for the batch after lastUserName.
		recommendAdapter.setChangeListener(() -> refreshRecommendUser());
		mRecommendRefreshLayout.setOnRefreshListener(this);

		// Tapping a recommended user opens the user's own home page when the name belongs to the
		// logged-in account, otherwise that user's guest page; rows that are not UserInfo, such as
		// the change row, do nothing.
		recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
			MultiItemEntity entity = (MultiItemEntity) adapter.getItem(position);
			if (entity instanceof UserInfo) {
				UserInfo user = (UserInfo) entity;
				if (Session.isOwnerUser(user.getName())) {
					ActivityHelper.launchHomePage(getActivity());
				} else {
					ActivityHelper.launchGuestHomePage(getActivity(), user.getName(), null, null, null);
				}
			}
		});
		// The cache read runs on an I/O thread, and the network refresh starts straight after it
		// without waiting for the cache.
		readDataBase();
		onRefresh();
	}

	@Override
	BasePostsListAdapter createAdapter() {
		PostsListAdapter adapter = new PostsListAdapter(getActivity(), 2, isAiWorks);
		adapter.bindToRecyclerView(mRecyclerView);
		adapter.setUploadListener(this);
		adapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);
		adapter.setOnItemClickListener(this);
		adapter.setDigitalActionsListener(digitalActionsListener);
		adapter.setRecommendSimpleListener(v -> UserRecommendActivity.startToRecommend(getActivity(), "FocusTop"));
		return adapter;
	}

	/**
	 * Requests the page after mCurrentTime with the refresh flag false, so obtainUserFollowSuccess
	 * appends it instead of replacing the list.
	 */
	private void loadMore() {
		mPageableData.setCurrentPage(mPageableData.getCurrentPage() + 1);
		mPresenter.obtainUserFollow(isAiWorks ? 1 : 0, mCurrentTime, 4, false, lastRecommendAccount);
	}

	@Override
	protected void commentClick(DiscoverHotspot data, int position) {
		AnalyticsUtils.getInstance().logEvent("Interact_User", "Location", "focus_comment");
	}

	@Override
	protected void likeClick(DiscoverHotspot data, int position) {
		AnalyticsUtils.getInstance().logEvent("Interact_User", "Location", "focus_like");
	}

	@Override
	protected void onTransmitClicked(DiscoverHotspot data, int position) {
		AnalyticsUtils.getInstance().logEvent("Interact_User", "Location", "focus_transmit");

	}

	@Override
	public void onRefresh() {
		syncPostFllowData = false;
		syncSimpleUserData = false;
		syncUserData = false;
		mPageableData.setCurrentPage(1);
		mCurrentTime = -1;
		if (Session.isSessionOpend() && !isAiWorks) {
			mPresenter.obtainRecommendUserFollow(3, true);
		} else {
			syncSimpleUserData = true;
		}
		mPresenter.obtainUserFollow(isAiWorks ? 1 : 0, mCurrentTime, 4, true, lastRecommendAccount);
	}

	/**
	 * Fetches the next recommended-user batch after lastUserName, passing 1 on the AI tab and 0
	 * otherwise, as the feed requests do, with 10 as given.
	 */
	private void refreshRecommendUser() {
		mPresenter.obtainRecommendUser(isAiWorks ? 1 : 0, lastUserName, 10);
	}

	@Override
	public void showLoading() {
		Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(true);
				mRecommendRefreshLayout.setRefreshing(true);
			}
		});
	}

	@Override
	public void hideLoading() {
		Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}
		});

	}

	@Override
	public void obtainUserFollowSuccess(BasePageListBean<JsonElement> postData, boolean isRefresh) {
		// An empty page ends paging on load-more, but on refresh it means there is nothing to
		// show, so the recommendation list replaces the feed and is fetched.
		if (postData == null || postData.getList() == null || postData.getList().size() == 0) {
			if (!isRefresh) {
				if (swipeRefreshLayout != null) {
					swipeRefreshLayout.setRefreshing(false);
					mRecommendRefreshLayout.setRefreshing(false);
				}
				mRecyclerView.setVisibility(View.VISIBLE);
				swipeRefreshLayout.setVisibility(View.VISIBLE);
				mRecommendRefreshLayout.setVisibility(View.GONE);
				mPostAdapter.loadMoreEnd();
			} else {
				mRecyclerView.setVisibility(View.GONE);
				swipeRefreshLayout.setVisibility(View.GONE);
				mRecommendRefreshLayout.setVisibility(View.VISIBLE);
				refreshRecommendUser();
			}
			return;
		}
		mRecyclerView.setVisibility(View.VISIBLE);
		swipeRefreshLayout.setVisibility(View.VISIBLE);
		mRecommendRefreshLayout.setVisibility(View.GONE);

		// Every non-empty page, load-more pages included, is written as JSON with the AI or
		// regular focus id and type; readDataBase reads that type back on the next start.
		DataBaseUtils.saveDataBase(mCacheDataDao, isAiWorks ? CacheDataType.focusIdAI : CacheDataType.focusId, isAiWorks ? CacheDataType.focusAI : CacheDataType.focus, mGson.toJson(postData));

		// Items that DynamicFlow cannot build are skipped, so the parsed list can be shorter than
		// the page.
		List<IPhotoItem> list = parseJsonToBean(postData);
		updateLastRecommendAccount(list);

		// Runs before the list is stored anywhere, so hotspots, itemList and the adapter all get
		// the reordered list.
		sortRecommendUserAndDigital(list);

		// On refresh, hotspots is reset and itemList rebuilt with local uploads in front. The
		// adapter is only replaced once the header request has also answered; otherwise
		// loadRecommendSimpleUserSuccess does it later.
		if (isRefresh) {
			hotspots.clear();
			hotspots.addAll(list);
			itemList = mergeData(list, 1, "");
			syncPostFllowData = true;
			if (isDataLoadFinished()) {
				if (swipeRefreshLayout != null) {
					swipeRefreshLayout.setRefreshing(false);
					mRecommendRefreshLayout.setRefreshing(false);
				}

				// Replaces any earlier simple-user container at position 0, so the header appears
				// once. mSimpleUsers stays null when no simple-user request was made, and then no
				// header is added.
				if (!isAiWorks && mSimpleUsers != null) {
					// The list can be empty when no server item could be parsed.
					if (itemList.size() > 0 && itemList.get(0) instanceof RecommendSimpleContainerUser) {
						itemList.remove(0);
					}
					itemList.add(0, mSimpleUsers);
				}

				mPostAdapter.replaceData(itemList);
				showForwardGuideIfNeed();
				loadDataSuccess = true;
			}
			// Runs on every refreshed page, even while the header is still pending, and hands the
			// list to the video presenter.
			mPostAdapter.notifyPrepareTips();
			mVideoPresenter.loadOrRefresh(mRecyclerView);
		} else {
			// A load-more page is appended at once, without waiting on any sync flag.
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}
			hotspots.addAll(list);
			mPostAdapter.addData(list);
			// Logs the page number reached so far.
			AnalyticsUtils.getInstance().logEvent("WorkList_MaxPage", "FocusPeople", mPageableData.getCurrentPage());
		}
		// The parsed list can be empty even when the page was not. The paging cursor
		// moves only when the last item is a post, using the later of its two creation times.
		// Otherwise loadMoreComplete is not called.
		IPhotoItem iPhotoItem = list.isEmpty() ? null : list.get(list.size() - 1);
		if (iPhotoItem instanceof DiscoverHotspot) {
			DiscoverHotspot discoverHotspot = (DiscoverHotspot) iPhotoItem;
			mCurrentTime = Math.max(discoverHotspot.getCreatedTime(), discoverHotspot.getBlog_createTime());
			mPostAdapter.loadMoreComplete();
		}

	}

	/**
	 * 若推荐用户模块紧挨着推荐数字藏品，将其后移，使两者之间隔开一条内容。
	 */
	private void sortRecommendUserAndDigital(List<IPhotoItem> list) {
		// findRecommendDigital gives 0 when the page holds no digital recommendation, so the
		// checks then look at positions -1 and 1.
		int digitalIndex = findRecommendDigital(list);

		int nearIndex = digitalIndex - 1;
		// User block just before: [post, user, digital, post] gives digitalIndex 2; the user is
		// removed, leaving digital at 1, and re-inserted at 3, giving [post, digital, post, user].
		if (isRecommendUser(list, nearIndex)) {
			IPhotoItem item = list.get(nearIndex);
			list.remove(nearIndex);
			// Re-insertion happens only when the list still holds an item at digitalIndex after
			// the removal.
			if (list.size() > digitalIndex) {
				list.add(digitalIndex + 1, item);
			}
		} else {
			// User block just after: [digital, user, post, post] gives digitalIndex 0; the user is
			// removed and re-inserted at 2, giving [digital, post, user, post].
			nearIndex = digitalIndex + 1;
			if (nearIndex < list.size() && isRecommendUser(list, nearIndex)) {
				IPhotoItem item = list.get(nearIndex);
				list.remove(nearIndex);
				// Re-insertion here needs an item left at nearIndex after the removal, which then
				// sits between the two blocks.
				if (list.size() > nearIndex) {
					list.add(digitalIndex + 2, item);
				}
			}
		}
	}

	private boolean isNearByRecommendUser(List<IPhotoItem> list, int recommendDigitalIndex) {
		return isRecommendUser(list, recommendDigitalIndex - 1) ||
				recommendDigitalIndex + 1 < list.size() &&
						isRecommendUser(list, recommendDigitalIndex + 1);
	}

	/**
	 * Out-of-range indexes, -1 included, count as no recommendation, so callers can probe both
	 * neighbours without their own bounds checks.
	 */
	private boolean isRecommendUser(List<IPhotoItem> list, int index) {
		if (index < 0 || index > list.size() - 1) {
			return false;
		}
		return list.get(index) instanceof DynamicUserRecommend;
	}

	/**
	 * Returns the index of the first DynamicDigitalRecommend, or 0 when there is none.
	 */
	private int findRecommendDigital(List<IPhotoItem> list) {
		int index = 0;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) instanceof DynamicDigitalRecommend) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * True once both the header and the first feed page have answered, success or failure alike.
	 */
	private boolean isDataLoadFinished() {
		return syncSimpleUserData && syncPostFllowData;
	}

	/**
	 * Every item is scanned, so the last non-empty recommendation block in the page wins; a page
	 * without one leaves the previous value in place.
	 */
	private void updateLastRecommendAccount(List<IPhotoItem> list) {
		// 寻找上一次推荐人的用户名
		for (IPhotoItem item : list) {
			if (item instanceof DynamicUserRecommend) {
				DynamicUserRecommend userRecommend = (DynamicUserRecommend) item;
				if (userRecommend.getUserInfos() != null && userRecommend.getUserInfos().size() > 0) {
					lastRecommendAccount = userRecommend.getUserInfos().get(userRecommend.getUserInfos().size() - 1).getName();
				}
			}
		}
	}

	/**
	 * Each element is turned back into a JSON string and built by DynamicFlow with 1 as given;
	 * null results are logged and dropped, keeping server order.
	 */
	private List<IPhotoItem> parseJsonToBean(BasePageListBean<JsonElement> postData) {
		List<IPhotoItem> list = new ArrayList<>();
		for (JsonElement jsonElement : postData.getList()) {
			DynamicFlow.Builder builder = new DynamicFlow.Builder();
			builder.putJsonString(jsonElement.toString());
			IPhotoItem iPhotoItem = builder.bulid(mGson, 1);
			if (iPhotoItem == null) {
				LogUtils.d("iPhotoItem is null!");
				continue;
			}
			list.add(iPhotoItem);
		}
		return list;
	}

	/**
	 * Refreshed feed as last rendered, header included; the header callbacks remove and re-insert
	 * position 0 of this list.
	 */
	private List<IPhotoItem> itemList = new ArrayList<>();
	/**
	 * Rows for the recommendation list: a change row followed by users.
	 */
	private List<MultiItemEntity> tempList = new ArrayList<>();

	/**
	 * Puts pending local uploads before server items. An upload whose cached photo URL matches a
	 * server post is dropped and its task removed from UploadManager1, so the post is not shown
	 * twice. Example: uploads [A, B] and server [P with B's URL, Q] give [A, P, Q].
	 */
	public List<IPhotoItem> mergeData(List<IPhotoItem> serverDatas, int type, String username) {
		List<IPhotoItem> listData = new ArrayList<>();
		List<IPhotoItem> localDatas = UploadManager1.INSTANCE.getLocalDatas(type, username);
		// 移除已出现在服务器数据中的本地上传项
		for (IPhotoItem serverData : serverDatas) {
			if (serverData instanceof DiscoverHotspot) {
				DiscoverHotspot iPhotoItem = (DiscoverHotspot) serverData;
				Iterator<IPhotoItem> localData = localDatas.iterator();

				while (localData.hasNext()) {
					// Every local item is cast to UploadWorkInfo, so getLocalDatas must return
					// only those.
					UploadWorkInfo uploadInfo = (UploadWorkInfo) localData.next();
					if (iPhotoItem.getCachePhotoUrl().equals(uploadInfo.getCachePhotoUrl())) {
						localData.remove();
						UploadManager1.INSTANCE.remove(uploadInfo.getTaskId());
					}
				}
			}
		}
		listData.addAll(localDatas);
		listData.addAll(serverDatas);
		return listData;
	}

	@Override
	public void obtainUserFollowFailed(String error, boolean isRefresh) {
		syncPostFllowData = true;
		if (isDataLoadFinished()) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}
		}
		// An invalid token hands off to SessionHelper, and no error view or load-more state is
		// set.
		if (ResponseCode.isInValidToken(error)) {
			SessionHelper.tokenExpired(getActivity(), null);
			return;
		}
		// A failed refresh shows an error view whose button reloads; a failed page marks the
		// load-more footer as failed.
		if (isRefresh) {
			View error_view = getLayoutInflater().inflate(R.layout.error_home_follow, (ViewGroup) mRecyclerView.getParent(), false);
			Button no_follow_discover = error_view.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
			no_follow_discover.setOnClickListener(v -> {
				onRefresh();
			});
			mPostAdapter.setEmptyView(error_view);
		} else {
			mPostAdapter.loadMoreFail();
		}
	}

	@Override
	public void showFollowLoading(int position) {
		if (recommendAdapter != null) {
			recommendAdapter.notifyItemChanged(position);
		}
	}

	@Override
	public void hideFollowLoading(int position) {
		if (recommendAdapter != null) {
			recommendAdapter.notifyItemChanged(position);
		}
	}

	@Override
	public void resetFollowLoading(int position) {
		if (recommendAdapter != null) {
			recommendAdapter.notifyItemChanged(position);
		}
	}

	@Override
	public void onFollowUserDone(UserInfo model, int position, boolean followed, String errorCode) {
		if (TextUtils.isEmpty(errorCode)) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}

		} else {
			PixbeToastUtils.showToastByCode(getContext(), errorCode);
			// A failed request leaves the follow state as it was.
			followed = model.isIs_follow();
		}
		model.setIs_follow(followed);
		recommendAdapter.notifyItemChanged(position);
		// The user's JSON metadata supplies the avatar URL and nickname for the
		// RefreshUserFollowEvent posted below; both stay empty when the metadata or its profile is
		// missing.
		String json_metadata = model.getJson_metadata();
		Gson gson = new GsonBuilder().create();
		String headerUrl = "";
		String nickname = "";
		try {
			UserInfoDetailBean detailBean = gson.fromJson(json_metadata, new TypeToken<UserInfoDetailBean>() {
			}.getType());
			if (detailBean != null && detailBean.getProFile() != null) {
				headerUrl = detailBean.getProFile().getHeaderUrl();
				nickname = detailBean.getProFile().getNickname();
			}
		} catch (JsonParseException e) {
			// Unreadable metadata leaves the avatar and nickname empty.
		}
		EventBus.getDefault().post(new RefreshUserFollowEvent(model.getName(), headerUrl,
				nickname, followed));
	}

	@Subscriber(tag = "HomePage")
	public void publishResult(PublishResultEvent event) {
		if (!isAiWorks) {
			if (event.isPreUpload() && scrollToTop) {
				mRecyclerView.scrollToPosition(0);
			}
			mRecyclerView.setVisibility(View.VISIBLE);
			swipeRefreshLayout.setVisibility(View.VISIBLE);
			mRecommendRefreshLayout.setVisibility(View.GONE);
		}
	}

	@Subscriber()
	public void refreshTransmit(RefreshTransmitEvent event) {
		DiscoverHotspot target = event.getDiscoverHotspot();
		if (!target.isTransmit()) {
			int size = mPostAdapter.getData().size();
			if (size == 1) {
				refreshRecommendUser();
			}
			for (int i = 0; i < size; i++) {
				MultiItemEntity iPhotoItem = (MultiItemEntity) mPostAdapter.getData().get(i);
				if (iPhotoItem instanceof DiscoverHotspot) {
					DiscoverHotspot item = (DiscoverHotspot) iPhotoItem;
					String blog = item.getBlog();
					String permlink = item.getPermlink();
					if (blog.equals(target.getBlog()) && permlink.equals(target.getPermlink())) {
						mPostAdapter.remove(i);
						break;
					}
				}
			}
		}
	}

	@Subscriber
	public void syncShieldPost(RefreshTabEvent event) {
		if (event.type == RefreshTabEvent.TYPE_SHIELD) {
			DiscoverHotspot discoverHotspot = event.post;
			if (discoverHotspot == null)
				return;
			int size = mPostAdapter.getData().size();
			for (int i = 0; i < size; i++) {
				MultiItemEntity iPhotoItem = (MultiItemEntity) mPostAdapter.getData().get(i);
				if (iPhotoItem instanceof DiscoverHotspot) {
					DiscoverHotspot item = (DiscoverHotspot) iPhotoItem;
					String blog = item.getBlog();
					String permlink = item.getPermlink();
					if (TextUtils.equals(blog, discoverHotspot.getBlog()) && TextUtils.equals(permlink, discoverHotspot.getPermlink())) {
						int index = mPostAdapter.getData().indexOf(item);
						if (index > -1) {
							mPostAdapter.setData(index, discoverHotspot);
						}
						break;
					}
				}
			}
		} else if (event.type == RefreshTabEvent.TYPE_MARK_CHANGE) {
			DiscoverHotspot discoverHotspot = event.post;
			if (discoverHotspot == null)
				return;
			int size = mPostAdapter.getData().size();
			for (int i = 0; i < size; i++) {
				MultiItemEntity iPhotoItem = (MultiItemEntity) mPostAdapter.getData().get(i);
				if (iPhotoItem instanceof DiscoverHotspot) {
					DiscoverHotspot item = (DiscoverHotspot) iPhotoItem;
					String blog = item.getBlog();
					String permlink = item.getPermlink();
					if (TextUtils.equals(blog, discoverHotspot.getBlog()) && TextUtils.equals(permlink, discoverHotspot.getPermlink())) {
						int index = mPostAdapter.getData().indexOf(item);
						if (index > -1) {
							mPostAdapter.setData(index, discoverHotspot);
						}
						break;
					}
				}
			}
		}
	}

	@Override
	public void onUploadDataChanged(final List<IPhotoItem> uploadWorkInfos) {
		if (mPostAdapter == null || mRecyclerView == null) {
			return;
		}

		List<IPhotoItem> list = new ArrayList<>();
		// Collections.reverse flips the caller's list in place, so the caller sees it reversed as
		// well.
		Collections.reverse(uploadWorkInfos);
		list.addAll(uploadWorkInfos);
		list.addAll(hotspots);
		if (!isAiWorks) {
			// A header is removed here only when no uploads come before hotspots.
			if (list.size() > 0 && list.get(0) instanceof RecommendSimpleContainerUser) {
				list.remove(0);
			}
			list.add(0, mSimpleUsers);
		}
		mPostAdapter.replaceData(list);

		if (mRecyclerView != null) {
			mVideoPresenter.loadOrRefresh(mRecyclerView);
		}
	}

	@Override
	public void onComplete(IPhotoItem uploadWorkInfo) {
		LogUtils.e(FollowPostFragment.class.getName() + "onComplete ");
		if (mRecyclerView == null || mPostAdapter == null) {
			return;
		}
		DiscoverHotspot discoverHotspot = (DiscoverHotspot) uploadWorkInfo;
		if (isAiWorks && !discoverHotspot.isAiCreative()) {
			return;
		}
		// Runs on the main thread and is tracked in mDisposable so onDestroy can cancel it.
		mDisposable.add(Observable.just(1)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(integer -> {
					((PostsListAdapter) mPostAdapter).replaceData(discoverHotspot);
					// The new post goes into hotspots just after a leading header item, or at the
					// front when there is none.
					if (hotspots.size() > 0 && hotspots.get(0) instanceof RecommendSimpleContainerUser) {
						hotspots.add(1, discoverHotspot);
					} else {
						hotspots.add(0, discoverHotspot);
					}
					mVideoPresenter.loadOrRefresh(mRecyclerView);
				}, throwable -> {
				}));


	}

	@Override
	public void onCancel(IPhotoItem uploadWorkInfo) {
		cancel((UploadWorkInfo) uploadWorkInfo);
	}


	private void changeStateByUploadId(String uploadId) {
		List<IPhotoItem> uploadWorkInfos = UploadManager1.INSTANCE.getLocalUploadInfos();
		if (uploadWorkInfos != null && uploadWorkInfos.size() > 0) {
			for (IPhotoItem uploadWorkInfo : uploadWorkInfos) {
				if (3 == uploadWorkInfo.getViewType()) {
					UploadWorkInfo info = (UploadWorkInfo) uploadWorkInfo;
					if (uploadId.equals(info.getUploadId())) {
						info.setUploadStatus(3);
					}
				}
			}
		}
	}

	@Override
	public void onFailed(IPhotoItem uploadWorkInfo, final String errCode) {
		LogUtils.e("Upload error at " + FollowPostFragment.class.getName());
		if (mPostAdapter == null) {
			return;
		}


		mDisposable.add(Observable.just(1)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(integer -> {
					UploadWorkInfo info = (UploadWorkInfo) uploadWorkInfo;
					if (ResponseCode.isUploadRepet(errCode)) {
						onRefresh();
					} else {
						if (ResponseCode.isInValidToken(errCode)) {
							SessionHelper.tokenExpired(getActivity(), null);
						}
						// The row is found by upload id and is null when it is not bound, in which
						// case nothing is marked.
						ListUploadPostsViewHolder viewHolder = mPostAdapter.findUploadHolderByUploadId(info.getUploadId());
						if (viewHolder != null) {
							viewHolder.onError(info, errCode);
						}
					}
				}));

	}

	@Override
	public void onProgressChanged(IPhotoItem uploadWorkInfo, int progress) {
		if (mRecyclerView == null || mRecommendRefreshLayout == null || swipeRefreshLayout == null || mPostAdapter == null) {
			return;
		}
		mRecyclerView.setVisibility(View.VISIBLE);
		swipeRefreshLayout.setVisibility(View.VISIBLE);
		mRecommendRefreshLayout.setVisibility(View.GONE);

		mDisposable.add(Observable.just(1)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(integer -> {
					UploadWorkInfo info = (UploadWorkInfo) uploadWorkInfo;
					ListUploadPostsViewHolder viewHolder = mPostAdapter.findUploadHolderByUploadId(info.getUploadId());
					if (viewHolder != null) {
						viewHolder.updateProgressBar(progress);
					}
				}));

	}

	@Override
	public void reUpload(UploadWorkInfo uploadImgInfo) {
		UploadManager1.INSTANCE.retryUpload(uploadImgInfo);
	}

	@Override
	public void cancel(UploadWorkInfo uploadImgInfo) {
		if (mPostAdapter != null) {
			UploadManager1.INSTANCE.cancelUpload(uploadImgInfo);

			List<IPhotoItem> uploadWorkInfos = UploadManager1.INSTANCE.getLocalUploadInfos();
			if (uploadWorkInfos != null && uploadWorkInfos.size() > 0) {
				Iterator<IPhotoItem> iterator = uploadWorkInfos.iterator();
				while (iterator.hasNext()) {
					IPhotoItem uploadWorkInfo = iterator.next();
					UploadWorkInfo info = (UploadWorkInfo) uploadWorkInfo;
					if (TextUtils.equals(info.getUploadId(), uploadImgInfo.getUploadId())) {
						iterator.remove();
					}
				}
			}
			List photoItems = mPostAdapter.getData();
			if (photoItems.size() > 0) {
				Iterator iterator = photoItems.iterator();
				while (iterator.hasNext()) {
					IPhotoItem item = (IPhotoItem) iterator.next();
					// Only rows with view type 3 are cast to UploadWorkInfo and compared here.
					if (item != null && 3 == item.getViewType()) {
						UploadWorkInfo info = (UploadWorkInfo) item;
						if (TextUtils.equals(info.getUploadId(), uploadImgInfo.getUploadId())) {
							iterator.remove();
						}
					}
				}
			}
			if (mPostAdapter != null) {
				mPostAdapter.notifyDataSetChanged();
				if (mPostAdapter.getData().size() == 0) {
					if (mRecyclerView != null) {
						mRecyclerView.setVisibility(View.GONE);
					}
					if (swipeRefreshLayout != null) {
						swipeRefreshLayout.setVisibility(View.GONE);
					}

					if (mRecommendRefreshLayout != null) {
						mRecommendRefreshLayout.setVisibility(View.VISIBLE);
					}
					refreshRecommendUser();
				}
			}
		}
	}

	@Override
	protected void deleteData(DeletePictureEvent event) {
		super.deleteData(event);
		if (hotspots != null && hotspots.size() > 0) {
			Iterator<IPhotoItem> iterator = hotspots.iterator();
			while (iterator.hasNext()) {
				IPhotoItem item = iterator.next();
				if (!(item instanceof DiscoverHotspot)) {
					continue;
				}
				DiscoverHotspot next = (DiscoverHotspot) item;
				if (TextUtils.equals(next.getAuthor(), event.getAuthor()) &&
						TextUtils.equals(next.getPermlink(), event.getPermlink()) &&
						TextUtils.equals(next.getBlog(), event.getBlog())) {
					iterator.remove();
					break;
				}
			}
		}
		// With both hotspots and the adapter empty, the recommendation list replaces the feed.
		if (hotspots.size() == 0 && mPostAdapter.getData().size() == 0) {
			mRecyclerView.setVisibility(View.GONE);
			swipeRefreshLayout.setVisibility(View.GONE);
			mRecommendRefreshLayout.setVisibility(View.VISIBLE);
			refreshRecommendUser();
		}
	}

	/**
	 * Handles actions on digital-collection rows: like and transmit reuse the base post actions,
	 * while opening the detail or comments first needs an open session.
	 */
	@Nullable
	private IRecommendDigitalActionListener<DiscoverHotspot> digitalActionsListener =
			new IRecommendDigitalActionListener<DiscoverHotspot>() {
				@Override
				public void onLikeClick(final DiscoverHotspot item, int position) {
					mPostsActionListener.onFavoriteBtnClick(item, position);
				}

				@Override
				public void onItemClick(DiscoverHotspot item, int position) {
					SessionHelper.isSessionOpened(getActivity(),
							() -> {
								PersonDigitalDetailActivity.launchPersonDetail(getActivity(),
										item.getAccountDigitalCollectionVo(), false);
							});
				}

				@Override
				public void onTransmitClick(DiscoverHotspot item, int position) {
					mPostsActionListener.onTransmitedClick(item);
				}

				@Override
				public void onCommentClick(DiscoverHotspot item, int position) {
					if (getActivity() == null) {
						return;
					}
					SessionHelper.isSessionOpened(getActivity(), () -> {
						Intent intent = new Intent(getActivity(), RecordDetailActivity.class);
						intent.putExtra("posts", item);
						intent.putExtra("showType", 1);
						intent.putExtra("continue", true);
						intent.putExtra("showKeyboard", true);
						intent.putExtra("play", PIxVideoPlayer.getInstance().isPlaying());
						getActivity().startActivity(intent);
					});


				}

				@Override
				public void onActionClick(DiscoverHotspot item, int position, IPostsAction action) {
					//分享
					DiscoverHotspot posts = item;
					if (posts == null) {
						return;
					}
					DigitalDetail accountDigitalCollectionVo = posts.getAccountDigitalCollectionVo();
					DigitalBean digitalMint = posts.isDigitalMint() ? posts.getDigitalMint() :
							(posts.getAccountDigitalCollectionVo() != null ? posts.getAccountDigitalCollectionVo().getDigitalCollectionInfo() : null);
					String url = digitalMint != null ? digitalMint.getItemCoverImg() : "";

					if (accountDigitalCollectionVo != null && digitalMint != null) {
						digitalMint.setItemSn(accountDigitalCollectionVo.getItemSn());
						digitalMint.setDigitalId(accountDigitalCollectionVo.getDigitalId());
						digitalMint.setTransactionId(accountDigitalCollectionVo.getTransactionId());
					}

					if (getActivity() != null) {

						if (ConfigManager.getInstance(getActivity()).forbiddenShare()) {
							PixbeToastUtils.showForbiddenShareLong();
							return;
						}

						ShareActivity.launchActivity(getActivity(),
								26,
								ShareParamUtils.INSTANCE.genDigitalShare(digitalMint, posts.isDigitalMint(), null),
								"from_course");
					}
				}
			};

	@Override
	public void onFollowUserClick(final UserInfo data, final int position) {
		SessionHelper.isSessionOpened("FROM_FOLLOW_TAB", getActivity(),
				() -> mPresenter.followUser(data, position, true));
	}

	@Override
	public void loadRecommendSimpleUserSuccess(ArrayList<RecommendSimpleUser> recommendSimpleUsers) {
		mSimpleUsers = new RecommendSimpleContainerUser(recommendSimpleUsers);
		DataBaseUtils.saveDataBase(mCacheDataDao, isAiWorks ? CacheDataType.focusSimpleUserIdAI : CacheDataType.focusSimpleUserId, isAiWorks ? CacheDataType.focusSimpleUserAI : CacheDataType.focusSimpleUser, mGson.toJson(mSimpleUsers));
		syncSimpleUserData = true;

		if (isDataLoadFinished()) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}

			if (!isAiWorks) {
				if (itemList != null && itemList.size() > 0 && itemList.get(0) instanceof RecommendSimpleContainerUser) {
					itemList.remove(0);
				}
				itemList.add(0, mSimpleUsers);
			}

			mPostAdapter.replaceData(itemList);

		}

		if (syncSimpleUserData && syncUserData) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}
			recommendAdapter.replaceData(tempList);
		}
	}

	@Override
	public void loadRecommendSimpleUserFalied(String error) {
		mSimpleUsers = new RecommendSimpleContainerUser(null);
		syncSimpleUserData = true;
		if (isDataLoadFinished()) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}

			return;

		}
		if (syncSimpleUserData && syncUserData) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}
			return;
		}
	}

	@Override
	public void loadRecommendUserSuccess(ArrayList<UserInfo> recommendUsers) {
		syncUserData = true;
		if (syncSimpleUserData) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}
			if (recommendUsers != null && recommendUsers.size() > 0) {
				DataBaseUtils.saveDataBase(mCacheDataDao, isAiWorks ? CacheDataType.focusUserIdAI : CacheDataType.focusUserId, isAiWorks ? CacheDataType.focusUserAI : CacheDataType.focusUser, mGson.toJson(recommendUsers));
				tempList = new ArrayList<>();
				tempList.add(new RecommendChangeItem());
				tempList.addAll(recommendUsers);
				recommendAdapter.replaceData(tempList);
				lastUserName = recommendUsers.get(recommendUsers.size() - 1).getName();
			}
		}
	}


	@Override
	public void loadRecommendFalied(String error) {
		syncUserData = true;
		if (syncSimpleUserData) {
			if (swipeRefreshLayout != null) {
				swipeRefreshLayout.setRefreshing(false);
				mRecommendRefreshLayout.setRefreshing(false);
			}
		}

	}

	@Override
	public void onDestroy() {
		mSessionReceiver.unRegisterReceiver(getContext());
		UploadManager1.INSTANCE.unRegisterUploadCallBack(this);
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
			mDisposable = null;
		}
		super.onDestroy();
	}

	@Override
	public String getTitle() {
		return PhotonApplication.mInstance.getString(R.string.home_title_follow);
	}

	@Override
	public long getShowTime() {
		return showTime;
	}

	@Override
	public void scrollTop() {
		if (mRecyclerView == null || mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
			return;
		}
		if (scrollToTop) {
			mRecyclerView.scrollToPosition(0);
			recommendRecyclerView.scrollToPosition(0);
			if (PIxVideoPlayer.getInstance().getMPixVideoView().isPlaying()) {
				PIxVideoPlayer.getInstance().pause();
			}
		}
		onRefresh();
	}

	@Override
	public void setFragmentIsOpened(boolean isOpened) {
		mFragmentIsOpened = isOpened;
		if (!isOpened) {
			hiddenTime = System.currentTimeMillis();
		} else {
			showTime = System.currentTimeMillis();
			if (hiddenTime > 0 && showTime - hiddenTime > 5 * 60 * 1000) {
				scrollTop();
				hiddenTime = 0;
			}
		}
	}

	@Override
	void onFragmentShowed() {
		AnalyticsUtils.getInstance().logEvent("WorkList_EnterPoint", "From", "FocusPeople");
		if (loadDataSuccess) {
			showForwardGuideIfNeed();
		}
	}

	@Override
	public void itmeOnclick() {
		if (Session.isSessionOpend()) {
			Intent intent = new Intent(getActivity(), UserRecommendActivity.class);
			getActivity().startActivity(intent);
		} else {
			LoginHelper.launchSignIn(getActivity());
		}
	}

	/**
	 * After 300 ms it waits for the next layout pass. For a visible tab with an open session and a
	 * first-time liker, it scrolls to the first bound post row and shows the double-like guide 300
	 * ms later.
	 */
	private void showForwardGuideIfNeed() {
		if (mRecyclerView == null) {
			return;
		}
		mRecyclerView.postDelayed(() -> {
			// is recyclerview destroyed
			if (mRecyclerView == null) {
				return;
			}
			mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (isFragmentVisible && SharePreferenceUtils.getIsFirstLike() && Session.isSessionOpend()) {
						int childCount = mPostLayoutManager.getChildCount();
						for (int index = 0; index < childCount; index++) {
							View _childView = mPostLayoutManager.getChildAt(index);
							if (_childView == null || mRecyclerView.getChildViewHolder(_childView) == null) {
								continue;
							}
							RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(_childView);
							int childAdapterPosition = mRecyclerView.getChildAdapterPosition(_childView);
							// An upload row found before any post row ends the pass without a
							// guide.
							if (childViewHolder instanceof ListUploadPostsViewHolder) {
								return;
							} else if (childViewHolder instanceof ListPostsViewHolder) {
								mPostLayoutManager.scrollToPosition(childAdapterPosition);
								new Handler().postDelayed(() -> PixgramUtils.checkFirstLoadDoubleLikeGuide(mRecyclerView, childAdapterPosition), 300);
								break;
							}
						}
					}
					// is recyclerview destroyed
					if (mRecyclerView == null) {
						return;
					}
					// Removing itself here stops the check from running on later layout passes
					// that reach this line.
					mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			});
		}, 300);
	}

	/**
	 * State used only by readDataBase: cached rows are built here apart from the live lists, and
	 * the flags record which cache rows have arrived.
	 */
	private List<MultiItemEntity> tempListCache = new ArrayList<>();
	private List<IPhotoItem> itemListCache = new ArrayList<>();
	private RecommendSimpleContainerUser simpleUsersCache = new RecommendSimpleContainerUser();
	private boolean syncSimpleUserCache = false;
	private boolean syncFocusCache = false;
	private boolean syncFocusUserCache = false;

	/*读取缓存*/
	private void readDataBase() {
		Observable.create((ObservableOnSubscribe<CacheDataBean>) emitter -> {
			// A logged-in session reads the header row and then the feed row; a logged-out one
			// reads only the recommended-user row. Missing rows emit nothing.
			if (Session.isSessionOpend()) {
				CacheDataBean simpleUserbean = mCacheDataDao.selectCacheData(isAiWorks ? CacheDataType.focusSimpleUserAI : CacheDataType.focusSimpleUser);
				if (simpleUserbean != null) {
					emitter.onNext(simpleUserbean);
				}
				CacheDataBean focusBean = mCacheDataDao.selectCacheData(isAiWorks ? CacheDataType.focusAI : CacheDataType.focus);
				if (focusBean != null) {
					emitter.onNext(focusBean);
				}
			} else {
				CacheDataBean Bean = mCacheDataDao.selectCacheData(isAiWorks ? CacheDataType.focusUserAI : CacheDataType.focusUser);
				if (Bean != null) {
					emitter.onNext(Bean);
				}
			}
		}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> {
					if (o != null) {
						if (StringUtils.equals(o.getType(), isAiWorks ? CacheDataType.focusAI : CacheDataType.focus)) {
							syncFocusCache = true;
							BasePageListBean<JsonElement> list = mGson.fromJson(o.getJson(), new TypeToken<BasePageListBean<JsonElement>>() {
							}.getType());
							// Cached posts are built and shown only once the header row has
							// arrived too; because the header is emitted first, this branch
							// normally does the rendering.
							if (syncSimpleUserCache && syncFocusCache) {
								for (JsonElement jsonDiscoverHotspot : list.getList()) {
									DynamicFlow.Builder builder = new DynamicFlow.Builder();
									builder.putJsonString(jsonDiscoverHotspot.toString());
									IPhotoItem iPhotoItem = builder.bulid(mGson, 1);
									if (iPhotoItem != null) {
										itemListCache.add(iPhotoItem);
									}
								}
								if (!isAiWorks) {
									itemListCache.add(0, simpleUsersCache);
								}
								mPostAdapter.replaceData(itemListCache);
							}
						} else if (StringUtils.equals(o.getType(), isAiWorks ? CacheDataType.focusSimpleUserAI : CacheDataType.focusSimpleUser)) {
							syncSimpleUserCache = true;
							RecommendSimpleContainerUser simpleUserListbean = mGson.fromJson(o.getJson(), RecommendSimpleContainerUser.class);
							simpleUsersCache = simpleUserListbean;
							// Renders only if the feed row arrived earlier; with the emission
							// order above, the feed branch usually does it instead.
							if (syncSimpleUserCache && syncFocusCache) {
								if (!isAiWorks) {
									itemListCache.add(0, simpleUserListbean);
								}
								mPostAdapter.replaceData(itemListCache);

							}
						} else if (StringUtils.equals(o.getType(), isAiWorks ? CacheDataType.focusUserAI : CacheDataType.focusUser)) {
							// Logged-out cache fills the recommendation list with a change row in
							// front and hides the feed.
							ArrayList<UserInfo> Userlist = mGson.fromJson(o.getJson(), new TypeToken<List<UserInfo>>() {
							}.getType());
							tempListCache.add(new RecommendChangeItem());
							tempListCache.addAll(Userlist);
							recommendAdapter.replaceData(tempListCache);
							mRecyclerView.setVisibility(View.GONE);
							swipeRefreshLayout.setVisibility(View.GONE);

						}
					}
				}, throwable -> {
					LogUtils.d("缓存为空");
				});
	}

	/**
	 * Numeric ids and string types used as cache keys, passed in pairs to
	 * DataBaseUtils.saveDataBase in this class. Each AI id is its regular id plus 100, and each AI
	 * string type differs from its regular one.
	 */
	public static class CacheDataType {
		public static long focusIdAI = 101;
		public static long focusSimpleUserIdAI = 102;
		public static long focusUserIdAI = 103;
		public static String focusSimpleUserAI = "focusSimpleUserAI";
		public static String focusAI = "focusAI";
		public static String focusUserAI = "focusUserAI";

		public static long focusId = 1;
		public static long focusSimpleUserId = 2;
		public static long focusUserId = 3;

		public static long groupPostId = 6;
		public static long groupRecommendId = 10;
		public static long groupUserActiveId = 11;

		public static long discoverHotId(boolean aiCreative) {
			return aiCreative ? 104 : 4;
		}

		public static long discoverExploreId(boolean aiCreative) {
			return aiCreative ? 105 : 5;
		}

		public static long discoverBannerId(boolean aiCreative) {
			return aiCreative ? 107 : 7;
		}

		public static long discoverTagId(boolean aiCreative) {
			return aiCreative ? 108 : 8;
		}

		public static long discoverHotADsId(boolean aiCreative) {
			return aiCreative ? 109 : 9;
		}

		public static long discoverExploreopTopADsId(boolean aiCreative) {
			return aiCreative ? 112 : 12;
		}

		public static long discoverHotCenterAdsId(boolean aiCreative) {
			return aiCreative ? 113 : 13;
		}

		public static String focusSimpleUser = "focusSimpleUser";
		public static String focusUser = "focusUser";
		public static String focus = "focus";
		public static String groupPost = "groupPost";
		public static String groupRecommend = "groupRecommend";
		public static String groupUserActive = "groupUserActive";

		public static String discoverHot(boolean aiCreative) {
			return aiCreative ? "discoverAiHot" : "discoverHot";
		}

		public static String discoverExplore(boolean aiCreative) {
			return aiCreative ? "discoverAiExplore" : "discoverExplore";
		}

		public static String discoverBanner(boolean aiCreative) {
			return aiCreative ? "discoverAiBanner" : "discoverBanner";
		}

		public static String discoverTag(boolean aiCreative) {
			return aiCreative ? "discoverAiTag" : "discoverTag";
		}

		public static String discoverHotADs(boolean aiCreative) {
			return aiCreative ? "discoverAiHotADs" : "discoverHotADs";
		}

		public static String discoverExploreTopADs(boolean aiCreative) {
			return aiCreative ? "discoverAiExploreTopADS" : "discoverExploreTopADS";
		}
		public static String discoverHotCenterAds(boolean aiCreative) {
			return aiCreative ? "discoverAiHotCenterAds" : "discoverHotCenterAds";
		}

	}

	@Override
	int getTabResId() {
		return R.string.home_tab_nav_follow;
	}

	@Override
	public void setData(Object data) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			keyboardInputView.handleMentionResult(requestCode, resultCode, data);
		}
	}
}
