/*
 * onCreate reads the link, title and share extras, sets up the toolbar and share button, and adds
 * one WebViewFragment under TAG_WEB. The fragment calls back through WebViewListener with the page
 * title and description and with share and invite requests from the page's script. The activity
 * keeps mTitle and mDes current, so later shares use the latest values. Back presses go to the
 * page's history first, and subclasses can read the protected share fields and override
 * shareContent.
 */
package com.caldebex.photon.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.caldebex.photon.R;
import com.caldebex.photon.databinding.ActivityWebviewBinding;
import com.caldebex.photon.ui.account.invite.InviteFriendShareHelper;
import com.caldebex.photon.ui.account.invite.InviteRecordActivity;
import com.caldebex.photon.utils.TrackUtil;

/**
 * Shows the page of the "extra_link_url" extra. The title comes from "extra_title", else from the
 * page, else "extra_default_title"; a page may ask to be shared, with the share extras the opener
 * gave.
 */
public class WebViewActivity extends AppCompatActivity implements WebViewFragment.WebViewListener {
    private static final String TAG_WEB = "web_view_fragment";

    protected String mUrl;
    protected String mTitle;
    protected String mDes;
    protected String mShareImgUrl;
    protected String getmShareImgUrlMini;
    protected String mBannerId;
    protected int mShareType;
    private boolean mFixedTitle;
    private ActivityWebviewBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mUrl = getIntent().getStringExtra("extra_link_url");
        String title = getIntent().getStringExtra("extra_title");
        // A non-empty extra_title fixes the title, and page titles are then ignored unless they
        // come with force.
        mFixedTitle = !TextUtils.isEmpty(title);
        mTitle = mFixedTitle ? title : getIntent().getStringExtra("extra_default_title");
        // The share type is -1 when the opener gives none.
        mShareType = getIntent().getIntExtra("extra_share_type", -1);
        mShareImgUrl = getIntent().getStringExtra("extra_img_url");
        getmShareImgUrlMini = getIntent().getStringExtra("_extra_img_url_mini_program");
        mBannerId = getIntent().getStringExtra("extra_banner_id");
        // The toolbar comes from the included toolbar_layout_withshare.
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Both views are looked up and checked, so a layout without the toolbar or the share
        // button still works, only without that view.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_icon);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
        View shareBtn = findViewById(R.id.share_btn);
        if (shareBtn != null) {
            boolean showShare = getIntent().getBooleanExtra("extra_show_share_btn", false);
            shareBtn.setVisibility(showShare ? View.VISIBLE : View.GONE);
            // The button shares with fromJs false and the page's own request with true; this class
            // handles both the same way.
            shareBtn.setOnClickListener(v -> shareContent(false));
        }
        showTitle(mTitle);
        // After recreation the restored fragment is reused. commitNow adds a new fragment at once,
        // so it exists before onCreate returns.
        if (getSupportFragmentManager().findFragmentByTag(TAG_WEB) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.web_view_content, WebViewFragment.newInstance(mUrl, mTitle, null, mShareImgUrl), TAG_WEB)
                    .commitNow();
        }
    }

    private void showTitle(String title) {
        // A null title leaves the shown title as it is; an empty title is shown as empty.
        if (title == null) {
            return;
        }
        // Falls back to the activity title when the layout has no toolbar_title view.
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            setTitle(title);
        }
    }

    /**
     * Shares the page; subclasses share their own content.
     */
    protected void shareContent(boolean fromJs) {
        // The app name is used when no title is known, and the url gets the track code appended
        // before it is shared.
        String title = TextUtils.isEmpty(mTitle) ? getString(R.string.app_name) : mTitle;
        new JsHandlerHelper(this).share(mShareType, TrackUtil.getInstance().getAppendTrackCodeUrl(mUrl), title,
                mDes, mShareImgUrl, getmShareImgUrlMini, mBannerId);
    }

    @Override
    public void onWebTitleUpdate(String title, boolean force) {
        // An empty title never replaces the current one.
        if (TextUtils.isEmpty(title) || (mFixedTitle && !force)) {
            return;
        }
        mTitle = title;
        showTitle(title);
    }

    @Override
    public void onWebDesUpdate(String des) {
        mDes = des;
    }

    @Override
    public void onJsInterfaceShareCalled() {
        shareContent(true);
    }

    @Override
    public void onJsInterfaceInviteCalled() {
        new InviteFriendShareHelper(this, mTitle, mDes).share();
    }

    @Override
    public void onJsInterfaceInviteHistoryCalled() {
        startActivity(new Intent(this, InviteRecordActivity.class));
    }

    @Override
    public void onBackPressed() {
        WebViewFragment fragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag(TAG_WEB);
        // If the fragment's goBack returns true, the press is consumed and the activity stays;
        // otherwise the activity handles back as usual.
        if (fragment != null && fragment.goBack()) {
            return;
        }
        super.onBackPressed();
    }
}
