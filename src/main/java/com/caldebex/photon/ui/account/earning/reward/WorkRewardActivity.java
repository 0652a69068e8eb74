/*
 * Shows a single-page summary of one work's earnings: the total, the publisher's share with bonus
 * details, and a preview of up to three likers. Taps lead on to UserRewardActivity for the full
 * lists. initData reads the settled flag and wires up the back button and the help link. It also
 * adds a scroll listener that fades the action bar in over the header row, then calls the base
 * setup. getDataListSuccess replaces every row and ends paging at once. Failures keep any rows
 * already shown. The click callbacks pick the publisher or liker list, or a home page for the
 * author.
 */
package com.caldebex.photon.ui.account.earning.reward;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.LikesDetail;
import com.caldebex.photon.model.bean.WorksEarnPageInfo;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.earning.reward.entity.LikerTotalReward;
import com.caldebex.photon.ui.account.earning.reward.entity.RewardTitle;
import com.caldebex.photon.ui.account.earning.reward.entity.WorkTotalReward;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.webview.WebViewActivity;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class WorkRewardActivity extends BaseRewardActivity{
    /**
     * Extra key for whether the work is settled; the flag is passed into the total row and the
     * publisher title row.
     */
    private static final String PARAMS_IS_SETTLED_STATUS = "work_settled_status";

    @BindView(R.id.back_btn)
    ImageView mBackBtn;
    @BindView(R.id.line_view)
    View mLineView;
    @BindView(R.id.actionbar_layout)
    RelativeLayout mActionBarLayout;
    @BindView(R.id.works_earnings_raiders)
    TextView mRaiders;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    private boolean mWorkIsSettled;
    /**
     * The action bar's height in pixels, read from the 56dp dimension. The fade math subtracts it
     * from the header's bottom.
     */
    private int mActionBarHeight;

    public static void startWorkEarningsActivity(Context context, String author, String permLink, boolean workIsSettled) {
        Intent intent = new Intent(context, WorkRewardActivity.class);
        intent.putExtra("author", author);
        intent.putExtra("permLink", permLink);
        intent.putExtra(PARAMS_IS_SETTLED_STATUS, workIsSettled);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mWorkIsSettled = getIntent().getBooleanExtra(PARAMS_IS_SETTLED_STATUS, false);

        mBackBtn.setOnClickListener(v -> finish());
        // The divider starts hidden. The scroll listener shows it only once the bar is fully
        // opaque or the header has scrolled off.
        mLineView.setVisibility(View.INVISIBLE);
        mActionBarHeight = getResources().getDimensionPixelSize(R.dimen.design_56dp);

        // The help text opens a localized page in WebViewActivity and logs an analytics event
        // before starting it.
        mRaiders.setOnClickListener(v -> {
            Intent intentWebview = new Intent(WorkRewardActivity.this,WebViewActivity.class);
            String mResAddressConfigUrl = "https://www.app-host.example/token-strategy";
            mResAddressConfigUrl = PixgramUtils.urlLocalizable(mResAddressConfigUrl);
            intentWebview.putExtra("extra_link_url", mResAddressConfigUrl);
            AnalyticsUtils.getInstance().logEvent("Interact_User","PixbeShow");
            startActivity(intentWebview);
        });

        // Fade in the action bar background while the header item scrolls under it
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Child 0 is the topmost laid-out row; it is null when the list has no rows, and
                // nothing changes then.
                View view = recyclerView.getChildAt(0);
                if(view == null) return;
                int firstItemPostion = recyclerView.getChildAdapterPosition(view);
                // While the header row is on top, opacity grows as its bottom edge nears the bar.
                // Example: header 300px, bar 56px gives lastHeight 244. At rest the bottom is 300,
                // so alpha is 0. At bottom 200, (244-144)/244 ≈ 0.41. Once the bottom reaches 56
                // or less, the clamp gives 0 and alpha is 1.
                if (firstItemPostion == 0) {
                    int height = view.getHeight();
                    int lastHeight = height - mActionBarHeight;
                    int firstItemHeight = view.getBottom();
                    firstItemHeight = firstItemHeight-mActionBarHeight;
                    if(firstItemHeight <= 0){
                        firstItemHeight = 0;
                    }
                    float alpha = Math.abs((lastHeight-firstItemHeight)*1.0f)/lastHeight;
                    mActionBarLayout.setBackgroundColor(changeAlpha(getResources().getColor(android.R.color.white),alpha));
                    // The divider shows only at full opacity.
                    mLineView.setVisibility(alpha < 1 ?View.INVISIBLE:View.VISIBLE);
                } else {
                    mActionBarLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
                    mLineView.setVisibility(View.VISIBLE);
                }
            }
        });

        super.initData(savedInstanceState);
    }

    /**
     * Keeps the RGB channels and scales the colour's own alpha by fraction, truncating. For
     * example, opaque white at 0.41 gives alpha 104.
     */
    private int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    void getDataListSuccess(boolean isRefresh, WorksEarnPageInfo data) {
        // The screen never pages, so every load is both the first page and the last.
        mPageableData.setLastPage(true);

        List<MultiItemEntity> list = new ArrayList<>();
        if(data != null) {
            mLineView.setVisibility(View.INVISIBLE);
            list.add(new WorkTotalReward(data.getTotalMoney(), mWorkIsSettled));
            // The publisher section title carries the bonus scale, hot state, compiler mark and
            // settled flag for its row to show.
            list.add(new RewardTitle(getString(R.string.work_publisher_earnings_title), true, true, true, data.getBonusScale(), data.getHotState(), data.getCompilerMark(), mWorkIsSettled));

            // The author row is built from page-level fields, with authorMoney as its reward. The
            // name is the following remark if it is non-empty, otherwise the nickname.
            LikesDetail likesDetail = new LikesDetail();
            likesDetail.setVoter(data.getAuthor());
            likesDetail.setNickName(TextUtils.isEmpty(data.getFollowingRemark()) ? data.getNickName() : data.getFollowingRemark());
            likesDetail.setHeaderUrl(data.getHeaderUrl());
            likesDetail.setCreateTime(data.getCreateTime());
            likesDetail.setReward(data.getAuthorMoney());
            list.add(likesDetail);

            // The liker section appears only when there are likers. The preview holds at most the
            // first three, plus the total record count and curator money.
            if(data != null && data.getList() != null && data.getList().size() > 0) {
                list.add(new RewardTitle(getString(R.string.work_liker_earnings_title),true,false));
                if(data.getList().size() > 3) {
                    // subList is a view backed by the response list, not a copy.
                    list.add(new LikerTotalReward(data.getList().subList(0,3), data.getTotalRecord(), data.getCuratorMoney()));
                } else {
                    list.add(new LikerTotalReward(data.getList(), data.getTotalRecord(), data.getCuratorMoney()));
                }
            }
        }

        // Rows are always replaced, never appended, since each load is a full page.
        mRewardAdapter.replaceData(list);
        list = mRewardAdapter.getData();
        if (list != null && list.size() > 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
        // Paging ends right after every load, on failure as well.
        mRewardAdapter.loadMoreEnd(true);
    }

    @Override
    void getDataListFailure(String errorCode) {
        // An invalid token hands off to session-expiry handling with a no-op callback, and the
        // state update below still runs.
        if(ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, () -> {});
        }
        List<MultiItemEntity> list = mRewardAdapter.getData();
        if (list != null && list.size() > 0) {
            // With content kept, the divider is hidden, as after a successful load. On the error
            // screen it is shown.
            mLineView.setVisibility(View.INVISIBLE);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mLineView.setVisibility(View.VISIBLE);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        mRewardAdapter.loadMoreEnd(true);
    }

    @Override
    public void onTitleItemClick(RewardTitle item) {
        // Only titles with an arrow navigate; the title's author flag picks the publisher or the
        // liker list.
        if(item.isArrow()) {
            startUserRewardActivity(item.isAuthor());
        }
    }

    @Override
    public void onRewardItemClick(LikesDetail likesDetail) {
        // The author row is the only LikesDetail this screen builds, so this always opens the
        // publisher list.
        startUserRewardActivity(true);
    }

    @Override
    public void onLikerMemberRewardItemClick() {
        startUserRewardActivity(false);
    }

    @Override
    public void onAuthorClick(LikesDetail likesDetail) {
        // The signed-in user's own author row opens their own home page. Anyone else's opens the
        // guest home page with voter, avatar, headerDcSn and nickname.
        if(Session.isOwnerUser(likesDetail.getVoter())) {
            ActivityHelper.launchHomePage(this);
        } else {
            ActivityHelper.launchGuestHomePage(this, likesDetail.getVoter(), likesDetail.getHeaderUrl(), likesDetail.getHeaderDcSn(), likesDetail.getNickName());
        }
    }

    @Override
    public boolean showPaddingLineView() {
        return true;
    }

    /**
     * Passes on the mAuthor and mPermLink this screen was opened with, so the full list shows the
     * same work.
     */
    private void startUserRewardActivity(boolean isAuthor) {
        UserRewardActivity.startPublisherEarningsActivity(this, mAuthor, mPermLink, isAuthor);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_works_earnings_layout;
    }
}
