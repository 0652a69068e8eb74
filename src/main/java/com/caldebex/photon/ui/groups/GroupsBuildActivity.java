/*
 * Lets the user create an interest group, edit one, or resubmit one by filling in a name, brief
 * and reason and choosing an avatar image. The launch intent picks the mode: a name extra starts
 * creation with that name filled in, an InterestGroups extra fills the form for editing, and an
 * extra boolean with it marks a resubmission. Text watchers and the avatar path all call
 * checkBtnEnable to gate the submit button. The submit click checks the fields and passes the
 * avatar part and texts to the injected presenter, whose success or failure callbacks post a
 * refresh event, set a result code and close the screen. Images over 6 MiB on disk are decoded,
 * scaled down and saved again as JPEG on an io thread before they become the avatar part.
 */
package com.caldebex.photon.ui.groups;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldera.ccomponent.ApiException;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.InterestGroupsBuildContract;
import com.caldebex.photon.di.component.DaggerInterestGroupsBuildComponent;
import com.caldebex.photon.di.module.InterestGroupsBuildModule;
import com.caldebex.photon.event.RefreshUserCircleEvent;
import com.caldebex.photon.helper.CharFilter;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.presenter.InterestGroupsBuildPresenter;
import com.caldebex.photon.ui.BaseActivity;
import com.caldebex.photon.ui.activity.CircleDetailActivity;
import com.caldebex.photon.utils.Constant;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.SoftKeyboardStateWatcher;
import com.caldebex.photon.utils.VerifyTextUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * Acts as the presenter's view; mPresenter is injected in setupActivityComponent, so the presenter
 * calls in onClick only work after that has run.
 */
public class GroupsBuildActivity extends BaseActivity<InterestGroupsBuildPresenter> implements InterestGroupsBuildContract.View {

    ImageView backButton;
    Button btCommitGroupsBuild;
    EditText etInputName, etInputBrief, etInputReason;
    RoundedImageView ivGroupsAvatar;
    ImageView mIvGroupIcon;
    View viewGroupsObscuration;
    TextView tvInputNameNumber, tvInputReasonNumber, mBriefLimit;
    TextView mTvBuildInfo;
    /**
     * Multipart avatar built by setResult(String); null until a picked image has been processed,
     * and both checkBtnEnable and the submit path read null as "no new avatar".
     */
    private MultipartBody.Part avartar;

    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Intent extra keys; initData checks the name key first, so if both were present the screen
     * would open in create mode.
     */
    private static final String PARAMS_GROUPS_NAME = "groups_name";
    private static final String PARAMS_GROUPS_INFO = "groups_info";

    /**
     * Key and codes this screen returns to its caller: edit success returns the updated group
     * under RESULT_GROUPS_INFO with RESULT_CODE_EDIT_GROUP, create success returns
     * RESULT_CODE_CREATE_GROUP with no data.
     */
    public static final String RESULT_GROUPS_INFO = "result_groups_info";
    public static final int RESULT_CODE_EDIT_GROUP = 1000;
    public static final int RESULT_CODE_CREATE_GROUP = 1001;
    private RequestOptions mOptions;
    /**
     * Non-null only when launched with an InterestGroups extra; that is what marks edit or
     * resubmit mode, and submit writes the new name and brief into it.
     */
    private InterestGroups mCircleInfo;
    public static final String GROUP_DETAIL = "group_detail";
    public static final String RECOMMIT = "group_recommit";
    /**
     * Read from the RECOMMIT extra only in the InterestGroups branch of initData, so create mode
     * always leaves it false.
     */
    boolean reCommit = false;
    /**
     * Kept up to date by a focus listener so the keyboard callbacks only resize the spacer and
     * scroll when the reason field is being typed in.
     */
    private boolean mReasonFocus = false;

