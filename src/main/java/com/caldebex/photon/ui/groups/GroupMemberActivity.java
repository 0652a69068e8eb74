/*
 * Shows a group's members as a paged list sorted under level headers, with pull-to-refresh,
 * load-more and the retry button all leading into getGroupMemberInfo. Each response goes to
 * getGroupMemberSuccess, which adds a header row wherever the member level changes. It relies on
 * lastLevel and on the cursor and last-page flag in mPageableData, which carry over between pages;
 * a first load resets them. Tapping a member's child view follows that user once a session is
 * open, and the result is posted as RefreshUserFollowEvent. Bus handlers then update follow state
 * and remark names in rows already loaded.
 */
package com.caldebex.photon.ui.groups;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.GroupMemberWrapper;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.adapter.CircleMemberItemAdapter;
import com.caldebex.photon.ui.adapter.provider.LevelTitleBean;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GroupMemberActivity extends BaseActivity {
    /**
     * Extra key for the boolean set by genIntent; initData decides the invite button's visibility
     * from the creator extra instead.
     */
    public static final String PARAMS_SHOW_VIEW_GROUP_BTN = "show_view_group_btn";

    private static final String PARAMS_GROUP_MEMBER_NUMBER = "group_member_number";
    private static final String PARAMS_GROUP_NAME = "group_name";
    private static final String PARAMS_GROUP_CREATOR = "params_group_creator";

    Toolbar mToolbar;
    TextView toolbarTitle;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    MultiStateView multiStateView;
    Button mRetryBtn;
    TextView mViewGroupBtn;
    private MaterialDialog mDialog;
    /**
     * Level of the most recent header added to the list; -1 means none yet, so the first member of
     * a fresh load always gets a header.
     */
    private int lastLevel = -1;
    private CircleMemberItemAdapter mAdapter;
    private CircleService mCircleService;
    private HomeService mHomeService;
    private String mGroupName;
    private String mGroupCreator;

    /**
     * Holds the paging cursor (the name of the last member received) and the last-page flag
     * between requests.
     */
    private PageableData mPageableData;

    /**
     * Set while a member request is in flight so that a refresh, a load-more or a retry arriving
     * meanwhile is dropped instead of sending a second request with the same cursor.
     */
    private boolean mIsRequesting = false;

    public static Intent genIntent(Context context, String groupName, int groupMemberNum) {
        return genIntent(context, groupName, groupMemberNum, false);
    }

    /**
     * Stores the group name, a member count and the button flag; no creator extra is set, so
     * mGroupCreator reads as null.
     */
    public static Intent genIntent(Context context, String groupName, int groupMemberNum, boolean isShowViewGroupBtn) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra(PARAMS_GROUP_NAME, groupName);
        intent.putExtra(PARAMS_GROUP_MEMBER_NUMBER, groupMemberNum);
        intent.putExtra(PARAMS_SHOW_VIEW_GROUP_BTN, isShowViewGroupBtn);

        return intent;
    }

    /**
     * Carries the creator name that initData checks against the current session to decide whether
     * the invite button shows.
     */
    public static Intent genIntent(Context context, String groupName, String groupCreator) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra(PARAMS_GROUP_NAME, groupName);
        intent.putExtra(PARAMS_SHOW_VIEW_GROUP_BTN, false);
        intent.putExtra(PARAMS_GROUP_CREATOR, groupCreator);

        return intent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_circle_member;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mGroupName = intent.getStringExtra(PARAMS_GROUP_NAME);
        mGroupCreator = intent.getStringExtra(PARAMS_GROUP_CREATOR);

        // Only the creator of the group sees the invite button; any other user, or a missing
        // creator, hides it.
        boolean showViewGroupBtn = Session.isOwnerUser(mGroupCreator);
        if (showViewGroupBtn) {
            mViewGroupBtn.setVisibility(View.VISIBLE);
            mViewGroupBtn.setOnClickListener((view) -> {
                inviteMember();
            });
        } else {
            mViewGroupBtn.setVisibility(View.GONE);
        }
        mPageableData = new PageableData("");

        init();
        getGroupMemberInfo(true);
        setGroupsMemberNum();
    }

    private void inviteMember() {
        Intent intent = new Intent(GroupMemberActivity.this, GroupInviteMemberAct.class);
        intent.putExtra("groupName", mGroupName);
        startActivity(intent);
    }

    /**
     * Wires the toolbar, refresh, load-more, retry and item-click handlers and replaces the
     * empty-state view with a custom image and text.
     */
    private void init() {
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener((v) -> finish());

        mSwipeRefreshLayout.setOnRefreshListener(() -> getGroupMemberInfo(true));

        // Spinner-only progress dialog that can't be dismissed by touch or back, so the user waits
        // until followUser's request ends.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        mAdapter = new CircleMemberItemAdapter(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(() -> getGroupMemberInfo(false), mRecyclerView);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultiItemEntity itemEntity = mAdapter.getItem(position);
            if (itemEntity instanceof UserInfoDetail) {
                UserInfoDetail userInfo = (UserInfoDetail) itemEntity;
                // Following needs a logged-in session; the follow runs only through
                // SessionHelper's callback.
                SessionHelper.isSessionOpened(this, () -> {
                    followUser(userInfo);
                });
            }
        });

        mRetryBtn.setOnClickListener(view -> getGroupMemberInfo(true));

        EmptyContentHandler handler = new EmptyContentHandler(this);
        handler.setImageResId(R.drawable.home_user_no_upload);
        handler.setText(R.string.empty_user_earnings);
        multiStateView.setViewForState(handler.getContentView(), MultiStateView.VIEW_STATE_EMPTY);
    }

    /**
     * Sets the toolbar title to a fixed string resource; no member count is shown.
     */
    private void setGroupsMemberNum() {
        toolbarTitle.setText(R.string.menber_title);
    }

    /**
     * Fetches 12 members per request, starting after the cursor; first=true restarts from an empty
     * cursor and replaces the list, false appends the next page.
     */
    private void getGroupMemberInfo(final boolean first) {
        if (mIsRequesting) {
            return;
        }

        // A load-more after the last page only closes the load-more view, with no request.
        if (!first && mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
            return;
        }

        if (first) {
            mPageableData.setCurrentCursor("");
            mPageableData.setLastPage(false);
            // Resetting lastLevel makes the first member of the new list start a fresh header even
            // if its level equals the previous list's last level.
            lastLevel = -1;
            mSwipeRefreshLayout.setRefreshing(true);
        }

        mIsRequesting = true;
        mCircleService.getGroupMemberInfo(mGroupName, mPageableData.getCurrentCursor(), 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<GroupMemberWrapper<UserInfoDetail>>() {
                    @Override
                    public void onSuccess(GroupMemberWrapper<UserInfoDetail> userInfoDetailGroupMemberWrapper) {
                        mIsRequesting = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        getGroupMemberSuccess(userInfoDetailGroupMemberWrapper, first);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mIsRequesting = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        getGroupMemberFailure(errorCode);
                    }
                });

    }

    /**
     * Builds the rows for one page, merges them into the adapter, then sets the view state and
     * load-more state from the result.
     */
    private void getGroupMemberSuccess(PageInfo<UserInfoDetail> infoDetailPageInfo, boolean isFirstLoad) {
        List<MultiItemEntity> memberList = new ArrayList<>();
        // An empty or null page marks the end of paging, yet addNoCreator still runs, so on a
        // first load with no creator the placeholder rows appear instead of the empty view.
        if (infoDetailPageInfo == null || infoDetailPageInfo.getList() == null || infoDetailPageInfo.getList().size() <= 0) {
            addNoCreator(isFirstLoad, memberList);
            mPageableData.setLastPage(true);
        } else {
            List<UserInfoDetail> infoDetailList = infoDetailPageInfo.getList();
            addNoCreator(isFirstLoad, memberList);
            int size = infoDetailList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    UserInfoDetail infoDetail = infoDetailList.get(i);
                    // A header is inserted whenever a member's level differs from the previous
                    // one, even across pages. E.g. with lastLevel -1 and levels 2,2,1: header 2,
                    // A, B, header 1, C; A is marked as the first item, and B gets a space line
                    // because it closes the level-2 group.
                    if (infoDetail.getMemberLevel() != lastLevel) {
                        LevelTitleBean levelTitleBean = new LevelTitleBean();
                        levelTitleBean.setLevel(infoDetail.getMemberLevel());
                        memberList.add(levelTitleBean);
                        this.lastLevel = infoDetail.getMemberLevel();
                        if (i != 0) {
                            infoDetailList.get(i - 1).setShowSpaceLine(true);
                        } else {
                            infoDetail.setShowSpaceLine(true);
                        }
                    }
                    memberList.add(infoDetail);
                }
            }
            // Paging ends only when a page comes back empty; a short page still leaves the flag
            // false, so one more request follows.
            mPageableData.setLastPage(false);
            // The next request continues after the name of this page's last member.
            mPageableData.setCurrentCursor(infoDetailList.get(infoDetailList.size() - 1).getName());
        }

        if (isFirstLoad) {
            mAdapter.replaceData(memberList);
        } else {
            mAdapter.addData(memberList);
        }

        // Chooses content or empty state from the adapter's whole list, not just this page, so an
        // empty later page keeps earlier rows visible.
        List<MultiItemEntity> data = mAdapter.getData();
        if (data != null && data.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }

        if (mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        if (isFirstLoad) {
            List<MultiItemEntity> mAdapterData = mAdapter.getData();
            // Exactly two rows that are a level-2 header and a level-2 member (such as the
            // no-creator placeholder alone) means the list holds one entry; the invite footer is
            // then added in place of further paging.
            if (mAdapterData.size() == 2) {
                MultiItemEntity entity = mAdapterData.get(0);
                MultiItemEntity secondEntity = mAdapterData.get(1);
                if (entity instanceof LevelTitleBean && ((LevelTitleBean) entity).getLevel() == 2 && (secondEntity instanceof UserInfoDetail) && ((UserInfoDetail) secondEntity).getMemberLevel() == 2) {
                    mAdapter.removeAllFooterView();
                    // Ends load-more with the true flag before the invite footer is added, so
                    // paging stops on this short list.
                    mAdapter.loadMoreEnd(true);
                    View footerView = getLayoutInflater().inflate(R.layout.footer_group_invite, null, false);
                    TextView button = footerView.findViewById(R.id.invite_group_member);
                    button.setOnClickListener((v) -> {
                        inviteMember();
                    });
                    mAdapter.addFooterView(footerView);
                }
            }
        }

    }

    /**
     * On a first load of a group with no creator, adds a level-2 header and a placeholder entry.
     * It sets lastLevel to 2 so that real level-2 members on the page don't repeat that header.
     */
    private void addNoCreator(boolean isFirstLoad, List<MultiItemEntity> memberList) {
        if (TextUtils.isEmpty(mGroupCreator) && isFirstLoad) {
            lastLevel = 2;
            LevelTitleBean levelTitleBean = new LevelTitleBean();
            levelTitleBean.setLevel(lastLevel);
            memberList.add(levelTitleBean);
            // 没有群主时添加占位条目
            UserInfoDetail info = new UserInfoDetail();
            info.setNickname(getString(R.string.string_no_group_creator));
            info.setHeaderUrl("");
            info.setShowSpaceLine(true);
            memberList.add(info);
        }
    }

    /**
     * With rows already shown, a failed request keeps them visible; only an empty list switches to
     * the error state, whose retry button reloads. An invalid token starts the token-expired flow,
     * which reloads from the first page.
     */
    private void getGroupMemberFailure(String errorCode) {
        List<MultiItemEntity> data = mAdapter.getData();
        if (data != null && data.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, () -> getGroupMemberInfo(true));
        }
    }

    /**
     * Logs two analytics events, then shows the blocking dialog; both the success and failure
     * paths dismiss it.
     */
    private void followUser(final UserInfoDetail userInfoDetail) {
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
        // 添加 Type 分类模块
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "CircleMemberList");

        mDialog.show();
        mHomeService.followUser(userInfoDetail.getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo s) {
                        followUserSuccess(userInfoDetail);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        followUserFailed(errorCode);
                    }
                });
    }

    private void followUserSuccess(UserInfoDetail data) {
        mDialog.dismiss();
        // Posts the new follow state (true) with the user's name, avatar and nickname;
        // updateFollowResult in this class handles this same event type.
        EventBus.getDefault().post(new RefreshUserFollowEvent(data.getName(), data.getHeaderUrl(),
                data.getNickname(), true));
    }

    private void followUserFailed(String errorCode) {
        mDialog.dismiss();
        if (ResponseCode.isInValidToken(errorCode)) {
            // Unlike the list request, no retry callback is passed, so the follow is not repeated
            // after login.
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                getGroupMemberInfo(true);
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });
    }

    @Subscriber
    public void updateFollowResult(RefreshUserFollowEvent event) {
        if (!TextUtils.isEmpty(event.getAccount())) {//空值校验
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i) instanceof UserInfoDetail) {
                    UserInfoDetail userInfo = (UserInfoDetail) mAdapter.getData().get(i);
                    if (TextUtils.equals(userInfo.getName(), event.getAccount())) {
                        if (userInfo.isFollow() != event.isStatus()) {
                            userInfo.setFollow(event.isStatus());
                            userInfo.setFansCount(userInfo.getFansCount() + (event.isStatus() ? 1 : -1));
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        for (MultiItemEntity bean : mAdapter.getData()) {
            if (bean instanceof UserInfoDetail) {
                UserInfoDetail userInfoDetail = (UserInfoDetail) bean;
                if (event.getAccountName().equals(userInfoDetail.getName())) {
                    userInfoDetail.setFollowingRemark(event.getRemakeName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
