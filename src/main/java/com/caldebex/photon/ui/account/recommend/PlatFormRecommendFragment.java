/*
 * Shows a paged list of recommended users with follow buttons, pull-to-refresh and an error state
 * with a reload action. Every page request goes through one loader that asks for twelve users
 * after a cursor name, guarded by isRequesting so only one request runs at a time. Each result
 * either replaces or extends the adapter data, depending on mIsRefresh. A follow tap checks the
 * session, calls the follow service, then posts a RefreshUserFollowEvent on the event bus;
 * updateFollowResult consumes such events to sync follow flags and counts. The view fields are
 * assigned by the companion binding class.
 */
package com.caldebex.photon.ui.account.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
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
 * Serves as the adapter's follow listener and as the click listener for the reload text in the
 * error view.
 */
public class PlatFormRecommendFragment extends BaseFragment implements FollowListener<UserInfo>, View.OnClickListener {

    RecyclerView mRecyclerView;
    MultiStateView mStatusView;
    private TextView mTvReload;
    PixSwipeRefreshLayout mRefreshLayout;

    private CircleService mCircleService;
    private HomeService mHomeService;

    private RecommendUserPlatFormAdapter recommendAdapter;

    /**
     * Name of the last user in the most recently received non-empty page; it is the cursor for the
     * next page and is also reused by pull-to-refresh.
     */
    private String lastUserName;
    private MaterialDialog mDialog;

    @Override
    public void setData(Object data) {
    }

    /**
     * True while a page request is in flight; the loader sets it and both the success and failure
     * handlers clear it, so further loads are dropped until a response arrives.
     */
    private boolean isRequesting = false;

    public PlatFormRecommendFragment() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Both services come from the app's repository manager; the circle service loads pages and
        // the home service performs follows.
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tel_recommend, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // The reload text lives inside the error-state layout of the MultiStateView, so it is
        // looked up from that state's view rather than from the fragment root.
        mTvReload = (TextView) mStatusView.getView(MultiStateView.VIEW_STATE_ERROR).findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
        mTvReload.setOnClickListener(this);

        // progress(true, 0) builds an indeterminate spinner, and both cancel flags stop the user
        // from dismissing it.
        mDialog = new MaterialDialog.Builder(getContext()).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        recommendAdapter = new RecommendUserPlatFormAdapter();
        recommendAdapter.bindToRecyclerView(mRecyclerView);
        recommendAdapter.setFollowListener(this);

