/*
 * Full-screen preview of an avatar with an optional way to replace it. initData loads the
 * EXTRA_AVATAR_URL image through Glide, or the default avatar when that URL is empty, and shows
 * the complete button only when EXTRA_EDITABLE is true. That button's oncClick opens a chooser
 * popup: changing the image asks for storage permissions and starts MatisseUtils.initAvatarMatisse
 * with REQUEST_CROP_CODE, while the digital option opens MyDigitalActivity. onActivityResult
 * uploads a picked file through the injected PreAvatarPresenter, which reports back through
 * modifyAvatarSuccess; that saves the user info to Session and finishes. Single taps on the image
 * slide the toolbar out or back in.
 */
package com.caldebex.photon.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldebex.photon.R;
import com.caldebex.photon.contract.PreAvatarContract;
import com.caldebex.photon.di.component.DaggerPreAvatarComponent;
import com.caldebex.photon.di.module.PreAvatarModule;
import com.caldebex.photon.digitalcollection.view.user.MyDigitalActivity;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.presenter.PreAvatarPresenter;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.widget.AutoFitImageView;
import com.caldebex.photon.widget.ChoosePictureView;
import com.caldebex.photon.widget.PixbeProgressBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PreAvatarActivity extends BaseActivity<PreAvatarPresenter> implements PreAvatarContract.View, AutoFitImageView.EventListener {

    AutoFitImageView mAutoFitImageView;
    Toolbar mToolbar;
    ImageView mBtnComplete;
    PixbeProgressBar mProgressBar;
    /**
     * 是否显示
     */
    private boolean isToolBarShow;
    /**
     * Indeterminate progress dialog that the user can't cancel; showLoading and hideLoading show
     * and dismiss it.
     */
    private MaterialDialog mDialog;
    private RxPermissions mRxPermissions;
    /**
     * Request code for the picker; onActivityResult treats a result with it as a file to upload.
     */
    private static final int REQUEST_CROP_CODE = 1100;
    private RequestOptions mOptions;
    /**
     * 是否可编辑头像
     */
    public static final String EXTRA_EDITABLE = "EXTRA_EDITABLE";
    public static final String EXTRA_AVATAR_URL = "EXTRA_AVATAR_URL";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract's view, then injects the
        // presenter.
        DaggerPreAvatarComponent.builder().appComponent(appComponent).preAvatarModule(new PreAvatarModule(this)).build().inject(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // SDK_INT above 18 means API 19 and later; a ColorDrawable with no color set is
        // transparent, so the window background becomes see-through.
        if (Build.VERSION.SDK_INT > 18) {
            getWindow().getDecorView().setBackground(new ColorDrawable());
        }

        mDialog = new MaterialDialog.Builder(this).progress(true, 0).build();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        mRxPermissions = new RxPermissions(this);

        mOptions = new RequestOptions()
                .fitCenter()
                .dontTransform()
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar);

        mToolbar.setNavigationIcon(R.drawable.back_white_icon);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        String uri = getIntent().getStringExtra(EXTRA_AVATAR_URL);

        // The bar stays visible until Glide delivers the image; with no URL it is hidden right
        // away.
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(uri)) {
            loadImageByGlide(uri);
        } else {
            mAutoFitImageView.setImageResource(R.drawable.default_avatar);
            mProgressBar.setVisibility(View.GONE);
        }

        // Leaves isToolBarShow true, so the first single tap hides the toolbar.
        onToolbarShow();
        Intent intent = getIntent();
        boolean canEdit = intent.getBooleanExtra(EXTRA_EDITABLE, false);
        mBtnComplete.setVisibility(canEdit ? View.VISIBLE : View.GONE);

        initAnimation(intent);
    }

    private void loadImageByGlide(String uri) {

        // Requests the image at screen width in both dimensions; on success it hides the progress
        // bar and shows the drawable.
        Glide.with(this)
                .asDrawable()
                .load(uri)
                .apply(mOptions)
                .into(new SimpleTarget<Drawable>(ScreenUtils.getScreenWidth(),
                        ScreenUtils.getScreenWidth()) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
                        mAutoFitImageView.setImageDrawable(resource);
                    }
                });
    }

    /**
     * From Lollipop on, clears the status bar color, and adds slide enter and exit transitions
     * only when the intent has a "flag" extra, whatever its value.
     */
    private void initAnimation(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (intent.hasExtra("flag")) {
                getWindow().setEnterTransition(new Slide());
                getWindow().setExitTransition(new Slide());
            }
        }
    }

    /**
     * Slides the toolbar up by its own height over 200 ms and records that it is hidden.
     */
    private void onToolbarHide() {
        ObjectAnimator.ofFloat(mToolbar, "translationY", 0, -mToolbar.getHeight()).setDuration(200).start();
        isToolBarShow = false;
    }

    /**
     * Slides the toolbar back from one height above to its resting place over 200 ms and records
     * that it is shown.
     */
    private void onToolbarShow() {
        ObjectAnimator.ofFloat(mToolbar, "translationY", -mToolbar.getHeight(), 0).setDuration(200).start();
        isToolBarShow = true;
    }


    @Override
    public void onSingleClick(AutoFitImageView scaleImageView) {
        if (isToolBarShow) {
            onToolbarHide();
        } else {
            onToolbarShow();
        }
    }

    /**
     * Bound to the complete button: builds a bottom popup from dialog_choose_picture, hides its
     * view-larger item, and wires the change, digital and cancel items.
     */
    public void oncClick(View v) {
        ChoosePictureView.Builder builder = new ChoosePictureView.Builder();
        builder.setContentView(R.layout.dialog_choose_picture)
                .setContext(this)
                .setBackGroudAlpha(this, 1.0f)
                .setOutSideCancel(true)
                .setFouse(true)
                .setAnimationStyle(R.style.choose_picture_anim)
                .builder();
        ChoosePictureView showPicture = new ChoosePictureView(builder).showAtLocation(R.layout.activity_avatar_preview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View tvLargerImage = showPicture.getItemView(R.id.tv_larger_image);
        tvLargerImage.setVisibility(View.GONE);//头像预览时隐藏查看大图选项。
        showPicture.setOnClickListener(R.id.tv_change_image, v1 -> {
            // Both storage permissions must be granted for the picker to start; otherwise a toast
            // names the missing permission. The popup is dismissed at once, without waiting for
            // the answer.
            mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                MatisseUtils.initAvatarMatisse(PreAvatarActivity.this, REQUEST_CROP_CODE, 1, true);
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
            showPicture.dismiss();
        });
        showPicture.setOnClickListener(R.id.tv_change_digital_image, v1 -> {
            MyDigitalActivity.launchByAvatar(PreAvatarActivity.this);
            showPicture.dismiss();
        });
        showPicture.setOnClickListener(R.id.tv_cancel, v1 -> showPicture.dismiss());
        UserInfoDetail userInfoDetail = Session.tryToGetUserInfo();
        // The digital-picture option appears only when user info is available and reports a
        // digital picture.
        if (userInfoDetail != null && userInfoDetail.isHaveDigitalPicture()) {
            showPicture.setVisible(R.id.tv_change_digital_image, View.VISIBLE);
        } else {
            showPicture.setVisible(R.id.tv_change_digital_image, View.GONE);
        }
    }


    @Override
    public void modifyAvatarSuccess(UserInfoDetail userInfoDetail) {
        // Stores the updated user info in Session before closing the preview.
        Session.setUserInfoDetail(this, userInfoDetail);
        finish();
    }

    @Override
    public void modifyAvatarFailed(String errorMessage) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onLongPressDown(AutoFitImageView scaleImageView) {

    }

    /**
     * 长点击 抬起
     *
     * @param scaleImageView
     */
    @Override
    public void onLongPressUp(AutoFitImageView scaleImageView) {

    }

    @Override
    public void onSinglePointerScroll(AutoFitImageView scaleImageView, float dx, float dy) {

    }


    @Override
    public void showMessage(String message) {

    }


    @Override
    public void showLoading() {
        // mDialog is created in initData, so calls made before that do nothing.
        if (mDialog != null) mDialog.show();
    }


    @Override
    public void hideLoading() {
        if (mDialog != null) mDialog.dismiss();
    }

    @Override
    public void launchActivity(Intent intent) {

    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_avatar_preview;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything but RESULT_OK is ignored, so a cancelled picker leaves the avatar as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 22120: result of choosing a digital picture as avatar
        if (requestCode == 22120) {
            finish();
        } else if (requestCode == REQUEST_CROP_CODE) {
            // An empty or missing picked path ends here without an upload.
            String path = data.getStringExtra("extra_result_selection_path");
            if (TextUtils.isEmpty(path)) return;
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), new File(path));
            // Sends the file as form field "avatar" under a name built from the current time in
            // milliseconds.
            MultipartBody.Part body = MultipartBody.Part.createFormData("avatar", MatisseUtils.getFileName(System.currentTimeMillis()), requestFile);
            if (requestCode == 22120) {
                mPresenter.modifyAccountAvatar(body, true, data.getStringExtra("item_id"));
            } else {
                mPresenter.modifyAccountAvatar(body, false, null);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears Glide's in-memory cache, then asks the VM to collect garbage.
        Glide.get(this).clearMemory();
        System.gc();
    }
}
