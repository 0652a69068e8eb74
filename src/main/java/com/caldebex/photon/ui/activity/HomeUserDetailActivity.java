/*
 * Shows one account's works or forwards as a paged picture list on top of
 * AbstractPictureListActivity. genIntent packs the account, list mode, paging state, entry
 * position, title and filter type, and parseIntent reads them back in setupViews. A sticky
 * HotspotDetailEvent can seed the first page with an existing list. Later refreshes and load-more
 * calls go through obtainDataList to the presenter, which answers in obtainDetailsSuccess or
 * obtainDetailsFalied. Event bus subscriptions keep collection state in sync, and the top count
 * and analytics (entry point, deepest page, stay time) are kept alongside.
 */
package com.caldebex.photon.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.caldebex.photon.analytics.AnalyticsTime;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.event.RefreshCollectionEvent;
import com.caldebex.photon.event.TopEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.power.UserPowerUtils;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.widget.PixbeLoadMoreView;
import com.caldebex.photon.widget.video.PIxVideoPlayer;
import com.valvarel.pixbe.R;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeUserDetailActivity extends AbstractPictureListActivity {
    private static final String PARAMS_ACCOUNT = "account";
    private static final String PARAMS_IS_TRANSMIT = "is_transmit";
    private static final String PARAMS_FILTER_TYPE = "filter_type";

    private String account;
    /**
     * True when the account equals the one Session.tryToGetAccount returns. Loads for the user's
     * own list then pass through SessionHelper.isSessionOpened, and un-forwarding removes the row.
     */
    private boolean isSelf;
    /**
     * Selects forwards (obtainUserTransmit, entry-id cursor) instead of the account's own pictures
     * (obtainUserPicture, permlink cursor).
     */
    private boolean isTransmit;
    private String title;
    private UserPowerUtils mUserPowerUtils;

    private String mFrom;
    /**
     * Timestamp in seconds, taken in onStart and used by onStop to log stay time.
     */
    private long mEnterIntoTime;
    /**
     * Count of topped items; it starts from the intent and moves by one on each top or cancel-top
     * success.
     */
    public int topSize = 0;

    /**
     * Full variant that also carries topSize; the keys must match those read in parseIntent.
     */
    public static Intent genIntent(Context context, String account, boolean isTransmit, boolean has_next, int position, String from, String title, int topSize, int filterType) {
        Intent intent = new Intent(context, HomeUserDetailActivity.class);
        intent.putExtra(PARAMS_ACCOUNT, account);
        intent.putExtra(PARAMS_IS_TRANSMIT, isTransmit);
        intent.putExtra("has_next", has_next);
        intent.putExtra("position", position);
        intent.putExtra("From", from);
        intent.putExtra("title", title);
        intent.putExtra("topSize", topSize);
        intent.putExtra(PARAMS_FILTER_TYPE, filterType);
        return intent;
    }

    /**
     * Variant without topSize, so parseIntent then reads 0; filterType comes first so its
     * signature differs from the other overload.
     */
    public static Intent genIntent(int filterType, Context context, String account, boolean isTransmit, boolean has_next, int position, String from, String title) {
        Intent intent = new Intent(context, HomeUserDetailActivity.class);
        intent.putExtra(PARAMS_ACCOUNT, account);
        intent.putExtra(PARAMS_IS_TRANSMIT, isTransmit);
        intent.putExtra("has_next", has_next);
        intent.putExtra("position", position);
        intent.putExtra("From", from);
        intent.putExtra("title", title);
        intent.putExtra(PARAMS_FILTER_TYPE, filterType);
        return intent;
    }

    @Override
    int getType() {
        return 3;
    }

    @Override
    int getViewLayoutId() {
        return com.caldebex.photon.R.layout.fragment_home_hotspot_detail;
    }

    @Override
    void setupViews() {
        // Registered before the intent is parsed; a pending sticky HotspotDetailEvent is delivered
        // to hotspotDetail, and onDestroy removes it.
        EventBus.getDefault().registerSticky(this);
        parseIntent();
        View userPowerView = findViewById(R.id.detail_user_power_container);
        // The power panel is only built for other users, so mUserPowerUtils stays null for the
        // owner and onDestroy checks for that.
        if (Session.isOwnerUser(account)) {
            userPowerView.setVisibility(View.INVISIBLE);
        } else {
            userPowerView.setVisibility(View.VISIBLE);
            mUserPowerUtils = new UserPowerUtils(this, userPowerView);
        }
        if (mAdapter != null) {
            PixbeLoadMoreView pixbeLoadMoreView = new PixbeLoadMoreView();
            pixbeLoadMoreView.setBgColor(ContextCompat.getColor(this, com.caldebex.photon.R.color.color_f0f0f0));
            mAdapter.setLoadMoreView(pixbeLoadMoreView);
        }
        mTvTitle.setText(title == null ? "" : title);
    }

    /**
     * Requires a non-null account extra, since it is dereferenced for isSelf and for the
     * entry-point event.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        account = intent.getStringExtra(PARAMS_ACCOUNT);
        topSize = intent.getIntExtra("topSize", 0);
        isSelf = account.equals(Session.tryToGetAccount());
        isTransmit = intent.getBooleanExtra(PARAMS_IS_TRANSMIT, false);
        hasNext = intent.getBooleanExtra("has_next", false);
        position = intent.getIntExtra("position", 0);
        mFrom = intent.getStringExtra("From");
        title = intent.getStringExtra("title");
        AnalyticsUtils.getInstance().logEvent("WorkList_EnterPoint", "From",
                account.equals(Session.tryToGetAccount()) ? "PersonalMine" : "PersonalOther");
    }

    @Override
    public void onRefresh() {
        if (isSelf) {
            // The load runs as a callback of the session check rather than directly, so own lists
            // are only fetched through that check.
            SessionHelper.isSessionOpened(this, () -> obtainDataList(true));
        } else {
            obtainDataList(true);
        }
    }

    /**
     * Refresh restarts at page 1, while load-more advances the page and logs it; after pages 1 and
     * 2, the next call requests and logs page 3. The filter type defaults to 0 when the intent
     * lacks it.
     */
    private void obtainDataList(boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
            AnalyticsUtils.getInstance().logEvent("WorkList_MaxPage", mFrom, pageNumber);
        }
        if (mPresenter != null) {
            if (isTransmit) {
                mPresenter.obtainUserTransmit(account, pageNumber);
            } else {
                mPresenter.obtainUserPicture(account, pageNumber, getIntent().getIntExtra(PARAMS_FILTER_TYPE, 0));
            }
        }
    }

    @Override
    protected void loadMore() {
        if (isSelf) {
            SessionHelper.isSessionOpened(this, () -> obtainDataList(false));
        } else {
            obtainDataList(false);
        }
    }

    @Override
    public void obtainDetailsSuccess(BasePageListBean<DiscoverHotspot> pageListBean, boolean isRefresh, boolean hasNext) {
        java.util.List<DiscoverHotspot> list = pageListBean.getList();
        // With items, refresh replaces the data and load-more appends; hasNext then decides
        // whether the footer waits for more or shows the end.
        if (list != null && list.size() > 0) {
            if (isRefresh) {
                mAdapter.replaceData(list);
            } else {
                mAdapter.addData(list);
            }
            if (hasNext) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            // An empty refresh shows the upload-empty view while keeping headers visible; an empty
            // later page just ends loading.
            if (isRefresh) {
                View emptyView = getLayoutInflater().inflate(com.caldebex.photon.R.layout.empty_user_upload,
                        (ViewGroup) mRecyclerView.getParent(), false);
                mAdapter.setHeaderAndEmpty(true);
                mAdapter.setEmptyView(emptyView);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
        // Called after the adapter is updated, so the base class sees the new data.
        super.obtainDetailsSuccess(pageListBean, isRefresh, hasNext);
    }

    @Override
    public void obtainDetailsFalied(String errorCode, boolean isRefresh) {
        // An invalid token hands off to SessionHelper.tokenExpired and shows no error view.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            if (isRefresh) {
                View emptyView = getLayoutInflater().inflate(com.caldebex.photon.R.layout.error_home_follow,
                        (ViewGroup) mRecyclerView.getParent(), false);
                final Button reloadBtn = emptyView.findViewById(R.id.no_follow_discover);
                // The reload button repeats a full refresh from page 1.
                reloadBtn.setOnClickListener(v -> onRefresh());
                mAdapter.setEmptyView(emptyView);
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onForwardDone(DiscoverHotspot hotspot, int position, boolean isForward, String errorCode) {
        super.onForwardDone(hotspot, position, isForward, errorCode);
        // Only a successful un-forward on the user's own list removes the row. The adapter
        // position is shifted by the header count, so position 5 with one header removes data
        // index 4.
        if (TextUtils.isEmpty(errorCode) && !isForward && isSelf) {
            mAdapter.remove(position - mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().removeStickyEvent(HotspotDetailEvent.class);
        if (mUserPowerUtils != null) {
            mUserPowerUtils.dispose();
        }
        super.onDestroy();
    }

    @Subscriber
    public void hotspotDetail(HotspotDetailEvent event) {
        // Replaces the list with the passed items and treats them as page 1. The last item seeds
        // the presenter's paging cursor: an entry id for forwards, a permlink otherwise.
        hotspotList = event.getHotspotList();
        pageNumber = 1;
        if (hotspotList != null && hotspotList.size() > 0) {
            DiscoverHotspot lastHotspot = (DiscoverHotspot) hotspotList.get(hotspotList.size() - 1);
            if (isTransmit) {
                mPresenter.setEntryId(lastHotspot.getEntry_id());
            } else {
                mPresenter.setUser_permlink(lastHotspot.getPermlink());
            }
        }
        mAdapter.setNewData(hotspotList);
        if (hasNext) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        // Scrolls to the item opened on the previous screen; position 0 needs no scroll.
        if (position > 0) {
            layoutManager.scrollToPosition(position);
        }
        PIxVideoPlayer.getInstance().checkAndPlayFirstVideo(mRecyclerView);
    }

    @Subscriber
    public void refreshCollectionResult(RefreshCollectionEvent event) {
        DiscoverHotspot refreshHotspot = event.getDiscoverHotspot();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            DiscoverHotspot hotspot = (DiscoverHotspot) mAdapter.getData().get(i);
            // A row matches only when both author and permlink are equal, and only the first match
            // is updated.
            if (TextUtils.equals(hotspot.getAuthor(), refreshHotspot.getAuthor()) &&
                    TextUtils.equals(hotspot.getPermlink(), refreshHotspot.getPermlink())) {
                hotspot.setCollection(refreshHotspot.isCollection());
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        analyticsStayTime(mEnterIntoTime);
    }

    /**
     * Stay time is whole seconds between onStart and onStop; a start of 1000 and an end of 1045
     * log the converted value of 45.
     */
    private void analyticsStayTime(long startTime) {
        long endTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
        long timeCounts = endTime - startTime;
        AnalyticsUtils.getInstance().logEvent("WorkList_Time", mFrom, AnalyticsTime.convertViewTime(timeCounts));
    }

    @Override
    public void topSuccess(IPhotoItem iPhotoItem, int position) {
        PixbeToastUtils.showShort(getString(com.caldebex.photon.R.string.top_success));
        topSize++;
        // Broadcasts the change to other subscribers; true here marks topping, and false in
        // cancelTopSuccess marks cancelling.
        EventBus.getDefault().post(new TopEvent(iPhotoItem, true, isTransmit));
    }

    @Override
    public void cancelTopSuccess(IPhotoItem iPhotoItem, int position) {
        PixbeToastUtils.showShort(getString(com.caldebex.photon.R.string.cancle_top_success));
        topSize--;
        EventBus.getDefault().post(new TopEvent(iPhotoItem, false, isTransmit));
    }
}