    private MaterialDialog mDialog;
    /**
     * Holds the image-compression subscription so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * Create mode: the given name is put in the name field, cut to the maximum length.
     */
    public static Intent genIntent(Context context, String groupName) {
        Intent mIntent = new Intent(context, GroupsBuildActivity.class);
        mIntent.putExtra(PARAMS_GROUPS_NAME, groupName);
        return mIntent;
    }

    /**
     * Edit mode: the form is filled from the given group and a new avatar is optional.
     */
    public static Intent genIntent(@NonNull Context context, @NonNull InterestGroups info) {
        Intent mIntent = new Intent(context, GroupsBuildActivity.class);
        mIntent.putExtra(PARAMS_GROUPS_INFO, info);
        return mIntent;
    }

    /**
     * Resubmit mode when reCommit is true: submit calls reCreateInterestGroups with the group's
     * check id instead of editing.
     */
    public static Intent genIntent(@NonNull Context context, @NonNull InterestGroups info, boolean reCommit) {
        Intent mIntent = new Intent(context, GroupsBuildActivity.class);
        mIntent.putExtra(PARAMS_GROUPS_INFO, info);
        mIntent.putExtra(RECOMMIT, reCommit);
        return mIntent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view and injects the presenter
        // into the activity.
        DaggerInterestGroupsBuildComponent
                .builder()
                .appComponent(appComponent)
                .interestGroupsBuildModule(new InterestGroupsBuildModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_interest_groups_build;
    }

    @Override
    public void showLoading() {
        // mDialog is created at the start of initData; the null check covers calls that come
        // before that.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Created in initData; used both before opening the picker and again before compressing a
     * large image.
     */
    private RxPermissions rxPermissions;

    /**
     * Decides whether the submit button is enabled. When reCommit is true, the button needs a
     * change from mCircleInfo or a new avatar. In create mode, it needs a name, a brief and an
     * avatar. In plain edit mode, the create-mode branch runs, but a new avatar is not required
     * there.
     */
    private void checkBtnEnable() {
        String groupName = etInputName.getText().toString().trim();
        String groupBrief = etInputBrief.getText().toString().trim();
        String groupReason = etInputReason.getText().toString().trim();
        if (reCommit) {
            // In resubmit mode, a blank name or brief disables only if there is also no new
            // avatar; with an avatar the next branch runs, and a blank name differs from the
            // stored one, so the button is enabled.
            if ((TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupBrief)) && avartar == null) {
                btCommitGroupsBuild.setEnabled(false);
                return;
            } else if (!groupName.equals(mCircleInfo.getGroupNickname()) || !groupBrief.equals(mCircleInfo.getBrief()) || !groupReason.equals(mCircleInfo.getReason())) {
                btCommitGroupsBuild.setEnabled(true);
                return;
            } else if (avartar != null) {
                btCommitGroupsBuild.setEnabled(true);
                return;
            } else {
                btCommitGroupsBuild.setEnabled(false);
                return;
            }
        } else {
            // In create mode mCircleInfo is null, so an avatar is required; in plain edit mode
            // only name and brief must be non-blank. The reason is never required.
            if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupBrief) || (avartar == null && mCircleInfo == null)) {
                btCommitGroupsBuild.setEnabled(false);
                return;
            }
            btCommitGroupsBuild.setEnabled(true);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Indeterminate progress dialog that cannot be cancelled, so it stays up until hideLoading
        // runs after a request or compression ends.
        mDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .build();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        rxPermissions = new RxPermissions(this);

        backButton.setOnClickListener(view -> killMyself());
        mOptions = new RequestOptions()
                .error(R.color.design_load_image_default_color)
                .placeholder(R.color.design_load_image_default_color);
        //小组名随时填写变化
        etInputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the trimmed length against the maximum, so "  ab " counts as
                // 2.
                tvInputNameNumber.setText(getString(R.string.user_setting_intro_number, charSequence.toString().trim().length(),
                        getResources().getInteger(R.integer.group_name_max_length)));
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Set here because the brief watcher only updates the counter when the text changes.
        mBriefLimit.setText(getString(R.string.user_setting_intro_number, 0,
                getResources().getInteger(R.integer.group_brief_max_length)));
        etInputBrief.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mBriefLimit.setText(getString(R.string.user_setting_intro_number, charSequence.toString().trim().length(),
                        getResources().getInteger(R.integer.group_brief_max_length)));
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The reason counter stays hidden until the reason has non-blank text.
        tvInputReasonNumber.setVisibility(View.INVISIBLE);
        InputFilter[] reasonFilters = new InputFilter[1];
        reasonFilters[0] = new InputFilter.LengthFilter(getResources().getInteger(R.integer.group_reason_max_length));
        tvInputReasonNumber.setFilters(reasonFilters);
        etInputReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    tvInputReasonNumber.setVisibility(View.INVISIBLE);
                } else {
                    tvInputReasonNumber.setText(getString(R.string.user_setting_intro_number, charSequence.toString().trim().length(),
                            getResources().getInteger(R.integer.group_reason_max_length)));
                    tvInputReasonNumber.setVisibility(View.VISIBLE);
                }
                checkBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Keeps the field's first existing filter and adds the newline filter; this needs the
        // field to have at least one filter already, because index 0 is out of bounds on an empty
        // array.
        etInputReason.setFilters(new InputFilter[]{etInputReason.getFilters()[0], CharFilter.newlineCharFilter()});
        etInputReason.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter only hides the keyboard; returning false leaves the key event unconsumed
                // so the field still gets it.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(v);
                }
                return false;
            }
        });
        Intent launchIntent = getIntent();
        if (launchIntent.hasExtra(PARAMS_GROUPS_NAME)) {
            btCommitGroupsBuild.setText(R.string.interest_groups_build_submit);
            String groupName = getIntent().getStringExtra(PARAMS_GROUPS_NAME);
            // Cuts a long name to the limit: with a limit of 10, a 14-character name keeps its
            // first 10 characters.
            if (groupName.length() > getResources().getInteger(R.integer.group_name_max_length)) {
                groupName = groupName.substring(0, getResources().getInteger(R.integer.group_name_max_length));
            }
            etInputName.setText(groupName);
            etInputName.setSelection(groupName.length());
            tvInputNameNumber.setText(getString(R.string.user_setting_intro_number, groupName.length(), getResources().getInteger(R.integer.group_name_max_length)));
        } else if (launchIntent.hasExtra(PARAMS_GROUPS_INFO)) {
            reCommit = launchIntent.getBooleanExtra(RECOMMIT, false);
            btCommitGroupsBuild.setText(R.string.interest_groups_build_done);
            mCircleInfo = launchIntent.getParcelableExtra(PARAMS_GROUPS_INFO);
            String groupName = mCircleInfo.getGroupNickname();
            // An existing group already has an avatar, so the "avatar chosen" overlay and icon are
            // shown from the start.
            viewGroupsObscuration.setVisibility(View.VISIBLE);
            mTvBuildInfo.setVisibility(View.GONE);
            mIvGroupIcon.setImageResource(R.drawable.icon_choose_group);
            etInputName.setText(groupName);
            etInputName.setSelection(groupName.length());
            etInputReason.setText(mCircleInfo.getReason());
            tvInputNameNumber.setText(getString(R.string.user_setting_intro_number, groupName.length(), getResources().getInteger(R.integer.group_name_max_length)));
            Glide.with(this).load(mCircleInfo.getGroupHeaderUrl()).apply(mOptions).into(ivGroupsAvatar);
            etInputBrief.setText(mCircleInfo.getBrief());
            // The setText calls above run the watchers; in plain edit mode, filling the brief
            // leaves the button enabled, so this turns it off until the user changes something.
            btCommitGroupsBuild.setEnabled(false);
        }

        etInputReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mReasonFocus = hasFocus;
            }
        });
        View rootView = findViewById(com.valvarel.pixbe.R.id.root_view);
        View mSpaceView = findViewById(R.id.space_view);
        NestedScrollView scrollView = findViewById(R.id.groups_scroll_view);
        // Resizes a spacer under the form when the keyboard opens so the reason field can scroll
        // above it, and resets it when the keyboard closes.
        new SoftKeyboardStateWatcher(rootView).addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(final int keyboardHeightInPx) {
                if (!mReasonFocus) {
                    return;
                }
                //获取scrollview内容的总高度
                int scVHeight = ((ViewGroup) scrollView.getChildAt(0)).getHeight();
                //scrollView实际最大可显示高度
                int sumHeight = (scrollView.getHeight() - scrollView.getPaddingBottom() - scrollView.getPaddingTop());
                //scrollView实际最大可滚动距离，即超过最大显示高度的高度（超出屏幕的最大距离）
                int max = scVHeight - sumHeight;
                //空白view的现有高度
                LinearLayout.LayoutParams mSpaceViewLayoutParams = (LinearLayout.LayoutParams) mSpaceView.getLayoutParams();
                // Spacer height is the keyboard height minus the scroll range the content already
                // has, minus the button height: keyboard 800, content 1500 in a 1200 viewport
                // (range 300), button 120 gives 380.
                mSpaceViewLayoutParams.height = keyboardHeightInPx - max - btCommitGroupsBuild.getHeight();
                mSpaceView.setLayoutParams(mSpaceViewLayoutParams);
                // Posted so the scroll is measured after the new spacer height has been laid out.
                mSpaceView.post(() -> {
                    // Estimates the height of the reason text's lines plus padding; with a 300 px
                    // field, 2 lines of 50 px, multiplier 1 and 20 px padding that is 120, so the
                    // view scrolls by 180.
                    int mEditHeight = Math.round(etInputReason.getLineCount() * (etInputReason.getLineHeight()
                            + etInputReason.getLineSpacingExtra()) * etInputReason.getLineSpacingMultiplier())
                            + etInputReason.getCompoundPaddingTop() + etInputReason.getCompoundPaddingBottom();
                    scrollView.scrollBy(0, etInputReason.getHeight() - mEditHeight);
                });
            }

            @Override
            public void onSoftKeyboardClosed() {
                if (!mReasonFocus) {
                    return;
                }
                // Puts the spacer back to wrap-content height and scrolls to the top once the
                // keyboard is gone.
                LinearLayout.LayoutParams mSpaceViewLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                mSpaceView.setLayoutParams(mSpaceViewLayoutParams);
                mSpaceView.post(() -> {
                    scrollView.scrollTo(0, 0);
                });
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
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground.
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Handles the avatar area and the submit button.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.pictureLayout:
                // Storage permission is asked before the picker opens; if it is denied, a toast is
                // shown and the picker does not open.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Opens the image picker; the chosen path comes back in
                                    // onActivityResult under REQUEST_CODE_CHOOSE.
                                    MatisseUtils.initAvatarMatisse(GroupsBuildActivity.this, REQUEST_CODE_CHOOSE, 0.75f, true);
                                } else {
                                    PixbeToastUtils.showShort(getString(R.string.string_not_open_write_read_premission));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            case R.id.interest_groups_build_commit: {
                String groupName = etInputName.getText().toString().trim();
                String groupBrief = etInputBrief.getText().toString().trim();
                String groupReason = etInputReason.getText().toString().trim();
                // Checks run in order (empty name, name rules, empty brief) and the first failure
                // shows its hint and stops the submit.
                if (TextUtils.isEmpty(groupName)) {
                    PixbeToastUtils.showShort(getString(R.string.interest_groups_build_error_name));
                    return;
                }
                VerifyTextUtils.VerifyResult verifyResult = VerifyTextUtils.verifyNickName(groupName, 1);
                if (!verifyResult.isValid) {
                    PixbeToastUtils.showShort(verifyResult.hintResId);
                    return;
                }
                if (TextUtils.isEmpty(groupBrief)) {
                    PixbeToastUtils.showShort(R.string.interest_groups_build_error_descrept);
                    return;
                }

                // Edit and resubmit allow a null avatar. The new name and brief are written into
                // mCircleInfo before the request, so after a failure checkBtnEnable compares
                // against these new values.
                if (mCircleInfo != null) {
                    mCircleInfo.setBrief(groupBrief);
                    mCircleInfo.setGroupNickname(groupName);
                    // Resubmit sends the separate fields and the check id; plain edit sends the
                    // whole object, into which the reason is not written.
                    if (reCommit) {
                        mPresenter.reCreateInterestGroups(avartar, groupBrief, groupReason, groupName, mCircleInfo.getCheckId());
                    } else {
                        mPresenter.editorInterestGroups(avartar, mCircleInfo);
                    }
                    return;
                }
                // Only create mode requires an avatar before calling the presenter.
                if (avartar == null) {
                    PixbeToastUtils.showShort(R.string.interest_groups_build_error_picture);
                    return;
                }
                mPresenter.createInterestGroups(avartar, groupBrief, groupReason, groupName);
                break;
            }
        }
    }

    @Override
    public void createInterestGroupsSuccess(InterestGroups groups) {
        //返回兴趣小组对象
        hideLoading();
        // The refresh event is posted before either navigation path.
        EventBus.getDefault().post(new RefreshUserCircleEvent(groups));

        // Status 1 opens the group's detail page and finishes with the create code; any other
        // status opens the done screen for a result, and onActivityResult then finishes this
        // screen.
        if (groups.getStatus() == 1) {
            startActivity(CircleDetailActivity.generateIntent(GroupsBuildActivity.this, groups, ""));
            setResult(RESULT_CODE_CREATE_GROUP);
            finish();
        } else {
            GroupsCreateDoneActivity.startGroupsCreateDownActivity(GroupsBuildActivity.this, groups, REQUEST_CODE_DOWN);
        }
    }

    @Override
    public void createInterestGroupsFailed(String code) {
        hideLoading();
        // An invalid token ends the session, a duplicate group shows the typed name in the
        // message, and any other code is turned into its toast.
        if (ResponseCode.isInValidToken(code)) {
            SessionHelper.tokenExpired(this, null);
        } else if (ResponseCode.groupIsExist(code)) {
            PixbeToastUtils.showShort(getString(R.string.interest_groups_search_tips_existing, etInputName.getText().toString().trim()));
        } else {
            PixbeToastUtils.showToastByCode(this, code);
        }

    }

    @Override
    public void editorInterestGroupsSuccess(InterestGroups interestGroups) {
        hideLoading();
        // Returns the updated group to the caller so it can refresh without reloading.
        EventBus.getDefault().post(new RefreshUserCircleEvent(interestGroups));
        Intent data = new Intent();
        data.putExtra(RESULT_GROUPS_INFO, interestGroups);
        setResult(RESULT_CODE_EDIT_GROUP, data);
        finish();
    }

    @Override
    public void editorInterestGroupsFailed(String code) {
        hideLoading();
        if (ResponseCode.isInValidToken(code)) {
            SessionHelper.tokenExpired(this, null);
        } else {
            PixbeToastUtils.showToastByCode(this, code);
        }
    }

    /**
     * Request code for the done screen opened after a create whose status is not 1.
     */
    private static final int REQUEST_CODE_DOWN = 10001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The previous avatar is cleared first, so an empty path or failed compression leaves no
        // earlier image waiting to be submitted.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            avartar = null;
            String url = data.getStringExtra("extra_result_selection_path");
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).apply(mOptions).into(ivGroupsAvatar);
                LogUtils.e("文件地址 = " + url);
                long length = FileUtils.getFileLength(url);
                LogUtils.e("图片大小 = " + length);
                // The limit is checked against the file's size on disk; files at or under 6 MiB
                // are used as they are.
                if (length > 1024 * 1024 * 6) {
                    LogUtils.e("图片太大，进行压缩");
                    showLoading();
                    // Asks for permission again, then decodes and shrinks the image on an io
                    // thread and passes the new file path to setResult(String) on the main thread.
                    // A denial raises ApiException and shows the permission toast; other errors
                    // show a general error toast.
                    disposable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).flatMap(aBoolean -> Observable.create((ObservableOnSubscribe<String>) emitter -> {
                        try {
                            if (aBoolean) {
                                Bitmap bitmap = ImageUtils.getBitmap(url);
                                // This tests the decoded bitmap's in-memory size, and the loop
                                // scales the pixel dimensions down until that size fits.
                                while (bitmap.getByteCount() > 1024 * 1024 * 6) {
                                    // Byte count grows with pixel area, so each side is scaled by
                                    // the square root: a 24 MiB bitmap gets 0.5 and ends near 6
                                    // MiB. Truncation can leave it just above the limit, and then
                                    // the loop runs again; Math.max keeps each side at least 1.
                                    double scale = Math.sqrt(1024 * 1024 * 6.0 / bitmap.getByteCount());
                                    bitmap = ImageUtils.scale(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)));
                                }
                                // The timestamp in the name keeps each compressed file separate.
                                File compressFile = new File(Constant.ROOTPAHT, "pixb_" + System.currentTimeMillis());
                                ImageUtils.save(bitmap, compressFile, Bitmap.CompressFormat.JPEG);
                                // The bitmap is no longer needed once saved; only the file path is
                                // emitted.
                                bitmap.recycle();
                                emitter.onNext(compressFile.getAbsolutePath());
                                emitter.onComplete();
                            } else {
                                throw new ApiException("100", "没有权限");
                            }
                        } catch (Exception e) {
                            emitter.onError(e);
                        }
                    })).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::setResult,
                                    throwable -> {
                                        throwable.printStackTrace();
                                        hideLoading();
                                        if (throwable instanceof ApiException) {
                                            PixbeToastUtils.showShort(R.string.string_not_open_write_read_premission);
                                        } else {
                                            PixbeToastUtils.showShort(R.string.response_error_code_999);
                                        }
                                    });
                } else {
                    LogUtils.e("图片在大小限制内，直接使用。");
                    setResult(url);
                }
            }
        }
        // Whatever the done screen returns, this screen finishes with the create code.
        if (requestCode == REQUEST_CODE_DOWN) {
            setResult(RESULT_CODE_CREATE_GROUP);
            finish();
        }
        // Runs for every result; if the login check reports a cancel, this screen finishes.
        SessionHelper.checkIsOtherAccountOnActivityResult(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultCancel() {
                finish();
            }

            @Override
            public void onResultOk() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a compression still running so its callbacks do not reach a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    //用图片文件设置头像
    private void setResult(String path) {
        // Overload of Activity.setResult taking a file path: it builds an "avatar" form part from
        // the file with a timestamp file name, rechecks the button and shows the chosen-avatar
        // overlay.
        hideLoading();
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), new File(path));
        avartar = MultipartBody.Part.createFormData("avatar", MatisseUtils.getFileName(System.currentTimeMillis()), requestBody);
        checkBtnEnable();
        viewGroupsObscuration.setVisibility(View.VISIBLE);
        mTvBuildInfo.setVisibility(View.GONE);
        mIvGroupIcon.setImageResource(R.drawable.icon_choose_group);
    }

    //没压缩的设置头像方案
    private void setAvartar(String path) {
        // The body content here is the path text itself, not the file's bytes, and unlike
        // setResult(String) it does not recheck the submit button.
        hideLoading();
        final RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), path);
        avartar = MultipartBody.Part.createFormData("avatar", MatisseUtils.getFileName(System.currentTimeMillis()), requestBody);
        viewGroupsObscuration.setVisibility(View.VISIBLE);
        mTvBuildInfo.setVisibility(View.GONE);
        mIvGroupIcon.setImageResource(R.drawable.icon_choose_group);
    }
}
