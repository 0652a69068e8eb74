package com.caldebex.photon.ui.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.caldebex.photon.R;
import com.caldebex.photon.databinding.ActivityFeedBackBinding;
import com.caldebex.photon.utils.PixgramUtils;

/**
 * The feedback form, a web page signed in with the user's token.
 */
public class FeedBackActivity extends AppCompatActivity {
    private static final String FEEDBACK_URL = "https://www.app-host.example/mobile/feedback";

    private ActivityFeedBackBinding mBinding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.appbarLayout.toolbar.setNavigationIcon(R.drawable.back_icon);
        mBinding.appbarLayout.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        mBinding.appbarLayout.toolbarTitle.setText(R.string.feedback);
        WebView webView = mBinding.webview;
        webView.getSettings().setJavaScriptEnabled(true);
        PixgramUtils.addAndroidWebUA(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mBinding.blockchainLoading.getRoot().setVisibility(View.GONE);
            }
        });
        String url = PixgramUtils.urlLocalizable(FEEDBACK_URL);
        PixgramUtils.registerTokenToWeb(url);
        PixgramUtils.loadHeaderWeb(webView, url);
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
