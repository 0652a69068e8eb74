/*
 * Shows another user's home page. It first fills the header from the account, avatar and nickname
 * passed in the intent, then fetches the user's profile and redraws the header when
 * loadUserInfoSuccess runs. Follow, unfollow and special-follow actions call HomeService, change
 * the cached mUserInfo in place, redraw the header through updateFollowStatus and
 * checkFollowState, and post events on EventBus. Matching events posted elsewhere reach this page
 * through the @Subscriber methods. A "more" menu offers banning, setting a user level, special
 * follow and reporting; banning and level setting only appear when the signed-in user's role
 * allows them. mUserInfo and mUserInfoDetail stay null until the first successful load, so several
 * handlers check them before acting.
 */
package com.caldebex.photon.ui.account.homepage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.bumptech.glide.Glide;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.digitalcollection.view.avatar.AvatarDigitalPageActivity;
import com.caldebex.photon.event.RefreshUserFollowEvent;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.SpecFollowEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.MentionUserModel;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.FollowDetail;
import com.caldebex.photon.model.bean.UserCenterInfo;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.CardShareActivity;
import com.caldebex.photon.ui.account.relationship.RelationShipActivity;
import com.caldebex.photon.ui.account.relationship.RelationShipType;
import com.caldebex.photon.ui.activity.PreAvatarActivity;
import com.caldebex.photon.ui.adapter.BannedDialogAdapter;
import com.caldebex.photon.ui.adapter.HomeDialogAdapter;
import com.caldebex.photon.ui.adapter.SpecFollowDialogAdapter;
import com.caldebex.photon.ui.config.ConfigInfo;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.ui.groups.GroupMarkSelectAct;
import com.caldebex.photon.ui.settings.ModifyUserInfoActivity;
import com.caldebex.photon.utils.FastClickUtils;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.utils.UserRoleLimitUtils;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Guest variant of IHomePageActivity. It is registered here as the click listener for the remark
 * label and, once a profile has loaded, the action button; onClick dispatches by view id.
 */
public class GuestHomePageActivity extends IHomePageActivity implements View.OnClickListener {

    /**
     * Intent extra keys. genIntent writes them and initData reads them back, so the two must use
     * the same constants.
     */
    private static final String PARAMS_UNIQUE_ACCOUNT = "uniqueAccount";
    private static final String PARAMS_HEADER_URL = "headerUrl";
    private static final String PARAMS_HEADER_DC_SN = "headerDcSn";
    private static final String PARAMS_NICKNAME = "nickName";

    /**
     * Status value sent to HomeService.prohibit when the ban is confirmed.
     */
    private static final int STATUS_BANDED = 2;
    /**
     * Request code used when onClick opens the remark editor for a followed user.
     */
    private static final int REQUEST_CODE_REMAKE_NAME = 11;

    /**
     * Values taken from the launching intent and shown before the network profile arrives.
     * mAccount is also the account passed to fetchUserInfo, prohibit, the fragments and the
     * share-card address.
     */
    private String mAccount;
    private String mHeaderUrl;
    private String mHeaderDcSn;
    private String mNickName;

    private HomeService mHomeService;
    /**
     * Shared progress dialog that cannot be cancelled. Special-follow and report requests show it
     * and dismiss it from their callbacks.
     */
    private MaterialDialog mDialog;
    Dialog levelDialog;
    Dialog moreDialog;
    /**
     * Rebuilt at the start of every handlerAction call. handLevelAction shows it, so the level
     * flow depends on handlerAction having run first.
     */
    MaterialDialog loadingdialog;
    Dialog specialFollowDialog;
    /**
     * Grade id sent by handLevelAction. It is a field so the success callback can store the same
     * value; -1 means "no level".
     */
    int id = -1;

    /**
     * Builds the intent that opens this page. The avatar and nickname are only shown as
     * placeholders until fetchUserInfo returns.
     */
    public static Intent genIntent(Context context, String uniqueAccount, String avatarUrl, String avatarDcSn, String nickName) {
        Intent toGuestHome = new Intent(context, GuestHomePageActivity.class);
        toGuestHome.putExtra(PARAMS_UNIQUE_ACCOUNT, uniqueAccount);
        toGuestHome.putExtra(PARAMS_HEADER_URL, avatarUrl);
        toGuestHome.putExtra(PARAMS_HEADER_DC_SN, avatarDcSn);
        toGuestHome.putExtra(PARAMS_NICKNAME, nickName);
        return toGuestHome;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Every request in this class goes through this HomeService, so nothing can call the
        // network before component setup has run.
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
    }

