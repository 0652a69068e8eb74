/*
 * Shows a user card page in a WebView and lets the user save a snapshot of it to the album or pass
 * it to the share screen. The URL, image file name, source tag and user detail arrive as intent
 * extras, stored by startCardShareActivity and read back in setupActivityComponent. initData marks
 * the page active and wires the buttons and the WebView. The WebView client then drives the
 * loading, content and error states, and the save and share bar appears only after a page finishes
 * without error. Save and share both use one bitmap, captured lazily from the WebView by
 * getCardBitmap, so the first capture is reused.
 */
package com.caldebex.photon.ui.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.fotorsdk.utils.BitmapUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.account.share.ShareParams;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.Constant;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.Utils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class CardShareActivity extends BaseActivity {
    protected static final String PARAMS_URL = "url";
    protected static final String PARAMS_IMAGE_NAME = "saveImageName";
    protected static final String EXTRA_FROM = "From";

    protected static final String EXTRA_USER = "_extra_user";

    protected String webUrl;
    protected String imageName;

    View mBackBtn;
    Button mRetryBtn;
    WebView mWebView;
    View loadingView;
    MultiStateView multiStateView;
    View mShareContainer;

    Button saveButton;
    Button shareButton;

    private String shareurl;
    /**
     * Snapshot of the WebView, taken on first use by getCardBitmap and then reused by every later
     * save and share, including after a retry reload.
     */
    private Bitmap cardBitmap;
    private RxPermissions mRxPermissions;
    /**
     * Set in initData and cleared in onDestroy; the WebView callbacks check it so that page events
     * arriving after destroy change no views.
     */
    private boolean mIsActive;//页面是否处于可操作状态

    /**
     * Pending delayed call to onFinish, kept so that a newer page-finished event can cancel the
     * older one.
     */
    private Runnable mFinishCallback;

    private String mFrom;

    private UserInfoDetail userInfoDetail;

    /**
     * Packs the arguments under the same keys setupActivityComponent reads; fileName is a base
     * name without extension, since the activity appends .jpg itself.
     */
    public static void startCardShareActivity(Context context, String url, String fileName, String from, UserInfoDetail userDetail) {
        Intent it = new Intent(context, CardShareActivity.class);
        Bundle data = new Bundle();
        data.putString(PARAMS_URL, url);
        data.putString(PARAMS_IMAGE_NAME, fileName);
        data.putString(EXTRA_FROM, from);
        data.putParcelable(EXTRA_USER, userDetail);
        it.putExtras(data);
        context.startActivity(it);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_share;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            webUrl = extras.getString(PARAMS_URL);
            imageName = extras.getString(PARAMS_IMAGE_NAME);
            mFrom = extras.getString(EXTRA_FROM);
            userInfoDetail = extras.getParcelable(EXTRA_USER);
            // A missing name falls back to a timestamped one, so a time of 1234 gives
            // PxBee1234.jpg, while a given name card becomes card.jpg; with no extras at all every
            // field here stays null.
            if(imageName==null){
                imageName = "PxBee"+System.currentTimeMillis()+".jpg";
            } else {
                imageName = imageName+".jpg";
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mIsActive = true;
        setUpViews();
    }

    @Override
    protected void onDestroy() {
        mIsActive = false;
        super.onDestroy();
    }

    private void setUpViews() {
        // Retry reruns beginLoadUrl, which clears any error state and reloads the same URL.
        mRetryBtn.setOnClickListener(v -> beginLoadUrl());
        mBackBtn.setOnClickListener(v -> finish());
        saveButton.setOnClickListener(v -> {
            saveCardToAlbum();
        });
        shareButton.setOnClickListener(v -> {
            // Checked on each tap; when sharing is forbidden only a toast shows and no bitmap is
            // captured.
            if (ConfigManager.getInstance(CardShareActivity.this).forbiddenShare()) {
                PixbeToastUtils.showForbiddenShareLong();
                return;
            }
            shareWebviewCard();
        });
        setupWebview();
        mRxPermissions = new RxPermissions(this);
    }

    private void setupWebview() {
        // Kept hidden until onFinish shows it after a page finishes without an error.
        mShareContainer.setVisibility(View.INVISIBLE);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        // Cached copies are used when present, even if stale, and the network only otherwise.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        LogUtils.e("CardShareActivity  new UA  = " + PixgramUtils.addAndroidWebUA(mWebView));
        PixgramUtils.registerTokenToWeb(webUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            // Set by onReceivedError and reset by onPageStarted, so an error suppresses the
            // finished callback only for the load it happened in.
            private boolean haveError;

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!mIsActive || haveError) {
                    return;
                }
                // onPageFinished can fire more than once per load; removing the previous callback
                // leaves only the last one, which runs 200 ms after the final finish.
                mWebView.removeCallbacks(mFinishCallback);
                mFinishCallback = () -> onFinish();
                mWebView.postDelayed(mFinishCallback, 200);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!mIsActive) {
                    return;
                }
                haveError = true;
                onLoadError();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (!mIsActive) {
                    return;
                }
                haveError = false;
            }
        });
        beginLoadUrl();
    }

    private void beginLoadUrl() {
        if (loadingView == null) {
            return;
        }
        // Hides the page and shows the loading view; setting the content state also clears an
        // error state left by an earlier failed load.
        mWebView.setVisibility(View.INVISIBLE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        loadingView.setVisibility(View.VISIBLE);
        PixgramUtils.loadHeaderWeb(mWebView, webUrl);
    }

    private void onFinish() {
        // Returns early when the views are not bound.
        if (loadingView == null) {
            return;
        }
        mWebView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        mShareContainer.setVisibility(View.VISIBLE);
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void onLoadError() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        loadingView.setVisibility(View.INVISIBLE);
    }

    private void shareWebviewCard() {
        // Turns on the WebView drawing cache before analyticsShare captures the bitmap.
        mWebView.setDrawingCacheEnabled(true);
        mWebView.buildDrawingCache();
        analyticsShare();
    }

    protected void analyticsShare(){
        // Writes the card as a JPEG at quality 90 into the app's external cache directory under a
        // generated name; this path is the image the share parameters carry.
        File file = new File(getExternalCacheDir(), Utils.generateFileName("jpg"));
        Utils.saveBitmap2Path(file.getPath(), getCardBitmap(), 90);

        // The shared link is the card URL with every occurrence of share-card-personal replaced by
        // user.
        String shareUrl = webUrl.replace("share-card-personal", "user");
        // Reads the raw extra, without the .jpg suffix that setupActivityComponent added to
        // imageName.
        String saveImageName = getIntent().getStringExtra(PARAMS_IMAGE_NAME);
        ShareParams mShareParams = ShareParamUtils.INSTANCE.genShareWebImage(this, shareUrl, file.getPath(), "share_type_unknown", saveImageName);
        mShareParams.setTitle(getString(R.string.string_share_user_card_title, userInfoDetail.getNickname()));
        ShareActivity.launchActivityByUserCard(this, 8, mShareParams, mFrom, userInfoDetail);
        AnalyticsUtils.getInstance().logEvent("ShareMyCode", "Share", imageName);
    }

    protected void saveCardToAlbum() {
        // The permission answer arrives asynchronously, and the file is written only when both
        // storage permissions are granted.
        mRxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // Saves under Constant.ROOTPAHT with imageName, so saving twice in one
                            // visit targets the same path.
                            File saveTo = new File(Constant.ROOTPAHT, imageName);
                            ImageUtils.save(getCardBitmap(), saveTo, Bitmap.CompressFormat.JPEG);
                            PixbeToastUtils.showShort(getString(R.string.string_save_to_local));

                            // The media-scanner broadcast asks the system to index the new file so
                            // it appears in the gallery.
                            Intent local = new Intent();
                            local.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            local.setData(Uri.fromFile(saveTo));
                            sendBroadcast(local);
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
        // Runs right after the request is issued, before the permission answer, so the save event
        // is logged even when permission is refused.
        analyticsSave();
    }

    protected void analyticsSave(){
        AnalyticsUtils.getInstance().logEvent("ShareMyCode", "Save", imageName);
    }

    protected Bitmap getCardBitmap(){
        if (cardBitmap == null) {
            cardBitmap = BitmapUtils.createBitmap(mWebView);
        }
        return cardBitmap;
    }
}
