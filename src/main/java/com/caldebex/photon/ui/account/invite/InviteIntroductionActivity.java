/*
 * Hosts the invite-friend introduction page in a WebViewFragment and reacts to its callbacks. Once
 * a session is open, attachView loads the page. If an invite URL is already known it loads
 * straight away; otherwise it fetches server config first and loads on success, or loads an empty
 * URL on failure. onRetry and a successful sign-in reported to onActivityResult repeat this. The
 * page's reported title and description are stored and handed to InviteFriendShareHelper when the
 * page calls share or invite.
 */
package com.caldebex.photon.ui.account.invite;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.helper.SessionHelper;
import com.caldebex.photon.jump.JumpUtils;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.utils.PixgramUtils;
import com.caldebex.photon.utils.TrackUtil;
import com.caldebex.photon.webview.WebViewFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class InviteIntroductionActivity extends BaseActivity implements WebViewFragment.WebViewListener {

    /**
     * Filled by InviteIntroductionActivity_ViewBinding.
     */
    ImageView mBackBtn;

    private String mShareTitle;
    private String mShareDesc;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_friend_award;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mBackBtn.setOnClickListener(v -> this.finish());

        // attachView is passed as the callback for an open session, so the page is not loaded
        // before that.
        SessionHelper.isSessionOpened(this, this::attachView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When this result comes from the sign-in flow and succeeds, the page is loaded again; a
        // cancel leaves the screen as it is.
        SessionHelper.checkIsOtherAccountRequiredSignIn(this, requestCode, resultCode, data, new SessionHelper.LoginResultCallback() {
            @Override
            public void onResultOk() {
                attachView();
            }

            @Override
            public void onResultCancel() {
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void attachView() {

        if (hasInviteUrl()) {
            loadWebView(false);
        } else {
            // When no invite URL is cached, the first callback passes false (real URL) and the
            // second passes true (empty URL), which appear to be the fetch's success and failure
            // paths.
            ConfigManager.getInstance(this)
                    .getServerConfigInfo(() -> {
                            loadWebView(false);
                    }, () -> {
                            loadWebView(true);
                    });
        }
    }

    /**
     * With error true the URL is empty, but it still goes through the track-code step and still
     * replaces the fragment.
     */
    private void loadWebView(boolean error) {
        // The URL is read from the full config info and localized, not from the getInviteUrl value
        // that hasInviteUrl checks.
        String loadUrl = error ? "" : PixgramUtils.urlLocalizable(
                ConfigManager.getInstance(this).getConfigInfo().getAppConfigVo().getInviteUrl());
        loadUrl = TrackUtil.getInstance().getAppendTrackCodeUrl(loadUrl);
        WebViewFragment fragment = WebViewFragment.newInstance(loadUrl, null, null, null);
        // replace removes any earlier page fragment, so retries and re-sign-ins do not stack pages
        // in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.invite_friend_content, fragment)
                .commit();
    }

    private boolean hasInviteUrl() {
        return !StringUtils.isEmpty(ConfigManager.getInstance(this).getInviteUrl());
    }

    @Override
    public void onRetry() {
        attachView();
    }

    @Override
    public void onWebViewLoadFinished() {

    }

    @Override
    public void onJumpTargetClick(WebViewFragment webViewFragment) {

    }

    @Override
    public void onWebViewLoadError() {
    }

    @Override
    public void onWebTitleUpdate(String title, boolean error) {
        // Kept for the next invite share and stays null until the page reports a title.
        mShareTitle = title;
        LogUtils.eTag("InviteIntroductionActivity", "title = " + title);
    }

    @Override
    public void onWebDesUpdate(String des) {
        mShareDesc = des;
        LogUtils.eTag("InviteIntroductionActivity", "des = " + des);
    }

    @Override
    public void onJsInterfaceShareCalled() {
        // A share call from the page does exactly what an invite call does.
        onJsInterfaceInviteCalled();
    }

    @Override
    public void onJsInterfaceInviteCalled() {
        // A new helper is built on each call, so it gets the latest title and description from the
        // page.
        new InviteFriendShareHelper(this, mShareTitle, mShareDesc).share();
        AnalyticsUtils.getInstance().logEvent("InviteFriends_ImmediatelyInvited");
    }

    @Override
    public void onJsInterfaceInviteHistoryCalled() {
        startActivity(new Intent(this, InviteRecordActivity.class));
    }

    @Override
    public void onWebViewGotoScheme(String scheme) {
        JumpUtils.jumpToTarget(this, scheme);
    }
}
