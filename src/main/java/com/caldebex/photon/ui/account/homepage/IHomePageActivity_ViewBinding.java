/*
 * Connects IHomePageActivity to its layout. The constructor finds each view by resource id under a
 * root view and stores it in a matching field of the activity, and unbind later sets every one of
 * those fields back to null. All lookups happen in one pass during construction, so the root must
 * already hold the inflated layout before this object is built. The instance keeps the activity in
 * target between the two calls, and unbind may run only once.
 */
package com.caldebex.photon.ui.account.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.VerticalSwipeRefreshLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements Unbinder, so whoever holds this object can release all of the activity's view
 * references with a single unbind call.
 */
public class IHomePageActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. Unbind sets this to null, and that null is how a
     * second unbind is detected.
     */
    private IHomePageActivity target;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * whole window content. The window must therefore already have its content view set when this
     * runs.
     */
    public IHomePageActivity_ViewBinding(IHomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns target first so unbind can later reach the same activity. Each lookup below throws
     * if its id is absent under source, and the typed lookups also throw if the view found is not
     * of the stated class. A layout change that drops or retypes any of these views therefore
     * fails here instead of leaving a null field.
     */
    public IHomePageActivity_ViewBinding(IHomePageActivity target, View source) {
        this.target = target;

        // The quoted string only names the field in the exception message when the lookup fails.
        // It has no effect on which view is found.
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.homepage_refresh, "field 'mRefreshView'", VerticalSwipeRefreshLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.homepage_actionbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.homepage_toolbar, "field 'mToolBar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.homepage_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.homepage_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mPublicBtn = Utils.findRequiredViewAsType(source, R.id.homepage_public_btn, "field 'mPublicBtn'", FloatingActionButton.class);
        target.mMaskBgView = Utils.findRequiredViewAsType(source, R.id.homepage_mask_bg, "field 'mMaskBgView'", ImageView.class);
        target.myQr = Utils.findRequiredViewAsType(source, R.id.homepage_qr, "field 'myQr'", ImageView.class);
        // Untyped lookup: mMaskBg is stored as a plain View, so a view of any class with this id
        // is accepted.
        target.mMaskBg = Utils.findRequiredView(source, R.id.homepage_mask, "field 'mMaskBg'");
        target.mHeaderContent = Utils.findRequiredViewAsType(source, R.id.header_content, "field 'mHeaderContent'", LinearLayout.class);
        target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'mAvatarView'", MultiImageView.class);
        target.mUserJoinTime = Utils.findRequiredViewAsType(source, R.id.create_time_view, "field 'mUserJoinTime'", TextView.class);
        target.mUserContributor = Utils.findRequiredViewAsType(source, R.id.user_contributor, "field 'mUserContributor'", TextView.class);
        target.mNickNameView = Utils.findRequiredViewAsType(source, R.id.nick_name_view, "field 'mNickNameView'", NameBagesTextView.class);
        target.mGenderView = Utils.findRequiredViewAsType(source, R.id.iv_gender_view, "field 'mGenderView'", ImageView.class);
        target.mCoinView = Utils.findRequiredViewAsType(source, R.id.user_coin, "field 'mCoinView'", TextView.class);
        target.mLocationView = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'mLocationView'", TextView.class);
        target.mDesView = Utils.findRequiredViewAsType(source, R.id.user_des_view, "field 'mDesView'", TextView.class);
        target.mActionBtn = Utils.findRequiredViewAsType(source, R.id.homepage_action_btn, "field 'mActionBtn'", Button.class);
        target.mFollowInfoView = Utils.findRequiredViewAsType(source, R.id.homepage_follow_text, "field 'mFollowInfoView'", TextView.class);
        target.mFansInfoView = Utils.findRequiredViewAsType(source, R.id.homepage_fans_text, "field 'mFansInfoView'", TextView.class);
        // Also untyped, so the no-work tips container may be any kind of view.
        target.mNoWorkTipsView = Utils.findRequiredView(source, R.id.no_work_tips_container, "field 'mNoWorkTipsView'");
        target.mTvRemakeName = Utils.findRequiredViewAsType(source, R.id.tv_remake_name, "field 'mTvRemakeName'", TextView.class);
        target.mBtnRemakeName1 = Utils.findRequiredViewAsType(source, R.id.btn_remake_name1, "field 'mBtnRemakeName1'", ImageView.class);
        target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.homepage_share, "field 'mBtnShare'", ImageView.class);
        target.mTvGroupCount = Utils.findRequiredViewAsType(source, R.id.homepage_group_text, "field 'mTvGroupCount'", TextView.class);
        target.moreImageView = Utils.findRequiredViewAsType(source, R.id.actionbar_more, "field 'moreImageView'", ImageView.class);
        target.mSpecialFollowed = Utils.findRequiredViewAsType(source, R.id.special_followed, "field 'mSpecialFollowed'", RelativeLayout.class);
        target.mTextViewFollowStatus = Utils.findRequiredViewAsType(source, R.id.follow_status, "field 'mTextViewFollowStatus'", TextView.class);
        target.toolBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'toolBack'", ImageView.class);
        target.mToolNickName = Utils.findRequiredViewAsType(source, R.id.tool_nickname, "field 'mToolNickName'", TextView.class);
        target.mLoadingButton = Utils.findRequiredViewAsType(source, R.id.homepage_action_btn_lb, "field 'mLoadingButton'", LoadingButton.class);
        target.mDescArrowView = Utils.findRequiredViewAsType(source, R.id.des_arrow, "field 'mDescArrowView'", TextView.class);
        target.mchangeBgButton = Utils.findRequiredViewAsType(source, R.id.changebg, "field 'mchangeBgButton'", TextView.class);
        target.mPersonInfoText = Utils.findRequiredViewAsType(source, R.id.person_info_text, "field 'mPersonInfoText'", TextView.class);
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.homepage_info_layout, "field 'mInfoLayout'", LinearLayout.class);
        target.mRealSale = Utils.findRequiredViewAsType(source, R.id.real_sale, "field 'mRealSale'", RelativeLayout.class);
        target.mRealCollect = Utils.findRequiredViewAsType(source, R.id.real_collect, "field 'mRealCollect'", RelativeLayout.class);
        target.mRealCollectBg = Utils.findRequiredViewAsType(source, R.id.real_collect_bg, "field 'mRealCollectBg'", ImageView.class);
        target.mRealSaleBg = Utils.findRequiredViewAsType(source, R.id.real_sale_bg, "field 'mRealSaleBg'", ImageView.class);
        target.mDigitalSaleCount = Utils.findRequiredViewAsType(source, R.id.digital_sale_count, "field 'mDigitalSaleCount'", TextView.class);
        target.mDigitalCollectCount = Utils.findRequiredViewAsType(source, R.id.digital_collect_count, "field 'mDigitalCollectCount'", TextView.class);
    }

    /**
     * Clears every field the constructor filled, in the same order. A field added to the
     * constructor needs a matching null assignment here, or the activity keeps that view after
     * unbind.
     */
    @Override
    public void unbind() {
        IHomePageActivity target = this.target;
        // After the first unbind, target is null, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call, while the local
        // copy still reaches the activity.
        this.target = null;

        target.mRefreshView = null;
        target.mAppBarLayout = null;
        target.mToolBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mPublicBtn = null;
        target.mMaskBgView = null;
        target.myQr = null;
        target.mMaskBg = null;
        target.mHeaderContent = null;
        target.mAvatarView = null;
        target.mUserJoinTime = null;
        target.mUserContributor = null;
        target.mNickNameView = null;
        target.mGenderView = null;
        target.mCoinView = null;
        target.mLocationView = null;
        target.mDesView = null;
        target.mActionBtn = null;
        target.mFollowInfoView = null;
        target.mFansInfoView = null;
        target.mNoWorkTipsView = null;
        target.mTvRemakeName = null;
        target.mBtnRemakeName1 = null;
        target.mBtnShare = null;
        target.mTvGroupCount = null;
        target.moreImageView = null;
        target.mSpecialFollowed = null;
        target.mTextViewFollowStatus = null;
        target.toolBack = null;
        target.mToolNickName = null;
        target.mLoadingButton = null;
        target.mDescArrowView = null;
        target.mchangeBgButton = null;
        target.mPersonInfoText = null;
        target.mInfoLayout = null;
        target.mRealSale = null;
        target.mRealCollect = null;
        target.mRealCollectBg = null;
        target.mRealSaleBg = null;
        target.mDigitalSaleCount = null;
        target.mDigitalCollectCount = null;
    }
}