        // Reaching the end of the list calls loadMore, which requests the page after lastUserName.
        recommendAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only UserInfo rows open a profile: the signed-in user goes to their own home page, and
        // anyone else goes to the guest page with the profile nickname, or an empty string when
        // the detail or profile is null.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity data = (MultiItemEntity) adapter.getItem(position);
            if (data instanceof UserInfo) {
                UserInfo userInfo = (UserInfo) data;
                if (Session.isOwnerUser(userInfo.getName())) {
                    ActivityHelper.launchHomePage(getActivity());
                } else {
                    UserInfoDetailBean userInfoDetailBean = userInfo.getUserInfoDetail();
                    String nickName = "";
                    UserInfoDetail userProfile;
                    if (userInfoDetailBean != null && (userProfile = userInfoDetailBean.getProFile()) != null) {
                        nickName = userProfile.getNickname();
                    }
                    ActivityHelper.launchGuestHomePage(getActivity(), userInfo.getName(), null, null, nickName);
                }
            }
        });

        // Pull-to-refresh reuses the current cursor but marks the load as a refresh, so the
        // adapter data is replaced instead of appended.
        mRefreshLayout.setOnRefreshListener(() -> {
            loadRecommendSimpleUser(lastUserName, true);
        });
        // An empty cursor requests the first page.
        loadRecommendSimpleUser("");
    }

    private void loadMore() {
        loadRecommendSimpleUser(lastUserName);
    }

    private boolean mIsRefresh;

    /**
     * The single-argument overload resets mIsRefresh to false, so the flag is set after that call;
     * the response comes back through the main-thread scheduler and reads the value set here. If a
     * request is already running, no new one starts, but the flag still applies to the pending
     * response.
     */
    private void loadRecommendSimpleUser(String lastName, boolean isRefresh) {
        loadRecommendSimpleUser(lastName);
        mIsRefresh = isRefresh;
    }

    private void loadRecommendSimpleUser(String lastName) {
        // Drops the call while another page request is pending.
        if (isRequesting) return;
        mIsRefresh = false;
        isRequesting = true;
        // 12 is the page size. The request runs on a new thread, the result is delivered on the
        // main thread, and the subscription ends when the fragment is destroyed.
        mCircleService.loadRecommendSimpleUser(lastName, 12)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .subscribe(new IRecommend());
    }

    /**
     * Routes each page response to the success or failure handler; the failure code is not
     * inspected.
     */
    private class IRecommend extends ModelSubscriber<List<UserInfo>> {

        @Override
        public void onSuccess(List<UserInfo> data) {
            loadRecommendSuccess(data);
        }

        @Override
        public void onFailure(String code) {
            loadRecommendFailed();
        }
    }

    /**
     * Stops the spinner and the load-more footer, then keeps the list visible if it already has
     * rows and otherwise shows the error state with its reload text.
     */
    private void loadRecommendFailed() {
        isRequesting = false;
        mRefreshLayout.setRefreshing(false);
        recommendAdapter.loadMoreFail();
        if (recommendAdapter.getData().size() > 0) {
            mStatusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mStatusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }


    /**
     * A non-empty page moves lastUserName to its final entry; for example, a page ending with user
     * "b" makes the next request start after "b". A null or empty page ends load-more. The content
     * state is shown whenever the adapter holds any row.
     */
    private void loadRecommendSuccess(List<UserInfo> data) {
        isRequesting = false;
        mRefreshLayout.setRefreshing(false);
        if (data != null && data.size() > 0) {
            // The UserInfo rows are copied into a MultiItemEntity list because the adapter is
            // typed on that interface.
            List<MultiItemEntity> datas = new ArrayList<>();
            datas.addAll(data);
            if (mIsRefresh) {
                recommendAdapter.replaceData(datas);
            } else {
                recommendAdapter.addData(datas);
            }
            lastUserName = data.get(data.size() - 1).getName();
            recommendAdapter.loadMoreComplete();
        } else {
            recommendAdapter.loadMoreEnd();
        }
        if (recommendAdapter.getData().size() > 0) {
            mStatusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void onFollowUserClick(UserInfo data, int position) {
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "PixbeApp");
        SessionHelper.isSessionOpened(getActivity(), () -> {
            followUser(data, position);
        }, () -> {
        });
    }

    /**
     * Marks the row as loading and redraws it before the network call, so the button shows
     * progress while the request runs.
     */
    private void followUser(UserInfo data, int position) {
        data.setFollowLoading(true);
        recommendAdapter.notifyItemChanged(position);
        mHomeService.followUser(data.getName())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY))
                .subscribe(new ModelSubscriber<AccountInfo>() {
                    @Override
                    public void onSuccess(AccountInfo accountInfo) {
                        // On success the row is marked as followed, and the user's json_metadata
                        // is parsed with Gson to get the avatar URL and nickname for the broadcast
                        // event.
                        data.setFollowLoading(false);
                        data.setIs_follow(true);
                        recommendAdapter.notifyItemChanged(position);
                        String json_metadata = data.getJson_metadata();
                        Gson g = new GsonBuilder().create();
                        UserInfoDetailBean bean = g.fromJson(json_metadata, new TypeToken<UserInfoDetailBean>() {
                        }.getType());
                        // If this fragment is registered on the bus, updateFollowResult finds the
                        // row already followed and leaves its follower count unchanged.
                        EventBus.getDefault().post(new RefreshUserFollowEvent(data.getName(), bean.getProFile().getHeaderUrl(), bean.getProFile().getNickname(), true));
                    }

                    @Override
                    public void onFailure(String code) {
                        // Clears the loading state, then picks a response: an expired token goes
                        // to the session handler, an unknown error shows a generic follow-failed
                        // toast, and any other code shows a toast mapped from that code.
                        data.setFollowLoading(false);
                        recommendAdapter.notifyItemChanged(position);
                        if (ResponseCode.isInValidToken(code)) {
                            SessionHelper.tokenExpired(getActivity(), null);
                        } else if (ResponseCode.isUnknownError(code)) {
                            PixbeToastUtils.showShort(getString(R.string.string_failed_follow_user));
                        } else {
                            PixbeToastUtils.showToastByCode(getActivity(), code);
                        }
                    }
                });
    }

    @Subscriber
    public void updateFollowResult(RefreshUserFollowEvent event) {

        if (!TextUtils.isEmpty(event.getAccount())) {
            for (int i = 0; i < recommendAdapter.getData().size(); i++) {
                MultiItemEntity multiItemEntity = recommendAdapter.getData().get(i);
                if (multiItemEntity instanceof UserInfo) {
                    UserInfo userInfo = (UserInfo) multiItemEntity;
                    if (userInfo.getName().equals(event.getAccount())) {
                        // Checking first keeps the count from changing twice when the same status
                        // arrives again.
                        if (userInfo.isIs_follow() != event.isStatus()) {
                            userInfo.setIs_follow(event.isStatus());
                            userInfo.setFollower_count(userInfo.getFollower_count() + (event.isStatus() ? 1 : -1));
                        }
                    }
                }
                recommendAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Only the reload text in the error view is handled here: it shows the loading state and
        // restarts from the first page.
        int id = view.getId();
        if (id == com.valvarel.pixbe.R.id.no_follow_discover) {
            mStatusView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadRecommendSimpleUser("");
        }
    }
}
