/*
 * Fills ProductBrightActivity's view fields from a root view when constructed and clears them in
 * unbind.
 */
package com.caldebex.photon.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

/**
 * Written by hand in the shape ButterKnife 10 generates (no annotation processing runs):
 * binds ProductBrightActivity's view fields by id.
 */
public class ProductBrightActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind.
   */
  private ProductBrightActivity target;

  @UiThread
  public ProductBrightActivity_ViewBinding(ProductBrightActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductBrightActivity_ViewBinding(ProductBrightActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is of another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleView'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", MultiStateView.class);
    // The field mRetryBtn is bound to the view with id no_follow_discover.
    target.mRetryBtn = Utils.findRequiredViewAsType(source, R.id.no_follow_discover, "field 'mRetryBtn'", Button.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBrightActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views.
    target.mToolbar = null;
    target.mTitleView = null;
    target.mWebView = null;
    target.mStateView = null;
    target.mRetryBtn = null;
    target.mSubmitBtn = null;
  }
}
