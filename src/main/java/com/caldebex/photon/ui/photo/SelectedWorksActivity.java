/*
 * Shows a paged, pull-to-refresh list of curated photo sections, each a header followed by its
 * posts, for the section id passed in the launch intent. Every load path goes through
 * getSelectedWorksList, with loadType 0 to replace the list, 1 to append older sections and 2 to
 * prepend newer ones. The request anchors on the first or last section header already in the
 * adapter, and mIsRequesting keeps only one request in flight. Event-bus subscribers and sign-in
 * results patch follow state, remarks and whole posts in the shared adapter data, or reload it.
 */
package com.caldebex.photon.ui.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.event.RefreshDetailEvent;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.SelectedWorksInfo;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SelectedWorksActivity extends BaseActivity
        implements ISelectedWorksListener.FollowButtonAction {

    /**
     * Intent extra key; the section id travels as a String and is parsed to an int in initData and
     * onActivityResult.
     */
    private static final String PARAMS_SECTION_ID = "section_id";
    MultiStateView mStateView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Button mRetryBtn;
    RecyclerView mRecyclerView;
    TextView toolbarTitle;
    Toolbar mToolbar;

    private SelectedWorksAdapter mAdapter;
    private CommonService mCommonService;
    private PageableData mPageableData;
    private boolean mIsRequesting = false;

    /**
     * Builds the launch intent; sectionId should be a decimal number, because initData parses it
     * with Integer.parseInt.
     */
    public static Intent getIntent(Context context, String sectionId) {
        Intent intent = new Intent(context, SelectedWorksActivity.class);
        intent.putExtra(PARAMS_SECTION_ID, sectionId);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Runs before initData, so mCommonService is ready for the first getSelectedWorksList
        // call.
        mCommonService = appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbarTitle.setText(R.string.selected_works_title);
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        String sectionId = getIntent().getStringExtra(PARAMS_SECTION_ID);
        // A missing extra gives PageableData a starting section of -1, the same value
        // onActivityResult uses when no usable id exists.
        int sectionIdNum = -1;
        if (sectionId != null) {
            sectionIdNum = Integer.parseInt(sectionId);
        }
        mPageableData = new PageableData(sectionIdNum);

        EmptyContentHandler emptyHandler = new EmptyContentHandler(this);
        emptyHandler.setText(R.string.string_empty_data);
        emptyHandler.setIconVisible(View.GONE);
        mStateView.setViewForState(emptyHandler.getContentView(),
                MultiStateView.VIEW_STATE_EMPTY);
        // Retry from the error view reruns a full replace (type 0) and shows the refresh spinner
        // while it runs.
        mRetryBtn.setOnClickListener(v -> {
            mSwipeRefreshLayout.setRefreshing(true);
            getSelectedWorksList(0);
        });

        // Pull-to-refresh asks for sections newer than the first header (type 2) instead of
        // reloading everything.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getSelectedWorksList(2));

        mAdapter = new SelectedWorksAdapter(this);
        // Wraps the shared follow handling to also log an analytics event for follows made from
        // this screen.
        mAdapter.setWorksListener(new SimpleSelectedWorksListener(this, this, this) {
            @Override
            public void onFollowBtnClick(DiscoverHotspot post, boolean isFollow) {
                super.onFollowBtnClick(post, isFollow);
                AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "EditorChoice");
            }
        });
        // Reaching the end of the list requests older sections (type 1) anchored on the last
        // header.
        mAdapter.setOnLoadMoreListener(() -> getSelectedWorksList(1), mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Item animations are off, so the notifyDataSetChanged and notifyItemRangeChanged calls
        // below redraw rows without animating them.
        mRecyclerView.setItemAnimator(null);

        mSwipeRefreshLayout.setRefreshing(true);
        getSelectedWorksList(0);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_selected_works;
    }

    /**
     * Shows a one-time popup pointing at the first post's follow/favourite icon, but only when the
     * guide flag is unset and the app reports an update. It is called after the first full load.
     */
    private void showGuideIfNeed() {
        if (SharePreferenceUtils.getGuideSelectWork(SelectedWorksActivity.this)) {
            return;
        }

        if (!PhotonApplication.mInstance.isUpdate) {
            return;
        }
        final ViewTreeObserver treeObserver = getWindow().getDecorView().getViewTreeObserver();
        // Waits for the next layout pass so the freshly replaced rows exist and can be measured.
        // The listener removes itself first so the popup is tried at most once per call.
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                treeObserver.removeOnGlobalLayoutListener(this);
                int firstWorkView = mAdapter.getFirstWorkView();
                if (firstWorkView == -1) {
                    return;
                }
                View imageView = mAdapter.getViewByPosition(firstWorkView, R.id.follow_favorite_status);
                if (imageView == null) {
                    return;
                }
                int[] loc = new int[2];
                imageView.getLocationOnScreen(loc);
                // If the icon's bottom falls below the screen it is scrolled into view: for
                // example, a bottom at 2000 px on a 1920 px screen scrolls the list by 80 px.
                int bottomY = loc[1] + imageView.getMeasuredHeight();
                if (bottomY > ScreenUtils.getScreenHeight()) {
                    mRecyclerView.scrollBy(0, bottomY - ScreenUtils.getScreenHeight());
                }

                View inflate = View.inflate(SelectedWorksActivity.this, R.layout.pop_guide_select_mark, null);
                final PopupWindow popupWindow = new PopupWindow();
                popupWindow.setBackgroundDrawable(null);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setContentView(inflate);
                // -2 is WRAP_CONTENT, so the popup takes its layout's natural size.
                popupWindow.setWidth(-2);
                popupWindow.setHeight(-2);
                // The popup is placed 23dp to the left and lifted by the icon's height plus 55dp,
                // so it sits above the icon instead of below it.
                popupWindow.showAsDropDown(imageView, -SizeUtils.dp2px(23), -imageView.getMeasuredHeight() - SizeUtils.dp2px(55));
                // The flag is stored only after the popup is shown, so an early return above lets
                // the guide appear on a later load.
                SharePreferenceUtils.putGuideSelectWork(SelectedWorksActivity.this, true);
            }
        });

    }

    // loadType: 0 = refresh, 1 = load more (older sections), 2 = pull for newer sections
    private void getSelectedWorksList(int loadType) {

        // Calls made while a request is running are dropped, not queued, so a pull-to-refresh
        // during load-more does nothing.
        if (mIsRequesting) {
            return;
        }

        // Once a load-more has come back empty, later load-more calls only show the end footer
        // without hitting the network.
        if (loadType == 1 && mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
            return;
        }

        mIsRequesting = true;
        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            SelectedWorksSection currentSection = null;

            // Newer sections are fetched relative to the first header in the list, and older ones
            // relative to the last. For type 0 the current page keeps its earlier value, either
            // the starting section id or the last anchor used.
            if (loadType == 2) {
                for (MultiItemEntity item : mAdapter.getData()) {
                    if (item instanceof SelectedWorksSection) {
                        currentSection = (SelectedWorksSection) item;
                        break;
                    }
                }
            } else if (loadType == 1) {
                for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
                    if (mAdapter.getData().get(i) instanceof SelectedWorksSection) {
                        currentSection = (SelectedWorksSection) mAdapter.getData().get(i);
                        break;
                    }
                }
            }

            if (currentSection != null) {
                mPageableData.setCurrentPage(currentSection.getId());
            }
        }

        // The server gets the anchor section id plus the load type. Binding to DESTROY drops the
        // result if the activity is gone, so the callbacks never touch destroyed views.
        mCommonService.getSelectedWorksList(mPageableData.getCurrentPage(), loadType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<PageInfo<SelectedWorksInfo>>() {

                    @Override
                    public void onSuccess(PageInfo<SelectedWorksInfo> data) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mIsRequesting = false;
                        List<MultiItemEntity> arrays = new ArrayList<>();
                        boolean isData = false;
                        if (data == null) {
                            // Only a load-more marks the last page. An empty refresh or pull
                            // leaves the flag alone, and nothing in this activity clears it.
                            if (loadType == 1) {
                                mPageableData.setLastPage(true);
                            }
                        } else {
                            if (data.getList() != null && data.getList().size() > 0) {
                                isData = true;
                            }
                            if (!isData && loadType == 1) {
                                mPageableData.setLastPage(true);
                            }
                            if (isData) {
                                for (SelectedWorksInfo item : data.getList()) {
                                    arrays.add(new SelectedWorksSection(item.getId(), item.getSection(), item.getReleaseTime(), item.getTitle(), item.getBrief()));
                                    arrays.addAll(item.getPosts());
                                }
                            }
                        }

                        // Only a full replace triggers the guide, because it needs the first post
                        // to be the top rows.
                        if (loadType == 0) {
                            mAdapter.replaceData(arrays);
                            showGuideIfNeed();
                        } else if (loadType == 2) {
                            mAdapter.addData(0, arrays);
                            // After prepending, the list is nudged 200 px back toward the top so
                            // the new sections show.
                            mRecyclerView.scrollBy(0, -200);
                        } else if (loadType == 1) {
                            mAdapter.addData(arrays);
                        }

                        List<MultiItemEntity> lasdAdapterData = mAdapter.getData();
                        if (lasdAdapterData != null && lasdAdapterData.size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }


                        // Sets the load-more footer for the next scroll: "end" stops further
                        // load-more triggers, "complete" re-arms them.
                        if (mPageableData.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        mIsRequesting = false;
                        List<MultiItemEntity> data = mAdapter.getData();
                        if (data != null && data.size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            mAdapter.loadMoreFail();
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }


    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        List<MultiItemEntity> adapterData = mAdapter.getData();
        if (adapterData != null && adapterData.size() > 0) {
            for (MultiItemEntity item : adapterData) {
                if (item instanceof DiscoverHotspot) {
                    DiscoverHotspot discoverHotspot = (DiscoverHotspot) item;
                    if (!TextUtils.isEmpty(discoverHotspot.getBlog()) && discoverHotspot.getBlog().equals(event.getAccount())) {
                        discoverHotspot.setBlog_follow(event.isStatus());
                    }

                    if (discoverHotspot.getAuthor().equals(event.getAccount())) {
                        discoverHotspot.setFollow(event.isStatus());
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful sign-in the list is reloaded from the launch section id, or from -1
        // when the extra is absent or not a number. Cancelling leaves the list unchanged.
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                if (getIntent().hasExtra(PARAMS_SECTION_ID)) {
                    try {

                        int id = Integer.parseInt(getIntent().getStringExtra(PARAMS_SECTION_ID));
                        mPageableData.setCurrentPage(id);
                        getSelectedWorksList(0);
                    } catch (NumberFormatException e) {
                        mPageableData.setCurrentPage(-1);
                        getSelectedWorksList(0);
                    }
                } else {
                    mPageableData.setCurrentPage(-1);
                    getSelectedWorksList(0);
                }
            }

            @Override
            public void onResultCancel() {

            }
        });
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        List<MultiItemEntity> adapterData = mAdapter.getData();
        for (MultiItemEntity item : adapterData) {
            if (item instanceof DiscoverHotspot) {
                DiscoverHotspot discoverHotspot = (DiscoverHotspot) item;
                if (discoverHotspot.getAuthor().equals(event.getAccountName())) {
                    discoverHotspot.setFollowingRemark(event.getRemakeName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscriber
    public void refreshDetailResult(RefreshDetailEvent event) {
        DiscoverHotspot discoverHotspot = event.getDiscoverHotspot();

        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) instanceof DiscoverHotspot) {
                DiscoverHotspot itemPost = (DiscoverHotspot) mAdapter.getData().get(i);
                if (itemPost.getAuthor().equals(discoverHotspot.getAuthor())) {
                    if (itemPost.getPermlink().equals(discoverHotspot.getPermlink())) {
                        mAdapter.setData(i, discoverHotspot);
                        mAdapter.notifyItemRangeChanged(i + mAdapter.getHeaderLayoutCount(), 1, true);
                    } else {
                        if (itemPost.isFollow() != discoverHotspot.isFollow()) {
                            itemPost.setFollow(discoverHotspot.isFollow());
                            mAdapter.notifyItemRangeChanged(i + mAdapter.getHeaderLayoutCount(), 1, true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showFollowLoading(DiscoverHotspot post) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideFollowLoading(DiscoverHotspot post) {

    }

    @Override
    public void resetFollowLoading(DiscoverHotspot post) {

    }
}
