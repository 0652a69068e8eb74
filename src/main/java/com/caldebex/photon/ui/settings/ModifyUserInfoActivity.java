/*
 * Edits one field per launch: the signed-in user's email, brief, nickname or gender; a contact's
 * remark name; an interest group's name, brief, bulletin or new label; or a post-market work's
 * brief. A static factory puts a mode code in the Intent, and parseIntent turns that code into one
 * inner presenter that inflates its own layout, validates input and builds the RxJava request for
 * its mode. The toolbar submit button calls submitUserInfo, which picks one of four request paths
 * from the presenter's type and the observables it returns, then finishes with a result or reports
 * the error code. The presenters and the activity share the isEdited flag, the submit button's
 * enabled state, groupName and the remark-name fields. The services from setupActivityComponent
 * and the progress dialog from initData must both exist before parseIntent runs, because nickname
 * mode starts a request from there.
 */
package com.caldebex.photon.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.event.RemakeNameEvent;
import com.caldebex.photon.event.VipChangedEvent;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.InterestGroupsBuildModel;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.api.service.AccountService;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.api.service.PostMarketService;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.GroupLabelBean;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.account.ContactManager;
import com.caldebex.photon.ui.account.GenderEnum;
import com.caldebex.photon.ui.vip.VipManager;
import com.caldebex.photon.utils.ChineseInputFilter;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.VerifyTextUtils;
import com.caldebex.photon.widget.EmojiKeyboard;
import com.caldebex.photon.widget.XEditText;
import com.caldebex.photon.widget.text.NickNameFilter;
import com.caldebex.photon.widget.text.TagFilter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;

import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconPage;
import io.github.rockerhieu.emojicon.emoji.Emojicon;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 修改用户信息
 */
public class ModifyUserInfoActivity extends BaseActivity {
    /**
     * Extra keys shared by the factories and parseIntent; CONTENT_TYPE carries the remark name to
     * pre-fill and ACCOUNT_TYPE carries the account whose remark is changed.
     */
    private static final String PARAMS_MODIFY_TYPE = "MODIFY_TYPE";
    private static final String PARAMS_CONTENT_TYPE = "CONTENT_TYPE";
    private static final String PARAMS_ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String PARAMS_RESULT_TYPE = "RESULT_TYPE";

    /**
     * Mode codes written under PARAMS_MODIFY_TYPE; parseIntent maps each code to one presenter,
     * and -1 is its default when the extra is absent.
     */
    private static final int EMAIL = 0;
    private static final int BRIEF = 1;
    private static final int NICK_NAME = 2;
    private static final int GENDER = 3;
    private static final int REMAKE_NAME = 4;
    private static final int GROUP_NAME = 5;
    private static final int GROUP_BRIEF = 6;
    private static final int GROUP_BULLETIN = 7;
    private static final int GROUP_ADD_LABEL = 8;
    private static final int POST_MARKET_BRIEF = 9;

    /**
     * The one presenter chosen by parseIntent; it stays null for a missing or unrecognised mode
     * code, and initData then finishes the activity.
     */
    private BasePresenter mPresenter;
    Toolbar mToolbar;
    TextView mSubmitBtn, toolbarTitle;
    FrameLayout mContentLayout;

    /**
     * Set by text watchers in afterTextChanged, and by a gender click; presenters reset it to
     * false after pre-filling text, because their own setText call fires the watcher. When it is
     * false on submit, the screen closes with RESULT_CANCELED and no request is sent.
     */
    private boolean isEdited = false;
    /**
     * Overwritten in parseIntent from the "groupName" extra and then used as the group identifier
     * in every group request, so it can become null if that extra is absent.
     */
    private String groupName = "";

    private AccountService mAccountService;

    private HomeService mHomeService;
    private PostMarketService mPostMarketService;
    private InterestGroupsBuildModel mGroupService;

    /**
     * Besides choosing the presenter, read by the shared text watcher (REMAKE_NAME keeps submit
     * enabled on empty text) and by submitUserInfo (GROUP_ADD_LABEL takes the label path).
     */
    private int modifyType; // 0 邮箱， 1 个人简介 2 昵称 3 性别
    /**
     * Indeterminate progress dialog that cannot be cancelled; it is shown around each request and
     * dismissed in both success and failure callbacks.
     */
    MaterialDialog mDialog;

    /**
     * mFollowingName pre-fills the remark field, mAccountName names the target account, and
     * mRemakeName is stored by RemakeNamePresenter.getObservable so it can be posted in
     * RemakeNameEvent after success.
     */
    private String mFollowingName;
    private String mAccountName;
    private String mRemakeName;

