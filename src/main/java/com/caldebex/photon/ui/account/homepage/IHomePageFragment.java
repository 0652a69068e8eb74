/*
 * Provides the shared base for homepage tabs that show a user's posts in a two-column staggered
 * grid with paging. initView inflates the layout and the filter header, and initData builds the
 * adapter, layout manager and action listener. Subclasses supply beforeLoadData to fetch a page
 * (the first page when passed true, the next page when passed false), plus the item and user click
 * handlers. switchState moves the screen between loading, network error, empty and normal views,
 * and the event-bus subscribers keep adapter items, header counts and host tips in step with
 * deletions and with follow, collection, remark and VIP changes.
 */
package com.caldebex.photon.ui.account.homepage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.db.dao.ShareHintDao;
import com.caldebex.photon.db.database.CommonDatabase;
import com.caldebex.photon.db.entity.ShareHintBean;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.RefreshCollectionEvent;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.photo.IPhotoAdapter;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.StaggeredItemDecoration;
import com.caldebex.photon.ui.photo.StaggeredPhotoActionListener;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Abstract, so each concrete tab decides how pages load and where clicks lead. The view fields
 * such as mRecyclerView and mScrollView are not assigned in this class, yet initData and
 * switchState dereference them, so they must be set first.
 */
abstract class IHomePageFragment extends BaseFragment implements HomepageWorkFilterUtils.HomeWorkFilterListener, HomePageBaseContract {
    RecyclerView mRecyclerView;
    NestedScrollView mScrollView;
    View mEmptyLayoutView;
    View mNetworkErrorView;
    View mLoadingView;
    ImageView mEmptyImageView;
    TextView mEmptyTextView;
    Button mEmptyBtn;
    Button mRetryBtn;
    UserDataAdapter mUserDataAdapter;
    /**
     * Column count of the staggered grid built in initData.
     */
    private final int SPAN_COUNT = 2;

    LinearLayout ll_share_hint;
    TextView share_hint_des;
    TextView share_hint_des_works;
    TextView share_hint_now;
    ImageView share_hint_close;

    CommonService mCommonService;

    HomepageWorkFilterUtils mFilterUtils;
    WorkTipsListener mTipsListener;
    protected StaggeredGridLayoutManager mLayoutManager;

    /**
     * 页面加载状态：
     * 加载中
     * 加载失败
     * 数据为空
     * 加载成功
     */
    final int STATE_LOADING = 0;
    final int STATE_NETWORK_ERROR = 1;
    final int STATE_EMPTY = 2;
    final int STATE_NORMAL = 3;
    /**
     * Starts at -1, which matches none of the state constants, so the first switchState call
     * always applies its visibility changes.
     */
    private int mCurrentState = -1;

    private HomeStaggeredActionListener mActionListener;

    protected int currentPage;
    private MaterialDialog mViolationDialog;

    protected ShareHintBean shareHintBean;
    protected int mShareHintNum;
    protected boolean shareHintShowFlag = false;
    protected ShareHintDao shareHintDao;

    /**
     * Returns early when the requested state is already current, so repeated calls do no work. An
     * unknown value changes no visibility but is still stored as the current state.
     */
    void switchState(int state) {
        if(mCurrentState == state) return;

        switch (state) {
            case STATE_LOADING:
                mScrollView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.INVISIBLE);
                mLoadingView.setVisibility(View.VISIBLE);
                mNetworkErrorView.setVisibility(View.GONE);
                mEmptyLayoutView.setVisibility(View.GONE);
                break;
            case STATE_NETWORK_ERROR:
                mScrollView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.INVISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mNetworkErrorView.setVisibility(View.VISIBLE);
                mEmptyLayoutView.setVisibility(View.GONE);
                break;
            case STATE_EMPTY:
                mScrollView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.INVISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mNetworkErrorView.setVisibility(View.GONE);
                mEmptyLayoutView.setVisibility(View.VISIBLE);
                break;
            // Normal only hides mScrollView and shows the list. The loading, error and empty views
            // keep their last visibility, and each of the other three branches sets all of them
            // again whenever it shows mScrollView.
            case STATE_NORMAL:
                mScrollView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
        mCurrentState = state;
    }


    /**
     * Implemented by the host activity. deletePicture calls it with false after a deletion in
     * MyWorksFragment and with true after one in MyForwardFragment.
     */
    interface WorkTipsListener {
        void listenWorks(boolean isAddDecrease);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional: if the host context does not implement WorkTipsListener,
        // mTipsListener stays null and deletePicture skips the tip and count updates.
        if(context instanceof WorkTipsListener) {
            mTipsListener = (WorkTipsListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mTipsListener = null;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mCommonService = appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the action listener created in initData, tying its lifetime to this view.
        mActionListener.dispose();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homepage_layout, container, false);
        final View headerContentView = rootView.findViewById(R.id.header_view);
        // Lifts the filter header by the design_2dp dimension so it draws a shadow above the list.
        ViewCompat.setElevation(headerContentView, getResources().getDimension(R.dimen.design_2dp));
        // The filter helper works on the header view and reports filter taps back through
        // onFilterClick.
        mFilterUtils = new HomepageWorkFilterUtils(getContext(), headerContentView);
        mFilterUtils.setFilterListener(this);
        initDialog();
        return rootView;
    }

