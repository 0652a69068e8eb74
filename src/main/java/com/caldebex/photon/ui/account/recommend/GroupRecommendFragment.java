/*
 * Shows a pageable list of interest groups the user can join and forwards the next-step tap to the
 * host activity. The view fields are bound from outside before initData runs. initData either
 * shows groups passed in through newInstance arguments or fetches the first page from
 * AccountService. Further pages come from the adapter's load-more callback, which uses the last
 * shown group's name as the cursor and PageableData to track the page number and the end of the
 * list. Tapping the button sends the selected groups through CircleService when a session is open,
 * then calls OnGroupRecommendListener.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.CircleService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.InterestGroups;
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
 * 入驻流程——推荐入驻
 */
public class GroupRecommendFragment extends BaseFragment {
    /**
     * Passed as the third argument of getRecommendGroup here and in NewRecommendUtils, with
     * DEFULT_LIMIT as the page size.
     */
    public static final String DEFULT_REGISTER = "register";
    public static final int DEFULT_LIMIT = 12;
    public static final String DEFULT_LIST = "list";

    private RegistRecommendAdapter mAdapter;
    private PageableData mPageableData;
    private AccountService mAccountService;
    private CircleService mCircleService;
    /**
     * Set only when the host context implements the listener and cleared on detach, so a click
     * from a host that does not implement it, or after detach, calls nothing.
     */
    private OnGroupRecommendListener mListener;

    RecyclerView mRecyclerView;
    TextView mTvRecommendTitle;
    Button mBtnNextStep;
    MultiStateView mStateView;
    Button mRetryBtn;

    /**
     * Stores the list under recommend_group. Because the arguments are then non-null, initData
     * shows this list instead of fetching.
     */
    public static GroupRecommendFragment newInstance(ArrayList<InterestGroups> interestGroups) {
        GroupRecommendFragment fragment = new GroupRecommendFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("recommend_group", interestGroups);
        fragment.setArguments(args);
        return fragment;
    }

    public GroupRecommendFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnGroupRecommendListener) {
            mListener = (OnGroupRecommendListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
        mCircleService = appComponent.repositoryManager().obtainRetrofitService(CircleService.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Replaces the empty-state view with one whose icon is hidden.
        EmptyContentHandler emptyContentHandler = new EmptyContentHandler(getContext());
        emptyContentHandler.setIconVisible(View.GONE);
        View view = emptyContentHandler.getContentView();
        mStateView.setViewForState(view, MultiStateView.VIEW_STATE_EMPTY);

        // Retry restarts from the first page, because an empty cursor resets PageableData to page
        // 1.
        mRetryBtn.setOnClickListener(v -> {
            mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            loadRecommendList("");
        });

        mAdapter = new RegistRecommendAdapter(RegistRecommendAdapter.ITEM_TYPE_GROUPS);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mTvRecommendTitle.setText(getString(R.string.string_recommend_group_to_join));
        mBtnNextStep.setText(getString(R.string.string_go_home));
        //设置loading状态
        mStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        mPageableData = new PageableData(1);

        // With arguments present, the data comes only from them and no request is sent. A null
        // list leaves the adapter empty while the content state is shown.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

            ArrayList<InterestGroups> recommend_group = mBundle.getParcelableArrayList("recommend_group");
            if (recommend_group != null) {
                mAdapter.replaceData(recommend_group);
            }
        } else {
            loadRecommendList("");
        }
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * An empty lastGroup means a fresh first-page load and is accepted even after the end was
     * reached. A non-empty one is the name of the last loaded group, and it is sent only while
     * PageableData is not on its last page; otherwise the adapter is told there is no more data.
     * For example, after page 1 returns 12 groups, loadMore passes the twelfth group's name and
     * the page counter goes to 2.
     */
    public void loadRecommendList(String lastGroup) {

        if (TextUtils.isEmpty(lastGroup) || !mPageableData.isLastPage()) {
            if (TextUtils.isEmpty(lastGroup)) {
                mPageableData.setCurrentPage(1);
                mPageableData.setLastPage(false);
            } else {
                mPageableData.setCurrentPage(mPageableData.getCurrentPage() + 1);
            }
            // userInterests is read from NewRecommendUtils at call time. The subscription is tied
            // to the view lifecycle, so callbacks stop once the view is destroyed.
            mAccountService.getRecommendGroup(lastGroup, DEFULT_LIMIT, DEFULT_REGISTER, NewRecommendUtils.userInterests)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ModelSubscriber<List<InterestGroups>>() {
                        @Override
                        public void onSuccess(List<InterestGroups> interestEntityData) {
                            // Any non-empty page keeps paging open regardless of its size. Only a
                            // null or empty response marks the end, which takes one extra request.
                            if (interestEntityData != null && interestEntityData.size() > 0) {
                                mPageableData.setLastPage(false);
                                if (TextUtils.isEmpty(lastGroup)) {
                                    mAdapter.replaceData(interestEntityData);
                                } else {
                                    mAdapter.addData(interestEntityData);
                                }
                            } else
                                mPageableData.setLastPage(true);

                            if (mPageableData.isLastPage())
                                mAdapter.loadMoreEnd();
                            else
                                mAdapter.loadMoreComplete();

                            // The empty state depends on the adapter's total data, so an empty
                            // later page leaves the existing list visible.
                            if (mAdapter.getData() == null || mAdapter.getData().size() <= 0)
                                mStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                            else
                                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            // The error state replaces the list only when nothing has been loaded.
                            // Otherwise the loaded groups stay and the adapter shows its load-more
                            // failure.
                            mAdapter.loadMoreFail();

                            if (mAdapter.getData() == null || mAdapter.getData().size() <= 0)
                                mStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                            else
                                mStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                        }
                    });
        } else {
            mAdapter.loadMoreEnd();
        }

    }

    /**
     * Does nothing on an empty list, so paging cannot start before a first page has loaded.
     */
    private void loadMore() {
        if (mAdapter.getData().size() > 0)
            loadRecommendList(((InterestGroups) mAdapter.getData().get(mAdapter.getData().size() - 1)).getGroupName());
    }

    private void joinGroups() {
        // The join request runs only with an open session and is not bound to the fragment
        // lifecycle. Its result is only logged, and the analytics event below is logged whether or
        // not the request is sent.
        if (Session.isSessionOpend()) {
            mCircleService.joinInterestGroups(mAdapter.joinGroups())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ModelSubscriber<AccountInfo>() {
                        @Override
                        public void onSuccess(AccountInfo accountInfo) {
                            LogUtils.d("join recommend circle success.");
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            LogUtils.e("join recommend circle failure.");
                        }
                    });
        }
        AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "Action", "Register_RecommendCircle");
    }


    /**
     * Reached through the debouncing listener set in GroupRecommendFragment_ViewBinding. The
     * home-page callback runs right after the join starts, without waiting for its result, and
     * also runs when nothing is selected.
     */
    void OnClick(View view) {
        if (view.getId() == R.id.btn_recommend) {
            if (!TextUtils.isEmpty(mAdapter.joinGroups())) {
                joinGroups();
            }

            if (mListener != null) {
                mListener.onJumpHomePage();
            }
        }
    }

    public interface OnGroupRecommendListener {

        void onJumpHomePage();
    }
}
