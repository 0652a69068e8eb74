/*
 * Collects a nickname, a gender and an optional avatar, then passes them to the host activity
 * through SetAccountListener. Picking an avatar asks for storage permission, opens a picker,
 * previews the chosen file and uploads it to S3 with TransferUtility. verifyAccountName checks the
 * input and reports the result. While an upload is unfinished, it shows a blocking dialog and sets
 * needcheck instead. The transfer listener clears the dialog and reruns the check when the upload
 * completes or fails. hasAvatar, complete, needcheck and avatarKey are the state shared between
 * the upload callbacks and the check.
 */
package com.caldebex.photon.ui.account;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtilityOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caldebex.photon.R;
import com.caldebex.photon.model.base.Util;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.ChineseInputFilter;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.VerifyTextUtils;
import com.caldebex.photon.widget.XEditText;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class SetAccountFragment extends BaseFragment implements View.OnClickListener {

    public static final int REQUESTCODE_SELECT_AVATAR = 123;
    private List<GenderItem> mGenderItemList;
    private List<GenderSelectorHelper> mHelperList;
    private int mSpaceWidth;
    private int mSpaceHeight;
    private SetAccountListener mSetAccountListener;
    /**
     * S3 key sent on completion: the host's current avatar at start, replaced by the new object
     * key only when an upload completes. A failed upload leaves the previous value.
     */
    private String avatarKey = "";
    /**
     * Blocking dialog shown while a check waits for the upload; only the transfer listener
     * dismisses it.
     */
    MaterialDialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements SetAccountListener; otherwise the
        // null-guarded calls do nothing.
        if (context instanceof SetAccountListener) {
            this.mSetAccountListener = (SetAccountListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mSetAccountListener = null;
    }

    @Override
    public View initView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_set_account_layout2, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mDialog = new MaterialDialog.Builder(getContext())
                .content(R.string.loading)
                .progress(true, 0)
                .build();
        mDialog.setCanceledOnTouchOutside(false);
        // Neither an outside touch nor back closes it, so the user waits for the upload result
        // instead of leaving a deferred check pending.
        mDialog.setCancelable(false);

        mSpaceWidth = getResources().getDimensionPixelSize(R.dimen.design_18dp);
        mSpaceHeight = getResources().getDimensionPixelSize(R.dimen.design_18dp);
        mRxPermissions = new RxPermissions(getActivity());


        mDownBtn.setOnClickListener(this);
        // Disabled until the nickname has non-blank text; the text watcher below toggles it.
        mDownBtn.setEnabled(false);

        // The result callbacks are empty. The configuration this loads is later read by
        // modifyAccountAvatar when it builds the TransferUtility.
        AWSMobileClient.getInstance().initialize(getContext(), new Callback<UserStateDetails>() { @Override public void onResult(UserStateDetails result) {} @Override public void onError(Exception e) {} });

        mAccountInput.setMaxEms(32);
        // Length is limited both by setMaxEms and by ChineseInputFilter with the same limit of 32.
        mAccountInput.setFilters(new InputFilter[]{new ChineseInputFilter(32)});
        mAccountInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button tracks trimmed content: "   " disables it, while " ab " enables it.
                if (s != null && !s.toString().trim().isEmpty()) {
                    mDownBtn.setEnabled(true);
                } else {
                    mDownBtn.setEnabled(false);
                }

                // This uses the untrimmed text, so whitespace alone still switches to centered
                // gravity; only a truly empty field returns to CENTER_VERTICAL.
                if (TextUtils.isEmpty(s)) {
                    mAccountInput.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    mAccountInput.setGravity(Gravity.CENTER);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAccountInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyAccountName();
            }
            // Returning false lets the default IME handling still run after the check.
            return false;
        });
        // The prefill fires the text watcher, so a nickname from the host enables the button at
        // once.
        mAccountInput.setText(mSetAccountListener != null ? mSetAccountListener.getNickName() : "");
        mAccountInput.requestFocus();
        mAccountInput.setFocusableInTouchMode(true);

        llMale.setOnClickListener(v -> {
            // Gender is stored only in the selected flags of llMale and llFemale, which
            // getSelectedGender reads later; neither is selected at first.
            selectedGender(true);
        });
        llFemale.setOnClickListener(v -> {
            selectedGender(false);
        });
        setAvatar(mSetAccountListener != null ? mSetAccountListener.getAvatar() : "");
        avatarKey = mSetAccountListener.getAvatar();
        // RxPermissions emits one combined boolean for both permissions, true only if all are
        // granted, and only then is the picker opened.
        relaAvatar.setOnClickListener(v ->
                        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    // The picker is opened for the activity with
                                    // REQUESTCODE_SELECT_AVATAR, and its result comes back with
                                    // that code.
                                    MatisseUtils.initAvatarMatisse(getActivity(), REQUESTCODE_SELECT_AVATAR, 1.0f, true);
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
                        }));
    }

    private void setAvatar(String avatarPath) {
        Glide.with(this)
                .load(avatarPath)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar))
                .into(avatar);
    }

    private void selectedGender(boolean isMale) {
        llFemale.setSelected(!isMale);
        llMale.setSelected(isMale);
        tvMale.setTextColor(isMale ? getResources().getColor(R.color.color_459cfc) : getResources().getColor(R.color.color_a0a0a0));
        tvFemale.setTextColor(!isMale ? getResources().getColor(R.color.color_ff6b6b) : getResources().getColor(R.color.color_a0a0a0));
        ivFemale.setImageResource(isMale ? R.drawable.gender_female_gray : R.drawable.gender_female_active);
        ivMale.setImageResource(isMale ? R.drawable.gender_male_active : R.drawable.gender_male_gray);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_down_btn:
                verifyAccountName();
                break;
            default:
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked file is shown locally straight away while its upload starts; other request
        // codes and cancelled picks are ignored.
        if (requestCode == REQUESTCODE_SELECT_AVATAR) {
            if (resultCode == Activity.RESULT_OK) {
                String path = data.getStringExtra("extra_result_selection_path");
                setAvatar(path);
                modifyAccountAvatar(path);

            }
        }
    }

    RxPermissions mRxPermissions;
    @BindView(R.id.rela_avatar)
    FrameLayout relaAvatar;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.account_input)
    XEditText mAccountInput;
    @BindView(R.id.account_down_btn)
    Button mDownBtn;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.ll_female)
    LinearLayout llFemale;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;


    /**
     * hasAvatar stays true once any upload starts; complete is false while a transfer is in
     * progress and true after it completes or fails. Together they make verifyAccountName wait.
     */
    boolean hasAvatar = false;
    boolean complete = false;

    private void modifyAccountAvatar(String avatar) {
        hasAvatar = true;
        complete = false;
        // Example key: "avatar/<account>/" followed by the 32 hex characters of a UUID with its
        // hyphens removed, then ".jpg".
        String name = "avatar/" + Session.tryToGetAccount() + "/" +
                UUID.randomUUID().toString().replace("-", "") + ".jpg";
        // Built from the configuration loaded by AWSMobileClient.initialize in initData, with the
        // S3 client supplied by Util.
        final TransferUtility transferUtility =
                TransferUtility.builder()
                        .context(getContext())
                        .awsConfiguration(
                                AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(new Util().getS3Client(getContext()))
                        .transferUtilityOptions(new TransferUtilityOptions())
                        .build();

        // Cancels any running upload before the new one starts, so only the latest pick is
        // uploaded.
        transferUtility.cancelAllWithType(TransferType.UPLOAD);
        mProgressBar.setVisibility(View.VISIBLE);
        TransferObserver upload = transferUtility.upload(
                "prod-pixbe.images.public",    /* The bucket to upload to */
                name,    /* The key for the uploaded object */
                new File(avatar)        /* The file where the data to upload exists */
        );

        upload.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // On completion, the new key becomes avatarKey, and a check the user requested
                // during the upload is run now.
                if (state == TransferState.COMPLETED) {
                    mDialog.dismiss();
                    avatarKey = name;
                    complete = true;
                    if (needcheck) {
                        verifyAccountName();
                    }
                    relaAvatar.setEnabled(true);
                    mProgressBar.setVisibility(View.GONE);
                } else if (state == TransferState.FAILED) {
                    // A failed transfer takes the same path as onError.
                    onError(id, new IllegalAccessException("失败"));
                }
                Log.d(TAG, "onStateChanged() called with: id = [" + id + "], state = [" + state + "]");
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Each progress event marks the upload unfinished and disables the avatar area, so
                // no new pick can start mid-upload.
                complete = false;
                mProgressBar.setVisibility(View.VISIBLE);
                relaAvatar.setEnabled(false);
                Log.d(TAG, "onProgressChanged() called with: id = [" + id + "], bytesCurrent = [" + bytesCurrent + "], bytesTotal = [" + bytesTotal + "]");
            }

            @Override
            public void onError(int id, Exception ex) {
                mDialog.dismiss();
                // complete is set true even on failure, so a deferred check can go ahead using the
                // previous avatarKey instead of waiting forever.
                complete = true;
                mProgressBar.setVisibility(View.GONE);
                relaAvatar.setEnabled(true);
                if (needcheck) {
                    verifyAccountName();
                }
                PixbeToastUtils.showShort(R.string.avatar_upload_failed);
                Log.d(TAG, "onError() called with: id = [" + id + "], ex = [" + ex + "]");
            }
        });
    }

    /**
     * Set when the user asked to finish during an upload; the transfer listener reads it and
     * reruns verifyAccountName.
     */
    boolean needcheck = false;

    private void verifyAccountName() {
        // Defer the check until the avatar upload has finished
        if (hasAvatar && !complete) {
            mDialog.show();
            needcheck = true;
            return;
        }
        needcheck = false;
        String name = mAccountInput.getText().toString().trim();
        VerifyTextUtils.VerifyResult result = new VerifyTextUtils.VerifyResult();
        // Checks run in order, and the first failure is toasted and stops the rest: required
        // field, nickname rules, length of at least 2 (so "a" fails), then a chosen gender.
        VerifyTextUtils.verifyRequiredField(result, name);
        if (result.isValid == false) {
            PixbeToastUtils.showShort(result.hintResId);
            return;
        }
        result = VerifyTextUtils.verifyNickName(name, 0);
        if (result.isValid == false) {
            PixbeToastUtils.showShort(result.hintResId);
            return;
        }

        if (name.length() < 2) {
            PixbeToastUtils.showShort(R.string.string_nick_name_min_length_tips);
            return;
        }

        GenderItem genderItem = getSelectedGender();
        if (genderItem == null) {
            PixbeToastUtils.showShort(R.string.account_gender_other);
            return;
        }

        if (mSetAccountListener != null) {
            // The host receives the trimmed name, the gender enum and avatarKey, which can be the
            // host's original avatar when no upload completed.
            mSetAccountListener.onSetAccountCompleted(name, genderItem.genderEnum, avatarKey);
        }
    }

    private void notifyGenderCheckChanged() {
        for (int i = 0; i < mHelperList.size(); i++) {
            GenderSelectorHelper helper = mHelperList.get(i);
            helper.bindView(mGenderItemList.get(i));
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Builds an item on the fly from the selection flags, with placeholder isChecked and resource
     * values; callers use only genderEnum. Returns null when neither gender is selected.
     */
    private GenderItem getSelectedGender() {
        if (llMale.isSelected()) {
            return new GenderItem(GenderEnum.MALE, true, 0);
        } else if (llFemale.isSelected()) {
            return new GenderItem(GenderEnum.FEMALE, true, 0);
        }
        return null;
    }

    private class GenderSelectorHelper implements View.OnClickListener {
        private Context mContext;
        private View mView;
        private GenderItem mGenderItem;
        private ImageView mImageView;
        private TextView mTxt;
        private ImageView mCkb;

        GenderSelectorHelper(Context context, ViewGroup parentView) {
            mContext = context;
            mView = LayoutInflater.from(context).inflate(R.layout.item_gender_set_layout, parentView, false);
            mView.setOnClickListener(this);

            mImageView = mView.findViewById(R.id.gender_selector_view);
            mCkb = mView.findViewById(R.id.gender_selector_ckb);
            mTxt = mView.findViewById(R.id.gender_selector_text);
        }

        View getView() {
            return mView;
        }

        void bindView(GenderItem genderItem) {
            mGenderItem = genderItem;
            mImageView.setImageResource(mGenderItem.genderResId);
            mImageView.setSelected(mGenderItem.isChecked);
            mCkb.setSelected(mGenderItem.isChecked);
            mTxt.setText(genderItem.genderEnum.getGenderResId());
        }

        @Override
        public void onClick(View v) {
            for (GenderItem item : mGenderItemList) {
                item.isChecked = false;
            }
            mGenderItem.isChecked = true;
            notifyGenderCheckChanged();
        }
    }

    /**
     * Implemented by the host activity: it supplies the initial nickname and avatar and receives
     * the finished account data.
     */
    public interface SetAccountListener {
        String getNickName();

        GenderEnum getGender();

        String getAvatar();

        String getPhoneNumber();

        void onSetAccountCompleted(String account, GenderEnum genderEnum, String avatar);
    }

    private class GenderItem {
        GenderEnum genderEnum;
        boolean isChecked;
        int genderResId;

        public GenderItem(GenderEnum genderEnum, boolean isChecked, int genderResId) {
            this.genderEnum = genderEnum;
            this.isChecked = isChecked;
            this.genderResId = genderResId;
        }
    }

}
