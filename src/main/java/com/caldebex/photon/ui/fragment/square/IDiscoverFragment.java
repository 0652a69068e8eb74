/*
 * Shows a two-column staggered feed of photo items, banners, tags and ads, and leaves fetching to
 * subclasses through loadData(isPull). Pull-to-refresh, the retry button, a session change,
 * scrollTop and load-more all funnel into loadData. Adapter callbacks reach the inner
 * SquareActionListener, and event-bus subscribers patch adapter items in place. The session
 * receiver is registered in onCreateView and unregistered in onDestroyView. Visibility tracking
 * through setFragmentIsOpened triggers a reload after a long absence, and mLayoutManager and
 * mSquareAdapter stay null until initData has run initRecyclerView.
 */
package com.caldebex.photon.ui.fragment.square;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.contract.HomeDiscoverContract;
import com.caldebex.photon.db.dao.CacheDatatDao;
import com.caldebex.photon.db.database.CommonDatabase;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.RefreshCollectionEvent;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.Banner;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.RecommendTagInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.ad.HotAdsEntity;
import com.caldebex.photon.ui.photo.IPhotoAdapter;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.StaggeredAdsListener;
import com.caldebex.photon.ui.photo.StaggeredItemDecoration;
import com.caldebex.photon.ui.tags.TagGalleryActivity;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;

import java.util.List;

import org.simple.eventbus.Subscriber;

abstract class IDiscoverFragment extends BaseFragment implements HomeDiscoverContract {

    /**
     * Package-private so IDiscoverFragment_ViewBinding can assign them from the layout ids, and
     * they are set back to null on unbind.
     */
    SwipeRefreshLayout mRefreshView;
    MultiStateView mStateView;
    RecyclerView mRecyclerView;
    Button mRetryBtn;

    protected StaggeredGridLayoutManager mLayoutManager;
    protected SquareAdapter mSquareAdapter;
    private SquareActionListener mActionListener;
    private final int SPAN_COUNT = 2;
    private StaggeredAdsListener adsListener;
    /**
     * showTime is when the page last became visible; hiddenTime stays 0 until the page is first
     * hidden, so the first open never counts as a long absence.
     */
    private long showTime;
    private long hiddenTime = 0;
    /**
     * Assigned in initData, so it is null before the view is set up.
     */
    protected CacheDatatDao mCacheDataDao;

    HomeService mHomeService;
    protected Gson mGson = new Gson();