    @Override
    public void onFilterClick() {
        // Scrolls back to the first item, then clears the list and
        // fetches afresh for the new filter.
        mRecyclerView.scrollToPosition(0);
        switchState(STATE_LOADING);
        mUserDataAdapter.replaceData(new ArrayList<>());
        beforeLoadData(true);
    }

    private void initDialog() {
        // Built once per view and shown later by showLikePhotoErrorToast when a like fails with an
        // illegal-work error code.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_violation_picture, null);
        // The close button dismisses the dialog. The lambda reads mViolationDialog at click time,
        // after the build below has assigned it.
        view.findViewById(R.id.close).setOnClickListener(v -> mViolationDialog.dismiss());
        ((TextView) view.findViewById(R.id.title)).setText(R.string.picture_detail_violation_not_work);
        mViolationDialog = new MaterialDialog.Builder(getActivity())
                .customView(view, false)
                .dismissListener(dialog -> {})
                .build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        // The share hint layout is inflated without a parent and only its child views are looked
        // up here. Nothing in this class attaches it to the screen.
        ll_share_hint = (LinearLayout) inflater1.inflate(R.layout.share_hint, null, false);
        share_hint_close = ll_share_hint.findViewById(R.id.share_hint_close);
        share_hint_des = (TextView) ll_share_hint.findViewById(R.id.share_hint_des);
        share_hint_des_works = (TextView) ll_share_hint.findViewById(R.id.share_hint_des_works);
        share_hint_now = (TextView) ll_share_hint.findViewById(R.id.share_hint_now);


        // Retry shows the loading state and restarts from the first page.
        mRetryBtn.setOnClickListener(view -> {
            switchState(STATE_LOADING);
            beforeLoadData(true);
        });

        ConfigInfo configInfo = ConfigManager.getInstance(getContext()).getConfigInfo();
        // mShareHintNum comes from the homepage trigger setting; for example, "5" gives 5. If the
        // config, its app section or the setting is missing or empty, it falls back to
        // Integer.MAX_VALUE. A non-numeric setting makes Integer.valueOf throw
        // NumberFormatException.
        if (configInfo != null && configInfo.getAppConfigVo() != null && !TextUtils.isEmpty(configInfo.getAppConfigVo().getHomepageTriggers())) {
            mShareHintNum = Integer.valueOf(configInfo.getAppConfigVo().getHomepageTriggers());
        } else {
            mShareHintNum = Integer.MAX_VALUE;
        }

        shareHintDao = CommonDatabase.getDatabase(getActivity()).shareHintDao();
        mLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, RecyclerView.VERTICAL);
        mUserDataAdapter = new UserDataAdapter(getContext(), mRecyclerView, mLayoutManager);
        // The next page is requested once scrolling comes within 4 items of the end, and load-more
        // always asks for a non-fresh page.
        mUserDataAdapter.setPreLoadNumber(4);
        mUserDataAdapter.setOnLoadMoreListener(() -> beforeLoadData(false), mRecyclerView);
        mActionListener = new HomeStaggeredActionListener(getActivity(), mUserDataAdapter);
        mUserDataAdapter.setPhotoListener(mActionListener);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mUserDataAdapter);
        // With no item animator, changes such as replaceData in onFilterClick and removals in
        // deletePicture redraw at once, without animation.
        mRecyclerView.setItemAnimator(null);
        // Passes the same design_12dp spacing for both arguments of the grid decoration.
        int divider = getResources().getDimensionPixelSize(R.dimen.design_12dp);
        StaggeredItemDecoration decoration = new StaggeredItemDecoration(divider, divider);
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Implemented by each tab to fetch posts. True restarts from the first page, as on retry,
     * refresh and filter change; false fetches the next page on load-more.
     */
    abstract void beforeLoadData(boolean isFresh);

    abstract void onItemClick(DiscoverHotspot bean);

    void refresh() {
        beforeLoadData(true);
    }

