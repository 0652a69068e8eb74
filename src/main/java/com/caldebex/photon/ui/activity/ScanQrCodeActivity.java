package com.caldebex.photon.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.LogUtils;
import com.weldera.ccomponent.MyLoadingDialog;
import com.caldebex.photon.R;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.api.service.HomeService;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.CardShareActivity;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.MatisseUtils;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.kathline.barcode.CameraSourcePreview;
import com.kathline.barcode.GraphicOverlay;
import com.kathline.barcode.MLKit;
import com.kathline.barcode.ViewfinderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public class ScanQrCodeActivity extends AppCompatActivity implements QRCodeView.Delegate {

    /**
     * These paths are matched with String.contains against the whole parsed path in checkUrl, so a
     * path that contains them anywhere is routed.
     */
    public static final String DIGITAL_DETAIL_PATH = "/mobile/digital-collection/product";//藏品详情
    public static final String DIGITAL_DETAIL_PERSON_PATH = "/mobile/digital-collection/mine"; //藏品详情(个人收藏)
    public static final String DIGITAL_COLLECTION_PERSON_PATH = "mobile/collection-digital/user-list"; //数字藏品个人主页

    /**
     * Passed to MatisseUtils.initMatisse and checked again in onActivityResult to recognise the
     * gallery pick.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 25;

    private static final String TAG = ScanQrCodeActivity.class.getSimpleName();

    /**
     * Set to true as soon as any result is handled, even an empty one, and while it is true
     * onSuccess drops camera results; only the next-step click resets it.
     */
    boolean scanDone = false;

    /**
     * Filled by ScanQrCodeActivity_ViewBinding when ButterKnife.bind runs, and null until then.
     */
    CameraSourcePreview cameraSourcePreview;
    ViewfinderView viewfinderView;
    GraphicOverlay graphicOverlay;
    Toolbar mToolbar;
    TextView toolbarTitle;
    TextView mTvNextStep;
    TextView mBtnMyQrcode;
    MLKit mlKit;

    @SuppressLint("UnsafeOptInUsageError")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode);
        // Must come before any view field is used below, because the fields stay null until the
        // binding assigns them.
        ButterKnife.bind(this);
        mToolbar.setNavigationIcon(R.drawable.back_white_icon);
        mToolbar.setTitle("");
        toolbarTitle.setText(R.string.string_scan);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        mTvNextStep.setVisibility(View.VISIBLE);
        mTvNextStep.setText(getString(R.string.string_image));

        // The my-QR-code button is shown only with an open session; its click still goes through
        // SessionHelper before opening the card.
        if (Session.isSessionOpend()) {
            mBtnMyQrcode.setVisibility(View.VISIBLE);
        } else {
            mBtnMyQrcode.setVisibility(View.GONE);
        }
        BGAQRCodeUtil.setDebug(false);
        mlKit = new MLKit(this, cameraSourcePreview, graphicOverlay);
        // MLKit's own beep and vibration are turned off, so the only feedback is vibrate() once a
        // result is accepted.
        mlKit.setPlayBeepAndVibrate(false, false);

        // Only QR and Aztec codes are decoded; other barcode types are never reported to the
        // listener.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC)
                .build();
        mlKit.setBarcodeFormats(options);
        mlKit.setOnScanListener(new MLKit.OnScanListener() {
            @Override
            public void onSuccess(List<Barcode> barcodes, GraphicOverlay graphicOverlay, InputImage image) {
                // Frames with no barcode arrive here too and are skipped.
                if (barcodes == null || barcodes.isEmpty()) {
                    return;
                }

                if (!scanDone) {
                    // Only the first barcode of a frame is used; other codes visible in the same
                    // frame are dropped.
                    String display = barcodes.get(0).getDisplayValue();
                    onScanQRCodeSuccess(display);
                    LogUtils.d(TAG, "onSuccess() called with: barcodes = [" + barcodes + "], graphicOverlay = [" + graphicOverlay + "], image = [" + image + "]");
                }

            }

            @Override
            public void onFail(int code, Exception e) {
                // Failures are only logged; no message is shown to the user.
                LogUtils.d(TAG, "onFail() called with: code = [" + code + "], e = [" + e + "]");
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Required by QRCodeView.Delegate and left empty, since the camera here is run by MLKit.
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * Vibrates for 200 ms when the vibrator service is available.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A null or empty value shows the format error and still sets scanDone, so the camera
        // stops reacting until an image is picked.
        if (TextUtils.isEmpty(result)) {
            PixbeToastUtils.showToastLong(getString(R.string.string_qrcode_format_error));
            scanDone = true;
            return;
        }
        scanDone = true;
        vibrate();
        try {
            LogUtils.e("onScanQRCodeSuccess", "扫码成功 = " + result);

            // Short links are expanded on the server before routing; any other text goes straight
            // to checkUrl.
            if (PixgramUtils.isShortLink(result)) {
                MyLoadingDialog loadingDialog = new MyLoadingDialog();
                loadingDialog.show(getSupportFragmentManager(), "loading");
                // The request runs on the io scheduler and its callbacks run on the main thread,
                // where the dialog and the toasts are touched.
                PhotonApplication.mInstance
                        .getAppComponent().repositoryManager()
                        .obtainRetrofitService(HomeService.class).switchQrLink(1, result)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(switchQrCodeLinkResultBean -> {
                            // The dialog is dismissed first on both the success and the error
                            // path.
                            loadingDialog.dismiss();
                            // A null response, a failed flag or missing data all give the same
                            // format error toast, and the activity stays open with scanDone still
                            // true.
                            if (switchQrCodeLinkResultBean != null && switchQrCodeLinkResultBean.isSuccess()
                                    && switchQrCodeLinkResultBean.getData() != null) {
                                checkUrl(switchQrCodeLinkResultBean.getData().url);
                            } else {
                                PixbeToastUtils.showToastLong(getString(R.string.string_qrcode_format_error));
                            }
                        }, ex -> {
                            loadingDialog.dismiss();
                            ex.printStackTrace();
                            PixbeToastUtils.showToastLong(getString(R.string.string_qrcode_format_error));
                        });

            } else {
                checkUrl(result);
            }

        } catch (Exception e) {
            // Catches what is thrown while the call is set up or during direct routing, such as a
            // missing host in checkUrl; errors from the network call go to the error lambda above.
            PixbeToastUtils.showToastLong(getString(R.string.string_qrcode_format_error));
        }
    }

    /**
     * Starts from the url itself, replaces it with an in-app route when the host and path are
     * known, wraps a link that still starts with http in the webview route, then always jumps and
     * finishes.
     */
    private void checkUrl(String url) {
        LogUtils.e("onScanQRCodeSuccess 真实链接：" + url);
        Uri uri = Uri.parse(url);
        String link = url;
        if (uri == null) {
            if (url.startsWith("http") || url.startsWith("https")) {
                link = "pixbe://webview?url=" + url;
            }
            JumpUtils.jumpToTarget(this, link);
            finish();
            return;
        }
        boolean isPixgramHost = Objects.requireNonNull(uri.getHost()).contains("photoapp.example") || Objects.requireNonNull(uri.getHost()).contains("photoapp-alt.example");

        if (isPixgramHost) {
            List<String> segments = uri.getPathSegments();
            try {
                // The first keyword found wins and stops the loop, and its value comes from the
                // next segment, e.g. /user/abc gives homePage.main?account=abc. A keyword in last
                // position makes get(i + 1) throw, which the catch below swallows, so link keeps
                // its earlier value.
                for (int i = 0; i < segments.size(); i++) {
                    if ("user".equals(segments.get(i))) {
                        link = "pixbe://homePage.main?account=" + segments.get(i + 1);
                        break;
                    } else if ("group".equals(segments.get(i))) {
                        link = "pixbe://circle.detail?group_name=" + segments.get(i + 1);
                        break;
                    } else if ("photocomment".equals(segments.get(i))) {
                        // Expects the account and then the photo id: /photocomment/abc/42 becomes
                        // photoId=42&account=abc.
                        link = "pixbe://photoComment.main?photoId=" + segments.get(i + 2) + "&account=" + segments.get(i + 1);
                        break;
                    } else if ("hot-detail".equals(segments.get(i))) {
                        link = "pixbe://hot.detail";
                        break;
                    } else if ("event-detail".equals(segments.get(i))) {
                        // The id comes from the query string, not from the path.
                        link = "pixbe://competition.main?id=" + uri.getQueryParameter("id");
                        break;
                    }
                }

                // Checked after the loop, so it overrides any route the loop chose; detailId is
                // the last path segment, with type 0 for product pages and type 1 for personal
                // collection pages.
                if (uri.getPath() != null && uri.getPath().contains(DIGITAL_DETAIL_PATH)) {
                    String collectId = uri.getLastPathSegment();
                    link = "pixbe://NFT_DigitalDetail?detailId=" + collectId + "&type=0";
                } else if (uri.getPath() != null && uri.getPath().contains(DIGITAL_DETAIL_PERSON_PATH)) {
                    String collectId = uri.getLastPathSegment();
                    link = "pixbe://NFT_DigitalDetail?detailId=" + collectId + "&type=1";
                } else if (uri.getPath() != null && uri.getPath().contains(DIGITAL_COLLECTION_PERSON_PATH)) {
                    // For example ...user-list?account=abc becomes
                    // NFT_DigitalPersonal?account=abc.
                    String account = uri.getQueryParameter("account");
                    link = "pixbe://NFT_DigitalPersonal?account=" + account;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A link still starting with http, from an unmatched path or another host, opens in the
        // in-app webview with the original url.
        if (link.startsWith("http") || link.startsWith("https")) {
            link = "pixbe://webview?url=" + url;
        }
        JumpUtils.jumpToTarget(this, link);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted pick from the gallery request is handled; the selected path is turned
        // into a file path and decoded by MLKit, whose result comes back through the same
        // onSuccess listener.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            String picturePath = BitmapUtils.getRealFilePath(this, Uri.parse(data.getStringExtra("extra_result_selection_path")));
            mlKit.scanningImage(picturePath);
        }
    }

    /**
     * Called by the binding's click listeners for both buttons.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_my_qrcode) {
            SessionHelper.isSessionOpened(this, () -> {
                CardShareActivity.startCardShareActivity(this,
                        PixgramUtils.urlLocalizable("https://www.photoapp.example/share-card-personal/" + Session.tryToGetAccount()), null,
                        "PersonalCard", Session.tryToGetUserInfo());
            }, new LoginHelper.CancelCallback[0]);
        } else if (id == com.valvarel.pixbe.R.id.btn_next_step) {
            // Reset first so the result decoded from the chosen image is not dropped by onSuccess.
            scanDone = false;
            MatisseUtils.initMatisse(this, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
        }
    }
}
