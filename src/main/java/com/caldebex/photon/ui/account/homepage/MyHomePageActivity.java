/*
 * Shows the signed-in user's own profile page: profile header, coin balance and a pager of works,
 * forwards and AI creations, with actions to publish, share, change the avatar and change the
 * background. The cached session profile is shown at once, then fresh account data replaces it.
 * Counts kept in mUserInfo and aiCreativeTotalRecord are adjusted locally as EventBus events and
 * fragment callbacks arrive, and each change is pushed to the tab titles through updateTitle.
 * Avatar and background changes go through a permission request, the Matisse picker and
 * onActivityResult before reaching the server, while publishing hands picked media to onNextStep.
 * Listeners, the session receiver and the AI creative observer are set up in initData; the
 * receiver and presenter are released in onDestroy.
 */
package com.caldebex.photon.ui.account.homepage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.StringUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.digitalcollection.view.avatar.AvatarDigitalPageActivity;
import com.caldebex.photon.digitalcollection.view.user.MyDigitalActivity;
import com.caldebex.photon.event.DeletePictureEvent;
import com.caldebex.photon.event.MedalUpdataEvent;
import com.caldebex.photon.event.PassOnDoneEvent;
import com.caldebex.photon.event.PublishResultEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.ActivityHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.UserCenterInfo;
import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.UserInfoDetailBean;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.HomePagePresenter;
import com.caldebex.photon.ui.account.CardShareActivity;
import com.caldebex.photon.ui.account.power.VerifyPowerUtils;
import com.caldebex.photon.ui.account.relationship.RelationShipActivity;
import com.caldebex.photon.ui.account.relationship.RelationShipType;
import com.caldebex.photon.ui.activity.PreAvatarActivity;
import com.caldebex.photon.ui.activity.UserSettingActivity;
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorSubmitEvent;
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity;
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel;
import com.caldebex.photon.ui.groups.GroupMarkSelectAct;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.upload.UploadManager1;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.FormatUtils;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.widget.ChoosePictureView;
import com.caldebex.photon.widget.PublishChoiceView;
import com.caldebex.photon.widget.PublishPopUpwindow;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.Item;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;

public class MyHomePageActivity extends IHomePageActivity implements MatisseUtils.OnMatisseCallback, IHomePageFragment.WorkTipsListener {

    /**
     * Intent extra keys written by genIntent and read back in initData.
     */
    private static final String PARAMS_TAB_POSITION = "tab_position";
    private static final String PARAMS_FROM_TYPE = "from_type";

    /**
     * Values for the from_type extra; only FROM_TYPE_AI_TOOL changes behaviour here, by hiding the
     * publish button in onCreate.
     */
    public static final int FROM_TYPE_HELPER = 0;
    public static final int FROM_TYPE_AI_TOOL = 1;
    public static final int FROM_TYPE_OTHER = 2;

    private int mFromType = FROM_TYPE_HELPER;
    /**
     * Distinct request codes let onActivityResult tell an avatar pick from a background pick;
     * REQUEST_PUBLIC_WORK_CODE goes to the upload picker, whose selection comes back through
     * onNextStep.
     */
    private final int REQUEST_CROP_CHOOSE_CODE = 11000;
    private final int REQUEST_PUBLIC_WORK_CODE = 11001;
    public final int REQUEST_CHANGEBACKGROUND_CODE = 11002;
    private RxPermissions mRxPermissions;
    private VipManager mVipManager;
    private HomePagePresenter mPresenter;
    /**
     * Indeterminate progress dialog that cannot be dismissed by the user, shown only while the
     * avatar upload is in flight.
     */
    private MaterialDialog mDialog;

    /**
     * Created on first use in publicWorks and reused for later taps, so its choice listener is
     * attached only once.
     */
    private PublishPopUpwindow mPublishPopUpwindow;