    protected boolean isFirst = true;
    /**
     * True between onStop and the next onResume; banner impression logging checks it.
     */
    protected boolean isLeavePage = false;
    protected boolean isAiWorks = false;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Subclasses use this Retrofit service in their loadData implementations.
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mActionListener is created in initRecyclerView, and the unregister call pairs with the
        // registration in onCreateView.
        mActionListener.dispose();
        mSessionChangedReceiver.unRegisterReceiver(getContext());
    }

    private MaterialDialog mViolationDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered only after the base class has built the view, because its callback touches
        // mRefreshView and mLayoutManager.
        mSessionChangedReceiver.registerReceiver(getContext());
        initDialog();
        return view;
    }

    private void initDialog() {
        // The dialog is built once per view creation, and showLikePhotoErrorToast shows it when
        // the server reports an illegal work.
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_violation_picture, null);
        content.findViewById(com.valvarel.pixbe.R.id.close).setOnClickListener(v -> mViolationDialog.dismiss());
        ((TextView) content.findViewById(androidx.room.R.id.title)).setText(R.string.picture_detail_violation_not_work);
        mViolationDialog = new MaterialDialog.Builder(getActivity())
                .customView(content, false)
                .dismissListener(dialog -> {
                }).build();
    }

    /**
     * Subclasses fix isAiWorks here, and initRecyclerView later passes it to the adapter.
     */
    IDiscoverFragment(boolean isAiWorks) {
        this.isAiWorks = isAiWorks;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_square_layout, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh and retry both pass true, which asks the subclass to reload from the
        // start rather than fetch the next page.
        mRefreshView.setOnRefreshListener(() -> loadData(true));
        mRetryBtn.setOnClickListener(v -> loadData(true));

        EmptyContentHandler emptyContentHandler = new EmptyContentHandler(getContext());
        emptyContentHandler.setText(R.string.empty_user_earnings);
        mStateView.setViewForState(emptyContentHandler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);
        mStateView.setViewForState(R.layout.multistate_empty, MultiStateView.VIEW_STATE_UNKNOWN);
        initRecyclerView();
        // Obtained after initRecyclerView, so a loadData fired before this line would see a null
        // DAO.
        mCacheDataDao = CommonDatabase.getDatabase(getContext()).cacheDataDao();
    }

    void initRecyclerView() {
        // SPAN_COUNT of 2 gives two vertical columns whose items keep their own heights.
        mLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);

        mSquareAdapter = new SquareAdapter(getContext(), mRecyclerView, mLayoutManager, isAiWorks);
        // Load-more passes false, which asks for the next page after what is already shown.
        mSquareAdapter.setOnLoadMoreListener(() -> loadData(false), mRecyclerView);

        mActionListener = new SquareActionListener(getActivity(), mSquareAdapter);
        mSquareAdapter.setSquareListener(mActionListener);
        mSquareAdapter.setAdsListener(new StaggeredAdsListener() {
            @Override
            public void onItemClick(HotAdsEntity entity) {
                AnalyticsUtils.getInstance().logEvent("Hot_AD", "Click", entity.getId());
                // The cast assumes the fragment is attached to an Activity context.
                JumpUtils.jumpToTarget((Activity) getContext(), entity.getTargetUrl());
            }
        });
        mSquareAdapter.setPreLoadNumber(8);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mSquareAdapter);
        // With no item animator, items replaced in place by setData or resetPhotoData redraw
        // without change animations.
        mRecyclerView.setItemAnimator(null);

        // The same 12dp size is used as both spacing arguments.
        int spaceSize = getResources().getDimensionPixelSize(R.dimen.design_12dp);
        StaggeredItemDecoration stDecoration = new StaggeredItemDecoration(spaceSize, spaceSize);
        mRecyclerView.addItemDecoration(stDecoration);
    }

    /**
     * Implementations decide paging: true restarts the list, false appends.
     */
    abstract void loadData(boolean isPull);

    @Override
    public long getShowTime() {
        return showTime;
    }

    @Override
    public void scrollTop() {
        // Guards calls that arrive before the view is bound or after unbind has cleared the field.
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
            loadData(true);
        }
    }

    @Override
    public boolean isUserScrolled() {
        // findFirstVisibleItemPositions returns one position per span, and index 0 is taken as the
        // first column. The list counts as scrolled when that position is past 0, or when item 0
        // sits more than SCROLL_OFFSET pixels above the top; for example, a top of -50 counts only
        // if SCROLL_OFFSET is below 50.
        int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPositions(null)[0];

        View firstVisibleView = mLayoutManager.findViewByPosition(firstVisibleItemPosition);

        return firstVisibleItemPosition > 0 || (null != firstVisibleView && -firstVisibleView.getTop() > com.caldebex.photon.ui.fragment.BaseHomeFragment.SCROLL_OFFSET);
    }

    private SessionChangedReceiver mSessionChangedReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(@Nullable Session session, int type) {
            // Only session change types 1, 5 and 0 trigger a spinner, a jump to the top and a
            // reload; other types are ignored.
            if (type == 1 || type == 5 || type == 0) {
                mRefreshView.setRefreshing(true);
                mLayoutManager.scrollToPosition(0);
                loadData(true);
            }
        }
    };

    private boolean mFragmentIsOpened = true;

    @Override
    public void setFragmentIsOpened(boolean opened) {
        // Example: hidden at t and shown again at t+301000 ms gives a gap above 300000, so
        // scrollTop reloads. hiddenTime then moves to showTime, so later checks measure from that
        // show.
        mFragmentIsOpened = opened;
        if (!opened) {
            hiddenTime = System.currentTimeMillis();
        } else {
            long nowTime = System.currentTimeMillis();
            showTime = nowTime;
            // refresh when the page was hidden for more than five minutes
            if (hiddenTime > 0 && (nowTime - hiddenTime)
                    > 300000L) {
                scrollTop();
                hiddenTime = showTime;
            }
        }
    }

    @Subscriber
    public void deletePicture(DeletePictureEvent event) {
        // The adapter is null until initRecyclerView runs, so events that arrive earlier are
        // dropped.
        if (mSquareAdapter != null) {
            // Removes the entry matching permlink, author and blog, then switches the state view
            // to empty if no item remains.
            mSquareAdapter.removeDataByPermLinkBlog(event.getPermlink(), event.getAuthor(), event.getBlog());
            List<IPhotoItem> list = mSquareAdapter.getData();
            if (list != null && list.size() > 0) {
                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Subscriber
    public void refreshDetailEvent(RefreshDetailEvent event) {
        if (event.getDiscoverHotspot() != null && mSquareAdapter != null) {
            mSquareAdapter.resetPhotoData(event.getDiscoverHotspot());
        }
    }

    @Subscriber
    public void refreshUserCollection(RefreshCollectionEvent event) {
        if (mSquareAdapter != null) {
            mSquareAdapter.setCollectionStatus(event.getDiscoverHotspot());
        }
    }

    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        if (mSquareAdapter != null) {
            mSquareAdapter.setFollowStatus(event.getAccount(), event.isStatus());
        }
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        // Any non-empty name redraws the whole list, because rows may show that name anywhere.
        if (!TextUtils.isEmpty(event.getRemakeName())) {
            mSquareAdapter.notifyDataSetChanged();
        }
    }

    @Subscriber
    public void syncShieldPost(RefreshTabEvent event) {
        // Both event types replace the first DiscoverHotspot with the same blog and permlink with
        // the event's post, and skip banners, ads and other item kinds. length is read once, which
        // is safe because the loop breaks right after the single setData.
        if (event.type == RefreshTabEvent.TYPE_SHIELD) {
            DiscoverHotspot post = event.post;
            if (post == null) return;
            int length = mSquareAdapter.getData().size();
            for (int i = 0; i < length; i++) {
                IPhotoItem item = mSquareAdapter.getData().get(i);
                if (!(item instanceof DiscoverHotspot)) continue;
                DiscoverHotspot discoverHotspot = (DiscoverHotspot) item;
                if (!TextUtils.equals(discoverHotspot.getBlog(), post.getBlog())) continue;

                if (TextUtils.equals(discoverHotspot.getPermlink(), post.getPermlink())) {
                    // indexOf looks the item up again by equals and yields -1 if it is not found,
                    // in which case nothing is replaced.
                    int mapIssConditionIndex = mSquareAdapter.getData().indexOf(discoverHotspot);
                    if (mapIssConditionIndex > -1) {
                        mSquareAdapter.setData(mapIssConditionIndex, post);
                    }
                    break;
                }
            }
        } else if (event.type == RefreshTabEvent.TYPE_MARK_CHANGE) {
            DiscoverHotspot post = event.post;
            if (post == null) return;
            int length = mSquareAdapter.getData().size();
            for (int i = 0; i < length; i++) {
                IPhotoItem item = mSquareAdapter.getData().get(i);
                if (!(item instanceof DiscoverHotspot)) continue;
                DiscoverHotspot discoverHotspot = (DiscoverHotspot) item;
                if (!TextUtils.equals(discoverHotspot.getBlog(), post.getBlog())) continue;

                if (TextUtils.equals(discoverHotspot.getPermlink(), post.getPermlink())) {
                    int mapIssConditionIndex = mSquareAdapter.getData().indexOf(discoverHotspot);
                    if (mapIssConditionIndex > -1) {
                        mSquareAdapter.setData(mapIssConditionIndex, post);
                    }
                    break;
                }
            }
        }
    }

    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        // Re-applies VIP state to the adapter's items after membership changes.
        PixgramUtils.updateAdapterVipStatus(getActivity(), mSquareAdapter);
    }

    /**
     * Receives adapter callbacks and routes them to fragment state, analytics and navigation.
     */
    private class SquareActionListener extends SquareListener {

        public SquareActionListener(FragmentActivity act, IPhotoAdapter adapter) {
            super(act, adapter);
        }

        @Override
        public void onBannerItemLight(Banner item) {
            // Impressions are logged only while this tab is open and the host has not been
            // stopped.
            if (mFragmentIsOpened && !isLeavePage) {
                AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "BannerLight", item.getId());
            }
        }

        @Override
        public void onBannerItemClick(Banner item) {
            String targetUrl = item.getImageJumpUri();
            if (TextUtils.isEmpty(targetUrl)) {
                return;
            }

            Uri uri = Uri.parse(targetUrl);
            // For the custom scheme with host webview, the banner id is appended with '&', which
            // assumes the URL already has a query. For example, "...webview?u=x" with id 7 becomes
            // "...webview?u=x&bannerId=7".
            if ("pixbe".equals(uri.getScheme())
                    && "webview".equals(uri.getHost())) {
                targetUrl += "&bannerId=" + item.getId();
            }
            JumpUtils.jumpToTarget(getActivity(), targetUrl);
            AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "BannerClick", item.getId());

            // Ranking hosts additionally log that the ranking page was entered from a banner.
            if ("pixbe".equals(uri.getScheme()) && uri.getHost() != null && uri.getHost().contains("ranking.main")) {
                AnalyticsUtils.getInstance().logEvent("APP_Ranking", "From", "Banner");
                LogUtils.e("从banner点击去统计排行榜");
            }
        }

        @Override
        public void onTagItemClick(RecommendTagInfo item, int position) {
            // The analytics label is getTitle() plus "_" plus the tag, so with the base empty
            // title it becomes "_" followed by the tag.
            TagGalleryActivity.startTagGallery(getContext(), item.getTag(),item.getType());
            AnalyticsUtils.getInstance().logEvent("HomePage_ClickAction", "TagsClick",
                    getTitle() + "_" + item.getTag());
        }

        @Override
        public void onPhotoItemClick(DiscoverHotspot item) {
            // Subclasses decide how a photo tap is handled.
            IDiscoverFragment.this.onItemClick(item);
        }

        @Override
        public void showLikePhotoErrorToast(String code) {
            // An invalid token runs the token-expired flow and reloads afterwards, an illegal work
            // shows the violation dialog, and any other code shows the toast mapped to it.
            if (ResponseCode.isInValidToken(code)) {
                SessionHelper.tokenExpired(getActivity(), () -> loadData(true));
            } else if (ResponseCode.isIllegalWork(code)) {
                mViolationDialog.show();
            } else {
                PixbeToastUtils.showToastByCode(getContext(), code);
            }
        }
    }

    abstract void onItemClick(DiscoverHotspot item);

    @Override
    public String getTitle() {
        // Subclasses override this; the value prefixes tag-click analytics labels.
        return "";
    }

    @Override
    public void onResume() {
        // Cleared before super.onResume so callbacks fired during resume already see the page as
        // present.
        isLeavePage = false;
        super.onResume();
    }

    @Override
    public void onStop() {
        isLeavePage = true;
        super.onStop();
    }
}