    @Override
    List<Fragment> genFragment() {
        List<Fragment> list = new ArrayList<>();
        GuestWorksFragment works = (GuestWorksFragment) this.findFragmentFromManager(POSITION_WORKS);
        list.add(works == null ? GuestWorksFragment.newInstance(mAccount, mNickName) : works);
        GuestForwardFragment forwardLatest = (GuestForwardFragment) this.findFragmentFromManager(POSITION_FORWARD);
        list.add(forwardLatest == null ? GuestForwardFragment.newInstance(mAccount, mNickName) : forwardLatest);
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sign-in result refreshes the page whether sign-in succeeded or was cancelled, so the
        // follow state always matches the session.
        SessionHelper.handleSignInOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                GuestHomePageActivity.this.onRefresh();
            }

            @Override
            public void onResultCancel() {
                GuestHomePageActivity.this.onRefresh();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The extras are read before super.initData. genFragment passes mAccount and mNickName to
        // the new fragments.
        mAccount = intent.getStringExtra(PARAMS_UNIQUE_ACCOUNT);
        mHeaderUrl = intent.getStringExtra(PARAMS_HEADER_URL);
        mHeaderDcSn = intent.getStringExtra(PARAMS_HEADER_DC_SN);
        mNickName = intent.getStringExtra(PARAMS_NICKNAME);
        mInfoLayout.setVisibility(View.GONE);
        // Indeterminate progress dialog. It cannot be dismissed by touch or by the back key, so it
        // stays up until a request callback dismisses it.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        super.initData(savedInstanceState);
        // The "no works" tip and the publish button are hidden because this page shows someone
        // else's profile.
        mNoWorkTipsView.setVisibility(View.GONE);
        mPublicBtn.setVisibility(View.GONE);
        // loadInfo starts the profile fetch. loadMore only shows the "more" icon and wires it to
        // showMoreDialog.
        loadInfo();
        loadMore();
        mTvRemakeName.setOnClickListener(this);
        mBtnShare.setOnClickListener(v -> {
            showDialog();
        });

    }

    /**
     * Share menu built from the user_share array. Index 0 opens the group picker to share the
     * profile; index 1 opens a share card once a session exists.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setItems(R.array.user_share, (dialog, selectIndex) -> {
            dialog.dismiss();
            switch (selectIndex) {
                case 0: {
                    Intent intent = new Intent(GuestHomePageActivity.this, GroupMarkSelectAct.class);
                    intent.putExtra("account", mUserInfo.getName());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userInfoDetail", mUserInfoDetail);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("flag", 4);
                    intent.putExtra("toolbarTitleId", R.string.stirng_group_select_title_other);
                    intent.putExtra("AnalyticsConstants_from_tag", "OtherPost");
                    intent.putExtra("AnalyticsConstants_from_action", "GuestHomepage_Share");
                    intent.putExtra("analy_value", "OtherPost");
                    startActivity(intent);
                    AnalyticsUtils.getInstance().logEvent("OtherPost", "Click");
                    break;
                }
                case 1:
                    SessionHelper.isSessionOpened(this, () -> {
                        // The card address ends with getUrlAccount, which is mAccount. It is then
                        // given a tracking code and localized before CardShareActivity opens.
                        final String urlPage = "https://www.photoshare.example/share-card-personal/" + getUrlAccount();
                        String appendUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(urlPage);
                        LogUtils.debugInfo("homePage", "new Url = " + appendUrl);
                        CardShareActivity.startCardShareActivity(GuestHomePageActivity.this, PixgramUtils.urlLocalizable(appendUrl), mUserInfoDetail.getNickname(), getShareHomePageType(), mUserInfoDetail);
                        AnalyticsUtils.getInstance().logEvent("GuestHomepage_Share", "OtherCard", "Click");
                    });
                    break;
                default:
                    break;
            }
        }).show();
    }

    private void loadMore() {
        moreImageView.setVisibility(View.VISIBLE);

        moreImageView.setOnClickListener(v -> {
            showMoreDialog();
        });

    }

    /**
     * Nothing happens until both profile objects have loaded. The items list changes with the
     * signed-in user's role limits, so items are matched by text in handlerAction instead of by
     * position.
     */
    private void showMoreDialog() {
        if (mUserInfoDetail == null || mUserInfo == null) {
            return;
        }
        List<String> its = new ArrayList<>();
        if (UserRoleLimitUtils.hasRoleLimitWithType(UserRoleLimitUtils.UserRoleLimitTypeBanned)) {
            its.add(getString(R.string.banned));
        }
        if (UserRoleLimitUtils.hasRoleLimitWithType(UserRoleLimitUtils.UserRoleLimitTypeSetLevel)) {
            its.add(getString(R.string.user_set_level));
        }
        // "Remove special follow" is shown only when the user is both followed and
        // special-followed; every other state offers "join".
        its.add(getString(mUserInfo.isIs_follow() && mUserInfo.isSpecFollow() ? R.string.reomve_spec_follow : R.string.join_spec_follow));
        its.add(getString(R.string.report_user));
        its.add(getString(R.string.dialog_cancle));
        String[] items = new String[its.size()];

        its.toArray(items);
        BannedDialogAdapter arrayAdapter = new BannedDialogAdapter(this, 0, items);

        // The adapter is given no preselected row (-1). The chosen label is passed on as text; the
        // cancel entry matches no branch in handlerAction, so it only closes the dialog.
        moreDialog = new AlertDialog.Builder(this).setSingleChoiceItems(arrayAdapter, -1, (dialog, which) -> {
            moreDialog.cancel();
            handlerAction(items[which]);
        }).setCancelable(true).create();
        moreDialog.show();
    }

