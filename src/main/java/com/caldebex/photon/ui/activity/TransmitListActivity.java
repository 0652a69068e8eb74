/*
 * Shows a paged list of the accounts that transmitted one post, with pull-to-refresh, load-more
 * paging, follow actions and updates from the event bus. initData reads the post's account and
 * permlink from the intent, builds the toolbar, progress dialog and adapter, then calls onRefresh.
 * onRefresh and loadMore ask the presenter for 12 rows from the startAccount cursor. The presenter
 * answers through obtainPictureTransmitListSuccess or obtainPictureTransmitListFailed, which
 * replace or append adapter data, or show an empty or error view. Follow clicks also go through
 * the presenter, and success posts an event that keeps matching rows in sync.
 */
package com.caldebex.photon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.TransmitListContract;
import com.caldebex.photon.di.component.DaggerTransmitListComponent;
import com.caldebex.photon.di.module.TransmitListModule;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.Transmit;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.TransmitListPresenter;
import com.caldebex.photon.ui.adapter.TransmitAdapter;
import com.caldebex.photon.utils.FollowListener;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TransmitListActivity extends BaseActivity<TransmitListPresenter> implements TransmitListContract.View, SwipeRefreshLayout.OnRefreshListener, FollowListener<Transmit> {

    private TransmitAdapter mAdapter;
    private String account;
    private String permlink;
    /**
     * Paging cursor: the blog name of the last loaded row. An empty string asks for the first
     * page. onRefresh resets it and each non-empty result advances it.
     */
    private String startAccount;
    /**
     * Count from the "likeNumber" extra, default 0, used only to build the abbreviated toolbar
     * title.
     */
    private int number;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private MaterialDialog mDialog;

    private AppComponent appComponent;
    /**
     * Set only when a session is already open at startup, otherwise left null.
     */
    private String myAccount;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Kept because initData later passes it to the adapter and the layout manager.
        this.appComponent = appComponent;
        DaggerTransmitListComponent
                .builder()
                .appComponent(appComponent)
                .transmitListModule(new TransmitListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_product_likes;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
        permlink = intent.getStringExtra("photon");
        number = intent.getIntExtra("likeNumber", 0);
        if (Session.isSessionOpend()) {
            myAccount = Session.getActiveSession().getUserInfoDetail().getName();
        }

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        toolbarTitle.setText(getString(R.string.produce_transmits_title, NumberFormatUtil.INSTANCE.quantityAbbreviation(this, number)));

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> killMyself());

        mDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        mDialog.setCanceledOnTouchOutside(false);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Pushes the refresh spinner's end position down by 24dp converted to pixels; on a screen
        // with density 3 that is 72px.
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        mAdapter = new TransmitAdapter(appComponent, this);
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            MultiItemEntity item = (MultiItemEntity) baseQuickAdapter.getItem(i);
            // Items of type 81345 do not navigate. Every other item is cast to Transmit, so the
            // adapter must hold only these two kinds.
            if (item != null && item.getItemType() != 81345) {
                Transmit transmit = (Transmit) item;
                // The viewer's own account opens their home page; any other blog opens the guest
                // page for that account.
                if(Session.isOwnerUser(transmit.getBlog())) {
                    ActivityHelper.launchHomePage(TransmitListActivity.this);
                } else {
                    ActivityHelper.launchGuestHomePage(TransmitListActivity.this,
                            transmit.getBlog(), null, null, null);
                }
            }

        });
        mAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(appComponent.application(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Starts the first load right away, so the list fills without a swipe.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The request runs only inside SessionHelper's callback, so nothing is fetched until a
        // session is available.
        SessionHelper.isSessionOpened(this, () -> {
            // Resetting the cursor makes the presenter return the first page again, and the
            // success handler then replaces all rows.
            startAccount = "";
            mPresenter.obtainPictureTransmitList(account, permlink, startAccount, 12);
        });
    }

    private void loadMore() {
        SessionHelper.isSessionOpened(this, () -> {
            mPresenter.obtainPictureTransmitList(account, permlink, startAccount, 12);
        });
    }

    @Override
    public void showLoading() {
        // Hops to the main thread, so the presenter may call this from any thread. The null check
        // covers views that are already unbound.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void obtainPictureTransmitListSuccess(ArrayList<Transmit> transmits, boolean isrefresh) {
        if (transmits != null && transmits.size() > 0) {
            if (isrefresh) {
                List<MultiItemEntity> list = new ArrayList<>();
                // On refresh the list is rebuilt from scratch, with an optional tips row placed
                // ahead of the transmits.
                CommonTipsBean bean = PixgramUtils.needShowRewardTips(this);
                if (bean != null) {
                    list.add(bean);
                }
                list.addAll(transmits);
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(transmits);
            }

            // The next loadMore starts from this blog. For example, a page ending with "bob" makes
            // the next request pass "bob" as startAccount.
            startAccount = transmits.get(transmits.size() -1).getBlog();

            if (transmits.size() > 0) {
                // Tells the adapter this load finished, so scrolling to the end can trigger
                // loadMore again.
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd(true);
            }
        } else {
            // An empty first page shows the empty layout. An empty later page tells the adapter
            // there is nothing more to load.
            if (isrefresh) {
                View view = getLayoutInflater().inflate(R.layout.empty_user_upload, (ViewGroup) recyclerView.getParent(), false);
                TextView content = view.findViewById(com.valvarel.pixbe.R.id.empty_content);
                content.setText(getText(R.string.empty_user_earnings));
                mAdapter.setEmptyView(view);
            } else {
                mAdapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void obtainPictureTransmitListFailed(String result, boolean isrefresh) {
        // An invalid token goes to the session-expired flow, whose callback reloads the list from
        // the first page.
        if (ResponseCode.isInValidToken(result)) {
            SessionHelper.tokenExpired(TransmitListActivity.this, () -> {
                onRefresh();
            });
        } else {
            if (isrefresh) {
                // A failed first page shows an error layout whose button retries with onRefresh. A
                // failed later page lets the adapter show its own load-more failure state.
                View view = getLayoutInflater().inflate(R.layout.error_home_follow, (ViewGroup) recyclerView.getParent(), false);
                Button button = view.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
                button.setOnClickListener((v) -> onRefresh());
                mAdapter.setEmptyView(view);
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onFollowUserClick(Transmit data, int position) {
        // Requires an open session. The position is passed through so the success callback can
        // redraw exactly that row.
        SessionHelper.isSessionOpened(this, () -> mPresenter.followUser(data, position));
    }

    @Override
    public void followUserSuccess(Transmit data, int position) {
        // The model is updated before the row is redrawn. The event then carries the account,
        // avatar and nickname to subscribers.
        data.setFollow(true);
        mAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(new RefreshUserFollowEvent(data.getBlog(), data.getBlog_headerUrl(), data.getBlog_nickname(), true));
    }

    @Override
    public void followUserFailed(String errorCode) {
        // After token renewal the whole list reloads; the follow itself is not retried.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(TransmitListActivity.this, () -> {
                onRefresh();
            });
        } else {
            PixbeToastUtils.showToastByCode(TransmitListActivity.this, errorCode);
        }
    }

    @Override
    public void showFollowLoading() {
        // Guarded because the dialog is built only in initData.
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

    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent event) {
        // Updates the first Transmit whose blog equals the event's account and then stops. Only
        // that one position is redrawn, so a second row for the same account keeps its old follow
        // state.
        List<MultiItemEntity> entities = mAdapter.getData();

        for (int i = 0; i < entities.size(); i++) {
            MultiItemEntity entity = entities.get(i);

            if (entity instanceof Transmit) {
                if (TextUtils.equals(event.getAccount(), ((Transmit) entity).getBlog())) {
                    ((Transmit) entity).setFollow(event.isStatus());
                    mAdapter.notifyItemChanged(i);
                    break;
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of a login screen: success reloads the list, and cancelling closes
        // this screen.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                TransmitListActivity.this.onRefresh();
            }

            @Override
            public void onResultCancel() {
                TransmitListActivity.this.finish();
            }
        });
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent event) {
        List<MultiItemEntity> data = mAdapter.getData();
        for (MultiItemEntity datum : data) {
            if (datum instanceof Transmit) {
                if (event.getAccountName().equals(((Transmit) datum).getBlog())) {
                    ((Transmit) datum).setBlogFollowingRemark(event.getRemakeName());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
