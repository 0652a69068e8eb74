/*
 * Binds the views of an IHomePageFragment's layout to that fragment's fields. The constructor
 * looks up each required view in the given source view and assigns it to the matching field.
 * unbind later sets every one of those fields back to null, so the fragment no longer holds the
 * views. The constructor must run before the fragment uses any of these fields, and unbind may run
 * only once per binding.
 */
package com.caldebex.photon.ui.account.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvarel.pixbe.R;

public class IHomePageFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here means the bindings are already cleared.
     */
    private IHomePageFragment target;

    public IHomePageFragment_ViewBinding(IHomePageFragment target, View source) {
        this.target = target;

        // Each required lookup throws when its id is missing from source, so the layout must
        // contain all nine views. The quoted text names the field in that error message.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mScrollView'", NestedScrollView.class);
        // Some ids come from com.caldebex.photon.R and others from com.valvarel.pixbe.R, so
        // both resource classes must define the ids used here.
        target.mNetworkErrorView = Utils.findRequiredView(source, com.caldebex.photon.R.id.network_error_layout, "field 'mNetworkErrorView'");
        target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
        target.mLoadingView = Utils.findRequiredView(source, com.caldebex.photon.R.id.loading_view, "field 'mLoadingView'");
        target.mEmptyLayoutView = Utils.findRequiredView(source, com.caldebex.photon.R.id.empty_layout, "field 'mEmptyLayoutView'");
        target.mEmptyImageView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.empty_image_view, "field 'mEmptyImageView'", ImageView.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.empty_text_view, "field 'mEmptyTextView'", TextView.class);
        target.mEmptyBtn = Utils.findRequiredViewAsType(source, com.caldebex.photon.R.id.empty_btn_view, "field 'mEmptyBtn'", Button.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IHomePageFragment target = this.target;
        // A second call to unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding keeps no link to
        // the fragment afterwards.
        this.target = null;

        target.mScrollView = null;
        target.mNetworkErrorView = null;
        target.mRetryBtn = null;
        target.mLoadingView = null;
        target.mEmptyLayoutView = null;
        target.mEmptyImageView = null;
        target.mEmptyTextView = null;
        target.mEmptyBtn = null;
        target.mRecyclerView = null;
    }
}