    /**
     * Maps a row from showSetLevelDialog to a grade. Row 0 means "no level" (id -1), and row k
     * means grades[k-1]. With three grades, row 2 sends the id of grades[1].
     */
    private void handLevelAction(int selectIndex) {
        loadingdialog.show();
        ConfigManager configManager = ConfigManager.getInstance(this);
        ConfigInfo configInfo = configManager.getConfigInfo();
        if (configInfo == null) {
            return;
        }
        List<ConfigInfo.UserGrade> grades = configInfo.getUserGrades();
        // selectIndex may equal grades.size(), which is the last grade. Only larger values are
        // rejected.
        if (selectIndex > grades.size()) {
            return;
        }
        id = -1;
        if (selectIndex > 0) {
            id = grades.get(selectIndex - 1).getId();
        }
        mHomeService.setUserLevel(mUserInfo.getName(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        loadingdialog.dismiss();
                        // After success the new grade id is stored locally, so the next
                        // showSetLevelDialog preselects it without a refetch.
                        mUserInfoDetail.setUserGradeId(id);
                        PixbeToastUtils.showShort(R.string.user_level_set_successfully);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        loadingdialog.dismiss();
                        PixbeToastUtils.showToastByCode(GuestHomePageActivity.this, errorCode);
                    }
                });
    }

    /**
     * Dispatches by comparing the localized label with each string resource, because the menu's
     * indices shift when role-limited items are absent.
     */
    private void handlerAction(String action) {
        loadingdialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        if (action.equals(getString(R.string.banned))) {
            // Banning needs a second confirmation. Touching outside the dialog does not close it,
            // so only the two buttons do.
            MaterialDialog dialog = new MaterialDialog.Builder(this).title(R.string.general_tips)
                    .content(getString(R.string.string_dialog_banned))
                    .positiveText(R.string.user_banned_sure)
                    .onPositive((dialog1, which) -> {
                        dialog1.cancel();
                        loadingdialog.show();
                        mHomeService.prohibit(mAccount, STATUS_BANDED)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(RxLifecycleUtils.bindUntilEvent(GuestHomePageActivity.this, ActivityEvent.DESTROY))
                                .subscribe(new ModelSubscriber<String>() {

                                    @Override
                                    public void onSuccess(String s) {
                                        PixbeToastUtils.showShort(getString(R.string.user_banned_success));
                                        loadingdialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String errorCode) {
                                        // An invalid token sends the user through the
                                        // token-expired flow and shows no error toast.
                                        if (ResponseCode.isInValidToken(errorCode)) {
                                            SessionHelper.tokenExpired(GuestHomePageActivity.this, null);
                                        } else {
                                            PixbeToastUtils.showToastByCode(GuestHomePageActivity.this, errorCode);
                                        }
                                        loadingdialog.dismiss();

                                    }
                                });
                    })
                    .negativeText(R.string.user_change_withdraw_cancel)
                    .onNegative((dialog1, which) -> dialog1.cancel())
                    .build();
            dialog.setCanceledOnTouchOutside(false);
            PixgramUtils.setDialogAllCaps(dialog);
            dialog.show();
        } else if (action.equals(getString(R.string.user_set_level))) {

            showSetLevelDialog();
        } else if (action.equals(getString(R.string.reomve_spec_follow)) || action.equals(getString(R.string.join_spec_follow))) {
            // Special follow needs a signed-in session; isSessionOpened runs the callback only in
            // that case.
            SessionHelper.isSessionOpened(this, () -> {
                specialFollow();
            });
        } else if (action.equals(getString(R.string.report_user))) {

            // Report reasons from home_report_more. The title names the user by the nickname from
            // mUserInfoDetail.
            final String[] reportStr = getResources().getStringArray(R.array.home_report_more);

            View titleView = LayoutInflater.from(this).inflate(R.layout.footer_report_picture_tilte, null, false);
            TextView tiletext = titleView.findViewById(R.id.title);
            tiletext.setText(getString(R.string.user_detail_report_title,mUserInfoDetail.getNickname()));
            AlertDialog alertDialog = new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setCustomTitle(titleView)
                    .setSingleChoiceItems(new HomeDialogAdapter(this, reportStr, true), -1, (dialog, selectIndex) -> {
                        dialog.dismiss();
                        // The last reason row closes the dialog without reporting.
                        if (selectIndex == reportStr.length-1) return;
                        SessionHelper.isSessionOpened(this, () -> {
                            // The report type is the row index plus one, so the first reason is
                            // sent as 1. mDialog is shown right after subscribing and dismissed in
                            // either callback.
                            mHomeService.reportAccount(mUserInfo.getName(), selectIndex + 1)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ModelSubscriber<String>() {

                                        @Override
                                        public void onSuccess(String s) {
                                            PixbeToastUtils.showShort("举报成功");
                                            mDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(String errorCode) {
                                            PixbeToastUtils.showToastByCode(GuestHomePageActivity.this, errorCode);
                                            mDialog.dismiss();
                                        }
                                    });
                            mDialog.show();
                        });

                    }).show();
        }
    }

    /**
     * Shows "no level", then each configured grade title, then cancel, with the user's current
     * grade checked. A missing or empty grade list only shows a toast.
     */
    private void showSetLevelDialog() {
        ConfigManager configManager = ConfigManager.getInstance(this);
        ConfigInfo configInfo = configManager.getConfigInfo();
        if (configInfo == null || configInfo.getUserGrades() == null || configInfo.getUserGrades().isEmpty()) {
            PixbeToastUtils.showShort(R.string.user_config_level_failed);
            return;
        }
        List<ConfigInfo.UserGrade> userGrades = configInfo.getUserGrades();
        StringBuilder sBuilder = new StringBuilder();
        int userLevelIndex = -1;
        // A comma follows the "no level" string so it stays a separate item.
        sBuilder.append(getString(R.string.user_no_level)).append(",");
        for (int i = 0; i < userGrades.size(); i++) {
            sBuilder.append(userGrades.get(i).getTitle()).append(",");
        }
        sBuilder.append(getString(R.string.action_cancel));

        // The labels are joined with commas and split again. With grades A and B, items is ["no
        // level", "A", "B", "cancel"], so grade i sits at index i+1 and cancel is last.
        final String[] items = sBuilder.toString().split(",");

        // Finds the row of the current grade id. If no grade matches, userLevelIndex stays -1 and
        // no row is checked.
        for (int i = 0; i < userGrades.size(); i++) {
            if (userGrades.get(i).getId() == mUserInfoDetail.getUserGradeId()) {
                userLevelIndex = i + 1;
                break;
            }
        }
        levelDialog = new AlertDialog.Builder(this).setSingleChoiceItems(items, userLevelIndex, (dialog, which) -> {
            levelDialog.cancel();
            // The cancel row is excluded here, so handLevelAction only sees "no level" (0) or a
            // grade row.
            if (which != items.length - 1) {
                handLevelAction(which);
            }
        }).setCancelable(true).create();
        levelDialog.show();
    }

    /**
     * Redraws the name area from the follow state and the remark. A remark is only offered on
     * someone else's page that the signed-in user follows.
     */
    private void updateFollowStatus() {
        if (mUserInfoDetail == null) {
            return;
        }
        if (mUserInfo.isIs_follow() && !Session.isOwnerUser(mUserInfo.getName())) {
            // With a remark, the big name view shows the remark and the smaller label shows the
            // real nickname. Without one, the label becomes a prompt to set a remark.
            if (!TextUtils.isEmpty(mUserInfo.getFollowingRemark())) {
                mTvRemakeName.setText(mUserInfoDetail.getNickname());
                mNickNameView.setNickName(mUserInfo.getFollowingRemark());
                mBtnRemakeName1.setVisibility(View.VISIBLE);
            } else {
                mTvRemakeName.setVisibility(View.VISIBLE);
                mTvRemakeName.setText(getString(R.string.home_page_setting_remake_name));
                mNickNameView.setNickName(mUserInfoDetail.getNickname());
                mBtnRemakeName1.setVisibility(View.VISIBLE);
            }
            mTvRemakeName.setVisibility(View.VISIBLE);
        } else {
            mNickNameView.setNickName(mUserInfoDetail.getNickname());
            mTvRemakeName.setVisibility(View.GONE);
            mBtnRemakeName1.setVisibility(View.GONE);
        }
        // The follow button and the special-follow badge are always redrawn from the current
        // is_follow flag, even when the name area was hidden.
        checkFollowState(mUserInfo.isIs_follow());
    }

    /**
     * 加载基本信息，先展示缓存的和传递过来的，在发送请求
     */
    private void loadInfo() {
        // Clears the header first. The action button shows "..." and has no listener until
        // loadUserInfoSuccess attaches one, so follow cannot be pressed before the state is known.
        updateUI(null);
        mActionBtn.setOnClickListener(null);
        mActionBtn.setText("...");
        if (!TextUtils.isEmpty(mNickName)) {
            mNickNameView.setNickName(mNickName);
        }
        if (!TextUtils.isEmpty(mHeaderUrl)) {
            mAvatarView.showAvatarByUrl(mHeaderUrl, mHeaderDcSn);
            // The passed avatar is also loaded, with mBgOptions, into the masked background.
            Glide.with(this).load(mHeaderUrl).apply(mBgOptions).into(mMaskBgView);
        }
        fetchUserInfo(mAccount);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the profile and asks each existing tab fragment to reload; tabs
        // that were never created are skipped.
        mRefreshView.setRefreshing(true);
        fetchUserInfo(mAccount);

        GuestWorksFragment worksFragment = (GuestWorksFragment) findFragmentFromManager(POSITION_WORKS);
        if (worksFragment != null) {
            worksFragment.refresh();
        }
        GuestForwardFragment forwardLatest = (GuestForwardFragment) this.findFragmentFromManager(POSITION_FORWARD);
        if (forwardLatest != null) {
            forwardLatest.refresh();
        }

    }

    @Override
    void loadUserInfoSuccess(UserCenterInfo userCenterInfo) {
        // A response without account info is ignored, and the page keeps whatever it showed
        // before.
        if (userCenterInfo == null || userCenterInfo.getAccountInfo() == null) {
            return;
        }

        UserInfo userInfo = userCenterInfo.getAccountInfo();
        mUserInfo = userInfo;
        try {
            // Profile details come from JSON stored in json_metadata. If parsing fails,
            // mUserInfoDetail keeps its earlier value and updateUI is skipped, but the follow
            // state, coins and tab titles are still updated below.
            UserInfoDetailBean bean = mGson.fromJson(userInfo.getJson_metadata(), new TypeToken<UserInfoDetailBean>() {
            }.getType());
            mUserInfoDetail = bean.getProFile();
            updateUI(mUserInfoDetail);
        } catch (Exception e) {
            // ignore missing or malformed metadata
        }
        // The follow label is set before updateFollowStatus, and only then does the action button
        // get its listener back.
        updateFollowText(mUserInfo.isIs_follow());
        updateFollowStatus();
        mActionBtn.setOnClickListener(GuestHomePageActivity.this);
        mCoinView.setText(FormatUtils.formatPIXT(this, userInfo.getTotal_asset()));
        mPagerAdapter.updateTitle(userInfo);
        setShareEnable();
    }

    /**
     * A followed user shows the unfollow label; a user who is not followed shows the follow label.
     */
    private void updateFollowText(boolean isFollow) {
        mActionBtn.setText(getText(isFollow ? R.string.home_title_unfollow : R.string.home_title_follow));
    }

    @Override
    public void updateUI(UserInfoDetail userInfoDetail) {
        // After the base header is drawn, an existing remark replaces the big name, and the real
        // nickname moves to the remark label. loadInfo calls this with null before mUserInfo
        // exists, so the branch is skipped then.
        super.updateUI(userInfoDetail);
        if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getFollowingRemark())) {
            mTvRemakeName.setText(mUserInfoDetail.getNickname());
            mNickNameView.setNickName(mUserInfo.getFollowingRemark());
        }
    }

    @Override
    void loadUserInfoFailure(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            // An invalid token starts the token-expired flow with onRefresh as the callback.
            SessionHelper.tokenExpired(this, this::onRefresh);
        } else if (TextUtils.equals("230", errorCode)) {
            // account does not exist
            PixbeToastUtils.showToastByCode(this, errorCode);
            // show the cover layers and clear the tabs
            View headLayer = findViewById(R.id.home_page_layer_head);
            View tabLayer = findViewById(R.id.home_page_layer_bar);
            // Cover layers are shown, the pager is hidden and the tab layout is detached from it,
            // so the tabs show nothing for this account.
            headLayer.setVisibility(View.VISIBLE);
            tabLayer.setVisibility(View.VISIBLE);

            if (mViewPager != null) {
                mViewPager.setVisibility(View.INVISIBLE);
            }
            if (mTabLayout != null) {
                mTabLayout.setupWithViewPager(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The avatar only responds once profile details exist, because avatarClick reads them.
            case R.id.avatar_view: {
                if (mUserInfoDetail == null)
                    return;
                avatarClick();
                break;
            }
            case R.id.special_followed: {
                showSpecialFollowDialog();

                break;
            }
            case R.id.btn_remake_name1:
            case R.id.tv_remake_name:
                if (mUserInfo != null) {
                    // Opens the remark editor with the current remark pre-filled.
                    startActivityForResult(ModifyUserInfoActivity.genRemakeNameIntent(this, mAccount, mUserInfo.getFollowingRemark()), REQUEST_CODE_REMAKE_NAME);
                }
                break;
            case R.id.homepage_action_btn:
                // Any open special-follow menu is closed before following or unfollowing, so it
                // cannot act on a stale state.
                if (this.specialFollowDialog != null) {
                    if (this.specialFollowDialog.isShowing()) {
                        specialFollowDialog.cancel();
                    }
                }
                // FastClickUtils.safeClick filters rapid repeat taps, so one press sends one
                // request.
                if (mUserInfo == null || !FastClickUtils.safeClick()) {
                    return;
                }
                // The current follow flag picks the action: a followed user is unfollowed, and a
                // user who is not followed is followed.
                followOrUnFollowUser(mUserInfo.isIs_follow(), mUserInfo.getName());
                break;
            case R.id.homepage_fans_text:
                // fans
                RelationShipActivity.startRelationShipActivity(this, Session.isOwnerUser(mAccount) ? RelationShipType.TYPE_MY_FANS : RelationShipType.TYPE_GUEST_FANS, mAccount);
                break;
            case R.id.homepage_follow_text:
                // following
                RelationShipActivity.startRelationShipActivity(this, Session.isOwnerUser(mAccount) ? RelationShipType.TYPE_MY_FOLLOW : RelationShipType.TYPE_GUEST_FOLLOW, mAccount);
                break;
        }
    }

    /**
     * An avatar without a header serial opens a plain preview with a shared-element transition. An
     * avatar with a serial opens the digital-collection page for that serial instead.
     */
    private void avatarClick() {
        if (TextUtils.isEmpty(mUserInfoDetail.getHeaderDcSn())) {
            String avatarUrl = mUserInfoDetail.getAvatar();
            Intent intent = new Intent(this, PreAvatarActivity.class);
            intent.putExtra("EXTRA_EDITABLE", false);
            intent.putExtra("EXTRA_AVATAR_URL", avatarUrl);
            intent.putExtra("flag", "slide");
            startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
        } else {
            AvatarDigitalPageActivity.launchPersonDetail(this, mUserInfoDetail.getHeaderDcSn(), currentUser.getAvatar());
        }
    }

    /**
     * Toggles special follow through getSpecObServerable. mDialog blocks input until the callback
     * runs.
     */
    private void specialFollow() {
        mDialog.show();
        getSpecObServerable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ModelSubscriber<FollowDetail>() {
                    @Override
                    public void onSuccess(FollowDetail followDetail) {
                        // The follow level becomes 0 if the user was special-followed and 1
                        // otherwise. The isSpecFollow checks below run after this change.
                        mUserInfo.setFollowLevel(mUserInfo.isSpecFollow() ? 0 : 1);
                        if (mUserInfo.isSpecFollow()) {
                            // Adding a special follow also marks the user as followed. A tip is
                            // then shown if notifications are on; otherwise the user is asked to
                            // open the notification settings.
                            mUserInfo.setIs_follow(true);
                            if (PixgramUtils.isOpenNotify(GuestHomePageActivity.this)) {
                                showtipDialog();
                            } else {
                                showOpenNotifyDialog();
                            }
                        }
                        checkFollowState(mUserInfo.isIs_follow());
                        if (!mUserInfo.isSpecFollow()) {
                            PixbeToastUtils.showShort(R.string.string_remove_spec_follow_success);
                        }
                        // When the server returns follow details for a new special follow, those
                        // details go into the event; otherwise only the account name and the new
                        // flag are posted.
                        if (followDetail != null && mUserInfo.isSpecFollow()) {
                            EventBus.getDefault().post(new SpecFollowEvent(followDetail, mUserInfo.isSpecFollow()));
                        } else {
                            EventBus.getDefault().post(new SpecFollowEvent(mUserInfo.getName(), mUserInfo.isSpecFollow()));
                        }
                        // updateFollowStatus redraws the name area and the follow button from the
                        // updated mUserInfo.
                        updateFollowStatus();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mDialog.dismiss();
                        if (ResponseCode.isInValidToken(errorCode)) {
                            SessionHelper.tokenExpired(GuestHomePageActivity.this, null);
                        } else {
                            PixbeToastUtils.showToastByCode(GuestHomePageActivity.this, errorCode);
                        }
                    }
                });
    }

    private void showtipDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .titleGravity(GravityEnum.CENTER)
                .content(R.string.spec_follow_tip)
                .contentGravity(GravityEnum.CENTER)
                .positiveText(R.string.general_OK)
                .onPositive((dialog1, which) -> dialog1.cancel()).build();
        PixgramUtils.setDialogAllCaps(dialog);
        dialog.show();
    }

    /**
     * The positive button opens this app's system settings page; the analytics event is logged
     * when that button is pressed.
     */
    private void showOpenNotifyDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.string_follow_notify_title)
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> {
                    dialog.dismiss();
                }).setPositiveButton(R.string.string_go_open, (dialog, which) -> {
            dialog.dismiss();
            startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(AppUtils.getAppPackageName(), true));
            AnalyticsUtils.getInstance().logEvent("OpenSwitch_Message", "Type", "SpecialFocus");
        }).show();
    }

    /**
     * Chooses the request from the current special-follow state: unFollowSpecial when the user is
     * special-followed, followSpecial otherwise. The analytics action is "3" for removing and "2"
     * for adding.
     */
    private Observable<BaseResponseBean<FollowDetail>> getSpecObServerable() {
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", mUserInfo.isSpecFollow() ? "3" : "2");
        Observable<BaseResponseBean<FollowDetail>> specialFollowed;
        if (mUserInfo.isSpecFollow()) {
            specialFollowed = mHomeService.unFollowSpecial(mUserInfo.getName());
        } else {
            specialFollowed = mHomeService.followSpecial(mUserInfo.getName());
        }
        return specialFollowed;
    }

    /**
     * Shows a menu with three fixed rows: toggle special follow, unfollow, cancel.
     * handlerSpecFollowAction handles them by index.
     */
    private void showSpecialFollowDialog() {
        String[] its = {getString(mUserInfo.isSpecFollow() ? R.string.reomve_spec_follow : R.string.join_spec_follow),
                getString(R.string.home_title_unfollow),
                getString(R.string.dialog_cancle)};
        SpecFollowDialogAdapter arrayAdapter = new SpecFollowDialogAdapter(this, 0, its);
        specialFollowDialog = new AlertDialog.Builder(this).setSingleChoiceItems(arrayAdapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                handlerSpecFollowAction(which);
            }
        }).setCancelable(true).create();
        specialFollowDialog.show();
    }

    private void handlerSpecFollowAction(int action) {
        switch (action) {
            case 0:
                specialFollow();
                break;
            // Row 1 passes the current follow flag, so for a followed user this sends an unfollow.
            case 1: // unfollow
                if (mUserInfo != null) {
                    followOrUnFollowUser(mUserInfo.isIs_follow(), mUserInfo.getName());
                }
                break;
            case 2: // cancel
                break;
        }
    }

    @Subscriber
    public void refreshUserFollow(RefreshUserFollowEvent refreshEvent) {
        if (mUserInfo == null || !TextUtils.equals(refreshEvent.getAccount(), mUserInfo.getName()))
            return;
        mUserInfo.setIs_follow(refreshEvent.isStatus());
        updateFollowText(refreshEvent.isStatus());

    }

    /**
     * Follows or unfollows targetUser after a session check. isFollowed is the state before the
     * request, and every change in the callbacks is worked out from it.
     */
    private void followOrUnFollowUser(final boolean isFollowed, final String targetUser) {
        SessionHelper.isSessionOpened(this, () -> {
            if (isFollowed) {
                // When unfollowing, the special-follow badge is hidden at once, before the request
                // returns.
                mSpecialFollowed.setVisibility(View.GONE);
            }
            mLoadingButton.loadingUI();
            Observable<BaseResponseBean<AccountInfo>> optionObservable = getObservable(isFollowed, targetUser);
            optionObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                    .subscribe(new ModelSubscriber<AccountInfo>() {
                        @Override
                        public void onSuccess(AccountInfo followInfo) {
                            PixbeToastUtils.showShort(isFollowed ? getString(R.string.string_follow_cancel) : getString(R.string.string_follow_success));
                            if (isFollowed) {
                                // After an unfollow, the returned account info is passed to
                                // MentionUserModel.handleUnFollow.
                                new MentionUserModel().handleUnFollow(followInfo);
                            }
                            mLoadingButton.resetButton();
                            com.blankj.utilcode.util.LogUtils.e("targetUser = " + targetUser + "  UserInfo  name = " + mUserInfo.getName() + "------DetailInfo name = " + (mUserInfoDetail == null ? null : mUserInfoDetail.getNickname()));
                            // Follow state is flipped, the special-follow level is cleared, and
                            // the remark is kept on unfollow but emptied on follow.
                            mUserInfo.setIs_follow(!isFollowed);
                            mUserInfo.setFollowLevel(0);
                            mUserInfo.setFollowingRemark(isFollowed ? mUserInfo.getFollowingRemark() : "");
                            checkFollowState(isFollowed);
                            // The fan count is adjusted locally instead of being refetched. With
                            // 10 fans, an unfollow shows 9 and a follow shows 11.
                            int fansCnt = mUserInfo.getFollower_count();
                            fansCnt = isFollowed ? --fansCnt : ++fansCnt;
                            mUserInfo.setFollower_count(fansCnt);
                            updateFansAndFollowCount(mUserInfo.getFollowing_count(), mUserInfo.getFollower_count(), mUserInfo.getGroup_count());
                            updateFollowText(!isFollowed);
                            updateFollowStatus();
                            // Other screens learn the new follow state, and that special follow
                            // has been cleared, from these two events.
                            EventBus.getDefault().post(new RefreshUserFollowEvent(mUserInfo.getName(), mHeaderUrl, mNickName, !isFollowed));
                            EventBus.getDefault().post(new SpecFollowEvent(mUserInfo.getName(),mUserInfo.isSpecFollow()));
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mLoadingButton.resetButton();
                            // On failure the button is redrawn for the unchanged state. This also
                            // brings back the badge that was hidden before the unfollow request.
                            checkFollowState(isFollowed);
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(GuestHomePageActivity.this, null);
                            } else if (ResponseCode.isUnknownError(errorCode)) {
                                String errorMessage = isFollowed ? getString(R.string.string_failed_unfollow_user) : getString(R.string.string_failed_follow_user);
                                PixbeToastUtils.showShort(errorMessage);
                            } else {
                                PixbeToastUtils.showToastByCode(GuestHomePageActivity.this, errorCode);
                            }
                        }
                    });
        });

    }

    /**
     * Draws the button for a follow flag. A followed user gets the badge with "special followed"
     * or "followed", and a user who is not followed gets the follow button.
     */
    private void checkFollowState(boolean isFollowed) {
        if (isFollowed) {
            mLoadingButton.hideSelf();
            mSpecialFollowed.setVisibility(View.VISIBLE);
            mTextViewFollowStatus.setText(getString(mUserInfo.isSpecFollow() ? R.string.special_followed : R.string.home_title_followed));
        } else {
            mLoadingButton.resetButton();
            mSpecialFollowed.setVisibility(View.GONE);
        }
        // The follow button is always hidden on the signed-in user's own page. This is skipped
        // while mUserInfoDetail is null.
        if (mUserInfoDetail != null && Session.isOwnerUser(mUserInfoDetail.getName())) {//自己
            mLoadingButton.hideSelf();
        }
    }

    /**
     * isFollow is the current state. true sends unfollowUser and logs action "0"; false sends
     * followUser and logs action "1" plus the source page.
     */
    private Observable<BaseResponseBean<AccountInfo>> getObservable(final boolean isFollow, final String targetUser) {
        Observable<BaseResponseBean<AccountInfo>> optionObservable;
        AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "Action", !isFollow ? "1" : "0");
        if (!isFollow) {
            AnalyticsUtils.getInstance().logEvent("FocusAdd_User", "From", "PersonalPage");
        }
        if (isFollow) {
            optionObservable = mHomeService.unfollowUser(targetUser);
        } else {
            optionObservable = mHomeService.followUser(targetUser);
        }
        return optionObservable;
    }

    @Subscriber
    public void updateRemakeName(RemakeNameEvent remakeNameEvent) {
        if (mUserInfoDetail == null) {
            return;
        }
        String remarkName = remakeNameEvent.getRemakeName();
        mUserInfo.setFollowingRemark(remarkName);
        if (TextUtils.isEmpty(remarkName)) {
            mNickNameView.setNickName(mUserInfoDetail.getNickname());
            mTvRemakeName.setText(getString(R.string.home_page_setting_remake_name));
        } else {
            mNickNameView.setNickName(remarkName);
            mTvRemakeName.setText(mUserInfoDetail.getNickname());
        }
    }

    @Override
    String getUrlAccount() {
        // The account used to build the share-card address.
        return mAccount;
    }

    @Override
    String getImageName() {
        // Prefers the name shown in the header, which may be a remark. It falls back to the
        // account name, then to an empty string.
        if (mNickNameView != null) {
            return mNickNameView.getNickName();
        }
        return mUserInfo != null ? mUserInfo.getName() : "";
    }

    /**
     * Opens the same group picker as share option 0, with different analytics tags. It reads
     * mUserInfo, so the profile must already be loaded.
     */
    public void shareHint(){
        Intent intent = new Intent(GuestHomePageActivity.this, GroupMarkSelectAct.class);
        intent.putExtra("account", mUserInfo.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfoDetail", mUserInfoDetail);
        intent.putExtra("bundle", bundle);

        intent.putExtra("flag", 4);
        intent.putExtra("AnalyticsConstants_from_tag", "Share_FromMessage");
        intent.putExtra("AnalyticsConstants_from_action", "GuestHomepage_Share");
        intent.putExtra("analy_value", "Otherpage");
        intent.putExtra("toolbarTitleId", R.string.stirng_group_select_title_other);
        startActivity(intent);
        AnalyticsUtils.getInstance().logEvent("GuestHomepage_Share", "OtherPage", "Click");
    }

    @Override
    String getAnalyticsValue() {
        // Analytics value and share-card type that the base class uses for someone else's page.
        return "Others";
    }

    @Override
    String getShareHomePageType() {
        return "OtherCard";
    }
}