    /**
     * Removes the deleted post from the adapter if it is present. For the works and forward tabs
     * only, it then updates the host tip and the header's cached image or video count. It finally
     * picks the normal or empty state from the items that remain.
     */
    @Subscriber
    public void deletePicture(DeletePictureEvent event) {
        if(mUserDataAdapter != null) {
            boolean isDeleted = mUserDataAdapter.removeDataByPermLinkBlog(event.getPermlink(), event.getAuthor(), event.getBlog());
            if(isDeleted && mTipsListener != null && this instanceof MyWorksFragment) {
                // In the works tab, the tip fires only for posts with an empty blog value.
                if(TextUtils.isEmpty(event.getBlog())) {
                    mTipsListener.listenWorks(false);
                }
                HomePageInfo info = mFilterUtils.getCacheInfo();
                if(info != null) {
                    // A postType of 0 counts as an image and any other value as a video. For
                    // example, a cached imgNum of 7 becomes 6, and the header is redrawn from the
                    // same cached object.
                    if(event.getPostType() == 0) {
                        info.setImgNum(info.getImgNum() - 1);
                    } else {
                        info.setVideoNum(info.getVideoNum() - 1);
                    }
                    mFilterUtils.updateUI(info);
                }
            } else if(isDeleted && mTipsListener != null && this instanceof MyForwardFragment) {
                // In the forward tab, the tip fires only when the post has a blog value.
                if(!TextUtils.isEmpty(event.getBlog())) {
                    mTipsListener.listenWorks(true);
                }
                HomePageInfo info = mFilterUtils.getCacheInfo();
                if(info != null) {
                    if(event.getPostType() == 0) {
                        info.setImgNum(info.getImgNum() - 1);
                    } else {
                        info.setVideoNum(info.getVideoNum() - 1);
                    }
                    mFilterUtils.updateUI(info);
                }
            }

            // Checked on every delete event, even when nothing was removed, so an empty adapter
            // always ends in the empty state.
            List<IPhotoItem> list = mUserDataAdapter.getData();
            if(list != null && list.size() > 0) {
                switchState(STATE_NORMAL);
            } else {
                switchState(STATE_EMPTY);
            }
        }
    }

    @Subscriber
    public void refreshDetailEvent(RefreshDetailEvent event) {
        if (event.getDiscoverHotspot() != null && mUserDataAdapter != null) {
            // Replaces the matching item's data with the post carried by the event.
            mUserDataAdapter.resetPhotoData(event.getDiscoverHotspot());
        }
    }


    @Subscriber
    public void refreshUserCollection(RefreshCollectionEvent event) {
        if (mUserDataAdapter != null) {
            mUserDataAdapter.setCollectionStatus(event.getDiscoverHotspot());
        }
    }

    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        if (mUserDataAdapter != null) {
            mUserDataAdapter.setFollowStatus(event.getAccount(), event.isStatus());
        }
    }

    /**
     * Casts every adapter item to DiscoverHotspot, so the list must hold only that type. Items by
     * the renamed account get the new remark, and the whole list is then replaced so the grid
     * redraws.
     */
    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        List<DiscoverHotspot> data = new ArrayList<>();
        List<IPhotoItem> iPhotoItems = mUserDataAdapter.getData();
        for (IPhotoItem photo : iPhotoItems) {
            DiscoverHotspot hotspot = (DiscoverHotspot) photo;
            if(hotspot.getAuthor().equals(event.getAccountName())){
                hotspot.setFollowingRemark(event.getRemakeName());
            }
            data.add(hotspot);
        }
        mUserDataAdapter.replaceData(data);
    }

    /**
     * Sets isTop to 0 on the current user's own posts, judging ownership by the blog value when
     * set and by the author otherwise. It then refreshes the adapter's VIP display.
     */
    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        if(mUserDataAdapter == null) {
            return;
        }
        List<IPhotoItem> list = mUserDataAdapter.getData();
        for(int i = 0; i < list.size(); i++) {
            if(list.get(i) instanceof DiscoverHotspot) {
                DiscoverHotspot hotspot = (DiscoverHotspot) list.get(i);
                if(!TextUtils.isEmpty(hotspot.getBlog()) && Session.isOwnerUser(hotspot.getBlog())) {
                    hotspot.setIsTop(0);
                } else if(Session.isOwnerUser(hotspot.getAuthor())){
                    hotspot.setIsTop(0);
                }
            }
        }
        PixgramUtils.updateAdapterVipStatus(getActivity(), mUserDataAdapter);
    }


    @Override
    public boolean showAppBarElevation() {
        return mFilterUtils != null && mFilterUtils.showAppBarElevation();
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Adapts the shared staggered photo listener to this fragment, routing like errors and clicks
     * to the fragment's dialog and abstract handlers.
     */
    private class HomeStaggeredActionListener extends StaggeredPhotoActionListener {

        public HomeStaggeredActionListener(FragmentActivity activity, IPhotoAdapter adapter) {
            super(activity, adapter);
        }

        @Override
        public void showLikePhotoErrorToast(String errorCode) {
            // An invalid token goes to session-expiry handling, an illegal-work code opens the
            // violation dialog, and any other code becomes a toast.
            if (ResponseCode.isInValidToken(errorCode)) {
                // 登录已过期
                SessionHelper.tokenExpired(mActivity, null);
            } else if (ResponseCode.isIllegalWork(errorCode)) {
                // 图片违规, 作品被删除
                mViolationDialog.show();
            } else {
                PixbeToastUtils.showToastByCode(mActivity, errorCode);
            }
        }

        @Override
        public void onPhotoItemClick(DiscoverHotspot photoItem) {
            onItemClick(photoItem);
        }

        @Override
        public void onUserInfoClick(String userId, String userImg, String userName) {
            onUserClick(userId, userImg, userName);
        }
    }

    @Override
    public void setData(Object data) {

    }

    abstract void onUserClick(String userId, String userImg, String userName);
}
