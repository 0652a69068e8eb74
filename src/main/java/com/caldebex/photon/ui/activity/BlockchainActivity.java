/*
 * Shows one of several blockchain-related pages in a WebView: a transaction credential, a camera
 * credential, an honor certificate, an NFT certificate or a plain web page, chosen by the "type"
 * extra that the static launchers write. initData reads that type, builds mUrl and wires the share
 * buttons for that mode, then setupWebview configures the WebView and beginLoadUrl starts the load
 * behind a loading view. Completion arrives from onPageFinished after a 200 ms delay, or from the
 * JavaScript bridge's onPageLoaded, and both lead to onFinish, which reveals the page; load errors
 * switch the MultiStateView to its error state, and the retry button reloads. Most share paths
 * capture the WebView as a JPEG in the external cache directory and pass its path to
 * ShareActivity, while NFT sharing fetches a thumbnail on a worker thread and shares a link.
 * mIsActive, cleared in onDestroy, makes late callbacks do nothing.
 */
package com.caldebex.photon.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldebex.fotorsdk.utils.BitmapUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.model.bean.CommonTipsBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.UserInfoDetail;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.share.ShareActivity;
import com.caldebex.photon.ui.account.share.ShareParamUtils;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.SharePreferenceUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.utils.Utils;
import com.caldebex.photon.webview.WebViewActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.kennyc.view.MultiStateView;

import java.io.File;

import butterknife.BindView;

/**
 * Extras keys and mode constants are shared between the static launchers and initData, so a
 * launcher and the switch in initData must use the same TYPE value for a mode to be picked.
 */
public class BlockchainActivity extends BaseActivity {

    public static final String AUTHOR = "author";
    public static final String COPYRIGHT = "copyright";
    public static final String PARAMS_TRANSACTION_ID = "transactionId";
    public static final String PARAMS_TRANSACTION_PERMLINK = "permlink";
    /**
     * Private key, so only the two hotspot launchers in this class write it; initTransactionUrl
     * reads it into a local.
     */
    private static final String PARAMS_TRANSACTION_POST_ID = "params_transaction_post_id";
    public static final String PARAMS_IS_VIDEO = "is_video";
    /**
     * Written from the hotspot's nickname and read in shareNftCertificate, which falls back to a
     * literal name when it is empty.
     */
    private static final String EXTRA_NFT_SHARE_NAME = "nft_share_name.extra";
    /**
     * Only written when the hotspot has at least one image (the first image's small URL), so
     * shareNftCertificate may read null here.
     */
    private static final String EXTRA_NFT_SHARE_IMAGE = "nft_share_image.extra";

    public static final String TYPE = "type";
    public static final String TYPE_BLOCKCHAINCAMERA = "type_camera";
    /**
     * Private, so certificate mode is reachable only through genIntent.
     */
    private static final String TYPE_CERTIFICATE = "type_certificate";
    public static final String TYPE_TRANSACTION = "type_transaction";
    public static final String TYPE_WEBPAGE = "type_webpage";
    public static final String TYPE_NFT = "type_nft";
    /**
     * Carries the share link used in certificate and web page modes; the transaction and NFT modes
     * build qrurl themselves from permlink and author.
     */
    public static final String QRURL = "qrurl";
    /**
     * Set only by initTransactionUrl and initNftUrl; in the other modes it stays null when passed
     * to Session.isOwnerUser.
     */
    String author;
    @BindView(R.id.block_chain_web_view)
    WebView mWebView;

