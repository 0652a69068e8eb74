/*
 * Binds the activity's view fields from its layout and clears them again, in the ButterKnife
 * binder style. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each required view by id and casts it, failing with the field name in the message
 * when a view is missing. unbind nulls every bound field and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.caldebex.photon.ui.account;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public class CardShareActivity_ViewBinding implements Unbinder {
    private CardShareActivity target;

    public CardShareActivity_ViewBinding(CardShareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardShareActivity_ViewBinding(CardShareActivity target, View source) {
        this.target = target;
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.card_share_state_view, "field 'multiStateView'", MultiStateView.class);
        // The retry button and the WebView ids come from a different R class than the other views;
        // both ids must exist in the inflated layout.
        target.mRetryBtn = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
        target.mWebView = Utils.findRequiredViewAsType(source, com.valvarel.pixbe.R.id.web_view, "field 'mWebView'", WebView.class);
        target.loadingView = Utils.findRequiredView(source, R.id.group_share_loading, "field 'loadingView'");
        target.mBackBtn = Utils.findRequiredView(source, R.id.share_back_button, "field 'mBackBtn'");
        target.mShareContainer = Utils.findRequiredView(source, R.id.share_container, "field 'mShareContainer'");
        target.saveButton = Utils.findRequiredViewAsType(source, R.id.group_share_save_button, "field 'saveButton'", Button.class);
        target.shareButton = Utils.findRequiredViewAsType(source, R.id.group_share_share_button, "field 'shareButton'", Button.class);
    }

    @Override
    public void unbind() {
        // After unbind the activity's view fields are null; the loadingView null checks in
        // CardShareActivity make beginLoadUrl and onFinish return early in that state.
        CardShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.multiStateView = null;
        target.mRetryBtn = null;
        target.mWebView = null;
        target.loadingView = null;
        target.mBackBtn = null;
        target.mShareContainer = null;
        target.saveButton = null;
        target.shareButton = null;
    }
}
