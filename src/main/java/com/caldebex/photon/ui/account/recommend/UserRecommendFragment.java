/*
 * Registration-flow fragment that lists recommended users to follow and hands control back to its
 * host through a next-step button. initData uses a list passed in the arguments when a Bundle is
 * present; otherwise it fetches the first page from AccountService. Later pages are requested by
 * sending the name of the last shown user as a cursor, with mPageableData recording whether the
 * last page was reached. Pressing the next-step button sends one follow request for the accounts
 * chosen in the adapter. It then notifies the host activity, which supplies the listener in
 * onAttach.
 */
package com.caldebex.photon.ui.account.recommend;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.RecommendUser;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.EmptyContentHandler;
import com.caldebex.photon.utils.PageableData;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册引导推荐用户列表
 */
public class UserRecommendFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    TextView mTvRecommendTitle;
    Button mBtnNextStep;
    MultiStateView mStateView;
    Button mRetryBtn;

    public static final String DEFULT_LIST = "list";
    public static final String DEFULT_REGISTER = "register";
    /**
     * Number of users requested per page.
     */
    public static final int DEFULT_LIMIT = 12;

    private AccountService mAccountService;
    private HomeService mHomeService;
    private RegistRecommendAdapter mAdapter;
    /**
     * Counts pages locally and records whether the last page was reached; a first-page load resets
     * both values.
     */
    private PageableData mPageableData;
    private OnNextStepListener mListener;
    /**
     * Mirrors the adapter's loaded users; a first page replaces its contents, and later pages are
     * appended.
     */
    private List<RecommendUser> userInfos = new ArrayList<>();

    /**
     * Implemented by the host activity so it can move on when the next-step button is pressed;
     * onAttach picks it up.
     */
    public interface OnNextStepListener {
        void onNextStepClick();
    }

    public UserRecommendFragment() {}

    public static UserRecommendFragment newInstance(ArrayList<UserInfo> userInfos) {
        UserRecommendFragment fragment = new UserRecommendFragment();
        Bundle bundle = new Bundle();
        // The list is stored under the same "recommend_user" key that initData reads.
        bundle.putSerializable("recommend_user", userInfos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EmptyContentHandler contentHandler = new EmptyContentHandler(getContext());
        contentHandler.setIconVisible(View.GONE);
        // 2: empty state
        mStateView.setViewForState(contentHandler.getContentView(), 2);
        // Retry shows the loading view and requests the first page again.
        mRetryBtn.setOnClickListener(v -> {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadRecommendList("");
        });

        mAdapter = new RegistRecommendAdapter(RegistRecommendAdapter.ITEM_TYPE_USER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // loadMore uses the last shown user's name as the cursor for the next page.
        mAdapter.setOnLoadMoreListener(() -> loadMore(), mRecyclerView);

        mTvRecommendTitle.setText(getString(R.string.string_recommend_user_to_follow));
        mBtnNextStep.setText(getString(R.string.string_next_step));
        // 3: loading state
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        mPageableData = new PageableData(1);

        // With arguments present, the screen shows content immediately and makes no request, even
        // if no list is stored under the key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            ArrayList list = bundle.getParcelableArrayList("recommend_user");
            if (list != null) {
                mAdapter.replaceData(list);
            }
        } else {
            loadRecommendList("");
        }
    }

    /**
     * 加载推荐的用户列表
     *
     * @param lastAccount 当前要显示的列表的最后一个用户 account
     */
    public void loadRecommendList(final String lastAccount) {

        // A later-page request after the last page was reached ends load-more without a network
        // call.
        if (!TextUtils.isEmpty(lastAccount) && mPageableData.isLastPage()) {
            mAdapter.loadMoreEnd();
            return;
        }

        // An empty cursor means a first-page load. Example: after pages 1 and 2, a first-page load
        // sets the counter back to 1, while a load-more moves it from 2 to 3; the counter is not
        // sent with the request.
        if (TextUtils.isEmpty(lastAccount)) {
            mPageableData.setCurrentPage(1);
            mPageableData.setLastPage(false);
        } else {
            mPageableData.setCurrentPage(mPageableData.getCurrentPage() + 1);
        }

        // The request sends the cursor, the page size, the register source value and the interests
        // held by NewRecommendUtils, and it is cancelled when the fragment's view is destroyed.
        mAccountService.getRecommendUser(lastAccount, DEFULT_LIMIT, DEFULT_REGISTER, NewRecommendUtils.userInterests)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(new ModelSubscriber<List<RecommendUser>>() {
                    @Override
                    public void onSuccess(List<RecommendUser> data) {
                        // A non-empty page clears the last-page flag; a null or empty page sets it
                        // and leaves the loaded items as they are.
                        if (data != null && data.size() > 0) {
                            mPageableData.setLastPage(false);
                            if (TextUtils.isEmpty(lastAccount)) {
                                userInfos.clear();
                                userInfos.addAll(data);
                                mAdapter.replaceData(data);
                            } else {
                                userInfos.addAll(data);
                                mAdapter.addData(data);
                            }
                        } else {
                            mPageableData.setLastPage(true);
                        }

                        if (mPageableData.isLastPage()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        // Content or empty is decided from all items in the adapter, not just from
                        // this page.
                        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        // With items already loaded, a failure keeps them visible and marks the
                        // load-more footer as failed; with none, the error view offers retry.
                        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            mAdapter.loadMoreFail();
                        } else {
                            mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        }
                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public void loadMore() {
        // Does nothing while the list is empty, so a first page must be loaded by
        // loadRecommendList("") instead.
        if (mAdapter.getData().size() > 0) {
            String lastAccount = ((RecommendUser) mAdapter.getData().get(mAdapter.getData().size() - 1)).getName();
            loadRecommendList(lastAccount);
        }
    }

    private void followUsers() {
        // Requires an open session; the chosen accounts go out in a single call, and the outcome
        // is only logged.
        if (Session.isSessionOpend()) {
            AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", "1");
            AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Register_RecommendUser");
            mHomeService.followUser(mAdapter.followAccountList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelSubscriber<AccountInfo>() {
                        @Override
                        public void onSuccess(AccountInfo data) {
                            LogUtils.d("recommend user follow success.");
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            LogUtils.d("recommend user follow failure.");
                        }
                    });
        }
    }

    /**
     * Bound to the btn_recommend button. Any chosen follows are sent before the host is told to
     * move on, without waiting for the follow result.
     */
    void OnClick(View view) {
        if (view.getId() == R.id.btn_recommend) {
            if (!TextUtils.isEmpty(mAdapter.followAccountList())) {
                followUsers();
            }
            if (mListener != null) {
                mListener.onNextStepClick();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the host does not implement it, and the next-step click
        // then only sends follows.
        if (context instanceof OnNextStepListener) {
            mListener = (OnNextStepListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to a detached activity.
        if (mListener != null) {
            mListener = null;
        }
    }
}
