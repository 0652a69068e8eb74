/*
 * Shows a group's posts in a RecyclerView that can switch between a two-column staggered grid and
 * a single-column list. Pages come from a GroupDetailFragmentPresenter, which calls back into
 * setNewListData, setLoadMoreData and setLoadMoreState. A header row lets the user choose time or
 * hot ordering. That choice is kept in GroupOrder under key 2 and checked again each time the
 * fragment becomes visible. Pending uploads are filtered to this group and label and put at the
 * top of the list. After the user scrolls past a configured item count, a share prompt slides in
 * over the activity, at most once per account and group as recorded in a local database. Lifecycle
 * callbacks drive the shared video presenter, so inline video pauses, stops or restarts as
 * visibility changes.
 */
package com.caldebex.photon.ui.groups;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.GroupDetailContract;
import com.caldebex.photon.db.dao.ShareHintDao;
import com.caldebex.photon.db.database.CommonDatabase;
import com.caldebex.photon.db.entity.ShareHintBean;
import com.caldebex.photon.event.RefreshTabEvent;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.GroupLabelBean;
import com.caldebex.photon.model.bean.GroupOrder;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.GroupDetailFragmentPresenter;
import com.caldebex.photon.presenter.IPostActionBasePresenter;
import com.caldebex.photon.ui.adapter.posts.PostsListAdapter;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.fragment.CommonPostFragment;
import com.caldebex.photon.ui.photo.HideFirstDecoration;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.photo.StaggeredItemDecoration;
import com.caldebex.photon.upload.ReUploadListener;
import com.caldebex.photon.upload.UploadManager1;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.ThreadManager;
import com.caldebex.photon.widget.InterceptFrameLayout;
import com.caldebex.photon.widget.KeyboardInputView;
import com.caldebex.photon.widget.PixbeLoadMoreView;
import com.caldebex.photon.widget.video.AdapterDataChangeObserver;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.caldebex.photon.widget.video.PixVideoManager;
import com.caldebex.photon.widget.video.PixVideoView;
import com.caldebex.photon.widget.video.ScrollToPlayHelper;
import com.caldebex.photon.widget.video.VideoHelper;
import com.caldebex.photon.widget.video.VideoPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Abstract because subclasses must supply getType. Retry and cancel requests arriving through
 * ReUploadListener are forwarded directly to the upload manager singleton.
 */
public abstract class GroupWorksFragment extends CommonPostFragment<GroupDetailFragmentPresenter> implements GroupDetailContract.FragmentView, ReUploadListener {
    protected static final String TAG = "GroupWorksFragment";

    /**
     * Defaults to "" and serves as the key for share-hint records, the suffix of analytics events
     * and the name matched against each upload's comma-separated group list.
     */
    protected String mGroupName = "";
    private String mGroupNickName = "";
    /**
     * Account that created the group. It is compared with the session account to tell the action
     * listener whether the viewer is the creator.
     */
    private String mGroupCreate;
    /**
     * When null, the presenter's initGroup is skipped on first show and onUploadDataChanged
     * inserts no uploads.
     */
    private GroupLabelBean labelBean;

    protected RecyclerView recyclerView;

    protected PostsListAdapter mAdapter;

    private LinearLayout mLoading;
    private LinearLayout mErrorLayout;
    private KeyboardInputView mKeyBordView;

    private String mFrom;

    /**
     * Only written to log lines, to tell instances apart.
     */
    private int index = -1;

    public GroupWorksFragment() {
    }

    @Override
    public GroupDetailFragmentPresenter createPresenter() {
        // The presenter receives this fragment as its view, so its results come back through the
        // setters below.
        return new GroupDetailFragmentPresenter(this);
    }

    @Override
    public void setArguments(Bundle args) {
        // Values are copied into fields at the moment the arguments are set, and missing keys fall
        // back to "" or -1. A null bundle leaves the field defaults as they are.
        if (args != null) {
            mGroupName = args.getString("groupName", "");
            mGroupNickName = args.getString("groupNickName", "");
            mGroupCreate = args.getString("createAccount", "");
            labelBean = args.getParcelable("label");
            index = args.getInt("index", -1);
            mFrom = args.getString("from", "");
        }
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return mAdapter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.e("onActivityCreated  index = " + index);
    }

