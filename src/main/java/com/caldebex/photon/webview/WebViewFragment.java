/*
 * Hosts one WebView whose URL comes from the fragment's arguments, and reports what happens to it
 * to the host activity. onAttach picks up the host's listener interfaces, onViewCreated wires the
 * clients and the JavaScript bridge and then calls loadUrl, and onDestroyView tears the WebView
 * down. The status view moves from loading to content or error, and mLoadError, shared by loadUrl
 * and the page callbacks, keeps a failed load on the error view. The listener fields are null
 * before attach and after detach, so every callback checks them first.
 */
package com.caldebex.photon.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldebex.photon.databinding.FragmentWebviewLayoutBinding;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.utils.PixgramUtils;
import com.kennyc.view.MultiStateView;

/**
 * Shows one web page. The host activity hears about the page through WebViewListener (title,
 * load finished or failed, the page's JavaScript calls) and, if it implements WebActionListener,
 * answers file choosers and protocol submissions.
 */
public class WebViewFragment extends Fragment {
    private static final String EXTRA_URL = "extra_link_url";
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_DES = "extra_des";
    private static final String EXTRA_IMG_URL = "extra_img_url";

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive outside that
     * span check it before use.
     */
    private FragmentWebviewLayoutBinding mBinding;
    private WebViewListener mListener;
    private WebActionListener mActionListener;
    /**
     * Set by onReceivedError and cleared only by loadUrl, so it holds for one load attempt,
     * including every page-finished call of that attempt.
     */
    private boolean mLoadError;

