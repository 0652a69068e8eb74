/*
 * Shows a list of Weibo friends the user can follow, but only once the account is linked to Weibo
 * and a saved Weibo token is still valid. When either check fails, it shows a panel whose button
 * starts Weibo authorization instead. The auth callback registered in initWeibo either asks the
 * presenter to bind the account, or saves the token and loads the list. The presenter reports back
 * through the View contract methods (showContent, showEmpty, showErrorView, updateContent).
 * clickPosition is shared by the follow and row-click handlers and the event subscriber, so a
 * later follow result refreshes the row touched last.
 */
package com.caldebex.photon.ui.fragment.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.contract.RecommendWBContract;
import com.caldebex.photon.di.component.DaggerRecommendWBFriendsComponent;
import com.caldebex.photon.di.module.RecommendWBFriendsModule;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.RecommendWBFriendsPresenter;
import com.caldebex.photon.ui.account.share.WeiboManager;
import com.caldebex.photon.ui.adapter.RecommendWBAdapter;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.widget.PixSwipeRefreshLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class RecommendWBFriendsFragment extends BaseFragment<RecommendWBFriendsPresenter>
        implements RecommendWBContract.View, NewRecommendListener, FollowListener, ItemClickListener, View.OnClickListener {
    RecyclerView recyclerView;
    MultiStateView stateView;
    Unbinder unbinder;
    Button bindImmediately;
    PixSwipeRefreshLayout mRefreshLayout;
    ConstraintLayout mLayoutWeiboUnbind;
    TextView mTvBindWeibo;
    TextView mTvBindWeiboHint;
     MaterialDialog mDialog;
    private Context mContext;
     RecommendWBAdapter mAdapter;

    /**
     * Row last followed or opened, 0 before any tap; updateFollowResult hands it to the presenter
     * when a follow event arrives.
     */
    private int clickPosition;


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showLoading() {
        stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        //构建出RecommendWBFriendsComponent, 其实现类是: DaggerRecommendWBFriendsComponent
        DaggerRecommendWBFriendsComponent.builder()
                .appComponent(appComponent)
                .recommendWBFriendsModule(new RecommendWBFriendsModule(this))
                .build()
                .inject(this);
    }
    
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recommend_wbfriends, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getActivity();
        initWeibo();
        initView();
        checkWeiboToken();
        return rootView;
    }

    /**
     * Picks one of three states. With no user info or an empty Weibo id, it shows the bind prompt.
     * With an empty token or an expiry time earlier than now, it shows the expired prompt.
     * Otherwise it loads the list.
     */
    private void checkWeiboToken() {
        Oauth2AccessToken token = SharePreferenceUtils.getWeiboAuth(mContext);
        if (Session.tryToGetUserInfo() == null || TextUtils.isEmpty(Session.tryToGetUserInfo().getWeiboId())) {
            mTvBindWeibo.setText(R.string.recommend_bind_weibo);
            mTvBindWeiboHint.setText(R.string.recommend_bind_weibo_hint);
            bindImmediately.setText(R.string.bind_immediately);
            mLayoutWeiboUnbind.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(token.getToken()) || token.getExpiresTime() < System.currentTimeMillis()) {
            mLayoutWeiboUnbind.setVisibility(View.VISIBLE);
            mTvBindWeibo.setText(R.string.weibo_auth_expired);
            mTvBindWeiboHint.setText(R.string.recommend_bind_weibo_hint_expired);
            bindImmediately.setText(R.string.bind_immediately_expired);
        } else {
            getFollowPerson();
        }
    }

    private void initWeibo() {
        WeiboManager.getInstance(getActivity()).registerAuthCallBack(getActivity(), new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                mLayoutWeiboUnbind.setVisibility(View.GONE);
                // When the account has no Weibo id yet, the presenter binds this token, and the
                // result returns through bindWeiboSuccess or bindWeibofailure.
                if (Session.tryToGetUserInfo() != null && TextUtils.isEmpty(Session.tryToGetUserInfo().getWeiboId()) && mPresenter != null) {
                    mPresenter.bindWeibo(getActivity(), oauth2AccessToken);
                } else if (oauth2AccessToken != null && Session.tryToGetUserInfo() != null && oauth2AccessToken.getUid().equals(Session.tryToGetUserInfo().getWeiboId())) {
                    SharePreferenceUtils.putWeiboAuth(mContext, oauth2AccessToken);
                    getFollowPerson();
                } else {
                    AccessTokenKeeper.clear(mContext);
                    PixbeToastUtils.showShort(R.string.bind_weibo_err_toast);
                    mLayoutWeiboUnbind.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void cancel() {
                // Cancel and failure both leave the bind panel showing so the user can retry.
                mLayoutWeiboUnbind.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                mLayoutWeiboUnbind.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        // Pull-to-refresh is off; reloads come only from the error view button and
        // onRefreshBtnClick.
        mRefreshLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Routes the retry button inside the MultiStateView error layout to onClick. If there is
        // no error view, nothing is wired.
        View errorView = stateView.getView(MultiStateView.VIEW_STATE_ERROR);
        if (errorView != null) {
            Button refreshButton = (Button) errorView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
            refreshButton.setOnClickListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind call throws.
        unbinder.unbind();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showContent(List<WeiBoFriendsInfo> usersBeanList) {
        stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        if (mAdapter == null) {
            mAdapter = new RecommendWBAdapter(usersBeanList, this, this, this);
            recyclerView.setAdapter(mAdapter);
        } else  {
            mAdapter.setNewData(usersBeanList);
        }
    }

    @Override
    public void updateContent(int position) {
        // With no adapter there are no rows yet, so there is nothing to refresh.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showEmpty() {
        stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    @Override
    public void showLoadingDialog() {
        // Indeterminate progress dialog, kept in mDialog so hideLoadingDialog can cancel it.
        mDialog = new MaterialDialog.Builder(mContext).progress(true, 0).build();
        mDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        // The null check covers a hide that arrives before any show.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    @Override
    public void showErrorView() {
        stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void bindWeiboSuccess() {
        // Called by the presenter after binding the account, so the list can load right away.
        mLayoutWeiboUnbind.setVisibility(View.GONE);
        getFollowPerson();
    }

    @Override
    public void bindWeibofailure() {
        mLayoutWeiboUnbind.setVisibility(View.VISIBLE);
    }

    @Override
    public void showerrcode(String code) {
        PixbeToastUtils.showToastByWeiboCode(mContext, code);
    }
    
    /**
     * Clicks on the recycler view and on the bind button both arrive here, but only the bind
     * button starts authorization. The outcome returns to the callback registered in initWeibo.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bind_immediately) {
            WeiboManager.getInstance(getActivity()).auth(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefreshBtnClick() {
        getFollowPerson();
    }

    private void getFollowPerson() {
        if (mPresenter != null) {
            // Reads the token and uid from AccessTokenKeeper, not from SharePreferenceUtils as
            // checkWeiboToken does. The null guard skips the load if the presenter has not been
            // injected.
            mPresenter.getFollowPerson(getActivity(), AccessTokenKeeper.readAccessToken(mContext).getToken(), AccessTokenKeeper.readAccessToken(mContext).getUid());
        }
    }

    @Override
    public void onFollowUserClick(Object data, int position) {
        if (mPresenter != null) {
            // The position is stored before the request so the follow result can update this row.
            clickPosition = position;
            mPresenter.followUser(getActivity(),
                    data, position);
            AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "Weibo");
        }
    }

    @Override
    public void click(int position, WeiBoFriendsInfo data) {
        // Remembers the row so a follow change made on the guest page updates it when the event
        // arrives. mContext comes from getActivity, which makes the cast valid.
        clickPosition = position;
        ActivityHelper.launchGuestHomePage(
                (Activity) mContext,
                data.getName(),
                data.getHeaderUrl(),
                data.getHeaderDcSn(),
                data.getNickname());
    }

    @Subscriber
    public void updateFollowResult(RefreshUserFollowEvent followEvent) {
        // Weibo friends' rows exist only once their list is shown (the adapter is made then)
        if (mPresenter != null && mAdapter != null) {
            mPresenter.upFollowResult(followEvent, clickPosition);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the error view's retry button is registered here, and it reloads the list.
        if (v.getId() == com.valvarel.pixbe.R.id.no_follow_discover) {
            getFollowPerson();
        }
    }
}
