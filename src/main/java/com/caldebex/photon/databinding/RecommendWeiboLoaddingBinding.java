/*
 * Binds recommend_weibo_loadding, a FrameLayout root with a ProgressBar and a hint TextView. bind
 * looks them up in order, loading_progress then tv_hint, and creates the holder only when both are
 * found; a missing one breaks out of the labeled block to throw with its resource name. The
 * inflate overloads funnel into bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class RecommendWeiboLoaddingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvHint;

  private RecommendWeiboLoaddingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendWeiboLoaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendWeiboLoaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies only layout params; the root joins the parent below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_weibo_loadding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendWeiboLoaddingBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new RecommendWeiboLoaddingBinding((FrameLayout) rootView, loadingProgress, tvHint);
    }
    // Example: if loading_progress is present but tv_hint is missing, id holds R.id.tv_hint at the
    // break, and getResourceName yields that name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
