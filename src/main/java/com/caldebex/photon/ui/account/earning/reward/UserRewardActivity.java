/*
 * Shows a paged list of a work's earnings, as either the publisher's breakdown or the likers'
 * contributions, picked by a boolean extra. The static starter packs author, permLink and that
 * flag into the Intent. initData reads the flag and sets up the toolbar before handing on to the
 * base class. Results arrive in getDataListSuccess or getDataListFailure. These build adapter rows
 * from the response and update the shared mPageableData cursor, mType, the adapter and
 * multiStateView.
 */
package com.caldebex.photon.ui.account.earning.reward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.model.bean.WorksEarnPageInfo;
import com.caldebex.photon.ui.account.earning.reward.entity.PublisherTotalReward;
import com.caldebex.photon.ui.account.earning.reward.entity.RewardTitle;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class UserRewardActivity extends BaseRewardActivity{
    /**
     * The starter and initData must both use this key; if they differ, the flag always reads as
     * false.
     */
    private static final String PARAMS_IS_AUTHOR = "is_author";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * True gives the publisher view, with summary, author and bonus sections. False gives only the
     * plain liker rows.
     */
    private boolean mIsAuthor;

    /**
     * The author and permLink keys are plain literals, so any code reading these extras must use
     * exactly the same strings.
     */
    public static void startPublisherEarningsActivity(Context context, String author, String permLink, boolean isAuthor) {
        Intent intent = new Intent(context, UserRewardActivity.class);
        intent.putExtra("author", author);
        intent.putExtra("permLink", permLink);
        intent.putExtra(PARAMS_IS_AUTHOR, isAuthor);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra falls back to false, which gives the liker title and the liker-only
        // rows.
        mIsAuthor = getIntent().getBooleanExtra(PARAMS_IS_AUTHOR, false);

        mToolbar.setNavigationIcon(R.drawable.back_icon);
        // The built-in title is cleared so the visible heading comes only from toolbarTitle.
        mToolbar.setTitle("");
        toolbarTitle.setText(mIsAuthor? R.string.work_publisher_earnings_title : R.string.work_liker_earnings_title);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // The base setup runs last, so mIsAuthor and the toolbar are already set when it runs.
        super.initData(savedInstanceState);
    }

    @Override
    void getDataListSuccess(boolean isRefresh, WorksEarnPageInfo data) {
        // A non-empty page moves the cursor to the voter of its last row and takes mType from that
        // same row. For example, a page ending with voter "b" leaves "b" as the cursor. A null or
        // empty list marks the last page.
        if(data != null && data.getList() != null && data.getList().size() > 0) {
            List<LikesDetail> list = data.getList();
            mPageableData.setCurrentCursor( list.get(list.size() -1).getVoter() );
            mPageableData.setLastPage(false);
            mType = data.getList().get(data.getList().size() -1).getType();
        } else {
            mPageableData.setLastPage(true);
        }

        List<MultiItemEntity> list = new ArrayList<>();
        if(data != null) {
            // The tips row goes in only on a refresh, so it can only sit at the top of the list.
            if(isRefresh) {
                CommonTipsBean commonTipsBean = PixgramUtils.needShowRewardTips(this);
                if (commonTipsBean != null) {
                    list.add(commonTipsBean);
                }
            }

            // On the first page of the publisher view the header rows come first: the total, a
            // section title, then a LikesDetail built from page-level fields for the author. The
            // name is the following remark if it is non-empty, otherwise the nickname.
            if(isRefresh && mIsAuthor) {
                list.add(new PublisherTotalReward(data.getAuthorMoney()));
                list.add(new RewardTitle(getString(R.string.work_publisher_total_money_title)));
                LikesDetail likesDetail = new LikesDetail();
                likesDetail.setVoter(data.getAuthor());
                likesDetail.setNickName(TextUtils.isEmpty(data.getFollowingRemark()) ? data.getNickName() : data.getFollowingRemark());
                likesDetail.setHeaderUrl(data.getHeaderUrl());
                likesDetail.setCreateTime(data.getCreateTime());
                likesDetail.setAuthorContribution((float)data.getBaseMoney());
                // Reward type 1 is the same value given to liker rows below in author mode.
                likesDetail.setRewardType(1);
                list.add(likesDetail);
            }

        }

        // Bonus rewards get their own titled section, only on the first page and only in author
        // mode.
        if(isRefresh && data != null && data.getBonusRewards()!=null && data.getBonusRewards().size() > 0 && mIsAuthor) {
            list.add(new RewardTitle(getString(R.string.extra_point_hot_or_choice)));
            list.addAll(data.getBonusRewards());
        }

        // Liker rows are added on every page. Their section title is added only on a refresh in
        // author mode, so it appears once.
        if(data != null && data.getList() != null && data.getList().size() > 0) {
            if(isRefresh && mIsAuthor) {
                list.add(new RewardTitle(getString(R.string.work_liker_contribution_text)));
            }

            for(LikesDetail likesDetail : data.getList()) {
                if(mIsAuthor) {
                    likesDetail.setRewardType(1);
                }
                list.add(likesDetail);
            }
        }

        // A refresh replaces all rows; a later page is added after the existing ones.
        if(isRefresh) {
            mRewardAdapter.replaceData(list);
        } else {
            mRewardAdapter.addData(list);
        }
        // The empty check uses all rows in the adapter, not just this page. A later empty page
        // therefore keeps the content view.
        list = mRewardAdapter.getData();
        if (list != null && list.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }

        // The load-more footer ends once the last page is known; otherwise it is reset for the
        // next load.
        if(mPageableData.isLastPage()) {
            mRewardAdapter.loadMoreEnd();
        } else {
            mRewardAdapter.loadMoreComplete();
        }
    }

    @Override
    void getDataListFailure(String errorCode) {
        // An invalid token hands off to session-expiry handling with a no-op callback. The view
        // state below is still updated.
        if(ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, () -> {});
        }
        // Rows already shown keep the content view; only an empty adapter switches to the error
        // view.
        List<MultiItemEntity> list = mRewardAdapter.getData();
        if (list != null && list.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        mRewardAdapter.loadMoreFail();
    }

    @Override
    public void onTitleItemClick(RewardTitle rewardTitle) {
    }

    /**
     * The tips row is removed by its adapter position, and its title is stored as the last reward
     * tip. Both steps are skipped if the adapter is null.
     */
    @Override
    public void onTipsClose(CommonTipsBean commonTipsBean, int position) {
        if(mRewardAdapter != null) {
            mRewardAdapter.remove(position);
            SharePreferenceUtils.setLastRewardTips(this,commonTipsBean.title);
        }
    }

    @Override
    public void onRewardItemClick(LikesDetail likesDetail) {
        // Tapping a reward row and tapping an author both go to lanuchLikerHomePage.
        lanuchLikerHomePage(likesDetail);
    }

    @Override
    public void onLikerMemberRewardItemClick() {
    }

    @Override
    public void onAuthorClick(LikesDetail likesDetail) {
        lanuchLikerHomePage(likesDetail);
    }

    @Override
    public boolean showPaddingLineView() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_earnings_layout;
    }
}
