/*
 * Lists the accounts that liked a post, paged by the presenter with the last loaded voter's
 * account as the cursor. onRefresh clears the cursor and asks for the first page, and loadMore
 * passes the current cursor. The first page can be prefixed with a reward tips row, while later
 * pages are appended. EventBus subscribers patch follow state and remark names in rows already
 * loaded. Follow clicks go through the presenter, and a successful follow is broadcast as an event
 * rather than applied to the row directly. Every request waits for a session check first.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.ProductionLikesContract;
import com.caldebex.photon.di.component.DaggerProductionLikesComponent;
import com.caldebex.photon.di.module.ProductionLikesModule;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.ProductionLikesPresenter;
import com.caldebex.photon.ui.adapter.ProductLikeDetailAdapter;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ProductionLikesActivity extends BaseActivity<ProductionLikesPresenter> implements ProductionLikesContract.View
        , SwipeRefreshLayout.OnRefreshListener, FollowListener<LikesDetail> {
    RecyclerView recyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    Toolbar mToolbar;
    TextView toolbarTitle;
    private ProductLikeDetailAdapter mAdapter;
    private AppComponent appComponent;
    /**
     * Like count from the intent, used only to build the toolbar title.
     */
    private int number;
    /**
     * Paging cursor: empty means the next result is a first page; otherwise it holds the last
     * voter of the page loaded before.
     */
    private String startAuthor;

    private MaterialDialog mDialog;
    private String account;
    private String permlink;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        DaggerProductionLikesComponent.builder()
                .appComponent(appComponent)
                .productionLikesModule(new ProductionLikesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        permlink = intent.getStringExtra("photon");
        // A missing likeNumber extra gives a count of 0 in the title.
        number = intent.getIntExtra("likeNumber", 0);

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        toolbarTitle.setText(getString(R.string.produce_earnings_like, NumberFormatUtil.INSTANCE.quantityAbbreviation(this, number)));
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> this.killMyself());

        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        // Progress dialog shown around follow requests through showFollowLoading and
        // hideFollowLoading.
        mDialog.setCanceledOnTouchOutside(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new ProductLikeDetailAdapter(this);
        // The adapter calls loadMore when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            MultiItemEntity entity = (MultiItemEntity) baseQuickAdapter.getItem(i);
            // 81345 is the tips item type
            if (entity == null || entity.getItemType() == 81345) {
                return;
            }
            // Any non-null row that is not the tips type is treated as a LikesDetail.
            LikesDetail likesDetail = (LikesDetail) entity;
            // A tap on the current user's own entry opens their own home page instead of the guest
            // page.
            if (Session.isOwnerUser(likesDetail.getVoter())) {
                ActivityHelper.launchHomePage(this);
            } else {
                ActivityHelper.launchGuestHomePage(this, likesDetail.getVoter(), likesDetail.getHeaderUrl(),
                        likesDetail.getHeaderDcSn(), likesDetail.getNickName());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(appComponent.application(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // 检查Session的状态。 如果没打开,需要打开Session
        onRefresh();
    }

    private void loadMore() {

        SessionHelper.isSessionOpened(this, () -> {
            if (mPresenter != null) {
                mPresenter.obtainProducteLikes(account, permlink, startAuthor);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The cursor is cleared before the session check, so the response is handled as a first
        // page and replaces the list.
        startAuthor = "";
        SessionHelper.isSessionOpened(this, () -> {
            if (mPresenter != null) {
                mPresenter.obtainProducteLikes(account, permlink, "");
            }
        });
    }

    @Override
    public void showLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onTipsClosed(CommonTipsBean data, int position) {
        //关闭了提示tips
        if (mAdapter != null) {
            //从adapter里移除
            mAdapter.remove(position);
            // 把content保存在本地。以后都不会再弹出
            SharePreferenceUtils.setLastRewardTips(this, data.title);
        }
    }

    @Override
    public void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void obtainProducteLikesSuccess(List<LikesDetail> likesDetails) {
        // Whether a page replaces or extends the list is decided by the cursor, not by which
        // request was sent.
        if (likesDetails != null && likesDetails.size() > 0) {
            if (TextUtils.isEmpty(startAuthor)) {
                List<MultiItemEntity> list = new ArrayList<>();
                // The tips row is added only when PixgramUtils returns one; otherwise the list is
                // just the voters.
                CommonTipsBean commonTipsBean = PixgramUtils.needShowRewardTips(this);
                if (commonTipsBean != null) {
                    list.add(commonTipsBean);
                }
                list.addAll(likesDetails);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(likesDetails);
            }
            // The cursor moves to this page's last voter; for example, a page ending with voter
            // "x" makes the next loadMore request pass "x".
            startAuthor = likesDetails.get(likesDetails.size() - 1).getVoter();
            mAdapter.loadMoreComplete();
        } else {
            // An empty or null page sets the empty view and ends load-more, so the adapter stops
            // requesting further pages.
            View view = getLayoutInflater().inflate(R.layout.empty_user_search, (ViewGroup) recyclerView.getParent(), false);
            mAdapter.setEmptyView(view);
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * 注册关注事件
     */
    @Subscriber
    public void updateFollowResult(RefreshUserFollowEvent event) {

        // Events with an empty account are ignored.
        if (!TextUtils.isEmpty(event.getAccount())) {

            for (int i = 0; i < this.mAdapter.getData().size(); i++) {
                MultiItemEntity multiItemEntity = this.mAdapter.getData().get(i);
                if (multiItemEntity instanceof LikesDetail) {
                    LikesDetail likesDetail = (LikesDetail) multiItemEntity;
                    if (TextUtils.equals(likesDetail.getVoter(), event.getAccount())) {
                        likesDetail.setFollow(event.isStatus());
                        mAdapter.notifyItemChanged(i);
                        // Only the first matching row is updated; the loop stops there.
                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a sign-in flow, OK reloads from the first page and cancel closes the screen.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                onRefresh();
            }

            @Override
            public void onResultCancel() {
                finish();
            }
        });
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent remakeNameEvent) {
        // Every row for the renamed account is updated, then the whole list is redrawn.
        List<MultiItemEntity> data = mAdapter.getData();
        for (MultiItemEntity multiItemEntity : data) {
            if (multiItemEntity instanceof LikesDetail) {
                LikesDetail likesDetail = (LikesDetail) multiItemEntity;
                if (remakeNameEvent.getAccountName().equals(likesDetail.getVoter())) {
                    likesDetail.setFollowingRemark(remakeNameEvent.getRemakeName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void obtainProducteLikesFailed(String result) {
        // An invalid token starts the token-expired flow with no callback; any other error shows
        // an error view whose button calls onRefresh.
        if (ResponseCode.isInValidToken(result)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            View view = getLayoutInflater().inflate(R.layout.error_home_follow, (ViewGroup) recyclerView.getParent(), false);
            ((Button) view.findViewById(com.valvarel.pixbe.R.id.no_follow_discover)).setOnClickListener(v -> onRefresh());
            mAdapter.setEmptyView(view);
        }
    }

    /**
     * 关注用户
     */
    @Override
    public void onFollowUserClick(LikesDetail data, int position) {
        // The follow request is sent only after the session check; its result comes back through
        // followUserSuccess or followUserFailed.
        SessionHelper.isSessionOpened(this, () -> mPresenter.followUser(data, position));
    }

    @Override
    public void followUserSuccess(LikesDetail data, int position) {
        // The row is not changed here; the posted event, with status true, is the same type
        // updateFollowResult handles.
        EventBus.getDefault().post(new RefreshUserFollowEvent(data.getVoter(), data.getHeaderUrl(), data.getNickName(), true));
    }

    @Override
    public void followUserFailed(String errorCode) {

        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, errorCode);
        }
    }

    @Override
    public void showFollowLoading() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void hideFollowLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_likes;
    }
}
