package com.caldebex.photon.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.app.openId.OpenUDID_manager;
import com.caldebex.photon.cnet.BuildAPI;
import com.caldebex.photon.model.api.service.CommonService;
import com.caldebex.photon.model.bean.token.Session;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Singleton that reports a one-time install activation (clipboard mark, WebGL info, idfd) and
 * holds the user's track code for share links.
 */
public class TrackUtil {
    private String mCode = "";
    private CommonService commonService;
    private String tag = "TrackUtils";
    private String clipInfo;
    private String cacheWebGl = "";
    private boolean isRequesting = false;
    private String idfd;
    private RxPermissions permissions;

    private TrackUtil() {
        commonService = BuildAPI.INSTANCE.buildAPISevers(CommonService.class);
        // Restores clip and WebGL values saved by an earlier run, so a retry can skip the
        // clipboard and WebView steps.
        getLocalData();
    }

    private static class Holder {
        private static final TrackUtil util = new TrackUtil();
    }

    public static TrackUtil getInstance() {
        return Holder.util;
    }

    /**
     * 获取 code
     */
    public void loadUserCode(boolean isForce) {
        // The cached code is read even when forced, but then cleared, so a forced call always goes
        // to the server.
        mCode = SPUtils.getInstance().getString("userTrackCode");
        if (isForce) {
            mCode = "";
        }
        // Only an empty code triggers a network call; a non-empty cached code is returned as is.
        if (!TextUtils.isEmpty(mCode)) {
            return;
        }
        String account = Session.tryToGetAccount();
        String idfd = OpenUDID_manager.getOpenUDID();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(account)) {
            params.put("account", account);
        }
        params.put("idfd", idfd);
        LogUtils.e("idfd","loadUserCode idfd = " + idfd);
        final Disposable subscribe = commonService.getAnalyticsUserCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBean -> {
                    // A null response or null data leaves mCode unchanged, and nothing is cached.
                    if (responseBean != null && responseBean.getData() != null) {
                        mCode = responseBean.getData().getInviteCode();
                        SPUtils.getInstance().put("userTrackCode", mCode);
                        LogUtils.e(tag, "获取code成功 = " + mCode);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    LogUtils.e(tag, "获取code失败。");
                });
        LogUtils.dTag(tag, subscribe.isDisposed());
    }

    public String getUserCode() {
        return mCode;
    }

    public void requestTrack(Activity activity) {
        // Once activation has succeeded the flag persists, so this becomes a no-op on every later
        // launch.
        if (SPUtils.getInstance().getBoolean("isTrackRequest", false)) {
            return;
        }

        if (permissions == null && activity != null) {
            permissions = new RxPermissions(activity);
        }
        idfd = OpenUDID_manager.getOpenUDID();
        // The clipboard is only scanned while no mark is known; a saved mark from getLocalData
        // skips this.
        if (TextUtils.isEmpty(clipInfo) && activity != null) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                ClipData clipData = cm.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    ClipData.Item item = clipData.getItemAt(0);
                    if (item != null) {
                        String content = item.getHtmlText();
                        try {
                            // Expects HTML text containing "$PBTC:[...]$" and captures the part
                            // between the brackets. The greedy groups mean that with two such
                            // markers, the capture runs from the first "[" to the last "]$".
                            Pattern pattern = Pattern.compile(".*\\$PBTC:\\[(.*)\\]\\$.*");
                            if (pattern != null && !TextUtils.isEmpty(content)) {
                                Matcher matcher = pattern.matcher(content);
                                if (matcher.matches()) {
                                    clipInfo = matcher.group(1);
                                    // The clipboard is cleared only after a match, so the same
                                    // mark is not read twice and unrelated clipboard content is
                                    // left alone.
                                    cm.setPrimaryClip(ClipData.newPlainText(null, ""));
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.eTag(tag, "get clip board content error", e);
                        }
                    }
                    LogUtils.dTag(tag, "clipInfo = " + clipInfo);
                }
            }
        }
        // With no cached WebGL info, the request is sent later from the page callback
        // (JSHandler.test) or from onReceivedError, not here.
        if (TextUtils.isEmpty(cacheWebGl)) {
            if (activity != null) {
                WebView webView = new WebView(activity.getApplicationContext());
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    webView.getSettings().setSafeBrowsingEnabled(false);
                }
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                // The WebView is attached at 1x1 pixels so the page runs inside the activity
                // layout without being visibly shown.
                activity.addContentView(webView, new ViewGroup.LayoutParams(1, 1));
                webView.addJavascriptInterface(new JSHandler(), "testAndroid");
                PixgramUtils.addAndroidWebUA(webView);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        LogUtils.e(tag, "加载完成 url = " + url);
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        LogUtils.e(tag, "加载失败");
                        // A load failure still sends the activation, just without WebGL info.
                        request();
                    }
                });
                webView.loadUrl("file:///android_asset/test_4.html");
            }
        } else {
            request();
        }
    }

    private void setWebGl(String info) {
        LogUtils.dTag(tag, "webGl = " + info);
        cacheWebGl = info;
        request();
    }

    public void setRequested(boolean isRequested) {
        SPUtils.getInstance().put("isTrackRequest", isRequested);
    }

    /**
     * Guarded by isRequesting so the WebView callback and the error path cannot send two requests
     * at once; the persisted flag stops repeats after success.
     */
    public void request() {
        if (isRequesting || SPUtils.getInstance().getBoolean("isTrackRequest", false)) {
            return;
        }
        isRequesting = true;
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(clipInfo)) {
            map.put("markCode", clipInfo);
        }

        if (!TextUtils.isEmpty(cacheWebGl)) {
            map.put("webglInfo", cacheWebGl);
        }
        map.put("idfd", idfd);
        final Disposable subscribe = commonService.postActivation(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stringBaseResponseBean -> {
                    // Only success sets the persisted flag; on failure the next requestTrack call
                    // tries again.
                    setRequested(true);
                    LogUtils.e(tag, "激活推广码请求成功。");
                    isRequesting = false;
                }, throwable -> {
                    throwable.printStackTrace();
                    LogUtils.dTag(tag, "激活推广码请求失败。");
                    isRequesting = false;
                });

        // Runs as soon as the request is sent, not after the response, so the values are saved
        // even if the call fails.
        saveClipInfo(clipInfo, cacheWebGl);
        LogUtils.dTag(tag, subscribe.isDisposed());
    }

    /**
     * 更新链接，添加code参数
     */
    public String getAppendTrackCodeUrl(String url) {
        // An empty or null URL becomes "" rather than a parsed Uri.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        LogUtils.dTag(tag, "scheme = " + uri.getScheme());
        LogUtils.dTag(tag, "host = " + uri.getHost());
        LogUtils.dTag(tag, "path = " + uri.getPath());
        LogUtils.dTag(tag, "query = " + uri.getQuery());
        Set<String> paramSet = uri.getQueryParameterNames();
        // Only host is kept, not the full authority, so any port or user info in the input URL is
        // dropped from the rebuilt link.
        Uri.Builder builder = new Uri.Builder().scheme(uri.getScheme())
                .authority(uri.getHost())
                .encodedPath(uri.getEncodedPath());
        // Any existing utm_source is removed so the link carries only the current user's code.
        // With repeated keys, getQueryParameter keeps only the first value.
        for (String param : paramSet) {
            if ("utm_source".equals(param)) {
                continue;
            }
            builder.appendQueryParameter(param, uri.getQueryParameter(param));
        }
        if (!TextUtils.isEmpty(getUserCode())) {
            builder.appendQueryParameter("utm_source", getUserCode().toString());
        }
        return builder.build().toString();
    }

    private synchronized void saveClipInfo(String clip, String webGl) {
        SPUtils.getInstance().put("_clipInfo", clip);
        SPUtils.getInstance().put("_webGl", webGl);
    }

    //todo 未做过期时间管理。
    private void getLocalData() {
        clipInfo = SPUtils.getInstance().getString("_clipInfo");
        cacheWebGl = SPUtils.getInstance().getString("_webGl");
    }

    /**
     * Exposed to the asset page as "testAndroid"; the page passes its WebGL info to test().
     */
    public class JSHandler {
        @JavascriptInterface
        public void test(String info) {
            setWebGl(info);
        }
    }
}
