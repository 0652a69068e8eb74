/*
 * Builds a profile screen with a header (avatar, nickname, counts, expandable description and a
 * blurred cover behind it) above a tabbed pager of fragments, with pull-to-refresh. initData wires
 * the listeners, the pager and the adapter. fetchUserInfo sends two independent requests: the
 * profile result goes to the abstract loadUserInfoSuccess hook, and the digital-collection result
 * is stored in mUserHomeDigital; both paths end in checkDigitalLayout. updateUI fills the header
 * from a UserInfoDetail. mCurrentPosition and mEnterIntoTime track how long each tab is viewed,
 * and that time is logged on page change and onStop. mCommonService is only assigned in
 * setupActivityComponent, so fetchUserInfo depends on that having run first.
 */
package com.caldebex.photon.ui.account.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsTime;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.digitalcollection.view.passon.PersonDigitalListActivity;
import com.caldebex.photon.digitalcollection.view.user.MyDigitalActivity;
import com.caldebex.photon.digitalcollection.view.user.OtherDigitalActivity;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.UserCenterInfo;
import com.caldebex.photon.model.bean.UserHomeDigital;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.CardShareActivity;
import com.caldebex.photon.ui.account.GenderEnum;
import com.caldebex.photon.ui.activity.UserInterestGroupsActivity;
import com.caldebex.photon.ui.activity.UserSettingActivity;
import com.caldebex.photon.ui.gallery.ContributorApplyActivity;
import com.caldebex.photon.ui.gallery.ContributorCenterActivity;
import com.caldebex.photon.utils.NumberFormatUtil;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.widget.LoadingButton;
import com.caldebex.photon.widget.VerticalSwipeRefreshLayout;
import com.caldebex.photon.widget.shapeview.MultiImageView;
import com.caldebex.photon.widget.text.NameBagesTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.BlurTransformation;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Abstract base for the profile screen. Subclasses supply the account, the tab fragments and the
 * handling of loaded profile data through the abstract hooks, and this class runs the header, the
 * scrolling behaviour, the pager, the analytics and the digital-collection cards.
 */