    @Override
    public void initView() {
        mVideoPresenter = new VideoPresenter(getActivity());
        mVideoManager = new PixVideoManager();
        mScrollToPlayHelper = new ScrollToPlayHelper(mVideoPresenter);
        if (getActivity() != null) {
            recyclerView = (RecyclerView) convertView.findViewById(R.id.fragment_group_detail_list);
            mAdapter = new PostsListAdapter(getActivity(), 1, true, this, mGroupName);
            // The flag is true only when the session account equals mGroupCreate. TextUtils.equals
            // treats a null account as unequal to any non-null creator.
            mAdapter.setActionsListener(new WorkActionListener(mPresenter, getActivity(), mAdapter, TextUtils.equals(mGroupCreate, Session.tryToGetAccount())));
            mAdapter.closeLoadAnimation();
            mAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            // With a preload number of 4, a load-more request fires once binding reaches within
            // four items of the end, rather than at the last row.
            mAdapter.setPreLoadNumber(4);
            // Load-more asks the presenter for the next page with false, whereas refreshData
            // passes true to reload from the start.
            mAdapter.setOnLoadMoreListener(() -> {
                if (mPresenter != null) {
                    mPresenter.loadData(false);
                }
            }, recyclerView);
            PixbeLoadMoreView pixbeLoadMoreView = new PixbeLoadMoreView();
            pixbeLoadMoreView.setBgColor(ContextCompat.getColor(getViewContext(), R.color.color_f0f0f0));
            mAdapter.setLoadMoreView(pixbeLoadMoreView);
            // Registered here and unregistered in onDestroy.
            mAdapter.registerAdapterDataObserver(mObserver);

            // The saved browse mode is applied before setAdapter, so the first layout pass already
            // uses the matching layout manager and decoration.
            if (SharePreferenceUtils.groupBrowseModeList(getActivity())) {
                setListMode();
            } else {
                setStagMode();
            }

            recyclerView.setAdapter(mAdapter);

            mScrollToPlayHelper.addScrollListener(recyclerView);


            Button btnRefresh = (Button) convertView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
            btnRefresh.setOnClickListener(v -> refreshData());
            mLoading = (LinearLayout) convertView.findViewById(R.id.group_detail_fragment_loading);
            mErrorLayout = (LinearLayout) convertView.findViewById(R.id.group_detail_fragment_error);

            // Without an item animator, replaceData, remove and notifyDataSetChanged update rows
            // with no change animation.
            recyclerView.setItemAnimator(null);

            mKeyBordView = (KeyboardInputView) convertView.findViewById(R.id.common_post_fragment_kv);
            // Inflated without a parent. When triggered, the hint is attached later to the
            // activity's content frame rather than to this fragment's layout.
            ll_share_hint = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.share_hint, null, false);
            if (ll_share_hint != null) {
                share_hint_close = ll_share_hint.findViewById(R.id.share_hint_close);
                share_hint_des = ll_share_hint.findViewById(R.id.share_hint_des);
                share_hint_des_works = ll_share_hint.findViewById(R.id.share_hint_des_works);
                share_hint_now = ll_share_hint.findViewById(R.id.share_hint_now);
            }
            InterceptFrameLayout interceptFrameLayout = (InterceptFrameLayout) convertView.findViewById(R.id.common_post_fragment_if);
            // Hands touch interception for this frame to the keyboard input view.
            interceptFrameLayout.setInterceptTouchEventDelegate(mKeyBordView);
        }
        isShowHintBean();
        super.initView();
    }

    DividerItemDecoration mListItemDecoration;

    StaggeredItemDecoration mStaggeredItemDecoration;

    TextView tvOrder;

    /**
     * Rebuilds the order header. The existing header is removed first, so repeated calls from
     * onFirstUserVisible and onUserVisible always leave exactly one header, at adapter position 0.
     * The text and the icon both toggle the same popup, anchored to the icon.
     */
    private void initHeaderView() {
        View headerView = View.inflate(getActivity(), R.layout.item_groupworks_order, null);
        headerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(30)));
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(headerView);
        tvOrder = headerView.findViewById(R.id.tv_order);
        View icOrder = headerView.findViewById(R.id.icon_order);
        icOrder.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showPopUpWindow(icOrder);
            }
        });

        tvOrder.setOnClickListener(v -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                showPopUpWindow(icOrder);
            }
        });
        // Key 2 selects this screen's ordering slot in GroupOrder. The label reads time_sort when
        // time ordering is stored, otherwise hot_sort.
        tvOrder.setText(GroupOrder.newInstance().isOrderTypeByTime(2) ? R.string.time_sort : R.string.hot_sort);
    }

    PopupWindow popupWindow;

    /**
     * Snapshot of the stored order. onUserVisible compares it with GroupOrder, and a difference
     * means the stored order changed since the last sync, which triggers a header rebuild and
     * reload.
     */
    private boolean orderByTime = GroupOrder.newInstance().isOrderTypeByTime(2);

    private void showPopUpWindow(View icOrder) {
        // The stored order is read again so the check marks match it even if it changed while this
        // fragment was hidden. Each call inflates a new popup and replaces the popupWindow field.
        orderByTime = GroupOrder.newInstance().isOrderTypeByTime(2);
        View orderView = View.inflate(getActivity(), R.layout.pop_grouporder, null);
        ImageView checkTime = orderView.findViewById(R.id.order_time_check);
        ImageView checkHot = orderView.findViewById(R.id.order_hot_check);
        if (orderByTime) {
            checkTime.setVisibility(View.VISIBLE);
            checkHot.setVisibility(View.GONE);
        } else {
            checkTime.setVisibility(View.GONE);
            checkHot.setVisibility(View.VISIBLE);
        }
        orderView.findViewById(R.id.ll_time_order).setOnClickListener(v ->
        {
            checkTime.setVisibility(View.VISIBLE);
            checkHot.setVisibility(View.GONE);
            // orderByTime and the stored value are updated together before refreshData, so a later
            // onUserVisible sees no mismatch and does not reload a second time.
            orderByTime = true;
            GroupOrder.newInstance().setOrderTypeByTime(true, 2);
            refreshData();
            tvOrder.setText(GroupOrder.newInstance().isOrderTypeByTime(2) ? R.string.time_sort : R.string.hot_sort);
            AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "Change");
            popupWindow.dismiss();
        });

        orderView.findViewById(R.id.ll_time_hot).setOnClickListener(v ->
        {
            checkTime.setVisibility(View.GONE);
            checkHot.setVisibility(View.VISIBLE);
            // Mirrors the time branch with hot ordering. Here the label is updated before the
            // reload, whereas the time branch reloads first; both end in the same state.
            orderByTime = false;
            GroupOrder.newInstance().setOrderTypeByTime(false, 2);
            tvOrder.setText(GroupOrder.newInstance().isOrderTypeByTime(2) ? R.string.time_sort : R.string.hot_sort);
            refreshData();
            AnalyticsUtils.getInstance().logEvent("Circle_ClickAction", "Action", "Change");
            popupWindow.dismiss();
        });

        popupWindow = new PopupWindow(orderView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        // Being outside-touchable and focusable lets a tap outside or the back key dismiss the
        // popup. Either way, the dismiss listener puts window alpha back to 1.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = 1f;
            getActivity().getWindow().setAttributes(lp);
        });
        tvOrder.setText(GroupOrder.newInstance().isOrderTypeByTime(2) ? R.string.time_sort : R.string.hot_sort);
        // Drops the popup 9dp below the icon, then dims the whole activity window to 0.8 alpha
        // until it is dismissed.
        popupWindow.showAsDropDown(icOrder, 0, SizeUtils.dp2px(9));
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 设置成瀑布流布局
     */
    private void setStagMode() {
        // Two vertical columns. The grid decoration is created once and reused. Any list divider
        // is removed first so only one decoration applies. Switching to the grid also stops the
        // shared video player.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setBrowseModeList(false);
        if (mStaggeredItemDecoration == null) {
            int dimen = getResources().getDimensionPixelSize(R.dimen.design_12dp);
            mStaggeredItemDecoration = new StaggeredItemDecoration(dimen, dimen);
            // Position 0 holds the order header, and this decoration is told to hide the spacing
            // of its first item.
            mStaggeredItemDecoration.hideFirstSpace(true);
        }
        if (mListItemDecoration != null) {
            recyclerView.removeItemDecoration(mListItemDecoration);
        }
        recyclerView.addItemDecoration(mStaggeredItemDecoration);
        // Forces every row to rebind, since the adapter renders items differently once its
        // browse-mode flag changes.
        mAdapter.notifyDataSetChanged();
        PIxVideoPlayer.getInstance().stop();
        PIxVideoPlayer.getInstance().getMPixVideoView().setNeedshowPlayBtn(true);
    }

    /**
     * 设置成list布局
     */
    private void setListMode() {
        // The divider decoration is created once with the item_decoration_10 drawable and reused.
        // The grid decoration is removed so spacing is not doubled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter.setBrowseModeList(true);
        if (mListItemDecoration == null) {
            mListItemDecoration = new HideFirstDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            mListItemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_decoration_10));
        }
        if (mStaggeredItemDecoration != null) {
            recyclerView.removeItemDecoration(mStaggeredItemDecoration);
        }
        recyclerView.addItemDecoration(mListItemDecoration);
        mAdapter.notifyDataSetChanged();
    }

    private Disposable disposable;

    protected LinearLayout ll_share_hint;
    protected TextView share_hint_des;
    protected TextView share_hint_des_works;
    protected TextView share_hint_now;
    protected ImageView share_hint_close;
    protected boolean shareHintShowFlag = false;
    protected ShareHintDao shareHintDao;
    protected ShareHintBean shareHintBean;
    protected String account;

    /**
     * Sets up the share prompt: its trigger threshold, database access, the scroll listener that
     * fires it, its text and its two buttons. The trigger value from remote config must parse as
     * an int.
     */
    private void isShowHintBean() {
        account = Session.tryToGetAccount();
        ConfigInfo configInfo = ConfigManager.getInstance(getContext()).getConfigInfo();
        if (configInfo == null || configInfo.getAppConfigVo() == null || TextUtils.isEmpty(configInfo.getAppConfigVo().getGroupDetailTriggers())) {
            // Integer.MAX_VALUE acts as the "disabled" sentinel, and the scroll check tests for it
            // explicitly.
            mShareHintNum = Integer.MAX_VALUE;
        } else {
            mShareHintNum = Integer.valueOf(configInfo.getAppConfigVo().getGroupDetailTriggers());
        }
        shareHintDao = CommonDatabase.getDatabase(getActivity()).shareHintDao();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks run only when scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PixgramUtils.clearShareHint(getContext(), false);
                    int lastVisibleItem = 0;
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        // The array is sized 2 to match the two grid columns. The smaller of the
                        // last positions is used so both columns have reached it. For example,
                        // columns ending at 9 and 12 give 9, so a threshold of 10 is not yet met.
                        // A column with nothing visible reports -1.
                        int[] lastPositions = new int[2];
                        layoutManager.findLastVisibleItemPositions(lastPositions);
                        lastVisibleItem = Math.min(lastPositions[0], lastPositions[1]);
                    }
                    LogUtils.d("滑动数量", lastVisibleItem);
                    // The flag is set before the asynchronous lookup. Later idle events in this
                    // instance therefore never start a second query, even if the lookup finds an
                    // existing record and shows nothing.
                    if (mShareHintNum != Integer.MAX_VALUE && lastVisibleItem >= mShareHintNum && !shareHintShowFlag) {
                        shareHintShowFlag = true;
                        // Runs on an io thread. It looks up a record for the account ("" when
                        // signed out) and group, and emits a marker only when none exists. If a
                        // record exists, nothing is emitted and the prompt stays hidden.
                        disposable = Observable.<ShareHintBean>create(emitter -> {
                            shareHintBean = shareHintDao.selectShareHint(account == null ? "" : account, mGroupName);
                            if (shareHintBean == null) {
                                emitter.onNext(new ShareHintBean(true));
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(shareHintBean -> {
                                    // The only value that reaches here is the marker built with
                                    // true in the lookup above.
                                    if (shareHintBean.isEmpty()) {
                                        if (ll_share_hint != null) {
                                            // The record is written on a pool thread, so later
                                            // visits by the same account to this group find a row
                                            // and skip the prompt.
                                            ThreadManager.getThreadPool().exeute(() -> shareHintDao.insertShareHint(new ShareHintBean(mGroupName, true, account == null ? "" : account)));
                                            AnalyticsUtils.getInstance().logEvent("Share_Show", "Type_FromMessage", "CirclePage");

                                            if (getActivity() != null && getActivity() instanceof GroupDetailActivity) {
                                                ((GroupDetailActivity) getActivity()).setGone();
                                            }
                                            FragmentActivity activity = getActivity();
                                            if (activity != null && ll_share_hint != null) {
                                                // The hint is added to the activity's content frame
                                                // at the bottom with 12dp side and bottom margins.
                                                // It then slides up from 150dp below its resting
                                                // place over 500ms.
                                                FrameLayout contentView = (FrameLayout) activity
                                                        .getWindow()
                                                        .findViewById(Window.ID_ANDROID_CONTENT);
                                                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                layoutParams.gravity = Gravity.BOTTOM;
                                                layoutParams.leftMargin = (int) com.zhihu.matisse.internal.utils.SizeUtils.dp2px(activity, 12);
                                                layoutParams.rightMargin = (int) com.zhihu.matisse.internal.utils.SizeUtils.dp2px(activity, 12);
                                                layoutParams.bottomMargin = (int) com.zhihu.matisse.internal.utils.SizeUtils.dp2px(activity, 12);
                                                contentView.addView(ll_share_hint, layoutParams);
                                                ObjectAnimator animator = ObjectAnimator.ofFloat(ll_share_hint, "translationY",
                                                        com.zhihu.matisse.internal.utils.SizeUtils.dp2px(getContext(), 150), 0);
                                                AnimatorSet set = new AnimatorSet();
                                                set.play(animator);
                                                set.setDuration(500);
                                                set.start();
                                            }
                                            AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "CirclePage", "show");
                                            // After 5000ms the hint slides back down 150dp while
                                            // fading to alpha 0, and the activity is told to show
                                            // what setGone hid. The hint view stays attached to
                                            // the content frame.
                                            ll_share_hint.postDelayed(() -> {
                                                ObjectAnimator animator = ObjectAnimator.ofFloat(ll_share_hint, "translationY",
                                                        0, com.zhihu.matisse.internal.utils.SizeUtils.dp2px(ll_share_hint.getContext(), 150));

                                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_share_hint, "alpha",
                                                        1, 0);
                                                AnimatorSet set = new AnimatorSet();
                                                set.play(animator).with(objectAnimator);
                                                set.setDuration(500);
                                                set.start();
                                                if (getActivity() != null && getActivity() instanceof GroupDetailActivity) {
                                                    ((GroupDetailActivity) getActivity()).setVisible();
                                                }
                                            }, 5000);

                                            // Consumes every touch on the hint so taps do not fall
                                            // through to the list beneath it.
                                            ll_share_hint.setOnTouchListener((v, event) -> true);
                                        }
                                    }
                                });
                    }
                }
            }
        });
        // The group nickname is wrapped in corner brackets with spaces and styled dark and bold,
        // then passed as the format argument of share_hint_fast.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(" 「");
        spannableStringBuilder.append(mGroupNickName);
        spannableStringBuilder.append("」 ");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#323232"))
                , 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        share_hint_des.setText(getResources().getString(R.string.share_hint_fast, spannableStringBuilder));
        share_hint_des_works.setText(getResources().getString(R.string.share_hint_last));
        share_hint_close.setOnClickListener(v -> {
            // Setting the flag blocks any further trigger in this instance. The stored record is
            // marked as dismissed off the main thread.
            shareHintShowFlag = true;
            ll_share_hint.setVisibility(View.GONE);
            if (getActivity() != null && getActivity() instanceof GroupDetailActivity) {
                ((GroupDetailActivity) getActivity()).setVisible();
            }
            ThreadManager.getThreadPool().exeute(() -> shareHintDao.updateShareHint(true, mGroupName, account == null ? "" : account));
        });
        // Handles the share action like close, then asks the hosting GroupDetailActivity to start
        // sharing.
        share_hint_now.setOnClickListener(v -> {
            shareHintShowFlag = true;
            ll_share_hint.setVisibility(View.GONE);
            if (getActivity() != null && getActivity() instanceof GroupDetailActivity) {
                ((GroupDetailActivity) getActivity()).setVisible();
            }
            ThreadManager.getThreadPool().exeute(() -> shareHintDao.updateShareHint(true, mGroupName, account == null ? "" : account));
            ((GroupDetailActivity) getActivity()).shareHint();
            AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "CirclePage", "Click");
        });
    }


    /**
     * Item position the user must reach before the prompt shows, or Integer.MAX_VALUE when
     * disabled.
     */
    protected int mShareHintNum;

    /**
     * Subclass-specific type, passed to the presenter's initGroup.
     */
    abstract int getType();

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        LogUtils.e("onFirstUserVisible  index = " + index);
        initHeaderView();
        if (labelBean != null) {
            mPresenter.initGroup(mGroupName, getType(), labelBean);
        }
        mVideoPresenter.setFragmentVisible(true);
    }

    /**
     * Set by shieldSuccess when a post is removed while video is not visible. reStart consumes it
     * and clears it.
     */
    boolean needStop = false;

    /**
     * Set true in onUserVisible. It gates onResume, resumeVideo and checkVideoPlayState.
     */
    protected boolean isFragmentVisible;

    @Override
    public void onUserVisible() {
        Log.d(TAG, this + "onUserVisible() called");
        isFragmentVisible = true;
        resumeVideo();
        // A stored order that differs from the snapshot means the order changed while hidden. The
        // header is rebuilt and the list reloaded with the new order.
        if (orderByTime != GroupOrder.newInstance().isOrderTypeByTime(2)) {
            orderByTime = GroupOrder.newInstance().isOrderTypeByTime(2);
            initHeaderView();
            tvOrder.setText(orderByTime ? R.string.time_sort : R.string.hot_sort);
            refreshData();
        }
        if (mVideoPresenter != null && recyclerView != null) {
            mVideoPresenter.visible(recyclerView);
        }
    }

    @Override
    public void onUserInVisible() {
        Log.d("VideoPresenter", this + "onUserInVisible() called");
        if (mVideoPresenter != null) {
            mVideoPresenter.inVisible();
        }
    }

    @Override
    public void setNewListData(List<IPhotoItem> list) {
        if (mAdapter != null) {
            mAdapter.replaceData(list);
            getRecyclerView().scrollToPosition(0);
        }
        mVideoPresenter.loadOrRefresh(recyclerView);
    }

    @Override
    public void setLoadMoreData(ArrayList<IPhotoItem> list) {
        if (mAdapter != null) {
            // Any fling is halted before rows are appended, so the new rows are inserted while the
            // list is still.
            recyclerView.stopScroll();
            mAdapter.addData(list);
            Log.d(TAG, "setLoadMoreData() called with: list = [" + list + "]");
        }
    }

    @Override
    public void setLoadMoreState(boolean isSuccess, boolean hasMore) {
        if (mAdapter != null) {
            if (isSuccess) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreFail();
            }
            if (!hasMore) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onUploadDataChanged(List<IPhotoItem> list) {
        if (mAdapter == null) return;
        List<IPhotoItem> needInsert = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (IPhotoItem item : list) {
                UploadWorkInfo workInfo = (UploadWorkInfo) item;
                String groupName = workInfo.getGroup();
                boolean isGroupPost = false;
                if (!TextUtils.isEmpty(groupName)) {
                    String[] gps = groupName.split(",");
                    for (int i = 0; i < gps.length; i++) {
                        if (gps[i].equals(mGroupName)) {
                            isGroupPost = true;
                            break;
                        }
                    }
                }
                if (isGroupPost && labelBean != null) {
                    String tag = workInfo.getTags();
                    if (tag == null) {
                        tag = "";
                    }
                    String primaryTag = workInfo.getPrimaryTag();
                    int type = labelBean.getType();
                    if (type == 2) {
                        if (TextUtils.equals(labelBean.getLabel(), primaryTag)) {
                            needInsert.add(item);
                        } else if (tag.contains(labelBean.getLabel())) {
                            needInsert.add(item);
                        } else {
                            // A group upload that misses a type 2 label posts a switch event with
                            // pageType 0, but only while this fragment is both visible and
                            // user-visible.
                            if (this.isVisible()) {
                                if (this.getUserVisibleHint()) {
                                    RefreshTabEvent event = new RefreshTabEvent(RefreshTabEvent.TYPE_SWITCH);
                                    event.pageType = 0;
                                    EventBus.getDefault().post(event);
                                }
                            }
                        }
                    } else if (type == 0) {
                        needInsert.add(item);
                    }
                }
            }
        }

        List<IPhotoItem> data = mAdapter.getData();
        List<IPhotoItem> newList = new ArrayList<>();
        // Only pending uploads not already in the list are prepended; listed ones keep their rows.
        needInsert.removeAll(data);
        // New uploads come first and prior rows keep their order. The list is replaced and
        // scrolled to the top even when nothing new was inserted.
        newList.addAll(needInsert);
        newList.addAll(data);
        mAdapter.replaceData(newList);
        scrollToTop();
        mVideoPresenter.loadOrRefresh(recyclerView);
    }

    @Subscriber
    public void syncShieldPost(RefreshTabEvent event) {
        if (event.post == null) return;
        if (mAdapter == null) return;
        if (event.type == RefreshTabEvent.TYPE_MARK_CHANGE) {
            notifyMarkChange(event.post);
        }
    }

    protected void notifyMarkChange(DiscoverHotspot post) {
    }

    public void shieldSuccess(DiscoverHotspot post) {
        // The post is found by author and permlink. When video is visible, the player drops the
        // post at once. Otherwise the cleanup is deferred through needStop to reStart.
        int index = getPostIndex(post);
        if (index == -1) return;
        if (mAdapter == null) return;
        mAdapter.remove(index);
        boolean fragmentVisible = mVideoPresenter.getFragmentVisible();
        if (fragmentVisible) {
            PIxVideoPlayer.getInstance().deletePost(recyclerView);
        } else {
            needStop = true;
        }
    }

    /**
     * Linear scan that returns the first match as an index into the adapter's data list, which
     * excludes the header view. Items that are not DiscoverHotspot are skipped. Returns -1 when
     * there is no adapter, the list is empty, or nothing matches.
     */
    protected int getPostIndex(DiscoverHotspot post) {
        if (mAdapter == null) return -1;
        List<IPhotoItem> rawData = mAdapter.getData();
        if (rawData == null || rawData.size() == 0) return -1;
        int size = rawData.size();
        for (int pos = 0; pos < size; pos++) {
            IPhotoItem item = rawData.get(pos);
            if (item instanceof DiscoverHotspot) {
                if (TextUtils.equals(post.getAuthor(), ((DiscoverHotspot) item).getAuthor())
                        && TextUtils.equals(post.getPermlink(), ((DiscoverHotspot) item).getPermlink())) {
                    return pos;
                }
            }
        }

        return -1;
    }

    @Override
    protected KeyboardInputView getKeyboradView() {
        return mKeyBordView;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void refreshData() {
        // Reloads from the first page with true and hides the error layout, whether or not a
        // presenter exists.
        if (mPresenter != null) {
            mPresenter.loadData(true);
        }
        if (mErrorLayout != null) {
            mErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshByError() {
        refreshData();
    }

    @Override
    public void setEmptyView() {
        if (mAdapter != null && mAdapter.getEmptyView() == null) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_circle_publish, null, false);
            if (labelBean != null) {
                TextView tvContent = emptyView.findViewById(com.valvarel.pixbe.R.id.empty_content);
                if (labelBean.getType() == 1) {
                    tvContent.setText(R.string.empty_group_detail_mark);
                } else if (labelBean.getType() == 2) {
                    tvContent.setText(R.string.empty_group_detail_label);
                }
            }
            mAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Runs the inherited handling first, then logs an analytics event suffixed with the group
     * name. Nothing is logged when the group name is empty.
     */
    protected class WorkActionListener extends AdapterListener {
        public WorkActionListener(IPostActionBasePresenter presenter, FragmentActivity context, RecyclerView.Adapter adapter, boolean mIsGroupCreate) {
            super(presenter, context, adapter, mIsGroupCreate);
        }

        @Override
        public void onCommentClick(DiscoverHotspot dh, int position) {
            super.onCommentClick(dh, position);
            if (!TextUtils.isEmpty(mGroupName)) {
                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "comment_" + mGroupName);
            }
        }

        @Override
        public void onFavoriteBtnClick(DiscoverHotspot dh, int position) {
            super.onFavoriteBtnClick(dh, position);
            if (!TextUtils.isEmpty(mGroupName)) {
                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "like_" + mGroupName);
            }
        }

        @Override
        protected void transmitClick(DiscoverHotspot dh, int position) {
            super.transmitClick(dh, position);
            if (!TextUtils.isEmpty(mGroupName)) {
                AnalyticsUtils.getInstance().logEvent("CircleDetails_Actions", "Action", "transmit_" + mGroupName);
            }
        }
    }

    /**
     * Only logs data changes.
     */
    private AdapterDataChangeObserver mObserver = new AdapterDataChangeObserver() {
        @Override
        protected void listenerDataChanged() {
            Log.d(TAG, "listenerDataChanged() called");
        }
    };

    @Override
    public void onShowDialogLoading() {
        if (mAdapter != null) {
            if (!mAdapter.getData().isEmpty()) {
                if (mLoading != null) {
                    mLoading.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onHideDialogLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void reUpload(UploadWorkInfo uploadWorkInfo) {
        UploadManager1.INSTANCE.retryUpload(uploadWorkInfo);
    }

    @Override
    public void cancel(UploadWorkInfo uploadWorkInfo) {
        UploadManager1.INSTANCE.cancelUpload(uploadWorkInfo);
    }

    @Override
    public String getFrom() {
        return mFrom;
    }

    @Override
    public void showNetErrorMsg(Throwable e) {
        if (mAdapter != null) {
            if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                if (mErrorLayout != null) {
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mErrorLayout != null) {
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getFromType() {
        return 1;
    }


    /**
     * Returns 0 in grid mode, because StaggeredGridLayoutManager is not a LinearLayoutManager. It
     * also returns 0 when no row is completely visible (-1). The count includes the header at
     * position 0.
     */
    public int getFirstIndex() {
        if (mAdapter == null || getRecyclerView() == null) {
            return 0;
        }
        RecyclerView.LayoutManager manager = getRecyclerView().getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int index = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
            return index >= 0 ? index : 0;
        }
        return 0;
    }

    public GroupLabelBean getLabelBean() {
        return labelBean;
    }

    public void scrollToTop() {
        Log.d(TAG, "scrollToTop() called");
        if (mAdapter != null && getRecyclerView() != null) {
            // getItemCount includes the header, so this scroll runs whenever a header has been
            // added, even with no data.
            if (mAdapter.getItemCount() > 0) {
                getRecyclerView().scrollToPosition(0);
            }
        }
    }

    /**
     * Cleared in onResume once the fragment has been user-visible.
     */
    boolean isfirsrIn = true;

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() called");
        // Returns early until onUserVisible has marked the fragment visible.
        if (!isFragmentVisible) return;
        isfirsrIn = false;
        if (isFirst) {
            isfirsrIn = false;
        }
        resumeVideo();
    }

    private void resumeVideo() {
        // Only the visibility guard runs, so calls currently have no further effect.
        if (!isFragmentVisible) return;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("VideoPresenter", this + "onPause() called");
        // The video is paused and marked not visible, so a shieldSuccess arriving while paused
        // defers its player cleanup.
        mVideoPresenter.videopause();
        mVideoPresenter.setFragmentVisible(false);
    }

    /**
     * Marks video visible again. If a post was removed while hidden, the held view holder shows
     * its cover and is cleared with playback reset. Then playback restarts against the current
     * list and the deferred flag is cleared.
     */
    public void reStart() {
        if (mVideoPresenter != null) {
            mVideoPresenter.setFragmentVisible(true);
            if (needStop) {
                if (mVideoPresenter.getContinueVH() != null) {
                    mVideoPresenter.getContinueVH().unbindAndShowCover();
                    mVideoPresenter.setContinueVH(null);
                    mVideoPresenter.setPlaying(false);
                }
            }
            mVideoPresenter.videoRestart(recyclerView);
            needStop = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.e("onDestroyView  index = " + index);
    }

    @Override
    protected PixVideoView getPixVideoView() {
        return PIxVideoPlayer.getInstance().getMPixVideoView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStop() {
        // Video is marked not visible on every stop, but playback is stopped only when the
        // player's share flag is set.
        super.onStop();
        Log.d(TAG, "onStop() called");
        mVideoPresenter.setFragmentVisible(false);
        if (PIxVideoPlayer.getInstance().getWechatShare()) {
            mVideoPresenter.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Disposes the pending share-hint lookup and detaches the data observer registered in
        // initView.
        super.onDestroy();
        LogUtils.e("onDestroy  index = " + index);
        if (disposable != null) {
            disposable.dispose();
        }
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }

    }

    PixVideoManager mVideoManager;

    /**
     * Group video checks run only when VideoHelper allows playback and this fragment has been
     * shown.
     */
    public void checkVideoPlayState(int scrollY) {
        if (VideoHelper.getInstance().checkCanPlay()) {
            if (mVideoManager != null && isFragmentVisible) {
                mVideoManager.checkGroupVideo(recyclerView, scrollY);
            }
        }
    }

    ScrollToPlayHelper mScrollToPlayHelper;


    public void browseModeChanged() {
        // The preference is read first. List mode refreshes video playback when visible, and grid
        // mode stops the player inside setStagMode.
        boolean browseModeList = SharePreferenceUtils.groupBrowseModeList(getActivity());
        if (mAdapter == null || recyclerView == null) return;
        if (browseModeList) {
            setListMode();
            if (mVideoPresenter != null && isFragmentVisible) {
                mVideoPresenter.loadOrRefresh(recyclerView);
            }
        } else {
            setStagMode();
        }
    }

    /**
     * The refresh is delayed 50ms on the calling thread's looper, giving the view change time to
     * lay out before visible videos are checked.
     */
    public void viewChanged() {
        if (mVideoPresenter != null) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                mVideoPresenter.loadOrRefresh(recyclerView);
            }, 50);

        }
    }

    @Override
    public int setFragmentView() {
        return R.layout.fragment_group_detail_fragment;
    }
}