    // Reloads the user info when the session reports change type 4
    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int changeType) {
            // Any exception while reading the active session is swallowed, so a missing session
            // leaves the page as it is.
            if (changeType == SessionChangedReceiver.TYPE_USER_INFO) {
                try {
                    updateUI(Session.getActiveSession().getUserInfoDetail());
                } catch (Exception e) {
                }
            }
        }
    };

    /**
     * Builds the launch intent; selectTab picks the pager page to open on, and fromType takes one
     * of the FROM_TYPE_ values.
     */
    public static Intent genIntent(Context context, int selectTab, int fromType){
        Intent intent = new Intent(context, MyHomePageActivity.class);
        intent.putExtra(PARAMS_TAB_POSITION, selectTab);
        intent.putExtra(PARAMS_FROM_TYPE, fromType);
        return intent;
    }

    @Override
    List<Fragment> genFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        MyWorksFragment myWorksFragment = (MyWorksFragment) findFragmentFromManager(POSITION_WORKS);
        fragmentList.add(myWorksFragment == null ? new MyWorksFragment() : myWorksFragment);
        MyForwardFragment myForwardFragment = (MyForwardFragment) findFragmentFromManager(POSITION_FORWARD);
        fragmentList.add(myForwardFragment == null ? new MyForwardFragment() : myForwardFragment);
        AiCreativeFragment aiCreativeFragment = (AiCreativeFragment) findFragmentFromManager(POSITION_AI_CREATIVE);
        fragmentList.add(aiCreativeFragment == null ? new AiCreativeFragment() : aiCreativeFragment);
        return fragmentList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns and sets the publish button from mFromType: gone for
        // FROM_TYPE_AI_TOOL, visible for every other value.
        mPublicBtn.setVisibility(mFromType == FROM_TYPE_AI_TOOL ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initData.
        mSessionReceiver.unRegisterReceiver(this);
        mPresenter.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to tab 0 and FROM_TYPE_HELPER.
        selectTab = getIntent().getIntExtra(PARAMS_TAB_POSITION, 0);
        mFromType = getIntent().getIntExtra(PARAMS_FROM_TYPE, FROM_TYPE_HELPER);
        setTabLayoutIndicator(mTabLayout);
        super.initData(savedInstanceState);
        mPresenter = new HomePagePresenter(this);
        mVipManager = VipManager.getInstance(this);
        mInfoLayout.setVisibility(View.VISIBLE);
        mLoadingButton.hideSelf();
        // Captured once here, so both share actions below use the profile that was cached when the
        // page was set up, not one loaded later.
        final UserInfoDetail detail = Session.tryToGetUserInfo();
        mBtnShare.setOnClickListener(v -> new AlertDialog.Builder(MyHomePageActivity.this)
                .setCancelable(true)
                .setItems(R.array.my_share, (dialog, which) -> {
                    dialog.dismiss();
                    switch (which) {
                        case 0:
                            Intent intent = new Intent(MyHomePageActivity.this, GroupMarkSelectAct.class);
                            // With no cached profile the first share choice only closes the
                            // dialog.
                            if (detail != null) {
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("userInfoDetail", detail);
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("flag", 3);
                                intent.putExtra("analy_value", "PersonalPost");
                                intent.putExtra("toolbarTitleId", R.string.stirng_group_select_title_my);
                                startActivity(intent);
                            }
                            break;
                        case 1:
                            // The share card needs an open session; the URL is built from the
                            // account name and then passed through the tracking and localisation
                            // helpers before the card screen opens.
                            SessionHelper.isSessionOpened(MyHomePageActivity.this, () -> {
                                String newUrl = "https://www.photoshare.example/share-card-personal/" + getUrlAccount();
                                newUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(newUrl);
                                LogUtils.debugInfo("homePage", "new Url = " + newUrl);
                                CardShareActivity.startCardShareActivity(this, PixgramUtils.urlLocalizable(
                                        newUrl), getImageName(), getShareHomePageType(), detail);
                            });
                            break;
                    }
                }).show()
        );
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The empty-works hint belongs to the works page only, so it is re-evaluated there
                // and hidden on any other page.
                if (position == POSITION_WORKS) {
                    checkShowTipsView();
                } else {
                    mNoWorkTipsView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mNoWorkTipsView.setVisibility(View.GONE);
        mSessionReceiver.registerReceiver(this);

        mRxPermissions = new RxPermissions(this);
        // Progress dialog with an indeterminate spinner; touches outside and the back key are both
        // ignored.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        mActionBtn.setOnClickListener(this);
        mActionBtn.setText(R.string.user_setting_title);

        // Also set in onCreate after this method may have run, where the AI-tool entry hides it
        // again.
        mPublicBtn.setVisibility(View.VISIBLE);
        mPublicBtn.setOnClickListener(this);
        initChangeBgView();

        // Starts from the cached profile and then fetches fresh data; see loadInfo.
        loadInfo();

        // 获取ai create list
        toolViewModel = ViewModelProviders.of(this).get(AiGeneratorToolViewModel.class);
        // The observer is attached before loadAiCreativeNum issues the first request, so the first
        // total is not missed; each response replaces the count and refreshes the tab titles.
        toolViewModel.getCreativeListObserver().observe(this, aiCreativeListResp -> {
            aiCreativeTotalRecord = aiCreativeListResp.getTotalRecord();
            updateTitle();
        });
        loadAiCreativeNum();
    }

    private void initChangeBgView() {
        mchangeBgButton.setVisibility(View.VISIBLE);
        mchangeBgButton.setOnClickListener(v -> {
            // The background can only be changed when the VIP check for CHANGE_HOME_BACKGROUND
            // passes; otherwise nothing happens here.
            if (mVipManager.invaildateVipStatus(MyHomePageActivity.this, VipManager.VipCheckType.CHANGE_HOME_BACKGROUND)) {
                changeBackground();
            }
        });
    }

    /**
     * Shows a bottom sheet with three choices: pick a new image, restore the default, or cancel.
     */
    private void changeBackground(){
        ChoosePictureView.Builder builder = new ChoosePictureView.Builder();
        builder.setContentView(R.layout.dialog_choose_background)
                .setContext(MyHomePageActivity.this)
                .setBackGroudAlpha(this,0.5f)
                .setOutSideCancel(true)
                .setFouse(true)
                .setAnimationStyle(R.style.choose_picture_anim)
                .builder();
        ChoosePictureView choosePictureView = new ChoosePictureView(builder).showAtLocation(R.layout.activity_homepage_layout,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        // The restore-default entry is offered only when a custom cover exists, that is when the
        // cached profile is present and its cover is non-empty.
        if (mUserInfoDetail != null) {
            String cover = mUserInfoDetail.getCover();
            if (!TextUtils.isEmpty(cover)) {
                choosePictureView.setVisible(R.id.default_background, View.VISIBLE);
            } else {
                choosePictureView.setVisible(R.id.default_background, View.GONE);
            }
        } else {
            choosePictureView.setVisible(R.id.default_background, View.GONE);
        }
        choosePictureView.setOnClickListener(R.id.tv_change_background, view -> {
            choosePictureView.dismiss();
            // Storage permissions are needed before the picker opens; RxPermissions emits true
            // only if both are granted, otherwise a toast is shown.
            mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                        }

                        @Override
                        public void onNext(@NonNull Boolean granted) {
                            if (granted) {
                                // The chosen image comes back in onActivityResult under
                                // REQUEST_CHANGEBACKGROUND_CODE.
                                MatisseUtils.initAvatarMatisse(MyHomePageActivity.this, REQUEST_CHANGEBACKGROUND_CODE, 1f, true);
                            } else {
                                PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        choosePictureView.setOnClickListener(R.id.default_background, view -> {
            // An empty string is sent to the presenter as the request for the default background.
            mPresenter.requestServerChangeBackground("");
            choosePictureView.dismiss();
        });
        choosePictureView.setOnClickListener(R.id.tv_cancel, view -> choosePictureView.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sign-in results are handled first: a successful sign-in reloads the page and a cancelled
        // one closes it. The check below then drops every result that is not RESULT_OK.
        SessionHelper.handleSignInRequiredSignIn(this, requestCode, resultCode, data,
                new SessionHelper.LoginResultCallback() {
                    @Override
                    public void onResultOk() {
                        onRefresh();
                    }

                    @Override
                    public void onResultCancel() {
                        finish();
                    }
                });
        if (resultCode != RESULT_OK) return;

        if(requestCode == 22120) {
            onRefresh();
        }

        // The picker returns the selected file path in the extra_result_selection_path extra; an
        // empty path ends handling.
        if (requestCode == REQUEST_CROP_CHOOSE_CODE) {
            String path = data.getStringExtra("extra_result_selection_path");
            if (TextUtils.isEmpty(path)) return;
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", MatisseUtils.getFileName(System.currentTimeMillis()), requestFile);
            if(requestCode == 22120) {
                String aiCreativeId = data.getStringExtra("item_id");
                modifyAccountAvatar(body, true, aiCreativeId);
            } else {
                modifyAccountAvatar(body, false, "");
            }
        } else if (requestCode == REQUEST_CHANGEBACKGROUND_CODE) {
            String path = data.getStringExtra("extra_result_selection_path");
            if (!TextUtils.isEmpty(path)) {
                // Here the path is parsed as a Uri and resolved to a real file path before the
                // presenter uploads it.
                mPresenter.changeBackground(BitmapUtils.getRealFilePath(this, Uri.parse(path)));
            }
        }
    }

    /**
     * Sends three multipart parts: the image, a text flag "true" or "false" from whetherDigital,
     * and the AI creative id as text. The loading dialog is shown before the call and hidden in
     * both the success and the failure callback. The request runs on the IO scheduler, is
     * delivered on the main thread and is bound to this activity's lifecycle.
     */
    private void modifyAccountAvatar(final MultipartBody.Part body, boolean whetherDigital, String aiCreativeId) {
        SessionHelper.isSessionOpened(this, () -> {
            showLoadingDialog();
            mCommonService.modifyAccountAvatar(body,
                    RequestBody.create(MediaType.parse("text/plain"), whetherDigital ? "true" : "false"),
                    RequestBody.create(MediaType.parse("text/plain"), aiCreativeId)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(MyHomePageActivity.this))
                    .subscribe(new ModelSubscriber<UserInfoDetail>() {
                        @Override
                        public void onSuccess(UserInfoDetail data) {
                            hideLoadingDialog();
                            PixbeToastUtils.showShort(getString(R.string.set_avatar_success));
                            // A returned profile is stored in the session and shown; the full
                            // refresh runs even when no profile comes back.
                            if (data != null) {
                                Session.setUserInfoDetail(MyHomePageActivity.this, data);
                                updateUI(data);
                            }
                            onRefresh();
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            hideLoadingDialog();
                            // An invalid-token code leads to the expired-session handling; any
                            // other code is shown as a toast.
                            if (ResponseCode.isInValidToken(errorCode)) {
                                SessionHelper.tokenExpired(MyHomePageActivity.this, null);
                            } else {
                                PixbeToastUtils.showToastByCode(MyHomePageActivity.this, errorCode);
                            }
                        }
                    });
        });
    }

    /**
     * Within an open session, first paints the cached profile so the header is not empty, then
     * shows the refresh spinner and asks fetchUserInfo for fresh data by account name.
     */
    private void loadInfo() {
        SessionHelper.isSessionOpened(this, () -> {
            UserInfoDetail userInfoDetail = Session.getActiveSession().getUserInfoDetail();
            updateUI(userInfoDetail);
            mRefreshView.setRefreshing(true);
            fetchUserInfo(userInfoDetail.getName());
        });
    }

    /**
     * Reloads the profile, then refreshes only the fragments that have already been created, and
     * finally reloads the AI creation list and its total.
     */
    @Override
    public void onRefresh() {
        loadInfo();
        MyWorksFragment fragment = (MyWorksFragment) findFragmentFromManager(POSITION_WORKS);
        if (fragment != null) {
            fragment.refresh();
        }
        MyForwardFragment myForwardFragment = (MyForwardFragment) findFragmentFromManager(POSITION_FORWARD);
        if (myForwardFragment != null) {
            myForwardFragment.refresh();
        }
        refreshAiCreativeList();
        loadAiCreativeNum();
    }

    /**
     * Reloads the AI creation page only if that fragment exists.
     */
    void refreshAiCreativeList() {
        AiCreativeFragment fragment = (AiCreativeFragment) findFragmentFromManager(POSITION_AI_CREATIVE);
        if (fragment != null) {
            fragment.refresh(false);
        }
    }

    @Override
    void loadUserInfoSuccess(UserCenterInfo info) {
        if (info == null || info.getAccountInfo() == null) {
            return;
        }
        UserInfo userInfo = info.getAccountInfo();
        mUserInfo = userInfo;
        String accountInfoStr = userInfo.getJson_metadata();
        try {
            TypeToken<UserInfoDetailBean> typeToken = new TypeToken<UserInfoDetailBean>() {
            };
            // The profile is carried as a JSON string in the account's json_metadata and is parsed
            // with Gson into UserInfoDetailBean, whose profile part is then used.
            UserInfoDetailBean infoDetailBean = mGson.fromJson(accountInfoStr, typeToken.getType());
            UserInfoDetail infoDetail = infoDetailBean.getProFile();
            mUserInfoDetail = infoDetail;
            Session.setUserInfoDetail(this, infoDetail, false);
            updateUI(infoDetail);
            isOwnVisilibity();
        } catch (Exception e) {
        }
        checkShowTipsView();
        mCoinView.setText(FormatUtils.formatPIXT(this, userInfo.getTotal_asset()));
        updateTitle();
        setShareEnable();
    }

    @Override
    public void listenWorks(boolean isRePost) {
        if (mUserInfo != null && !isRePost) {
            int postCount = mUserInfo.getPost_count() - 1;
            mUserInfo.setPost_count(postCount);
        }
        if (mUserInfo != null && isRePost) {
            int transmitCount = mUserInfo.getTransmit_count() - 1;
            mUserInfo.setTransmit_count(transmitCount);
        }
        if (mPagerAdapter != null) {
            updateTitle();
        }
        checkShowTipsView();
    }

    @Subscriber
    public void deleteWorks(DeletePictureEvent event) {
        if (StringUtils.isEmpty(event.getAiCreativeId())) {
            return;
        }

        // The total never drops below zero, and the unknown marker -1 is left unchanged.
        if (aiCreativeTotalRecord > 0) {
            aiCreativeTotalRecord--;
        }
        MyWorksFragment fragment = (MyWorksFragment) findFragmentFromManager(POSITION_WORKS);
        // The post count is lowered here only when the deleted item has a permlink and the works
        // fragment has not been created; when the fragment exists this method leaves the post
        // count alone.
        if (!StringUtils.isEmpty(event.getPermlink()) && fragment == null) {
            if (mUserInfo != null) {
                int postCount = mUserInfo.getPost_count() - 1;
                mUserInfo.setPost_count(postCount);
            }
        }
        updateTitle();
    }

    @Subscriber
    void submitCreative(final AiGeneratorSubmitEvent event) {
        AiCreativeFragment fragment = (AiCreativeFragment) findFragmentFromManager(POSITION_AI_CREATIVE);
        if (fragment != null) {
            fragment.addSubmitCreative(event);
        }
        if (aiCreativeTotalRecord >= 0) {
            aiCreativeTotalRecord++;
            updateTitle();
        }
    }

    @Override
    String getUrlAccount() {
        return Session.tryToGetAccount();
    }

    @Override
    String getImageName() {
        if (mNickNameView != null) {
            return mNickNameView.getText().toString();
        }
        return (mUserInfo != null) ?mUserInfo.getName():"";
    }

    @Override
    String getAnalyticsValue() {
        return "Personal";
    }

    @Override
    String getShareHomePageType() {
        return "PersonalCard";
    }

    /**
     * The hint is visible only when the post count is zero or less, no local uploads are pending,
     * and the pager shows its first page; every other case, including missing account data, hides
     * it.
     */
    private void checkShowTipsView() {
        if (mUserInfo != null) {
            List<IPhotoItem> uploadingList = UploadManager1.INSTANCE.getLocalUploadInfos();
            mNoWorkTipsView.setVisibility(mUserInfo.getPost_count() <= 0 &&
                    (uploadingList == null || uploadingList.size() <= 0) &&
                    mViewPager.getCurrentItem() <= 0 ? View.VISIBLE : View.GONE);
        } else {
            mNoWorkTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    void loadUserInfoFailure(String errorCode) {
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_public_btn:
                // Publishing needs an open session before the permission request and the chooser.
                SessionHelper.isSessionOpened(this, () -> {
                    publicWorks();
                });
                break;
            case R.id.homepage_action_btn:
                Intent intent = new Intent(this, UserSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.homepage_follow_text:
                RelationShipActivity.startRelationShipActivity(this, RelationShipType.TYPE_MY_FOLLOW, Session.tryToGetAccount());
                break;
            case R.id.homepage_fans_text:
                RelationShipActivity.startRelationShipActivity(this, RelationShipType.TYPE_MY_FANS, Session.tryToGetAccount());
                break;
            case R.id.avatar_view:
                changeAvatar();
                break;
        }
    }

    /**
     * After both storage permissions are granted, logs the publish start and shows the publish
     * chooser; a denial only shows a toast. Picked media comes back through onNextStep, as this
     * activity is passed to the picker as its callback.
     */
    private void publicWorks() {
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean granted) {
                        if (granted) {
                            AnalyticsUtils.getInstance().logEvent("Publish_start",
                                    "From", "PersonalCenter");
                            if (mPublishPopUpwindow == null) {
                                mPublishPopUpwindow = new PublishPopUpwindow(getWindow(),
                                        2, mPublicBtn);
                                mPublishPopUpwindow.addChoiceListener(new PublishChoiceView.PuiblishCHoiceListener() {
                                    @Override
                                    public void publishVideo() {
                                        SessionHelper.isSessionOpened(MyHomePageActivity.this, () -> {
                                            UserInfoDetail detail = Session.tryToGetUserInfo();
                                            if (detail != null) {
                                                // Both publish paths stop when the user-power check
                                                // is not valid; nothing else is shown from this
                                                // method in that case.
                                                if (!VerifyPowerUtils.verifyUserPower(
                                                        MyHomePageActivity.this, 0)
                                                        .isValid(MyHomePageActivity.this)) {
                                                    return;
                                                }
                                                // Video upload opens the picker only when the
                                                // profile's publishVideo flag equals 1; any other
                                                // value opens the video web page instead.
                                                if (detail.getPublishVideo() == 1) {
                                                    AnalyticsUtils.getInstance().logEvent("Publish_VideoApply",
                                                            "Video_Enter", 0);
                                                    MatisseUtils.initMatisseToUpload(MyHomePageActivity.this, REQUEST_PUBLIC_WORK_CODE,
                                                            MyHomePageActivity.this, "PersonalCenter", 1);
                                                } else {
                                                    PixgramUtils.jumpToVideoWeb(MyHomePageActivity.this);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void publishImage() {
                                        SessionHelper.isSessionOpened(MyHomePageActivity.this, () -> {
                                            if (!VerifyPowerUtils.verifyUserPower(
                                                    MyHomePageActivity.this, 0)
                                                    .isValid(MyHomePageActivity.this)) {
                                                return;
                                            }
                                            MatisseUtils.initMatisseToUpload(MyHomePageActivity.this, REQUEST_PUBLIC_WORK_CODE,
                                                    MyHomePageActivity.this, "PersonalCenter", 0);
                                        });
                                    }

                                    @Override
                                    public void aiGenerator() {
                                        // AI generation needs only an open session, with no
                                        // permission-power check.
                                        SessionHelper.isSessionOpened(MyHomePageActivity.this,
                                                () -> AiGeneratorToolActivity.launch(MyHomePageActivity.this));
                                    }
                                });
                            }
                            mPublishPopUpwindow.show();
                        } else {
                            PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void changeAvatar() {
        // With no active session the sheet is not shown.
        if(Session.getActiveSession() == null) {
            return;
        }
        ChoosePictureView.Builder builder = new ChoosePictureView.Builder();
        builder.setContentView(R.layout.dialog_choose_picture)
                .setContext(this)
                .setBackGroudAlpha(this,0.5f)
                .setOutSideCancel(true)
                .setFouse(true)
                .setAnimationStyle(R.style.choose_picture_anim)
                .builder();
        ChoosePictureView choosePictureView = new ChoosePictureView(builder).showAtLocation(R.layout.activity_homepage_layout,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        choosePictureView.setOnClickListener(R.id.tv_larger_image,v -> {
            // Reads the avatar from the active session at tap time, so it reflects any change made
            // after the sheet opened.
            final String avatarUrl = Session.getActiveSession().getUserInfoDetail().getAvatar();
            Intent intent = new Intent(MyHomePageActivity.this, PreAvatarActivity.class);
            intent.putExtra("EXTRA_EDITABLE", true);
            intent.putExtra("EXTRA_AVATAR_URL", avatarUrl);
            // On Lollipop and later the preview opens with a scene transition and the "slide"
            // flag; older versions start it plainly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("flag", "slide");
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle());
            } else {
                startActivity(intent);
            }
            choosePictureView.dismiss();
        });
        choosePictureView.setOnClickListener(R.id.tv_change_image,v -> {
            choosePictureView.dismiss();
            mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                        }

                        @Override
                        public void onNext(@NonNull Boolean granted) {
                            if (granted) {
                                // The cropped image comes back in onActivityResult under
                                // REQUEST_CROP_CHOOSE_CODE and is then uploaded by
                                // modifyAccountAvatar.
                                MatisseUtils.initAvatarMatisse(MyHomePageActivity.this, REQUEST_CROP_CHOOSE_CODE, 1f, true);
                            } else {
                                PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        choosePictureView.setOnClickListener(R.id.tv_cancel,v -> {
            choosePictureView.dismiss();
        });
        choosePictureView.setOnClickListener(R.id.tv_change_digital_image, digitalView -> {
            MyDigitalActivity.launchByAvatar(this);
            choosePictureView.dismiss();
        });
        // The digital-avatar entry appears only when the profile says it has a digital picture.
        if (mUserInfoDetail.isHaveDigitalPicture()) {
            choosePictureView.setVisible(R.id.tv_change_digital_image, View.VISIBLE);
        } else {
            choosePictureView.setVisible(R.id.tv_change_digital_image, View.GONE);
        }
        // A non-empty header serial number means the avatar is a digital collectible, so the
        // digital-image entry and its divider replace the larger-image entry and its divider;
        // otherwise the reverse.
        if (!TextUtils.isEmpty(mUserInfoDetail.getHeaderDcSn())) {
            choosePictureView.setVisible(R.id.tv_larger_image, View.GONE);
            choosePictureView.setVisible(R.id.div_larger_image, View.GONE);
            choosePictureView.setVisible(R.id.tv_digital_image, View.VISIBLE);
            choosePictureView.setVisible(R.id.div_digital_image, View.VISIBLE);
        } else {
            choosePictureView.setVisible(R.id.tv_larger_image, View.VISIBLE);
            choosePictureView.setVisible(R.id.div_larger_image, View.VISIBLE);
            choosePictureView.setVisible(R.id.tv_digital_image, View.GONE);
            choosePictureView.setVisible(R.id.div_digital_image, View.GONE);
        }
        choosePictureView.setOnClickListener(R.id.tv_digital_image, v -> {
            AvatarDigitalPageActivity.launchPersonDetail(this, mUserInfoDetail.getHeaderDcSn(), currentUser.getAvatar());
            choosePictureView.dismiss();
        });
    }

    /**
     * Receives only events posted with the PersonalCenter tag, the same source name the upload
     * picker is given in publicWorks.
     */
    @Subscriber(tag = "PersonalCenter")
    public void publishResult(PublishResultEvent event) {
        // A pre-upload event scrolls the works list to the top and switches to the works page so
        // the pending item is visible. A success event raises the post count by one, marks the
        // linked AI creation as published and refreshes the titles.
        if (event.isPreUpload()) {
            MyWorksFragment fragment = (MyWorksFragment) findFragmentFromManager(POSITION_WORKS);
            if (fragment != null) {
                fragment.scrollTop();
            }
            if (mViewPager != null) {
                mViewPager.setCurrentItem(POSITION_WORKS);
            }
        } else if (event.isUploadSuccess()){
            if (mUserInfo != null) {
                mUserInfo.setPost_count(mUserInfo.getPost_count() + 1);
            }
            updateCreativeListPublishStatus(event.mAiCreativeId);
            if (mPagerAdapter != null) {
                updateTitle();
            }
        }
    }

    private void updateCreativeListPublishStatus(final String aiCreativeId) {
        AiCreativeFragment fragment = (AiCreativeFragment) findFragmentFromManager(POSITION_AI_CREATIVE);
        if (fragment != null) {
            fragment.updatePublishStatus(aiCreativeId);
        }
    }

    @Subscriber
    public void updateBadgesEvent(MedalUpdataEvent event) {
        if (mUserInfoDetail == null) return;
        mUserInfoDetail.setBadges(event.getBadges());
    }

    @Override
    public void updateUI(UserInfoDetail detail) {
        // Cached before delegating, so changeAvatar and changeBackground read the profile that was
        // last shown.
        mUserInfoDetail = detail;
        super.updateUI(detail);
    }

    @Override
    public void onNextStep(ArrayList<Item> imageList, String baseVisibility, String groupName, String tagName, String groupNickName) {
        // An empty or null selection is ignored; otherwise the work editor opens with the chosen
        // visibility and the items, while the group and tag arguments are not passed on.
        if (imageList == null || imageList.size() == 0) return;
        ActivityHelper.launchWorkEditorActivity(this, baseVisibility, "", "", "", imageList);
    }

    /**
     * Runs after the next layout pass. The first child of the TabLayout is treated as the tab
     * strip, each tab is sized to its text width, and the given padding is added as both side
     * margins. For example, text 80 px wide with padding 20 gives a tab 80 px wide that takes 120
     * px of room.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the view has not been laid out yet, so it is measured
                        // with unspecified constraints to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;

                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posted so it runs after layout. Uses reflection on the private mTabStrip field and each
     * tab's mTextView field, then gives each tab equal side margins of half the gap between tab
     * and text width. For example, a 200 px tab with 80 px of text gets margins of 60 px each. A
     * missing field or denied access prints the stack trace and stops the loop, leaving earlier
     * tabs already changed.
     */
    public static void setTabLayoutIndicator(final TabLayout tabLayout) {
        // 使用leftMargin & rightMargin来减小tab区域(tablayout),使得tab在文字区域内居中
        tabLayout.post(() -> {
            try {
                Field tabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                tabStrip.setAccessible(true);
                LinearLayout ll_tab = (LinearLayout) tabStrip.get(tabLayout);

                int count = ll_tab.getChildCount();
                for (int i = 0; i < count; i++) {
                    View tab = ll_tab.getChildAt(i);
                    Field textViewField = tab.getClass().getDeclaredField("mTextView");
                    textViewField.setAccessible(true);

                    TextView textView = (TextView) textViewField.get(tab);
                    tab.setPadding(0, 0, 0, 0);

                    // 因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                    int width = textView.getWidth();
                    if (width == 0) {
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }

                    // 设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                    int tabWidth = tab.getWidth();
                    // As for the text, an unmeasured tab is measured with unspecified constraints
                    // to get a usable width.
                    if (tabWidth == 0) {
                        tab.measure(0, 0);
                        tabWidth = tab.getMeasuredWidth();
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
                    params.rightMargin = params.leftMargin = (tabWidth - width) / 2;
                    tab.setLayoutParams(params);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    private void updateTitle() {
        // Skipped until both the AI creation total is known (not -1) and account data has arrived,
        // because the adapter's titles need both.
        if (aiCreativeTotalRecord < 0 || mUserInfo == null) {
            return;
        }
        mPagerAdapter.updateTitle(mUserInfo, aiCreativeTotalRecord);
    }

    public void showLoadingDialog() {
        mDialog.show();
    }

    public void hideLoadingDialog() {
        mDialog.dismiss();
    }

    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        // Re-reads the profile from the session after a VIP change so the header reflects the new
        // status.
        updateUI(Session.tryToGetUserInfo());
    }

    @Subscriber
    public void onPassOnEvent(PassOnDoneEvent event) {
        // Passing a collectible on lowers the held count by one, logged before and after; the
        // digital layout is rechecked even when no count is loaded.
        if (mUserHomeDigital != null) {
            Log.d(TAG, "onPassOnEvent() called with: event = [" + event + "],oldnum= ["
                    + mUserHomeDigital.getDigitalCollectionNumber() + "]");
            mUserHomeDigital.setDigitalCollectionNumber(mUserHomeDigital.getDigitalCollectionNumber() - 1);
            Log.d(TAG, "onPassOnEvent() called with: event = [" + event + "],newNum= ["
                    + mUserHomeDigital.getDigitalCollectionNumber() + "]");
        }
        checkDigitalLayout();
    }

    /**
     * -1 marks the total as not yet known; updateTitle waits for it, and the increment and
     * decrement handlers leave it alone until the list response sets a real value.
     */
    private int aiCreativeTotalRecord = -1;
    private AiGeneratorToolViewModel toolViewModel = null;
    /**
     * Requests the AI creation list through the view model; the response reaches the observer
     * registered in initData, which sets aiCreativeTotalRecord. toolViewModel must already be
     * created, so this can run only after initData.
     */
    private void loadAiCreativeNum() {
        toolViewModel.loadAiCreativeList(true, -1, false, 0);
    }
}