    @BindView(R.id.toolbar_block_chain_question)
    View mQuestionBtn;
    @BindView(R.id.toolbar_back_btn)
    View mBackBtn;
    @BindView(R.id.toolbar_btn_onright)
    TextView mMoreBtnView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.block_chain_retry_btn)
    Button mRetryBtn;
    @BindView(R.id.toolbar_share_btn)
    View mTopShareBtn;

    @BindView(R.id.block_chain_multiview)
    MultiStateView multiStateView;

    @BindView(R.id.block_chain_faq)
    TextView mBlockFaq;

    @BindView(R.id.block_chain_share_btn)
    Button mBtnShare;
    @BindView(R.id.block_chain_container)
    LinearLayout mRootView;
    @BindView(R.id.block_chain_loading_layout)
    View loadingView;

    @BindView(R.id.bottom_container_more)
    View mMoreContainer;
    @BindView(R.id.toolbar_more_btn)
    ImageView moreBtn;

    @BindView(R.id.block_chain_share_tips_layout)
    View mTipsLayout;
    @BindView(R.id.block_chain_tips_close)
    ImageView mTipsClose;

    @BindView(R.id.block_chain_share_tips_title)
    TextView mTipsTitle;

    /**
     * Kept so onPageFinished can cancel a pending finish before posting a new one, which collapses
     * several page finishes into one onFinish call.
     */
    private Runnable mFinishCallback;

    private static final String CERTIFICATE_URL = "certificate_url";

    private String mTransactionId;
    private String mUrl;
    /**
     * True from initData until onDestroy; the web client, the finish runnable and the pre-draw
     * listener check it so nothing touches views after the activity is gone.
     */
    private boolean mIsActive;
    /**
     * Non-null while the NFT thumbnail is loading; shareNftCertificate returns early while it is
     * set, so repeated taps start only one load.
     */
    private MaterialDialog dialog;

    /**
     * Overwritten by the page through JsHandler.onPageLoaded.
     */
    private String mCertificateType = "Unknown";
    /**
     * Mode read from the TYPE extra in initData; the web client, onFinish and jumpBlockFaq read it
     * later.
     */
    private String type;
    String qrurl;
    String permlink;
    /**
     * True when the hotspot's posts type equals 1.
     */
    private boolean isVideo;

    /**
     * Opens transaction mode for a discover hotspot. Example: a hotspot whose getPostsType() is 1
     * gets is_video true, and any other value gets false.
     */
    public static void startBlockChainActivity(Context context, DiscoverHotspot data) {
        Intent intent = new Intent(context, BlockchainActivity.class);
        intent.putExtra(PARAMS_TRANSACTION_ID, data.getTrxId());
        intent.putExtra(PARAMS_TRANSACTION_PERMLINK, data.getPermlink());
        intent.putExtra(PARAMS_TRANSACTION_POST_ID, data.getPostId());
        intent.putExtra(AUTHOR, data.getAuthor());
        intent.putExtra(TYPE, TYPE_TRANSACTION);
        intent.putExtra(PARAMS_IS_VIDEO, data.getPostsType() == 1);
        intent.putExtra(EXTRA_NFT_SHARE_NAME, data.getNickName());
        // Only the first image's small URL is passed, as the NFT share thumbnail.
        if (data.getImages() != null && !data.getImages().isEmpty()) {
            intent.putExtra(EXTRA_NFT_SHARE_IMAGE, data.getImages().get(0).getPhotoSmallUrl());
        }
        context.startActivity(intent);
    }

    /**
     * Same extras as startBlockChainActivity, but TYPE_NFT routes initData to initNftUrl and the
     * NFT share path.
     */
    public static void startNFTChainActivity(Context context, DiscoverHotspot data) {
        Intent intent = new Intent(context, BlockchainActivity.class);
        intent.putExtra(PARAMS_TRANSACTION_ID, data.getTrxId());
        intent.putExtra(PARAMS_TRANSACTION_PERMLINK, data.getPermlink());
        intent.putExtra(PARAMS_TRANSACTION_POST_ID, data.getPostId());
        intent.putExtra(AUTHOR, data.getAuthor());
        intent.putExtra(TYPE, TYPE_NFT);
        intent.putExtra(PARAMS_IS_VIDEO, data.getPostsType() == 1);
        intent.putExtra(EXTRA_NFT_SHARE_NAME, data.getNickName());
        if (data.getImages() != null && !data.getImages().isEmpty()) {
            intent.putExtra(EXTRA_NFT_SHARE_IMAGE, data.getImages().get(0).getPhotoSmallUrl());
        }
        context.startActivity(intent);
    }

    /**
     * Returns the intent rather than starting it, so the caller decides how to launch it; url is
     * loaded as-is and shareUrl becomes qrurl after localization.
     */
    public static Intent genIntent(Context context, String url, String shareUrl) {
        Intent intent = new Intent(context, BlockchainActivity.class);
        intent.putExtra(CERTIFICATE_URL, url);
        intent.putExtra(TYPE, TYPE_CERTIFICATE);
        intent.putExtra(QRURL, shareUrl);
        return intent;
    }

    public static Intent genCameraIntent(Context context, String copyright) {
        Intent intent = new Intent(context, BlockchainActivity.class);
        intent.putExtra(TYPE, TYPE_BLOCKCHAINCAMERA);
        intent.putExtra(COPYRIGHT, copyright);
        return intent;
    }

    /**
     * Web page mode: url is loaded directly, and shareUrl is passed to the share screen with the
     * captured image.
     */
    public static Intent genWebPageIntent(Context context, String url, String shareUrl) {
        Intent intent = new Intent(context, BlockchainActivity.class);
        intent.putExtra(CERTIFICATE_URL, url);
        intent.putExtra(TYPE, TYPE_WEBPAGE);
        intent.putExtra(QRURL, shareUrl);
        return intent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_blockchain;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so callbacks posted earlier, such as the 200 ms finish
        // runnable, return without touching views.
        mIsActive = false;
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null toolbarTitle means the views were not bound; returning here also leaves mIsActive
        // false, so no load starts and no callback acts.
        if (toolbarTitle == null) {
            return;
        }
        mIsActive = true;
        type = getIntent().getStringExtra(TYPE);
        switch (type) {
            case TYPE_CERTIFICATE:
                initCertificateUrl();
                // The boolean tells the share method whether the tap came from the top bar (true)
                // or the bottom button (false).
                mTopShareBtn.setOnClickListener(view -> shareHonorCertificate(true));
                mBtnShare.setOnClickListener(view -> shareHonorCertificate(false));
                mBtnShare.setText(R.string.block_chain_share_certificate);
                break;
            case TYPE_TRANSACTION:
                initTransactionUrl();
                toolbarTitle.setText(R.string.product_block_chain);
                mTopShareBtn.setOnClickListener(view -> shareCertificate(true));
                setMoreInfo();
                mBtnShare.setOnClickListener(view -> shareCertificate(false));
                AnalyticsUtils.getInstance().logEvent("BlockchainInfo_Page", "Show", "show");
                mRootView.setBackgroundColor(getResources().getColor(R.color.color_ecf2f8));
                // Runs after initTransactionUrl has set author, which checkShowBlockTips needs for
                // its owner check.
                checkShowBlockTips();
                break;
            case TYPE_BLOCKCHAINCAMERA:
                initCameraUrl();
                toolbarTitle.setText(R.string.product_block_chain);
                setMoreInfo();
                mTopShareBtn.setOnClickListener(view -> shareCameraBlockChain(true));
                mBtnShare.setOnClickListener(view -> shareCameraBlockChain(false));
                mRootView.setBackgroundColor(getResources().getColor(R.color.color_ecf2f8));
                checkShowBlockTips();
                break;
            case TYPE_NFT:
                initNftUrl();
                toolbarTitle.setText("NFT凭证");
                mTopShareBtn.setOnClickListener(view -> shareNftCertificate(true));
                mBtnShare.setOnClickListener(view -> shareNftCertificate(false));
                UserInfoDetail userInfo = Session.tryToGetUserInfo();
                // The bottom button gets the string resource only for a signed-in owner whose
                // identity name is not empty; everyone else sees the literal text.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getIdentityName())
                        && Session.isOwnerUser(author)) {
                    mBtnShare.setText(R.string.block_chain_share_nft);
                } else {
                    mBtnShare.setText("向好友分享NFT凭证");
                }
                break;
            // Web page mode and any unknown type land here: the URL is loaded as given and the
            // bottom share and more controls are hidden.
            case TYPE_WEBPAGE:
            default:
                mUrl = getIntent().getStringExtra(CERTIFICATE_URL);
                mBtnShare.setVisibility(View.GONE);
                moreBtn.setVisibility(View.GONE);
                mMoreContainer.setVisibility(View.GONE);
                mTopShareBtn.setOnClickListener(view -> shareWebPage(true));
                break;
        }
        // Hidden in every mode until onFinish makes it visible, so a capture is not taken before
        // the page is shown.
        mTopShareBtn.setVisibility(View.INVISIBLE);
        mBackBtn.setOnClickListener(view -> finish());
        mRetryBtn.setOnClickListener(view -> beginLoadUrl());
        // Stores the current tip title as the last one seen, then runs checkShowBlockTips again so
        // the layout reflects the stored value.
        mTipsClose.setOnClickListener(view -> {
            SharePreferenceUtils.setlastBlockTips(this, mTipsTitle.getText().toString());
            checkShowBlockTips();
        });
        mQuestionBtn.setOnClickListener(view -> questionBtnClick());
        moreBtn.setOnClickListener(view -> alertMoreDialog());
        mBlockFaq.setOnClickListener(view -> jumpBlockFaq(0));
        // Must come after the switch, because setupWebview reads mUrl and immediately calls
        // beginLoadUrl.
        setupWebview();
        isVideo = getIntent().getBooleanExtra(PARAMS_IS_VIDEO, false);
    }

    /**
     * Returns without sharing if the WebView has no width or height yet, since no bitmap can be
     * drawn from it then.
     */
    private void shareWebPage(boolean fromActionbar) {
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong();
            return;
        }
        mWebView.setDrawingCacheEnabled(true);
        mWebView.buildDrawingCache();
        if (mWebView.getWidth() <= 0 || mWebView.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = BitmapUtils.createBitmap(mWebView);
        File file = new File(getExternalCacheDir(), Utils.generateFileName("jpg"));
        // Saves at JPEG quality 90 under a generated name in the external cache directory; the
        // file path, not the bitmap, is what goes to ShareActivity.
        Utils.saveBitmap2Path(file.getPath(), bitmap, 90);
        ShareActivity.launchActivity(this, 7,
                ShareParamUtils.INSTANCE.genShareWebImage(this, qrurl, file.getPath(), "share_type_only_image"), "JS");
    }


    /**
     * Tips show only for the signed-in owner of the shown post who has an identity name, and only
     * when PixgramUtils returns a tip with a non-empty title; every other case hides the layout.
     */
    private void checkShowBlockTips() {
        UserInfoDetail userInfo = Session.tryToGetUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.getIdentityName()) || !Session.isOwnerUser(author)) {
            mTipsLayout.setVisibility(View.GONE);
            return;
        }
        CommonTipsBean commonTipsBean = PixgramUtils.needShowBlockTips(this);
        if (commonTipsBean != null && !TextUtils.isEmpty(commonTipsBean.title)) {
            mTipsLayout.setVisibility(View.VISIBLE);
            mTipsTitle.setText(commonTipsBean.title);
        } else {
            mTipsLayout.setVisibility(View.GONE);
        }
    }

    private void initCameraUrl() {
        String copyRight = getIntent().getStringExtra(COPYRIGHT);
        // The app language picks the localized path prefix, and the query flag marks camera
        // credentials; the tracking code is appended afterwards.
        mUrl = PixgramUtils.isChinaLanguage() ? "https://www.pixbe.com/credential/" + copyRight + "?isBlockChainCamera=1"
                : "https://www.pixbe.com/en/credential/" + copyRight + "?isBlockChainCamera=1";
        mUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(mUrl);
    }

    /**
     * Besides building the certificate URL from author and permlink, hides the inline detail link,
     * the FAQ and the more button, so NFT mode offers only sharing.
     */
    private void initNftUrl() {
        mTransactionId = getIntent().getStringExtra(PARAMS_TRANSACTION_ID);
        permlink = getIntent().getStringExtra(PARAMS_TRANSACTION_PERMLINK);
        author = getIntent().getStringExtra(AUTHOR);
        mUrl = "https://www.pixbe.com/mobile/certificate/nft?" + AUTHOR + "=" + author + "&permlink=" + permlink;
        mUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(mUrl);
        qrurl = PixgramUtils.getPostShareLink(permlink, author);
        mMoreBtnView.setVisibility(View.GONE);
        mBlockFaq.setVisibility(View.GONE);
        moreBtn.setVisibility(View.GONE);
    }

    /**
     * Builds the detail text followed by a space and the link text, and makes only the link part
     * clickable. Example: detail "AB" and link "CD" give "AB CD", with start 3 and end 5. indexOf
     * takes the first match, so if the detail text itself contains the link text, the span lands
     * there.
     */
    private void setMoreInfo() {
        String linkStr = getString(R.string.block_chain_link_1);
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.product_block_chain_more_detail)).append(" ").append(linkStr);
        int start = builder.indexOf(linkStr);
        int end = start + linkStr.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(builder.toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goToBlockDetail(0);
            }
        };
        // Sets the link text color and turns underlining off, so the clickable part differs from
        // the rest only by color.
        ParcelableSpan spanColor = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BlockchainActivity.this, R.color.color_1e1e1e));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(spanColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        mMoreBtnView.setMovementMethod(LinkMovementMethod.getInstance());
        mMoreBtnView.setText(spannableStringBuilder);
    }

    /**
     * type is only an analytics value: 0 from the inline link, 1 from the more dialog.
     */
    private void goToBlockDetail(int type) {
        //前往区块详情页
        String detailUrl = "https://www.pixbe.com/block_info/" + mTransactionId;
        if (TYPE_BLOCKCHAINCAMERA.equals(getIntent().getStringExtra(TYPE))) {
            String copyRight = getIntent().getStringExtra(COPYRIGHT);
            detailUrl = "https://www.pixbe.com/block_info/" + copyRight + "?isBlockChainCamera=1";
        }


        Intent intent = new Intent(BlockchainActivity.this, WebViewActivity.class);
        intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable(detailUrl));
        intent.putExtra("extra_title", getString(R.string.product_block_chain));
        startActivity(intent);
        AnalyticsUtils.getInstance().logEvent("BlockchainInfo_Page", "BlockchainData", type);

    }

    private void initCertificateUrl() {
        mUrl = getIntent().getStringExtra(CERTIFICATE_URL);
        // The raw QRURL extra is assigned first and then replaced by its localized form.
        qrurl = PixgramUtils.urlLocalizable(qrurl = getIntent().getStringExtra(QRURL));
        if (toolbarTitle != null) {
            toolbarTitle.setText(getString(R.string.certificate_title));
        }
        mQuestionBtn.setVisibility(View.GONE);
        mMoreBtnView.setVisibility(View.GONE);
        mBlockFaq.setVisibility(View.GONE);
    }

    private void initTransactionUrl() {
        mTransactionId = getIntent().getStringExtra(PARAMS_TRANSACTION_ID);
        permlink = getIntent().getStringExtra(PARAMS_TRANSACTION_PERMLINK);
        author = getIntent().getStringExtra(AUTHOR);
        String postId = getIntent().getStringExtra(PARAMS_TRANSACTION_POST_ID);
        // The language picks the localized credential path; the tracking code is appended, and
        // qrurl is built from permlink and author for sharing.
        mUrl = PixgramUtils.isChinaLanguage() ? "https://www.pixbe.com/credential/" + mTransactionId : "https://www.pixbe.com/en/credential/" + mTransactionId;
        mUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(mUrl);
        qrurl = PixgramUtils.getPostShareLink(permlink, author);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebview() {
        mMoreContainer.setVisibility(View.INVISIBLE);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(new JsHandler(), "pixbeJsHandler");
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Cached content is used whenever present, even if stale, and the network is used only on
        // a cache miss.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String ua = PixgramUtils.addAndroidWebUA(mWebView);
        LogUtils.e("BlockchainActivity  new UA  = " + ua);

        // Registers the session token for the first URL; shouldOverrideUrlLoading repeats this for
        // each in-page navigation.
        PixgramUtils.registerTokenToWeb(mUrl);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (toolbarTitle != null) {
                    if (TextUtils.isEmpty(toolbarTitle.getText())) {
                        toolbarTitle.setText(title);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            // Reset in onPageStarted and set in onReceivedError, so a load that failed does not
            // reveal the page when its onPageFinished arrives.
            private boolean haveError;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri parse = Uri.parse(url);
                if (TextUtils.equals(parse.getScheme(), "pixbe")) {
                    JumpUtils.jumpToTarget(BlockchainActivity.this, url);
                    return true;
                } else {
                    PixgramUtils.registerTokenToWeb(url);
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // NFT mode reveals its page only through the JavaScript bridge, never through
                // onPageFinished.
                if (type.equals(TYPE_NFT)) {
                    return;
                }
                if (mIsActive && !haveError) {
                    // Removing the pending runnable first means that two finishes within 200 ms,
                    // for example across a redirect, lead to one onFinish.
                    mWebView.removeCallbacks(mFinishCallback);
                    mFinishCallback = () -> onFinish();
                    mWebView.postDelayed(mFinishCallback, 200);
                }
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

    /**
     * Used for the first load and by the retry button: it resets the error state, hides the
     * WebView and shows the loading view until onFinish or onLoadError.
     */
    private void beginLoadUrl() {
        if (loadingView == null) {
            return;
        }
        mWebView.setVisibility(View.INVISIBLE);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        loadingView.setVisibility(View.VISIBLE);
        PixgramUtils.loadHeaderWeb(mWebView, mUrl);
    }

    /**
     * Can run twice, once from onPageFinished and once from the JavaScript bridge; the visibility
     * changes repeat harmlessly, and each added pre-draw listener removes itself.
     */
    private void onFinish() {
        Log.d(TAG, "onFinish() called");
        if (!mIsActive) {
            return;
        }
        mWebView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        mTopShareBtn.setVisibility(View.VISIBLE);
        Log.d(TAG, "onFinish() called---");
        // Waits for the next draw pass and then 500 ms more before showing the bottom container,
        // which stays gone in web page mode or when type is empty.
        mWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mIsActive) {
                    mWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                    mMoreContainer.postDelayed(() -> {
                        if (mMoreContainer != null) {
                            mMoreContainer.setVisibility(!(TextUtils.isEmpty(type) || type.equals(TYPE_WEBPAGE)) ? View.VISIBLE : View.GONE);
                        }
                    }, 500);
                }
                // Returning false cancels this draw pass; the listener is already removed, so the
                // following pass draws normally.
                return false;
            }
        });
    }

    private boolean activityDestroyed() {
        // Below API 17 Activity.isDestroyed does not exist, so the fragment manager's destroyed
        // state is used instead.
        if (android.os.Build.VERSION.SDK_INT < 17) {
            return getSupportFragmentManager().isDestroyed();
        } else {
            return (this.isFinishing() || this.isDestroyed());
        }
    }

    private void onLoadError() {
        // Shows the error view, which holds the retry button, and hides the loading indicator.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        loadingView.setVisibility(View.INVISIBLE);
    }

    private void questionBtnClick() {

        View view = LayoutInflater.from(this).inflate(R.layout.fragment_block_explain, null, false);
        final MaterialDialog ad =
                new MaterialDialog.Builder(this)
                        .customView(view, false)
                        .build();
        // Color 0 is fully transparent, so only the inflated explanation layout is visible around
        // its content.
        ad.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        view.findViewById(R.id.block_chain_close).setOnClickListener(v -> ad.dismiss());
        ad.show();

    }

    private void alertMoreDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Choices map by position in the array resource: 0 opens the FAQ and 1 the block detail,
        // each logged with 1; other positions only log.
        builder.setItems(R.array.block_chain_more, (dialog, which) -> {
            dialog.dismiss();
            if (which == 1) {
                goToBlockDetail(1);
            } else if (which == 0) {
                jumpBlockFaq(1);
            } else {
                LogUtils.d("do nothing");
            }
        });
        builder.show();
    }

    /**
     * Shares only when the WebView has a size; otherwise the tap does nothing. The share source
     * label depends on whether the signed-in user owns the post.
     */
    private void shareCertificate(boolean fromActionbar) {
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong();
            return;
        }
        mWebView.setDrawingCacheEnabled(true);
        mWebView.buildDrawingCache();
        if (mWebView.getHeight() != 0 && mWebView.getWidth() != 0) {
            Bitmap bitmap = BitmapUtils.createBitmap(mWebView);
            File file = new File(getExternalCacheDir(), Utils.generateFileName("jpg"));
            Utils.saveBitmap2Path(file.getPath(), bitmap, 90);
            UserInfoDetail userInfo = Session.tryToGetUserInfo();
            ShareActivity.launchActivity(this, 6,
                    ShareParamUtils.INSTANCE.genShareWebImage(this, qrurl, file.getPath(), "share_type_blockchain"),
                    userInfo != null && Session.isOwnerUser(author) ? "MyBlockInfoCard" : "BlockInfoCard");
            // Logs 0 for the top bar button and 1 for the bottom button.
            AnalyticsUtils.getInstance().logEvent("BlockchainInfo_Page", "Share", fromActionbar ? 0 : 1);
        }
    }

    /**
     * Captures the page like the other image shares but tags it as a camera share and passes qrurl
     * as it stands.
     */
    private void shareCameraBlockChain(boolean fromActionbar) {
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong();
            return;
        }
        mWebView.setDrawingCacheEnabled(true);
        mWebView.buildDrawingCache();
        Bitmap bitmap = BitmapUtils.createBitmap(mWebView);
        File file = new File(getExternalCacheDir(), Utils.generateFileName("jpg"));
        Utils.saveBitmap2Path(file.getPath(), bitmap, 90);
        ShareActivity.launchActivity(this, 7,
                ShareParamUtils.INSTANCE.genShareWebImage(this, qrurl, file.getPath(), "share_type_camera"), "JS");
    }

    /**
     * Shows a progress dialog and loads the first post image on a worker thread, then opens
     * ShareActivity with a link share. The dialog field blocks re-entry until the worker clears
     * it.
     */
    private void shareNftCertificate(boolean fromTop) {
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong();
            return;
        }
        if (dialog != null) {
            return;
        }
        dialog = new MaterialDialog.Builder(this).progress(true, 100).show();
        String image = getIntent().getStringExtra(EXTRA_NFT_SHARE_IMAGE);
        // 加载图片
        new Thread(() -> {
            try {
                // Glide's submit().get() blocks, which is why this runs on its own thread. The 80
                // by 80 bitmap is compressed toward 5 * 1024 bytes, then re-encoded as JPEG at
                // quality 100, so the final byte count can differ.
                Bitmap bitmap = Glide.with(BlockchainActivity.this).asBitmap().load(image)
                        .submit(80, 80).get();
                Bitmap compressedBitmap = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(bitmap, 5 * 1024L, false));
                byte[] bytes = ImageUtils.bitmap2Bytes(compressedBitmap, Bitmap.CompressFormat.JPEG, 100);
                // Starting the activity and closing the dialog must happen on the main thread.
                runOnUiThread(() -> {
                    String nickName = getIntent().getStringExtra(EXTRA_NFT_SHARE_NAME);
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = "我";
                    }
                    // Rebuilds the same certificate URL as initNftUrl, with the tracking code, as
                    // the shared link.
                    String url = "https://www.pixbe.com/mobile/certificate/nft?" + AUTHOR + "=" + author + "&permlink=" + permlink;
                    url = TrackUtil.getInstance().getAppendTrackCodeUrl(url);
                    ShareActivity.launchActivity(BlockchainActivity.this
                            , 18
                            , ShareParamUtils.genShareLinkParam(url
                                    , String.format("%s铸造的NFT作品", nickName)
                                    , getString(R.string.nft_news_share_des)
                                    , bytes
                                    , "share_type_nft_block")
                            , "JS");
                    // Nulling the field lets the next tap start a new share.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                });
            } catch (Exception exception) {
                // 取消弹窗
                runOnUiThread(() -> {
                    ToastUtils.showShort("图片加载失败，请稍后重试");
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                });
            }
        }).start();
    }


    /**
     * Certificate mode capture share, sent with the localized qrurl read in initCertificateUrl.
     */
    private void shareHonorCertificate(boolean fromActionbar) {
        if (ConfigManager.getInstance(this).forbiddenShare()) {
            PixbeToastUtils.showForbiddenShareLong();
            return;
        }
        mWebView.setDrawingCacheEnabled(true);
        mWebView.buildDrawingCache();
        Bitmap bitmap = BitmapUtils.createBitmap(mWebView);
        File file = new File(getExternalCacheDir(), Utils.generateFileName("jpg"));
        Utils.saveBitmap2Path(file.getPath(), bitmap, 90);
        ShareActivity.launchActivity(this, 7,
                ShareParamUtils.INSTANCE.genShareWebImage(this, qrurl, file.getPath(), "share_type_blockchain"), "JS");
    }

    /**
     * Camera mode adds a query flag to the intro page URL. type is only for analytics: 0 from the
     * FAQ text, 1 from the more dialog.
     */
    private void jumpBlockFaq(int type) {
        String url = TYPE_BLOCKCHAINCAMERA.equals(this.type) ? "https://www.pixbe.com/credential-intro?isBlockChainCamera=1" : "https://www.pixbe.com/credential-intro";
        Intent intent = new Intent(BlockchainActivity.this, WebViewActivity.class);
        intent.putExtra("extra_link_url", PixgramUtils.urlLocalizable(url));
        startActivity(intent);
        AnalyticsUtils.getInstance().logEvent("BlockchainInfo_Page", "BlockchainIntro", type);
    }


    /**
     * The WebView calls bridge methods on its own background thread, so any view work is posted to
     * the UI thread.
     */
    private class JsHandler {

        // 这个方法名必须与JS里的方法名保持一致
        @JavascriptInterface
        public void onPageLoaded(String type) {
            // Stored before the UI-thread hop; onFinish then reveals the page, which is the only
            // reveal path in NFT mode.
            mCertificateType = type;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFinish();
                }
            });

        }
    }

}
