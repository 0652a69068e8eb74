/*
 * Binds the feedback screen layout, a LinearLayout holding a toolbar include, a loading view
 * include and a WebView. bind() finds each by id, wraps the two included views in their own
 * binding classes, and throws a NullPointerException naming the first id it cannot find; inflate()
 * only builds the tree and delegates to bind().
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final RecyclevievLoadingViewBinding blockchainLoading;

  @NonNull
  public final WebView webview;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout,
      @NonNull RecyclevievLoadingViewBinding blockchainLoading, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.blockchainLoading = blockchainLoading;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException, so
    // the caller must supply a parent in that case.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The included layout's root goes to ToolbarLayoutBinding.bind right away; if a later lookup
      // here fails, this nested binding is simply dropped.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = com.valvarel.pixbe.R.id.blockchain_loading;
      View blockchainLoading = rootView.findViewById(id);
      if (blockchainLoading == null) {
        break missingId;
      }
      // The loading include follows the same pattern: null check first, then its own binding class
      // binds the found view.
      RecyclevievLoadingViewBinding binding_blockchainLoading = RecyclevievLoadingViewBinding.bind(blockchainLoading);

      id = com.valvarel.pixbe.R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityFeedBackBinding((LinearLayout) rootView, binding_appbarLayout,
          binding_blockchainLoading, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