abstract class IHomePageActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mask_bg)
    View mMaskBg;
    @BindView(R.id.mask_bg_view)
    ImageView mMaskBgView;
    @BindView(R.id.card_bottom_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.avatar_view_layout)
    MultiImageView mAvatarView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.layout_refresh)
    VerticalSwipeRefreshLayout mRefreshView;
    @BindView(R.id.text_view_nick_name)
    NameBagesTextView mNickNameView;
    @BindView(R.id.top_nick_name)
    TextView mToolNickName;
    @BindView(R.id.header_content)
    LinearLayout mHeaderContent;

    @BindView(R.id.user_follow_info)
    TextView mFollowInfoView;
    @BindView(R.id.user_fans_info)
    TextView mFansInfoView;
    @BindView(R.id.join_photon_time)
    TextView mUserJoinTime;
    @BindView(R.id.text_view_follow)
    TextView mTextViewFollowStatus;
    @BindView(R.id.header_content_arrow)
    TextView mDescArrowView;

    @BindView(R.id.header_content_tv_personal_des)
    TextView mDesView;
    @BindView(R.id.header_content_tv_personal_gender)
    ImageView mGenderView;
    @BindView(R.id.header_content_tv_personal_coin)
    TextView mCoinView;

    TextView mPersonInfoText;
    TextView mLocationView;
    LinearLayout mInfoLayout;

    @BindView(R.id.btn_remake_name)
    ImageView mBtnRemakeName1;
    @BindView(R.id.tv_remake_name)
    TextView mTvRemakeName;

    @BindView(R.id.btn_share)
    ImageView mBtnShare;
    @BindView(R.id.tool_back)
    ImageView toolBack;
    @BindView(R.id.ic_menu)
    ImageView moreImageView;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.loading_btn)
    LoadingButton mLoadingButton;
    @BindView(R.id.btn_public)
    FloatingActionButton mPublicBtn;
    @BindView(R.id.scan)
    ImageView myQr;
    @BindView(R.id.user_contributor)
    TextView mUserContributor;
    @BindView(R.id.person_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.changeBgButton)
    TextView mchangeBgButton;
    @BindView(R.id.real_collect)
    RelativeLayout mRealCollect;
    @BindView(R.id.real_collect_bg)
    ImageView mRealCollectBg;
    @BindView(R.id.digital_collect_count)
    TextView mDigitalCollectCount;
    @BindView(R.id.real_sale_bg)
    ImageView mRealSaleBg;
    @BindView(R.id.real_sale)
    RelativeLayout mRealSale;
    @BindView(R.id.digital_sale_count)
    TextView mDigitalSaleCount;

    @BindView(R.id.special_followed)
    RelativeLayout mSpecialFollowed;

    @BindView(R.id.tv_group_count)
    TextView mTvGroupCount;

    Button mActionBtn;

    View mNoWorkTipsView;

    HomePageAdapter mPagerAdapter;
    RequestOptions mAvatarOptions;
    RequestOptions mBgOptions;
    RequestOptions mMedalOptions;

    CommonService mCommonService;
    Gson mGson;

    /**
     * Tab indexes. genTabTitles builds its three titles in this same order: works, forwards, AI
     * creations.
     */
    final int POSITION_WORKS = 0;
    final int POSITION_FORWARD = 1;
    final int POSITION_AI_CREATIVE = 2;

    /**
     * Page the pager opens on in initData.
     */
    int selectTab = POSITION_WORKS;
    /**
     * Last value passed to updateUI, possibly null. The description arrow passes it to
     * hideExpandView so the brief can be reapplied when the header collapses.
     */
    UserInfoDetail currentUser;

    protected UserInfo mUserInfo;


    /**
     * Profile of the account being viewed. Click handlers, checkLoginStatus and checkDigitalLayout
     * read it, and each does nothing or hides its views while it is null.
     */
    protected UserInfoDetail mUserInfoDetail;
    /**
     * Digital-collection counts from getUserDigital. It stays null until that request succeeds,
     * and a failure leaves the previous value in place.
     */
    UserHomeDigital mUserHomeDigital;
    /**
     * Timestamp from formatLongToSeconds marking when the current tab began to be viewed. It is
     * reset on onStart and after every page change.
     */
    private long mEnterIntoTime;
    int mCurrentPosition = 0;

    /**
     * Header height last copied onto the mask views, so the layout listener can skip passes where
     * the height did not change.
     */
    private int mCurrentHeaderHeight = 0;
    /**
     * Whether the description area is expanded. The arrow toggles it, and updateUI reads it so a
     * reload keeps the state the user chose.
     */
    boolean isDescExpand = false;

    /**
     * Hides both the remark-name button and its label.
     */
    public void isOwnVisilibity() {
        mBtnRemakeName1.setVisibility(View.GONE);
        mTvRemakeName.setVisibility(View.GONE);
    }

    /**
     * Keeps mUserInfoDetail in step with the session. Only when the viewed profile belongs to the
     * signed-in user is it replaced by the session's copy. The header views are not redrawn here;
     * later readers of the field see the new data. It is registered in initData and unregistered
     * in onDestroy.
     */
    final private SessionChangedReceiver sessionChangedReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int eventType) {
            // 4: the user's profile has changed
            if (eventType == SessionChangedReceiver.TYPE_USER_INFO) {
                if (mUserInfoDetail != null && Session.isOwnerUser(mUserInfoDetail.getName())) {
                    mUserInfoDetail = Session.tryToGetUserInfo();
                }
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout resource that the base activity inflates; the bound views below come from it.
        return R.layout.activity_homepage_layout;
    }

    /**
     * Detaches the header layout listener. removeOnGlobalLayoutListener exists only from API 16
     * (JELLY_BEAN), so older devices use the deprecated removeGlobalOnLayoutListener.
     */
    private void dispose() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mHeaderContent.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        } else {
            mHeaderContent.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
        }
    }

    @Override
    protected void onDestroy() {
        dispose();
        sessionChangedReceiver.unRegisterReceiver(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Retrofit service used by both requests in fetchUserInfo. EventBus registration here is
        // paired with unregister in onDestroy.
        mCommonService = appComponent.repositoryManager().obtainRetrofitService(CommonService.class);
        EventBus.getDefault().register(this);
    }

    /**
     * Sizes both mask layers to exactly match the header so the cover image fills the area behind
     * it, even as the header grows or shrinks. For example, a 1080x600 header expanded to 760 sets
     * both masks to 1080x760, and the next pass at 760 returns early. Only a height change
     * triggers a resize; a width change alone is ignored.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final int maskBgWidth = mHeaderContent.getWidth();
            final int maskBgHeight = mHeaderContent.getHeight();

            if (mCurrentHeaderHeight == maskBgHeight) {
                return;
            }
            mCurrentHeaderHeight = maskBgHeight;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mMaskBgView.getLayoutParams();
            layoutParams.width = maskBgWidth;
            layoutParams.height = mCurrentHeaderHeight;
            mMaskBgView.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams maskBgLayoutParams = (FrameLayout.LayoutParams) mMaskBg.getLayoutParams();
            maskBgLayoutParams.width = maskBgWidth;
            maskBgLayoutParams.height = mCurrentHeaderHeight;
            mMaskBg.setLayoutParams(maskBgLayoutParams);
        }
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The Gson instance and the receiver registration are set up before any listener that
        // could depend on them fires.
        mGson = new GsonBuilder().create();
        sessionChangedReceiver.registerReceiver(this);

        mHeaderContent.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        mAvatarOptions = new RequestOptions()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);

        // Blur with radius 15 and a neutral placeholder. setDefaultMaskBgIcon applies these
        // options when no cover exists and the avatar is used as the background.
        mBgOptions = RequestOptions.bitmapTransform(new BlurTransformation(15))
                .placeholder(R.drawable.shape_pic_load_bg)
                .error(R.drawable.shape_pic_load_bg);

        mMedalOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.shape_pic_load_bg)
                .placeholder(R.drawable.shape_pic_load_bg);

        toolBack.setOnClickListener(v -> finish());

        mToolBar.setTitle("");

        // Stays disabled until setShareEnable is called.
        mBtnShare.setEnabled(false);

        mPersonInfoText.setOnClickListener(v -> startActivity(new Intent(IHomePageActivity.this, UserSettingActivity.class)));

        // The signed-in user's own profile opens their own collection screen. Any other profile,
        // including one not yet loaded, opens the viewer for getUrlAccount.
        mRealCollect.setOnClickListener(v -> {
            if (mUserInfoDetail != null && Session.isOwnerUser(mUserInfoDetail.getName())) {
                MyDigitalActivity.launch(this);
            } else {
                OtherDigitalActivity.launch(this, getUrlAccount());
            }
        });

        myQr.setOnClickListener(v -> {
            // Ignored until the profile has loaded. The link uses the viewed account.
            if (mUserInfoDetail == null) return;
            String shareLink = "https://www.photo-share.example/share-card-personal/" + mUserInfoDetail.getName();
            // The link is localized first, then a tracking code is appended. The nickname and the
            // full profile object are passed for the share card.
            CardShareActivity.startCardShareActivity(this,
                    TrackUtil.getInstance().getAppendTrackCodeUrl(PixgramUtils.urlLocalizable(shareLink)),
                    mUserInfoDetail.getNickname(),
                    "PersonalCard",
                    mUserInfoDetail);
        });

        mRealSale.setOnClickListener(v -> {
            // Count defaults to 0 when the digital data has not arrived. mUserInfoDetail may still
            // be null here and is passed as is.
            int number = mUserHomeDigital == null ? 0 : mUserHomeDigital.getSaleDigitalNumber();
            PersonDigitalListActivity.launch(IHomePageActivity.this, mUserInfoDetail, String.valueOf(number));
        });

        // Drives the collapsing header. percentage is how far the app bar has scrolled away: with
        // a total range of 400 and an offset of -200 it is 0.5. At that point the toolbar nickname
        // replaces the large one, and the toolbar background reaches half alpha.
        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            float percentage = (Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
            if (mToolBar != null) {
                if (percentage >= 0.5f) {
                    mToolNickName.setVisibility(View.VISIBLE);
                    mNickNameView.setVisibility(View.INVISIBLE);
                    mchangeBgButton.setVisibility(View.GONE);
                } else {
                    mToolNickName.setVisibility(View.INVISIBLE);
                    mNickNameView.setVisibility(View.VISIBLE);
                    // The change-background button is only ever shown on MyHomePageActivity, the
                    // user's own page.
                    if (IHomePageActivity.this instanceof MyHomePageActivity) {
                        mchangeBgButton.setVisibility(View.VISIBLE);
                    }
                }

                int color = getResources().getColor(android.R.color.white);
                // Fades the toolbar from transparent to white as the bar collapses, using
                // changeAlpha.
                mToolBar.setBackgroundColor(changeAlpha(color, percentage));
                // An offset of 0 means the app bar is fully expanded. Light icons sit on the cover
                // there, and dark icons are used as soon as any scroll moves the bar toward the
                // white toolbar.
                if (verticalOffset >= 0) {
                    toolBack.setImageResource(R.drawable.back_white_icon);
                    mBtnShare.setImageResource(R.drawable.share_white_icon);
                    moreImageView.setImageResource(R.drawable.action_bar_white_more_icon);
                } else {
                    toolBack.setImageResource(R.drawable.back_icon);
                    mBtnShare.setImageResource(R.drawable.share_black_icon);
                    moreImageView.setImageResource(R.drawable.action_bar_black_more_icon);
                }
                // Pull-to-refresh is allowed only while fully expanded, so a pull inside a
                // collapsed list does not trigger it. A refresh already in progress keeps the view
                // enabled until endRefresh settles it.
                if (verticalOffset >= 0) {
                    mRefreshView.setEnabled(true);
                } else {
                    if (!mRefreshView.isRefreshing()) {
                        mRefreshView.setEnabled(false);
                    }
                }
            }
        });

        // Elevation starts on; notifyAppBarElevationChanged later lets the current fragment
        // decide.
        setAppBarElevation(true);

        mRefreshView.setOnRefreshListener(this);
        mAvatarView.setOnClickListener(this);
        mFansInfoView.setOnClickListener(this);
        mFollowInfoView.setOnClickListener(this);
        mBtnRemakeName1.setOnClickListener(this);
        mSpecialFollowed.setOnClickListener(this);
        // Uses currentUser rather than mUserInfoDetail so the collapsed brief matches what
        // updateUI last displayed. The flag flips after the view change.
        mDescArrowView.setOnClickListener(v -> {
            if (isDescExpand) {
                hideExpandView(currentUser);
            } else {
                showExpandView();
            }
            isDescExpand = !isDescExpand;
        });
        // Needs an open session, through SessionHelper's callback. It acts on the signed-in user's
        // own info, not the viewed profile: contributors go to the contributor center, and
        // everyone else gets the apply screen built from their contributor status.
        mUserContributor.setOnClickListener(v -> {
            SessionHelper.isSessionOpened(this, () -> {
                UserInfoDetail infoDetail = Session.tryToGetUserInfo();
                if (infoDetail != null) {
                    Intent intent;
                    if (infoDetail.isContributor()) {
                        intent = new Intent(IHomePageActivity.this, ContributorCenterActivity.class);
                    } else {
                        intent = ContributorApplyActivity.genIntent(IHomePageActivity.this, infoDetail.getContributorStatus(), "3");
                    }
                    startActivity(intent);
                }
            });
        });
        // Opens the interest groups of the viewed account, identified by getUrlAccount.
        mTvGroupCount.setOnClickListener(v -> {
            startActivity(UserInterestGroupsActivity.genIntent(this, false, getUrlAccount()));
        });

        // Fragments come from the subclass; the adapter's page count is this list's size.
        final List<Fragment> fragmentList = genFragment();

        mPagerAdapter = new HomePageAdapter(IHomePageActivity.this, getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(selectTab);
        // On each page change, the time spent on the old tab is logged first. Then the new tab's
        // fragment scrolls to the top, elevation is re-evaluated for it, and the timer restarts.
        // The fragment is cast to HomePageBaseContract, so every tab fragment must implement it.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                analyticsStayTime(mCurrentPosition, mEnterIntoTime);
                mCurrentPosition = position;
                HomePageBaseContract contract = (HomePageBaseContract) findFragmentFromManager(mCurrentPosition);
                if (contract != null) {
                    contract.scrollToTop();
                }
                notifyAppBarElevationChanged();
                mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tab labels come from HomePageAdapter.getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Shows the full header details. The description is made visible and then hidden again when
     * the brief is empty. Location is only turned on when present and never turned off here, and
     * -1 from GenderEnum means there is no gender icon, so the gender view is hidden.
     */
    protected void showExpandView() {
        mCoinView.setVisibility(View.VISIBLE);
        mDesView.setVisibility(View.VISIBLE);
        int genderRes = -1;
        if (mUserInfoDetail != null) {
            genderRes = GenderEnum.getGenderDrawableResId(mUserInfoDetail.getGender());
            if (!TextUtils.isEmpty(mUserInfoDetail.getLocation())) {
                mLocationView.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mUserInfoDetail.getBrief())) {
                mDesView.setVisibility(View.GONE);
            }
        }
        mGenderView.setVisibility(genderRes != -1 ? View.VISIBLE : View.GONE);
        mUserJoinTime.setVisibility(View.VISIBLE);
        mDesView.setSingleLine(false);

        mDescArrowView.setText(R.string.comment_packup);
    }

    /**
     * Collapses the header to a single ellipsized brief line. When the brief is empty, the join
     * time is shown instead so the row is not blank. A null profile only hides the extra views and
     * leaves the description as it was.
     */
    protected void hideExpandView(UserInfoDetail userInfoDetail) {
        mCoinView.setVisibility(View.GONE);
        mGenderView.setVisibility(View.GONE);
        mLocationView.setVisibility(View.GONE);
        mUserJoinTime.setVisibility(View.GONE);

        mDescArrowView.setText(R.string.share_more);
        if (userInfoDetail != null) {
            mDesView.setSingleLine();
            mDesView.setEllipsize(TextUtils.TruncateAt.END);
            mDesView.setText(userInfoDetail.getBrief());

            if (TextUtils.isEmpty(userInfoDetail.getBrief())) {
                mUserJoinTime.setVisibility(View.VISIBLE);
            } else {
                mDesView.setVisibility(View.VISIBLE);
            }
        }
    }

    void setShareEnable() {
        mBtnShare.setEnabled(true);
    }

    /**
     * Uses the 2dp design dimension when shown and 0 otherwise.
     */
    void setAppBarElevation(boolean isShow) {
        float defaultValue = 0;
        if (isShow) {
            defaultValue = getResources().getDimension(R.dimen.design_2dp);
        }
        ViewCompat.setElevation(mAppBarLayout, defaultValue);
    }

    /**
     * Asks the fragment on the current tab whether the app bar should cast a shadow. If that
     * fragment has not been created yet, the elevation is left unchanged.
     */
    void notifyAppBarElevationChanged() {
        HomePageBaseContract contract = (HomePageBaseContract) findFragmentFromManager(mCurrentPosition);
        if (contract != null)
            setAppBarElevation(contract.showAppBarElevation());
    }


    /**
     * Keeps the RGB channels and scales only the alpha: white at fraction 0.3 gets alpha
     * (int)(255*0.3) = 76.
     */
    private int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Sends two requests on the io scheduler, delivers results on the main thread, and drops them
     * once the activity reaches DESTROY. They can finish in either order, so both call
     * checkDigitalLayout, and the cards appear once both profile data and digital data are
     * present.
     */
    void fetchUserInfo(String account) {
        mCommonService.getUserInfo(account, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<UserCenterInfo>() {

                    @Override
                    public void onSuccess(@Nullable UserCenterInfo data) {
                        // The refresh spinner is stopped on both success and failure before the
                        // subclass hook runs.
                        endRefresh();
                        if (data != null) {
                            // The group count from this response overwrites the one set by
                            // updateFansAndFollowCount.
                            String groupCountText = MessageFormat.format(getString(R.string.string_group_number), data.getAccountInfo().getGroup_count());
                            mTvGroupCount.setText(stringBuilder(String.valueOf(data.getAccountInfo().getGroup_count()), groupCountText));
                        }
                        loadUserInfoSuccess(data);
                        checkDigitalLayout();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        endRefresh();
                        loadUserInfoFailure(errorCode);
                    }
                });

        // A failure here is ignored: the cards keep whatever mUserHomeDigital already held.
        mCommonService.getUserDigital(account, true).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<UserHomeDigital>() {
                    @Override
                    public void onSuccess(@Nullable UserHomeDigital data) {
                        mUserHomeDigital = data;
                        checkDigitalLayout();
                    }

                    @Override
                    public void onFailure(String errorCode) {

                    }
                });
    }

    /**
     * Applies the same rule as the offset listener: refresh stays enabled only if the app bar is
     * fully expanded. Then the spinner is stopped.
     */
    private void endRefresh() {
        if (getAppBarLayoutOffset() >= 0) {
            mRefreshView.setEnabled(true);
        } else {
            mRefreshView.setEnabled(false);
        }
        mRefreshView.setRefreshing(false);
    }

    /**
     * Reads the current offset from the app bar's CoordinatorLayout behaviour. Without an
     * AppBarLayout.Behavior it returns 0, which callers treat as fully expanded.
     */
    private int getAppBarLayoutOffset() {
        final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            return ((AppBarLayout.Behavior) behavior).getTopAndBottomOffset();
        }
        return 0;
    }

    /**
     * Receives the profile response, possibly null, after the refresh has ended and the group
     * count text has been set.
     */
    abstract void loadUserInfoSuccess(@Nullable UserCenterInfo data);

    abstract void loadUserInfoFailure(String errorCode);

    /**
     * Account that the viewed profile's digital collection and interest groups are opened for.
     */
    abstract String getUrlAccount();

    abstract String getImageName();

    abstract String getAnalyticsValue();

    abstract List<Fragment> genFragment();

    abstract String getShareHomePageType();

    /**
     * Pager adapter over the fixed fragment list. The title list always has three entries, so
     * getPageTitle works for positions 0 to 2 only, and the fragment list must not be longer.
     */
    class HomePageAdapter extends FragmentPagerAdapter {
        private List<String> mTabTitles;
        private List<Fragment> mFragments;
        private Context mContext;

        HomePageAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mContext = context;
            mFragments = fragmentList;
            genTabTitles(null, 0);
        }

        protected void updateTitle(@Nullable UserInfo userInfo) {
            // The one-argument form passes an AI-creation count of 0, so that tab shows zero
            // rather than a placeholder.
            updateTitle(userInfo, 0);
        }

        protected void updateTitle(@Nullable UserInfo userInfo, int aiCreativeTotalRecord) {
            genTabTitles(userInfo, aiCreativeTotalRecord);
            notifyDataSetChanged();
        }

        /**
         * Rebuilds the three titles in tab order. A missing user or a negative AI count gives
         * placeholder titles: "..." with the quantity 0 plural form. Otherwise each count is put
         * into its string with MessageFormat and then run through formatQuantity with the raw
         * count.
         */
        private void genTabTitles(@Nullable UserInfo userInfo, int aiCreativeTotalRecord) {
            if (mTabTitles == null) {
                mTabTitles = new ArrayList<>();
            }
            mTabTitles.clear();
            if (userInfo == null || aiCreativeTotalRecord < 0) {
                mTabTitles.add(mContext.getResources().getQuantityString(R.plurals.user_tab_picture_detail, 0, "..."));
                mTabTitles.add(mContext.getResources().getQuantityString(R.plurals.user_tab_transmit_detail, 0, "..."));
                mTabTitles.add(mContext.getResources().getQuantityString(R.plurals.user_tab_ai_creative_detail, 0, "..."));
            } else {
                int userWorkCount = userInfo.getPost_count();
                String userWorkCountDesc = MessageFormat.format(mContext.getString(R.string.string_work_number), userWorkCount);
                userWorkCountDesc = NumberFormatUtil.INSTANCE.formatQuantity(IHomePageActivity.this, userWorkCountDesc, userWorkCount);
                mTabTitles.add(userWorkCountDesc);

                int userForwardCount = userInfo.getTransmit_count();
                String userForwardCountDesc = MessageFormat.format(mContext.getString(R.string.string_transmit_number), userForwardCount);
                userForwardCountDesc = NumberFormatUtil.INSTANCE.formatQuantity(IHomePageActivity.this, userForwardCountDesc, userForwardCount);
                mTabTitles.add(userForwardCountDesc);

                String aiCreativeCountDesc = MessageFormat.format(mContext.getString(R.string.string_ai_creative_number), aiCreativeTotalRecord);
                aiCreativeCountDesc = NumberFormatUtil.INSTANCE.formatQuantity(IHomePageActivity.this, aiCreativeCountDesc, aiCreativeTotalRecord);
                mTabTitles.add(aiCreativeCountDesc);
            }
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles.get(position);
        }
    }

    /**
     * Makes the number inside a count sentence larger. Commas are stripped before Integer.valueOf
     * so grouped text parses. Both strings go through formatQuantity, and then the formatted count
     * is searched for in the formatted sentence. For "25" in "25 Following", a 16sp span covers
     * characters 0 to 2. If the count is not found, the sentence is returned without a span.
     */
    private SpannableStringBuilder stringBuilder(String countText, String sentence) {
        sentence = NumberFormatUtil.INSTANCE.formatQuantity(this, sentence, Integer.valueOf(countText.replace(",", "")));
        countText = NumberFormatUtil.INSTANCE.formatQuantity(this, countText, Integer.valueOf(countText.replace(",", "")));
        int start = sentence.indexOf(countText);
        int end = start + countText.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(sentence);
        if (start < 0) return builder;

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.design_text_16sp));
        builder.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Each plural form is chosen by its own count, so 1 and 5 followers get different wording.
     */
    void updateFansAndFollowCount(int followCount, int fansCount, int groupCount) {
        mFollowInfoView.setText(stringBuilder(String.valueOf(followCount), getResources().getQuantityString(R.plurals.home_user_following_text, followCount, followCount)));
        mFansInfoView.setText(stringBuilder(String.valueOf(fansCount), getResources().getQuantityString(R.plurals.home_user_fans, fansCount, fansCount)));
        final String groupCountText = MessageFormat.format(getString(R.string.string_group_number), groupCount);
        mTvGroupCount.setText(stringBuilder(String.valueOf(groupCount), groupCountText));
    }

    /**
     * Fills the header from a profile and remembers it in currentUser. A null profile shows
     * placeholders: default avatar, empty names, "..." counts and default background.
     */
    public void updateUI(UserInfoDetail userInfoDetail) {
        currentUser = userInfoDetail;
        if (userInfoDetail != null) {
            // Warms Glide's cache with the avatar bitmap; the view itself shows getHeaderUrl
            // through MultiImageView.
            Glide.with(this).asBitmap().load(userInfoDetail.getAvatar()).preload();

            mAvatarView.showAvatarByUrl(userInfoDetail.getHeaderUrl(), userInfoDetail.getHeaderDcSn());
            // The cover image is used as-is. Without a cover, the blurred avatar becomes the
            // background.
            if (!TextUtils.isEmpty(userInfoDetail.getCover())) {
                Glide.with(this)
                        .load(userInfoDetail.getCover())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mMaskBgView.setImageDrawable(resource);
                                Log.d(TAG, "onResourceReady() called with: resource = [" + resource + "], transition = [" + transition + "]");
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                mMaskBgView.setImageResource(R.drawable.shape_pic_load_bg);
                                Log.d(TAG, "onLoadFailed() called with: errorDrawable = [" + errorDrawable + "]");
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            } else {
                setDefaultMaskBgIcon(userInfoDetail.getHeaderUrl());
                Log.d(TAG, "updateUI() called with: userInfoDetail = [" + userInfoDetail + "]");
            }

            int joinDays = userInfoDetail.getJoinDays();
            // A brand-new account (0 days) is shown as joined for 1 day using the non-plural
            // string.
            if (joinDays == 0) {
                mUserJoinTime.setText(String.format(getString(R.string.join_pxbee_time), 1));
            } else {
                mUserJoinTime.setText(getResources().getQuantityString(R.plurals.homepage_user_join_time, joinDays, joinDays));
            }
            mNickNameView.setNickName(userInfoDetail.getNickname());
            mNickNameView.setNeedVipSpace(true);
            mNickNameView.setShowVip(userInfoDetail.getIsVip() == 1);
            mNickNameView.setAccount(userInfoDetail.getName());
            mNickNameView.setDarkMode(true);
            mNickNameView.setMedals(userInfoDetail.getBadges());
            mNickNameView.setHasRightarrow(true);
            mNickNameView.setFrom("peoplehome");
            mToolNickName.setText(userInfoDetail.getNickname());
            int genderRes = GenderEnum.getGenderDrawableResId(userInfoDetail.getGender());
            mGenderView.setVisibility(genderRes != -1 ? View.VISIBLE : View.GONE);
            if (genderRes != -1) {
                mGenderView.setImageResource(genderRes);
            }
            if (!TextUtils.isEmpty(userInfoDetail.getLocation())) {
                mLocationView.setVisibility(View.VISIBLE);
                mLocationView.setText(userInfoDetail.getLocation());
            } else {
                mLocationView.setVisibility(View.GONE);
                mLocationView.setText("");
            }
            // Reapplies the current expand state. The brief text set just after still reaches the
            // expanded description.
            if (isDescExpand) {
                showExpandView();
            } else {
                hideExpandView(userInfoDetail);
            }

            mDesView.setText(userInfoDetail.getBrief());
            mUserContributor.setVisibility(userInfoDetail.isContributor() ? View.VISIBLE : View.GONE);
            updateFansAndFollowCount(userInfoDetail.getFollowCount(), userInfoDetail.getFansCount(),
                    userInfoDetail.getGroupCount());
        } else {
            if (isDescExpand) {
                showExpandView();
            } else {
                hideExpandView(null);
            }
            mAvatarView.setImageResource(R.drawable.default_avatar);
            setDefaultMaskBgIcon("");
            mUserJoinTime.setText(getResources().getQuantityString(R.plurals.homepage_user_join_time, 0, 0));
            mNickNameView.setText("");
            mToolNickName.setText("");
            mGenderView.setVisibility(View.GONE);
            mLocationView.setVisibility(View.GONE);
            mUserContributor.setVisibility(View.GONE);
            mDesView.setVisibility(View.GONE);
            String followCountDesc = getResources().getQuantityString(R.plurals.home_user_following_text, 0, "...");
            mFollowInfoView.setText(followCountDesc);
            mFansInfoView.setText(R.string.home_user_fans_default);
            mTvGroupCount.setText(R.string.home_user_group_default);
        }
    }

    /**
     * Shows the neutral placeholder when there is no URL. Otherwise it loads the image blurred
     * through mBgOptions, with the same placeholder on failure.
     */
    private void setDefaultMaskBgIcon(String headerUrl) {
        if (TextUtils.isEmpty(headerUrl)) {
            mMaskBgView.setImageResource(R.drawable.shape_pic_load_bg);
        } else {
            Glide.with(this)
                    .load(headerUrl)
                    .apply(mBgOptions)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mMaskBgView.setImageDrawable(resource);
                            Log.d(TAG, " setDefaultMaskBgIcon onResourceReady() called with: resource = [" + resource + "], transition = [" + transition + "]");
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            mMaskBgView.setImageResource(R.drawable.shape_pic_load_bg);
                            Log.d(TAG, "onLoadFailed() called with: errorDrawable = [" + errorDrawable + "]");
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }
    }

    /**
     * Returns null until the adapter has created the fragment for that position.
     */
    Fragment findFragmentFromManager(int position) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(position));
    }

    /**
     * Matches the tag FragmentPagerAdapter gives its fragments when item ids equal positions, so
     * the pager's own instances can be found without keeping references.
     */
    String getFragmentTag(int position) {
        return "android:switcher:" + R.id.viewpager + ":" + position;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts timing the visible tab; onStop logs the elapsed time for the same tab.
        mEnterIntoTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        analyticsStayTime(mCurrentPosition, mEnterIntoTime);
    }

    /**
     * Logs how long the tab at position was viewed. A zero start time means no visit was recorded,
     * which gives duration 0. A start of 100 and an end of 145 give 45, converted by
     * AnalyticsTime. Any exception, such as the adapter not yet existing or a fragment lacking the
     * contract, is swallowed so lifecycle callbacks keep running.
     */
    private void analyticsStayTime(int position, long tempStart) {
        long start = tempStart == 0 ? PixgramUtils.formatLongToSeconds(System.currentTimeMillis()) : tempStart;
        long endTime = PixgramUtils.formatLongToSeconds(System.currentTimeMillis());
        long duration = endTime - start;
        try {
            HomePageBaseContract info = (HomePageBaseContract) mPagerAdapter.getItem(position);
            String valueStr = info.getAnalyticsKey();
            AnalyticsUtils.getInstance().logEvent("WorkWaterFallView_Time", valueStr, AnalyticsTime.convertViewTime(duration));
        } catch (Exception e) {
            //no-op
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-evaluates the cards and the owner-only views on each return, because the session or
        // the data may have changed while the screen was away.
        checkDigitalLayout();
        checkLoginStatus();
    }


    /**
     * Does nothing until the profile is known. The signed-in user's own page shows the info layout
     * and hides the loading button, and other users' pages hide that layout.
     */
    private void checkLoginStatus() {
        if (mUserInfoDetail == null) {
            return;
        }
        if (Session.isOwnerUser(mUserInfoDetail.getName())) {
            mInfoLayout.setVisibility(View.VISIBLE);
            mLoadingButton.hideSelf();
        } else {
            mInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the sale card when the sale count is above 0. The collection card needs both the
     * owner's opened flag and a count above 0. One visible card uses the full background. Zero or
     * two visible cards take the half backgrounds and pull the collection card 11dp left, so a
     * pair sits as one strip. For example, sale 3 and collection 0 gives one card with the full
     * background.
     */
    protected void checkDigitalLayout() {
        if (mUserInfoDetail == null || mUserHomeDigital == null) {
            mRealCollect.setVisibility(View.GONE);
            mRealSale.setVisibility(View.GONE);
            return;
        }
        int openLayout = 0;
        if (mUserHomeDigital.getSaleDigitalNumber() > 0) {
            mRealSale.setVisibility(View.VISIBLE);
            mDigitalSaleCount.setText(getString(R.string.home_digital_number_text, "" + mUserHomeDigital.getSaleDigitalNumber()));
        } else {
            mRealSale.setVisibility(View.GONE);
        }
        if (mUserInfoDetail.getOwnerDigitalOpened() > 0 && mUserHomeDigital.getDigitalCollectionNumber() > 0) {
            mRealCollect.setVisibility(View.VISIBLE);
            mDigitalCollectCount.setText(getString(R.string.home_digital_number_text, "" + mUserHomeDigital.getDigitalCollectionNumber()));
        } else {
            mRealCollect.setVisibility(View.GONE);
        }
        // Counts the visible cards from the visibility just set above.
        openLayout = mRealCollect.getVisibility() == View.VISIBLE ? ++openLayout : openLayout;
        openLayout = mRealSale.getVisibility() == View.VISIBLE ? ++openLayout : openLayout;
        if (openLayout == 1) {
            mRealCollectBg.setImageResource(R.drawable.bg_home_digital);
            mRealSaleBg.setImageResource(R.drawable.bg_home_digital);
        } else {
            ViewGroup.LayoutParams layoutParams = mRealCollect.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = -SizeUtils.dp2px(11);
                mRealCollect.setLayoutParams(layoutParams);
            }
            mRealCollectBg.setImageResource(R.drawable.bg_home_digital_half);
            mRealSaleBg.setImageResource(R.drawable.bg_home_digital_half);
        }
    }
}
