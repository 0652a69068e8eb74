/*
 * Binds the activity_award_certificate_web layout: a LinearLayout root holding a WebView, a
 * MultiStateView, a bottom LinearLayout, two TextViews and an included block. The included block
 * is kept as its own nested binding rather than a bare view, so callers reach its children through
 * blockchainLoading. bind looks up the children in field order and wraps the included root as soon
 * as it is found. It either returns every reference resolved or throws NullPointerException naming
 * the first missing ID.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.kennyc.view.MultiStateView;

public final class ActivityAwardCertificateWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding whose root is the view found under blockchain_loading; its own fields give
   * access to the included layout's children.
   */
  @NonNull
  public final RecyclevievLoadingViewBinding blockchainLoading;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomShare;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView watchContent;

  @NonNull
  public final WebView webView;

  private ActivityAwardCertificateWebBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclevievLoadingViewBinding blockchainLoading,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomShare,
      @NonNull MultiStateView stateView, @NonNull TextView watchContent, @NonNull WebView webView) {
    this.rootView = rootView;
    this.blockchainLoading = blockchainLoading;
    this.bottomLayout = bottomLayout;
    this.bottomShare = bottomShare;
    this.stateView = stateView;
    this.watchContent = watchContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardCertificateWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardCertificateWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; the parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_award_certificate_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardCertificateWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the included layout's root is checked at this step; its inner views are resolved by
      // the nested binding's own bind.
      id = com.valvarel.pixbe.R.id.blockchain_loading;
      View blockchainLoading = rootView.findViewById(com.valvarel.pixbe.R.id.blockchain_loading);
      if (blockchainLoading == null) {
        break missingId;
      }
      // The found view is wrapped immediately, and this nested binding, not the raw View, is what
      // the constructor receives.
      RecyclevievLoadingViewBinding binding_blockchainLoading = RecyclevievLoadingViewBinding.bind(blockchainLoading);

      id = com.valvarel.pixbe.R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(com.valvarel.pixbe.R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.bottom_share;
      TextView bottomShare = rootView.findViewById(com.valvarel.pixbe.R.id.bottom_share);
      if (bottomShare == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      // Typed as MultiStateView; a view of another class under state_view fails with
      // ClassCastException at this assignment.
      MultiStateView stateView = rootView.findViewById(com.valvarel.pixbe.R.id.state_view);
      if (stateView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.watch_content;
      TextView watchContent = rootView.findViewById(com.valvarel.pixbe.R.id.watch_content);
      if (watchContent == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.web_view;
      WebView webView = rootView.findViewById(com.valvarel.pixbe.R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The second argument is the nested binding. The root cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityAwardCertificateWebBinding((LinearLayout) rootView,
          binding_blockchainLoading, bottomLayout, bottomShare, stateView, watchContent, webView);
    }
    // Converts the failing numeric ID into its resource name so the exception identifies which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