    /**
     * Account-field factories carry only the mode code; their presenters pre-fill from
     * Session.tryToGetUserInfo instead of extras.
     */
    public static Intent genEmailIntent(Context context) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, EMAIL);
        return intent;
    }

    public static Intent genNickNameIntent(Context context) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, NICK_NAME);
        return intent;
    }

    public static Intent genBriefIntent(Context context) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, BRIEF);
        return intent;
    }

    public static Intent genGenderIntent(Context context) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, GENDER);
        return intent;
    }

    /**
     * accountName is stored under ACCOUNT_TYPE and followingName under CONTENT_TYPE; parseIntent
     * reads them back into mAccountName and mFollowingName.
     */
    public static Intent genRemakeNameIntent(Context context, String accountName, String followingName) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, REMAKE_NAME);
        intent.putExtra(PARAMS_ACCOUNT_TYPE, accountName);
        intent.putExtra(PARAMS_CONTENT_TYPE, followingName);
        return intent;
    }

    /**
     * grpName is stored as "groupName", the identifier sent with the request, while the groupName
     * argument is stored as "curNickName", the text that pre-fills the field; count selects the
     * plural form of the tips text.
     */
    public static Intent getGroupNameIntent(Context context, String grpName, String groupName, int count) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, GROUP_NAME);
        intent.putExtra("curNickName", groupName);
        intent.putExtra("groupName", grpName);
        intent.putExtra("count", count);
        return intent;
    }

    /**
     * "curBrief" pre-fills the field; SetGroupBriefPresenter cuts it to 32 characters.
     */
    public static Intent getGroupBriefIntent(Context context, String grpName, String groupBrief) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, GROUP_BRIEF);
        intent.putExtra("curBrief", groupBrief);
        intent.putExtra("groupName", grpName);
        return intent;
    }

    /**
     * "curBulletin" pre-fills the bulletin field; an empty or missing value leaves the field
     * empty.
     */
    public static Intent getGroupBulletinIntent(Context context, String grpName, String groupBulletin) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, GROUP_BULLETIN);
        intent.putExtra("curBulletin", groupBulletin);
        intent.putExtra("groupName", grpName);
        return intent;
    }

    /**
     * The label screen starts empty and only needs the group identifier.
     */
    public static Intent getGroupLabelIntent(Context context, String grpName) {
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, GROUP_ADD_LABEL);
        intent.putExtra("groupName", grpName);
        return intent;
    }

    /**
     * 设置作品的描述
     */
    public static Intent getPostMarketBrief(Context context, String brief,long snid) {
        // "oldbrief" pre-fills the field as it is; "snid" is read back with a default of 0 in
        // SetPostMarketBriefPresenter.setPostBrief.
        Intent intent = new Intent(context, ModifyUserInfoActivity.class);
        intent.putExtra(PARAMS_MODIFY_TYPE, POST_MARKET_BRIEF);
        intent.putExtra("oldbrief", brief);
        intent.putExtra("snid", snid);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // All four services must be set before parseIntent, because nickname mode calls
        // mAccountService there and every presenter's request builder uses one of them.
        mAccountService = appComponent.repositoryManager().obtainRetrofitService(AccountService.class);
        mHomeService = appComponent.repositoryManager().obtainRetrofitService(HomeService.class);
        mGroupService = new InterestGroupsBuildModel(appComponent.repositoryManager(), new Gson(), PhotonApplication.mInstance);
        mPostMarketService = appComponent.repositoryManager().obtainRetrofitService(PostMarketService.class);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_modify_userinfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Built before parseIntent, because getModifyNickNameTimes shows it as soon as its request
        // is subscribed.
        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mToolbar.setNavigationIcon(R.drawable.back_icon);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mSubmitBtn.setText(R.string.string_update_complete);
        // The color state list follows the enabled flag, so the disabled button below is drawn in
        // its disabled color.
        mSubmitBtn.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.design_enable_or_not_text_color, null));
        mSubmitBtn.setVisibility(View.VISIBLE);
        // Submit starts disabled; the shared text watcher, the gender list or a presenter's
        // initView enables it.
        mSubmitBtn.setEnabled(false);
        mSubmitBtn.setOnClickListener(v -> submitUserInfo());

        // parseIntent may call finish(), but finish() does not end this method, so the null check
        // below is what stops further setup.
        parseIntent();
        if (mPresenter == null) {
            finish();
            return;
        }
        // The presenter inflated its view in its constructor without a parent; it is attached
        // here.
        mContentLayout.addView(mPresenter.getContentView());
        toolbarTitle.setText(mPresenter.getTitleResId());
        // Presenters without a text field, such as gender, return null, so no focus is taken and
        // no keyboard is shown.
        EditText editText = mPresenter.getEditText();
        if (editText != null) {
            editText.requestFocus();
            KeyboardUtils.showSoftInput(this);
        }
    }

    /**
     * Reads all extras without checking the mode first; remark and group values are simply null in
     * modes that do not use them. An unknown code such as 10 matches no branch and leaves
     * mPresenter null without calling finish here.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        mFollowingName = intent.getStringExtra(PARAMS_CONTENT_TYPE);
        mAccountName = intent.getStringExtra(PARAMS_ACCOUNT_TYPE);
        modifyType = intent.getIntExtra(PARAMS_MODIFY_TYPE, -1);
        groupName = intent.getStringExtra("groupName"); //群名字
        if (modifyType == -1) {
            finish();
            return;
        }
        if (modifyType == EMAIL) {
            mPresenter = new SetEmailPresenter(this);
        } else if (modifyType == NICK_NAME) {
            mPresenter = new SetNickNamePresenter(this);
            // The count request runs after the presenter is assigned, so the instanceof check in
            // its success callback finds the nickname presenter.
            getModifyNickNameTimes();
        } else if (modifyType == BRIEF) {
            mPresenter = new SetBriefPresenter(this);
        } else if (modifyType == GENDER) {
            mPresenter = new SetGenderPresenter(this);
        } else if (modifyType == REMAKE_NAME) {
            mPresenter = new RemakeNamePresenter(this);
        } else if (modifyType == GROUP_NAME) {
            mPresenter = new SetGroupNamePresenter(this);
        } else if (modifyType == GROUP_BRIEF) {
            mPresenter = new SetGroupBriefPresenter(this);
        } else if (modifyType == GROUP_BULLETIN) {
            mPresenter = new SetGroupBulletinPresenter(this);
        } else if (modifyType == GROUP_ADD_LABEL) {
            mPresenter = new SetGroupLabelPresenter(this);
        } else if (modifyType == POST_MARKET_BRIEF) {
            mPresenter = new SetPostMarketBriefPresenter(this);
        }
    }

    final void modifyAccountSuccess(UserInfoDetail detail) {
        // Caching the returned detail in Session means later screens that pre-fill from
        // Session.tryToGetUserInfo see the new value.
        Session.setUserInfoDetail(this, detail);
        setResult(Activity.RESULT_OK);
        finish();

    }

    private void getModifyNickNameTimes() {
        // Blocks the screen with the progress dialog while the remaining nickname-change count
        // loads; on success the server's string is handed to setTips unchanged.
        mAccountService.getUserNickNameModifyTimes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> mDialog.show())
            .doFinally(() -> mDialog.dismiss())
            .subscribe(new ModelSubscriber<String>() {
                @Override
                public void onSuccess(String times) {
                    if (mPresenter instanceof SetNickNamePresenter) {
                        ((SetNickNamePresenter) mPresenter).setTips(times);
                    }
                }

                // A failure is ignored, so the tips views keep whatever the layout shows by
                // default.
                @Override
                public void onFailure(String errorCode) {

                }
            });
    }

    final void modifyRemakeNameSuccess() {
        // Reached when the account-path request succeeds with a null payload, which is the
        // remark-name case; the posted event carries the account and the trimmed new remark, and
        // the contact cache is cleared.
        PixbeToastUtils.showShort(getString(R.string.general_change_success));
        EventBus.getDefault().post(new RemakeNameEvent(mAccountName, mRemakeName));
        ContactManager.getInstance().cleanContacts();
        finish();
    }

    final void modifyAccountFailed(String errorCode) {
        // An invalid token goes to session-expiry handling; otherwise a toast is shown only when
        // checkVipExpired returns true, and "999" maps to the nickname-failure text while other
        // codes are looked up by code. When checkVipExpired returns false, nothing is shown here.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(this, null);
        } else if (VipManager.getInstance(this).checkVipExpired(errorCode, VipManager.VipCheckType.MODIFY_NICKNAME)) {
            if (errorCode.equals("999")) {
                PixbeToastUtils.showShort(R.string.modify_nick_failed);
            } else {
                PixbeToastUtils.showToastByCode(this, errorCode);
            }
        }
    }


    /**
     * 提交数据
     */
    private void submitUserInfo() {
        // isInvalid may show its own toast; in remark mode it also disables the submit button even
        // though it returns false.
        if (mPresenter.isInvalid()) {
            return;
        }
        // Pressing submit without any edit closes the screen as cancelled and sends nothing.
        if (!isEdited) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        // The request only starts if the session helper invokes this callback.
        SessionHelper.isSessionOpened(this, () -> {
            mDialog.show();
            // The post-brief presenter is checked first, because it returns null from both
            // getGroupObservable and getLabelObservable and would otherwise fall into the account
            // path.
            if (mPresenter instanceof SetPostMarketBriefPresenter) {
                mPresenter.setPostBrief()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new ModelSubscriber<Object>() {
                        @Override
                        public void onSuccess(Object userInfoDetail) {
                            // The result Intent carries the untrimmed brief under "brief".
                            mDialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("brief",((SetPostMarketBriefPresenter) mPresenter).getBrief());
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mDialog.dismiss();
                            modifyAccountFailed(errorCode);
                        }
                    });
            } else if (mPresenter.getGroupObservable() == null) {
                if (modifyType != GROUP_ADD_LABEL) {
                    mPresenter.getObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribe(new ModelSubscriber<UserInfoDetail>() {
                            @Override
                            public void onSuccess(UserInfoDetail userInfoDetail) {
                                mDialog.dismiss();
                                // A null payload is taken as a remark-name change, so the
                                // remark-name flow runs instead of the Session update.
                                if (userInfoDetail != null) {
                                    modifyAccountSuccess(userInfoDetail);
                                } else {
                                    modifyRemakeNameSuccess();
                                }
                            }

                            @Override
                            public void onFailure(String errorCode) {
                                mDialog.dismiss();
                                modifyAccountFailed(errorCode);
                            }
                        });
                } else {
                    mPresenter.getLabelObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindToLifecycle(this))
                        .subscribe(new ModelSubscriber<GroupLabelBean>() {
                            @Override
                            public void onSuccess(GroupLabelBean labelBean) {
                                mDialog.dismiss();
                                Intent intent = new Intent();
                                // The label bean is returned under "data" for the caller to read
                                // from the result.
                                intent.putExtra("data", labelBean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onFailure(String errorCode) {
                                mDialog.dismiss();
                                modifyAccountFailed(errorCode);
                            }
                        });
                }
            } else {
                mPresenter.getGroupObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new ModelSubscriber<InterestGroups>() {
                        @Override
                        public void onSuccess(InterestGroups interestGroups) {
                            mDialog.dismiss();
                            Intent intent = new Intent();
                            // The updated group is returned under "data", the same key the label
                            // path uses.
                            intent.putExtra("data", interestGroups);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFailure(String errorCode) {
                            mDialog.dismiss();
                            modifyAccountFailed(errorCode);
                        }
                    });
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Receives down events on the activity only, so presenters can hide the keyboard or close
        // the emoji panel.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mPresenter != null) {
            mPresenter.onActivityEventDown();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back handling belongs to the presenter: the default finishes, and the bulletin presenter
        // may close its emoji panel instead.
        if (mPresenter != null) {
            mPresenter.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Calls setTips with "0": a user who is now VIP sees the tips hidden, and otherwise the count
     * text shows 0.
     */
    @Subscriber
    public void vipChanged(VipChangedEvent event) {
        if (mPresenter instanceof SetNickNamePresenter) {
            ((SetNickNamePresenter) mPresenter).setTips("0");
        }
    }

    /**
     * Each presenter owns one content view, its validation and its request. The constructor calls
     * the abstract getLayoutResId and initView before the subclass's own field initializers run,
     * so subclasses assign their fields inside initView. mTextWatcher belongs to this class and is
     * already set when initView runs.
     */
    private abstract class BasePresenter {
        private View mView;
        Context mContext;

        BasePresenter(Context context) {
            mContext = context;
            // Inflated without a parent; initData adds the view to mContentLayout.
            mView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
            initView(mView);
        }

        abstract void initView(View view);

        View getContentView() {
            return mView;
        }

        abstract int getTitleResId();

        abstract int getLayoutResId();

        /**
         * Returning true stops submitUserInfo before the isEdited check; implementations show
         * their own toast.
         */
        abstract boolean isInvalid();

        /**
         * Request for the account or remark path; group, label and post-brief presenters return
         * null here.
         */
        abstract Observable<BaseResponseBean<UserInfoDetail>> getObservable();

        /**
         * These default to null; submitUserInfo picks the request path from which one a presenter
         * overrides.
         */
        Observable<BaseResponseBean<InterestGroups>> getGroupObservable() {
            return null;
        }

        Observable<BaseResponseBean<GroupLabelBean>> getLabelObservable() {
            return null;
        }

        EditText getEditText() {
            return null;
        }
        Observable<BaseResponseBean<Object>> setPostBrief(){
            return null;
        }

        /**
         * Shared watcher for most text presenters. Submit is enabled when the trimmed text is
         * non-empty, or always in remark mode, while the counter gets the untrimmed length; typing
         * two spaces, for example, disables submit and shows a length of 2.
         */
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = (s == null) ? "" : s.toString();
                mSubmitBtn.setEnabled((modifyType == REMAKE_NAME) || !TextUtils.isEmpty(text.trim()));
                updateTextLength(text.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for setText during pre-fill, which is why presenters reset isEdited
                // right after it.
                isEdited = true;
            }
        };

        /**
         * Default reaction to a touch on the activity: hide the soft keyboard.
         */
        protected void onActivityEventDown() {
            KeyboardUtils.hideSoftInput(ModifyUserInfoActivity.this);
        }

        /**
         * No-op by default; presenters with a character counter override it.
         */
        void updateTextLength(int length) {

        }

        /**
         * Default back behavior closes the screen without saving.
         */
        protected void onBackPressed() {
            finish();
        }
    }

    /**
     * Email editor pre-filled from the cached session user.
     */
    private class SetEmailPresenter extends BasePresenter {
        private XEditText mEtEmail;

        public SetEmailPresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mEtEmail = view.findViewById(R.id.et_email);
            // The watcher is attached before setText, so the pre-fill enables submit when the
            // stored email is non-blank.
            mEtEmail.addTextChangedListener(mTextWatcher);
            UserInfoDetail detail = Session.tryToGetUserInfo();
            if (detail != null) {
                mEtEmail.setText(detail.getEmail());
                // Puts the cursor at the end, or at 0 when there is no stored email.
                mEtEmail.setSelection(TextUtils.isEmpty(detail.getEmail()) ? 0 : detail.getEmail().length());
                ModifyUserInfoActivity.this.isEdited = false;
            }
            mEtEmail.setOnEditorActionListener((v, actionId, event) -> {
                // Done submits through the same validation as the toolbar button; returning false
                // leaves the keyboard's default Done handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ModifyUserInfoActivity.this.submitUserInfo();
                }
                return false;
            });
        }

        @Override
        int getTitleResId() {
            return R.string.user_setting_email_title;
        }

        @Override
        boolean isInvalid() {
            // The trimmed text goes through verifyEmail; when it fails, the result's hint resource
            // is toasted and submit is blocked.
            String email = mEtEmail.getText().toString().trim();
            VerifyTextUtils.VerifyResult verifyResult = new VerifyTextUtils.VerifyResult();
            VerifyTextUtils.verifyEmail(verifyResult, email);
            if (!verifyResult.isValid) {
                PixbeToastUtils.showShort(verifyResult.hintResId);
                return true;
            }
            return false;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            String email = mEtEmail.getText().toString().trim();
            // The email is sent in the second argument and every other field is null.
            return mAccountService.modifyUserInfo(null,
                email, null,
                null, null, null);
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_user_email_layout;
        }

        @Override
        EditText getEditText() {
            return mEtEmail;
        }
    }

    /**
     * Personal brief editor with a live counter out of 64.
     */
    private class SetBriefPresenter extends BasePresenter {
        private XEditText mEtBrief;
        private TextView mLimitView;

        public SetBriefPresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mLimitView = view.findViewById(R.id.limit_number);
            // 64 is a fixed display value in this counter.
            mLimitView.setText(mContext.getString(R.string.user_setting_intro_number, 0, 64));

            mEtBrief = view.findViewById(com.valvarel.pixbe.R.id.et_brief);
            mEtBrief.addTextChangedListener(mTextWatcher);
            UserInfoDetail detail = Session.tryToGetUserInfo();
            if (detail != null) {
                mEtBrief.setText(detail.getBrief());
                mEtBrief.setSelection(TextUtils.isEmpty(detail.getBrief()) ? 0 : detail.getBrief().length());
                ModifyUserInfoActivity.this.isEdited = false;
            }
            mEtBrief.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ModifyUserInfoActivity.this.submitUserInfo();
                }
                return false;
            });
        }

        @Override
        void updateTextLength(int length) {
            // Called from the shared watcher with the untrimmed length, for example "hi " shows 3
            // of 64.
            mLimitView.setText(mContext.getString(R.string.user_setting_intro_number, length, 64));
        }

        @Override
        int getTitleResId() {
            return R.string.user_setting_intro_title;
        }

        @Override
        boolean isInvalid() {
            // Only requires a non-blank trimmed brief.
            String brief = mEtBrief.getText().toString().trim();
            VerifyTextUtils.VerifyResult verifyResult = new VerifyTextUtils.VerifyResult();
            VerifyTextUtils.verifyRequiredField(verifyResult, brief);
            if (!verifyResult.isValid) {
                PixbeToastUtils.showShort(verifyResult.hintResId);
                return true;
            }
            return false;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            String brief = mEtBrief.getText().toString().trim();
            // The brief is sent in the first argument and the others are null.
            return mAccountService.modifyUserInfo(brief,
                null, null,
                null, null, null);
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_user_brief_layout;
        }

        @Override
        EditText getEditText() {
            return mEtBrief;
        }
    }

    /**
     * Nickname editor that also shows the remaining change count and a VIP prompt for non-VIP
     * users.
     */
    private class SetNickNamePresenter extends BasePresenter {
        private XEditText mEtNickName;
        private TextView mNickNameTips;
        private TextView mVipTipText;

        public SetNickNamePresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mEtNickName = view.findViewById(R.id.et_nickname);
            mNickNameTips = view.findViewById(R.id.et_nickname_tips);
            mVipTipText = view.findViewById(R.id.tv_vip_tips);

            mEtNickName.setMaxEms(32);
            // Both the max-ems setting and the ChineseInputFilter take 32; setFilters replaces any
            // filters the view already had.
            mEtNickName.setFilters(new InputFilter[]{new ChineseInputFilter(32)});
            mEtNickName.addTextChangedListener(mTextWatcher);
            UserInfoDetail detail = Session.tryToGetUserInfo();
            // The stored nickname pre-fills the field only when it is non-empty and
            // NickNameFilter.isMatchName accepts it; otherwise the field starts empty.
            if (detail != null && !TextUtils.isEmpty(detail.getNickname()) && NickNameFilter.isMatchName(detail.getNickname())) {
                mEtNickName.setText(detail.getNickname());
                mEtNickName.setSelection(mEtNickName.getText().length());
                ModifyUserInfoActivity.this.isEdited = false;
            }
            mEtNickName.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ModifyUserInfoActivity.this.submitUserInfo();
                }
                return false;
            });
            VipManager vipManager = VipManager.getInstance(ModifyUserInfoActivity.this);
            // The label ends in [0] when getVipStatus() is 0 and in [1] for any other status.
            AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Show", "[nickname]_[" +
                (vipManager.getVipStatus() == 0 ? 0 : 1)
                + "]");
        }

        /**
         * VIP users see neither tip. Other users see the change count and a text made of the guide
         * string followed by the subscribe string, where only the subscribe part, from
         * dstr.length() to the end, is colored and clickable.
         */
        public void setTips(String times) {
            final VipManager vipManager = VipManager.getInstance(ModifyUserInfoActivity.this);
            if (vipManager.checkVipstatus()) {
                mNickNameTips.setVisibility(View.GONE);
                mVipTipText.setVisibility(View.GONE);
            } else {
                mNickNameTips.setVisibility(View.VISIBLE);
                mVipTipText.setVisibility(View.VISIBLE);
                String desc = getString(R.string.can_modify_nick_times, times);
                mNickNameTips.setText(desc);
                StringBuilder vipBuilder = new StringBuilder();
                String dstr = getString(R.string.vip_guide_nickname);
                String vipstr = getString(R.string.vip_subscibe_now_nickname);
                vipBuilder.append(dstr).append(vipstr);
                SpannableString text = new SpannableString(vipBuilder);
                // Span bounds example: with a 10-character guide and a 4-character link the range
                // is 10 to 14.
                text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f5a623)), dstr.length(),
                    vipBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        vipManager.launchVipHome(ModifyUserInfoActivity.this);
                        AnalyticsUtils.getInstance().logEvent("Vip_Guide", "Click", "[nickname]_[" +
                            (vipManager.getVipStatus() == 0 ? 0 : 1) + "]");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.color_f5a623));
                        ds.setUnderlineText(false);
                    }
                }, dstr.length(), vipBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the ClickableSpan would not receive taps; the
                // transparent highlight hides the press background.
                mVipTipText.setMovementMethod(LinkMovementMethod.getInstance());
                mVipTipText.setText(text);
                mVipTipText.setHighlightColor(Color.TRANSPARENT);
            }
        }

        @Override
        int getTitleResId() {
            return R.string.user_setting_nickname_title;
        }

        @Override
        boolean isInvalid() {
            // Checks run in this order: a blank name blocks with the required-field hint; a
            // verifyNickName failure is toasted but the method goes on; fewer than 2 characters
            // blocks with the minimum-length hint; and finally the verifyNickName result decides.
            // For "a" that also fails verifyNickName, both toasts are requested.
            String nickName = mEtNickName.getText().toString().trim();
            VerifyTextUtils.VerifyResult verifyResult = new VerifyTextUtils.VerifyResult();
            VerifyTextUtils.verifyRequiredField(verifyResult, nickName);
            if (!verifyResult.isValid) {
                PixbeToastUtils.showShort(verifyResult.hintResId);
                return true;
            }
            VerifyTextUtils.VerifyResult verifyNickNameResult = VerifyTextUtils.verifyNickName(nickName, 0);
            if (!verifyNickNameResult.isValid) {
                PixbeToastUtils.showShort(verifyNickNameResult.hintResId);
            }
            if (nickName.length() < 2){
                PixbeToastUtils.showShort(R.string.string_nick_name_min_length_tips);
                return true;
            }
            // Analytics only; the result is not affected.
            if (VipManager.getInstance(ModifyUserInfoActivity.this).checkVipstatus()) {
                AnalyticsUtils.getInstance().logEvent("Vip_Function_Apply", "Click", "Nickname");
            }
            return !verifyNickNameResult.isValid;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            String nickName = mEtNickName.getText().toString().trim();
            // The nickname is sent in the fourth argument.
            return mAccountService.modifyUserInfo(null,
                null, null, nickName,
                null, null);
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_user_nickname_layout;
        }

        @Override
        EditText getEditText() {
            return mEtNickName;
        }
    }

    /**
     * Gender picker with two rows and no text field, so getEditText keeps the null default.
     */
    private class SetGenderPresenter extends BasePresenter {
        private RecyclerView mRecyclerView;
        private GenderAdapter mGenderAdapter;

        public SetGenderPresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mGenderAdapter = new GenderAdapter(mContext);

            mRecyclerView = view.findViewById(R.id.set_gender_recycler);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mGenderAdapter);

            int dividerLeftMargin = getResources().getDimensionPixelSize(R.dimen.design_16dp);
            Drawable divider = ResourcesCompat.getDrawable(getResources(), R.drawable.pxgram_divider_drawable, null);
            GenderItemDecoration itemDecoration = new GenderItemDecoration(dividerLeftMargin);
            itemDecoration.setDrawable(divider);
            mRecyclerView.addItemDecoration(itemDecoration);

            GenderItem checkGenderItem = mGenderAdapter.getCheckGenderItem();
            // Submit starts enabled only when the cached user already has a gender that maps to
            // male or female.
            mSubmitBtn.setEnabled(checkGenderItem != null);
            // Keeps the keyboard hidden, since this screen has no input.
            ModifyUserInfoActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        @Override
        int getTitleResId() {
            return R.string.account_set_gender_title;
        }

        @Override
        boolean isInvalid() {
            // isInvalid returns true when neither row is checked; no toast is shown.
            return mGenderAdapter.getCheckGenderItem() == null;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            // isInvalid runs first in submitUserInfo, so a checked item exists here. The gender
            // value is sent in the sixth argument.
            GenderItem genderItem = mGenderAdapter.getCheckGenderItem();
            return mAccountService.modifyUserInfo(
                null, null,
                null, null,
                null, genderItem.genderEnum.getGender());
        }

        @Override
        int getLayoutResId() {
            return R.layout.set_gender_layout;
        }
    }

    /**
     * Holds exactly two items, male then female, with at most one checked at a time.
     */
    private class GenderAdapter extends RecyclerView.Adapter {
        private Context mContext;
        private List<GenderItem> mGenderLists;

        GenderAdapter(Context context) {
            mContext = context;

            GenderEnum curGenderEnum = null;
            UserInfoDetail detail = Session.tryToGetUserInfo();
            if (detail != null) {
                // When there is no cached user, curGenderEnum stays null and neither row starts
                // checked, provided isMale and isFeMale return false for null.
                curGenderEnum = GenderEnum.genderEnum(detail.getGender());
            }
            mGenderLists = new ArrayList<>();
            mGenderLists.add(new GenderItem(GenderEnum.MALE, GenderEnum.isMale(curGenderEnum)));
            mGenderLists.add(new GenderItem(GenderEnum.FEMALE, GenderEnum.isFeMale(curGenderEnum)));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.item_gender_layout, parent, false);
            return new GenderViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GenderViewHolder viewHolder = (GenderViewHolder) holder;
            GenderItem item = mGenderLists.get(position);

            viewHolder.mCheckImageView.setVisibility(item.isChecked ? View.VISIBLE : View.GONE);
            viewHolder.mGenderView.setText(item.genderEnum.getGenderResId());

            // Single choice: all items are cleared, then the tapped one is checked. Tapping the
            // already checked row still marks the screen as edited and leads to a request.
            viewHolder.itemView.setOnClickListener(v -> {
                for (GenderItem genderItem : mGenderLists) {
                    genderItem.isChecked = false;
                }

                item.isChecked = true;
                mSubmitBtn.setEnabled(true);
                // A full rebind is needed so the previously checked row hides its check icon.
                notifyDataSetChanged();
                ModifyUserInfoActivity.this.isEdited = true;
            });
        }

        @Override
        public int getItemCount() {
            return mGenderLists.size();
        }

        /**
         * Returns the first checked item, or null when none is checked.
         */
        GenderItem getCheckGenderItem() {
            for (GenderItem item : mGenderLists) {
                if (item.isChecked) {
                    return item;
                }
            }
            return null;
        }
    }

    private class GenderItem {
        GenderEnum genderEnum;
        boolean isChecked;

        GenderItem(GenderEnum genderEnum, boolean isChecked) {
            this.genderEnum = genderEnum;
            this.isChecked = isChecked;
        }
    }

    private class GenderViewHolder extends RecyclerView.ViewHolder {
        ImageView mCheckImageView;
        TextView mGenderView;

        public GenderViewHolder(View itemView) {
            super(itemView);
            mCheckImageView = itemView.findViewById(R.id.iv_gender_selector_icon);
            mGenderView = itemView.findViewById(R.id.tv_gender);
        }
    }

    /**
     * Draws a divider under every visible row, over the row content. Rows other than the last are
     * indented by mLeftMargin; with zero padding and a 48px margin, for example, rows run from
     * x=48 and the last row from x=0.
     */
    private class GenderItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private int mLeftMargin;

        protected GenderItemDecoration(int marginLeft) {
            this.mLeftMargin = marginLeft;
        }

        public void setDrawable(Drawable drawable) {
            // The divider must be set before the first draw, since drawVertical uses mDivider
            // without a check.
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            mDivider = drawable;
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawVertical(c, parent);
        }

        private void drawVertical(Canvas canvas, RecyclerView parent) {
            canvas.save();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Left and right are recomputed for each row, so the indent added for one row does
                // not carry over to the next.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                if (i != (childCount - 1)) {
                    left += mLeftMargin;
                }
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // No offsets are reserved for the divider, so it is drawn over the top of the
                // space below each row.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            canvas.restore();
        }
    }

    /**
     * Remark-name editor for another account; an empty remark may be saved.
     */
    private class RemakeNamePresenter extends BasePresenter {
        private XEditText mEtRemakeName;

        RemakeNamePresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mEtRemakeName = view.findViewById(R.id.et_remakeName);
            mEtRemakeName.addTextChangedListener(mTextWatcher);
            // The first filter drops input only when the inserted text is exactly one space;
            // pasted text that contains spaces passes. The length filter then caps the field at 16
            // characters.
            mEtRemakeName.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }, new InputFilter.LengthFilter(16)});
            if (!TextUtils.isEmpty(mFollowingName)) {
                mEtRemakeName.setText(mFollowingName);
                // Filters also apply to setText, so a longer stored remark is cut to 16
                // characters; the selection is clamped to match, because placing it past the end
                // would throw.
                mEtRemakeName.setSelection(mFollowingName.length() > 16 ? 16 : mFollowingName.length());
                isEdited = false;
            }
            mEtRemakeName.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitUserInfo();
                }
                return false;
            });
        }

        @Override
        int getTitleResId() {
            return R.string.set_remake_title;
        }

        @Override
        boolean isInvalid() {
            // 修改备注名, 可以保存空串.
            mSubmitBtn.setEnabled(false);
            // Disabling here keeps the button off after a tap until the text changes again and the
            // watcher enables it.
            return false;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            // The trimmed remark is kept in mRemakeName so modifyRemakeNameSuccess can post it.
            String remakeName = mEtRemakeName.getText().toString().trim();
            mRemakeName = remakeName;
            return mHomeService.modifyUserRemakeName(mAccountName, remakeName);
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_remakename_layout;
        }

        @Override
        EditText getEditText() {
            return mEtRemakeName;
        }
    }

    /**
     * Group nickname editor; success returns the updated group under "data".
     */
    private class SetGroupNamePresenter extends BasePresenter {
        private XEditText mEtNickName;
        private TextView mTvTips;

        SetGroupNamePresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mEtNickName = view.findViewById(R.id.et_group_nickname);
            mTvTips = view.findViewById(R.id.et_group_nickname_tips);
            mEtNickName.addTextChangedListener(mTextWatcher);
            mEtNickName.setHint(R.string.string_modify_hint_group_name);
            // This local groupName is the pre-fill text from "curNickName" and hides the field of
            // the same name, which is the group identifier.
            String groupName = getIntent().getStringExtra("curNickName");
            int count = getIntent().getIntExtra("count", 0);
            if (!TextUtils.isEmpty(groupName) && NickNameFilter.isMatchName(groupName)) {
                mEtNickName.setText(groupName);
                mEtNickName.setSelection(TextUtils.isEmpty(groupName) ? 0 : groupName.length());
                isEdited = false;
            }
            // count defaults to 0 and both picks the plural form and fills the format argument.
            mTvTips.setText(getResources().getQuantityString(R.plurals.string_modify_group_name_tips, count, count));
            mEtNickName.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitUserInfo();
                }
                return false;
            });
        }

        @Override
        int getTitleResId() {
            return R.string.string_modify_title_group_name;
        }

        @Override
        boolean isInvalid() {
            String name = mEtNickName.getText().toString().trim();

            VerifyTextUtils.VerifyResult verifyResult = new VerifyTextUtils.VerifyResult();
            VerifyTextUtils.verifyRequiredField(verifyResult, name);
            if (!verifyResult.isValid) {
                PixbeToastUtils.showShort(verifyResult.hintResId);
                return true;
            }
            // Mode 1 is passed here where the user nickname uses 0; there is no minimum-length
            // check here.
            VerifyTextUtils.VerifyResult verifyNickNameResult = VerifyTextUtils.verifyNickName(name, 1);
            if (!verifyNickNameResult.isValid) {
                PixbeToastUtils.showShort(verifyNickNameResult.hintResId);
            }
            return !verifyNickNameResult.isValid;
        }

        @Override
        Observable<BaseResponseBean<InterestGroups>> getGroupObservable() {
            String nickInput = mEtNickName.getText().toString().trim();
            // The group identifier comes first and the new name goes in the fourth argument.
            return mGroupService.modifyGroupInfo(groupName,
                null, null,
                nickInput, null);
        }

        @Override
        EditText getEditText() {
            return mEtNickName;
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_group_nickname_layout;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            return null;
        }
    }

    /**
     * Group brief editor that reuses the group nickname layout and view id.
     */
    private class SetGroupBriefPresenter extends BasePresenter {
        private XEditText mEtNickBrief;

        SetGroupBriefPresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mEtNickBrief = view.findViewById(R.id.et_group_nickname);
            mEtNickBrief.addTextChangedListener(mTextWatcher);
            mEtNickBrief.setHint(R.string.group_setting_brief_hint);
            String groupBrief = getIntent().getStringExtra("curBrief");
            if (!TextUtils.isEmpty(groupBrief)) {
                // A longer pre-fill is cut to its first 32 characters, for example 40 characters
                // becomes 32.
                if (groupBrief.length() > 32){
                    groupBrief = groupBrief.substring(0 , 32);
                }
                mEtNickBrief.setText(groupBrief);
                mEtNickBrief.setSelection(TextUtils.isEmpty(groupBrief) ? 0 : groupBrief.length());
                isEdited = false;
            }
            mEtNickBrief.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitUserInfo();
                }
                return false;
            });

        }

        @Override
        int getTitleResId() {
            return R.string.string_modify_title_group_berif;
        }

        @Override
        boolean isInvalid() {
            String value = mEtNickBrief.getText().toString().trim();

            VerifyTextUtils.VerifyResult verifyResult = new VerifyTextUtils.VerifyResult();
            VerifyTextUtils.verifyRequiredField(verifyResult, value);
            if (!verifyResult.isValid) {
                PixbeToastUtils.showShort(verifyResult.hintResId);
                return true;
            }
            return false;
        }

        @Override
        Observable<BaseResponseBean<InterestGroups>> getGroupObservable() {
            String nickInput = mEtNickBrief.getText().toString().trim();
            // The brief is sent in the third argument.
            return mGroupService.modifyGroupInfo(groupName,
                null, nickInput,
                null, null);
        }

        @Override
        EditText getEditText() {
            return mEtNickBrief;
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_group_nickname_layout;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            return null;
        }
    }

    /**
     * Adds one label to a group. There is no pre-fill, so isEdited stays false until the user
     * types.
     */
    private class SetGroupLabelPresenter extends BasePresenter {
        private XEditText mEtLabel;

        SetGroupLabelPresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mEtLabel = view.findViewById(R.id.et_group_tag);
            mEtLabel.addTextChangedListener(mTextWatcher);
            // The shared watcher drives the submit button and isEdited; TagWatcher trims inserted
            // text.
            mEtLabel.addTextChangedListener(new TagWatcher());
            // TagFilter runs before the length cap taken from the group_label_max_length integer
            // resource.
            mEtLabel.setFilters(new InputFilter[]{new TagFilter(), new InputFilter.LengthFilter(getResources().getInteger(R.integer.group_label_max_length))});
        }

        @Override
        int getTitleResId() {
            return R.string.string_modify_title_group_tags;
        }

        @Override
        boolean isInvalid() {
            String label = mEtLabel.getText().toString().trim();
            VerifyTextUtils.VerifyResult verifyResult = new VerifyTextUtils.VerifyResult();
            VerifyTextUtils.verifyRequiredField(verifyResult, label);
            if (!verifyResult.isValid) {
                PixbeToastUtils.showShort(verifyResult.hintResId);
                return true;
            }
            return false;
        }

        public class TagWatcher implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splits the text into the part before the insertion and the inserted chunk. When
                // hasGenerateTagChar returns an index above 0, only the chunk before that index is
                // kept and the text is rebuilt as before + kept + after; for example, "ab" plus an
                // inserted "cd?e" with index 2 becomes "abcd". An index of 0 or below changes
                // nothing.
                CharSequence beforeString = s.subSequence(0, start);
                CharSequence changeText = s.subSequence(start, start + count);
                int index = TagFilter.hasGenerateTagChar(changeText.toString());
                if (index > 0) {
                    CharSequence replaceText = changeText.subSequence(0, index);
                    StringBuilder builder = new StringBuilder(beforeString);
                    builder.append(replaceText);
                    if (s.length() > start + count) {
                        builder.append(s.subSequence(start + count, s.length()));
                    }
                    // setText runs both watchers again on the rebuilt text, and the cursor moves
                    // to the end even if the edit was in the middle.
                    mEtLabel.setText(builder);
                    mEtLabel.setSelection(builder.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }

        @Override
        Observable<BaseResponseBean<GroupLabelBean>> getLabelObservable() {
            // The trimmed label is sent with the group identifier; the result goes back through
            // the GROUP_ADD_LABEL branch.
            String label = mEtLabel.getText().toString().trim();
            return mGroupService.addGroupLabel(groupName,
                label);
        }

        @Override
        EditText getEditText() {
            return mEtLabel;
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_group_label_layout;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            return null;
        }
    }

    /**
     * Bulletin editor with an emoji panel and a notify toggle. It uses its own watcher instead of
     * mTextWatcher, so submit stays enabled and an empty bulletin can be saved.
     */
    private class SetGroupBulletinPresenter extends BasePresenter implements EmojiconGridFragment.OnEmojiconClickedListener {
        private XEditText mEtNickBulletin;
        private TextView mLimitText;
        private EmojiKeyboard emojiKeyboard;
        private CheckBox mEmojiCkb;
        private FrameLayout emojiLayout;
        private ImageView ivProtocol;
        private int keyboardHeight = 0;

        SetGroupBulletinPresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mEtNickBulletin = view.findViewById(R.id.group_setting_et_bulletin);
            // This watcher is added before mLimitText is assigned, which is why updateTextLength
            // checks for null.
            mEtNickBulletin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = (s == null) ? "" : s.toString();
                    updateTextLength(text.length());
                    ModifyUserInfoActivity.this.isEdited = true;
                }
            });
            mLimitText = view.findViewById(R.id.group_setting_limit_number);
            ivProtocol = view.findViewById(R.id.iv_notify);
            ivProtocol.setOnClickListener(v -> {
                // The selected state of this icon becomes the "1" or "0" flag sent with the
                // bulletin.
                ivProtocol.setSelected(!ivProtocol.isSelected());
            });
            mLimitText.setText(getString(R.string.user_setting_intro_number, 0, getResources().getInteger(R.integer.group_reason_max_length)));
            ModifyUserInfoActivity.this.mSubmitBtn.setEnabled(true);
            String groupBulletin = getIntent().getStringExtra("curBulletin");
            if (!TextUtils.isEmpty(groupBulletin)) {
                mEtNickBulletin.setText(groupBulletin);
                mEtNickBulletin.setSelection(TextUtils.isEmpty(groupBulletin) ? 0 : groupBulletin.length());
                isEdited = false;
            }
            mEtNickBulletin.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitUserInfo();
                }
                return false;
            });
            // Touching the field unchecks the emoji box, which closes the panel through the change
            // listener if it was open, and shows the box; returning false lets the field handle
            // the touch as usual.
            mEtNickBulletin.setOnTouchListener((v, event) -> {
                mEmojiCkb.setChecked(false);
                mEmojiCkb.setVisibility(View.VISIBLE);
                return false;
            });
            emojiKeyboard = view.findViewById(R.id.group_setting_emojicons_view);
            mEmojiCkb = view.findViewById(R.id.group_setting_emoticon_input);
            emojiLayout = view.findViewById(R.id.group_setting_emojicons_layout);
            emojiKeyboard.setOnEmojiClickListener(this);
            emojiKeyboard.hideSend();
            // Three pages, numbered 0 to 2, each with its own tab icon.
            emojiKeyboard.setPages(Arrays.asList(
                new EmojiconPage(0, null, false, R.drawable.emoji_keyboar_recently),
                new EmojiconPage(1, null, false, R.drawable.emoji_keyboar_person),
                new EmojiconPage(2, null, false, R.drawable.emoji_keyboar_animal)
            ));
            mEmojiCkb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    showEmoji();
                } else {
                    hideEmoji();
                }
            });
        }

        @Override
        int getTitleResId() {
            return R.string.string_modify_title_group_bulletin;
        }

        @Override
        boolean isInvalid() {
            return false;
        }

        @Override
        Observable<BaseResponseBean<InterestGroups>> getGroupObservable() {
            // Empty text is allowed and sent as "".
            String input = mEtNickBulletin.getText().toString().trim();
            input = TextUtils.isEmpty(input) ? "" : input;
            String grpFlag = ivProtocol.isSelected() ? "1" : "0";
            // Logs the flag each time this method is called.
            AnalyticsUtils.getInstance().logEvent("CircleMemberList_Action", "CircleNotice", "Done_" + grpFlag);
            // The bulletin goes in the fifth argument and the notify flag in the sixth.
            return mGroupService.modifyGroupInfo(groupName,
                null, null,
                null, input, grpFlag);
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_group_bulletin_layout;
        }

        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            return null;
        }

        @Override
        void updateTextLength(int length) {
            if (mLimitText != null) {
                // Shows the untrimmed length against the group_reason_max_length integer.
                mLimitText.setText(getString(R.string.user_setting_intro_number, length, getResources().getInteger(R.integer.group_reason_max_length)));
            }
        }

        @Override
        public void onEmojiconClicked(Emojicon emojicon) {
            EmojiKeyboard.input(mEtNickBulletin, emojicon);
        }

        private void showEmoji() {
            // Hides the keyboard, then slides the panel in.
            Animation animation = AnimationUtils.loadAnimation(ModifyUserInfoActivity.this, R.anim.activity_action_in);
            KeyboardUtils.hideSoftInput(mEtNickBulletin);
            emojiLayout.setVisibility(View.VISIBLE);
            emojiLayout.startAnimation(animation);
        }

        private void hideEmoji() {
            Animation animation = AnimationUtils.loadAnimation(ModifyUserInfoActivity.this, R.anim.activity_action_out);
            // The panel stays visible until the animation ends; only then is it hidden and the
            // keyboard shown again.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    emojiLayout.setVisibility(View.GONE);
                    KeyboardUtils.showSoftInput(mEtNickBulletin);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            emojiLayout.startAnimation(animation);
        }

        @Override
        protected void onActivityEventDown() {
            // With the panel open, a touch only closes it (which brings the keyboard back);
            // otherwise the keyboard and the emoji box are both hidden.
            if (mEmojiCkb.isChecked()) {
                mEmojiCkb.setChecked(false);
            } else {
                super.onActivityEventDown();
                mEmojiCkb.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onBackPressed() {
            // Back with the panel open only closes it, because the box stays visible. Back with
            // the panel closed hides the box, which makes it GONE, and the activity finishes.
            onActivityEventDown();
            if (mEmojiCkb.getVisibility() == View.GONE) {
                ModifyUserInfoActivity.this.finish();
            }
        }

    }

    /**
     * Work-brief editor with no length counter and no shared watcher, so submit is always enabled
     * and always sends.
     */
    @Deprecated
    private class SetPostMarketBriefPresenter extends BasePresenter {
        private XEditText mEtBrief;
        private TextView mLimitView;

        SetPostMarketBriefPresenter(Context context) {
            super(context);
        }

        @Override
        void initView(View view) {
            mLimitView = view.findViewById(R.id.limit_number);
            mLimitView.setText(mContext.getString(R.string.user_setting_intro_number, 0, 64));
            // The counter is hidden, and updateTextLength is never called because mTextWatcher is
            // not attached.
            mLimitView.setVisibility(View.GONE);
            mEtBrief =  view.findViewById(com.valvarel.pixbe.R.id.et_brief);
            String oldbrief = getIntent().getStringExtra("oldbrief");
            mEtBrief.setText(oldbrief);
            // Lifts the width limit in ems.
            mEtBrief.setMaxEms(Integer.MAX_VALUE);
            mEtBrief.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitUserInfo();
                }
                return false;
            });
            mEtBrief.setHint(getString(R.string.hint_modify_product));
            mSubmitBtn.setEnabled(true);
            // Forced true so submitUserInfo sends the request even when the text is unchanged.
            isEdited = true;
        }

        @Override
        void updateTextLength(int length) {
            mLimitView.setText(mContext.getString(R.string.user_setting_intro_number, length, 64));
        }

        @Override
        int getTitleResId() {
            return R.string.product_des;
        }

        @Override
        boolean isInvalid() {
            return false;
        }

        @Override
        Observable<BaseResponseBean<Object>> setPostBrief() {
            // The text is sent untrimmed with the snid (0 when missing) and an empty third
            // argument.
            long snid = getIntent().getLongExtra("snid", 0);
            return mPostMarketService.modifyWorkBrief(mEtBrief.getText().toString(),snid,"");
        }
        public String getBrief(){
            // The same untrimmed text that was sent is returned to the caller under "brief".
            return mEtBrief.getText().toString();
        }
        @Override
        Observable<BaseResponseBean<UserInfoDetail>> getObservable() {
            return null;
        }

        @Override
        int getLayoutResId() {
            return R.layout.modify_user_brief_layout;
        }

        @Override
        EditText getEditText() {
            return mEtBrief;
        }
    }
}