    /**
     * Only the URL is read back, by loadUrl; keeping it in the arguments lets a recreated fragment
     * load the same page again.
     */
    public static WebViewFragment newInstance(String url, String title, String des, String imgUrl) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_DES, des);
        args.putString(EXTRA_IMG_URL, imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Either interface is optional; a host with neither gets no callbacks, and the file
        // chooser falls back to the default handling.
        if (context instanceof WebViewListener) {
            mListener = (WebViewListener) context;
        }
        if (context instanceof WebActionListener) {
            mActionListener = (WebActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the host dropped here, page and JavaScript callbacks that arrive after detach are
        // ignored.
        mListener = null;
        mActionListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentWebviewLayoutBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.attendClass.setVisibility(View.GONE);
        mBinding.targetActionBtn.setVisibility(View.GONE);
        mBinding.targetActionBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onJumpTargetClick(this);
            }
        });
        WebView webView = mBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        PixgramUtils.addAndroidWebUA(webView);
        // The page reaches JsHandler as window.pixbeJsHandler; the bridge and both clients are set
        // before the loadUrl at the end, so the first load already goes through them.
        webView.addJavascriptInterface(new JsHandler(), "pixbeJsHandler");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles from the document itself pass force false; titles pushed by the page's
                // script through updateTitle pass true.
                if (mListener != null && !TextUtils.isEmpty(title)) {
                    mListener.onWebTitleUpdate(title, false);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mActionListener != null) {
                    // Returning true takes over the chooser, and the listener must then deliver a
                    // result to filePathCallback.
                    return mActionListener.opeFile(webView, filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // pixbe:// links open the app's own screens.
                if (url != null && url.startsWith("pixbe://")) {
                    JumpUtils.jumpToTarget(getActivity(), url);
                    return true;
                }
                // Other non-web schemes cannot load in the WebView; the host decides what to open.
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    if (mListener != null) {
                        mListener.onWebViewGotoScheme(url);
                    }
                    return true;
                }
                // Returning false lets the WebView load http and https links itself, after the
                // token is registered for the new URL, as loadUrl does for the first one.
                PixgramUtils.registerTokenToWeb(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A load that reported an error keeps the error view instead of switching to
                // content, and nothing happens once the view is destroyed.
                if (mBinding == null || mLoadError) {
                    return;
                }
                mBinding.statusView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                if (mListener != null) {
                    mListener.onWebViewLoadFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mLoadError = true;
                if (mBinding != null) {
                    mBinding.statusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
                if (mListener != null) {
                    mListener.onWebViewLoadError();
                }
            }
        });
        // The retry button is looked up inside the error layout; if that layout or button is
        // absent, no retry is offered.
        View errorView = mBinding.statusView.getView(MultiStateView.VIEW_STATE_ERROR);
        View retryBtn = errorView == null ? null : errorView.findViewById(com.valvarel.pixbe.R.id.no_follow_discover);
        if (retryBtn != null) {
            retryBtn.setOnClickListener(v -> {
                loadUrl();
                if (mListener != null) {
                    mListener.onRetry();
                }
            });
        }
        loadUrl();
    }

    private void loadUrl() {
        // The URL always comes from the arguments, so a retry reloads the page first asked for,
        // not the last page navigated to.
        String url = getArguments() == null ? null : getArguments().getString(EXTRA_URL);
        // A null or empty URL shows the error view without loading and leaves mLoadError as it
        // was.
        if (TextUtils.isEmpty(url)) {
            mBinding.statusView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            return;
        }
        // Cleared before the new load, so an error from an earlier attempt does not block the
        // content state this time.
        mLoadError = false;
        mBinding.statusView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        PixgramUtils.registerTokenToWeb(url);
        PixgramUtils.loadHeaderWeb(mBinding.webView, url);
    }

    /**
     * Returns null before the view exists and after it is destroyed.
     */
    public WebView getWebView() {
        return mBinding == null ? null : mBinding.webView;
    }

    /**
     * Goes back in the page history; false when there is nothing to go back to.
     */
    public boolean goBack() {
        if (mBinding != null && mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Loading stops and the WebView is destroyed before the binding is dropped; later client
        // callbacks then see the null binding and do nothing.
        mBinding.webView.stopLoading();
        mBinding.webView.destroy();
        mBinding = null;
        super.onDestroyView();
    }

    /**
     * Calls the page makes through window.pixbeJsHandler; they arrive on a background thread.
     */
    private class JsHandler {
        @JavascriptInterface
        public void share() {
            runOnUi(() -> mListener.onJsInterfaceShareCalled());
        }

        @JavascriptInterface
        public void invite() {
            runOnUi(() -> mListener.onJsInterfaceInviteCalled());
        }

        @JavascriptInterface
        public void inviteHistory() {
            runOnUi(() -> mListener.onJsInterfaceInviteHistoryCalled());
        }

        @JavascriptInterface
        public void updateDes(String des) {
            runOnUi(() -> mListener.onWebDesUpdate(des));
        }

        @JavascriptInterface
        public void updateTitle(String title) {
            runOnUi(() -> mListener.onWebTitleUpdate(title, true));
        }

        /**
         * This call goes to the action listener rather than WebViewListener, which is checked on
         * the UI thread when the posted call runs.
         */
        @JavascriptInterface
        public void protocolSubmitSuccess(String protocolId, String modelName, String modelHeadUrl, String shareUrl) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (mActionListener != null) {
                    mActionListener.protocolSubmitSuccess(protocolId, modelName, modelHeadUrl, shareUrl);
                }
            });
        }

        /**
         * Posts the call to the UI thread, or drops it when there is no activity; mListener is
         * checked when the post runs, so a host that detached in between is not called.
         */
        private void runOnUi(Runnable call) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                if (mListener != null) {
                    call.run();
                }
            });
        }
    }

    /**
     * Every call has an empty default, so a host implements only what it shows.
     */
    public interface WebViewListener {
        default void onWebDesUpdate(String des) {
        }

        default void onWebTitleUpdate(String title, boolean force) {
        }

        default void onJumpTargetClick(WebViewFragment fragment) {
        }

        default void onJsInterfaceShareCalled() {
        }

        default void onJsInterfaceInviteHistoryCalled() {
        }

        default void onJsInterfaceInviteCalled() {
        }

        default void onWebViewLoadFinished() {
        }

        default void onWebViewLoadError() {
        }

        /**
         * The user tapped retry on the error view, after the page was asked to load again.
         */
        default void onRetry() {
        }

        /**
         * The page navigated to a link with a non-web scheme, which the WebView does not open.
         */
        default void onWebViewGotoScheme(String scheme) {
        }
    }

    /**
     * Optional second host interface, for actions that need a reply or a result: the file chooser
     * and the page's protocol submission.
     */
    public interface WebActionListener {
        boolean opeFile(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

        void protocolSubmitSuccess(String protocolId, String modelName, String modelHeadUrl, String shareUrl);
    }
}
