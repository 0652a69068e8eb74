/*
 * Binds recommend_weibo_unbind, a FrameLayout root containing a Button, an ImageView, a
 * ConstraintLayout and two TextViews. bind checks the five IDs in order (bind_immediately,
 * iv_bind_weibo, layout_weibo_unbind, tv_bind_weibo, tv_bind_weibo_hint) and builds the holder
 * only when all are found. The first null lookup leaves the labeled block, so id then names
 * exactly that view in the thrown NullPointerException. Both inflate overloads end in bind.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class RecommendWeiboUnbindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button bindImmediately;

  @NonNull
  public final ImageView ivBindWeibo;

  @NonNull
  public final ConstraintLayout layoutWeiboUnbind;

  @NonNull
  public final TextView tvBindWeibo;

  @NonNull
  public final TextView tvBindWeiboHint;

  private RecommendWeiboUnbindBinding(@NonNull FrameLayout rootView,
      @NonNull Button bindImmediately, @NonNull ImageView ivBindWeibo,
      @NonNull ConstraintLayout layoutWeiboUnbind, @NonNull TextView tvBindWeibo,
      @NonNull TextView tvBindWeiboHint) {
    this.rootView = rootView;
    this.bindImmediately = bindImmediately;
    this.ivBindWeibo = ivBindWeibo;
    this.layoutWeiboUnbind = layoutWeiboUnbind;
    this.tvBindWeibo = tvBindWeibo;
    this.tvBindWeiboHint = tvBindWeiboHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendWeiboUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendWeiboUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can size the root from its layout params; attaching
    // happens below on request, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_weibo_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendWeiboUnbindBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    missingId: {
      id = R.id.bind_immediately;
      Button bindImmediately = rootView.findViewById(id);
      if (bindImmediately == null) {
        break missingId;
      }

      id = R.id.iv_bind_weibo;
      ImageView ivBindWeibo = rootView.findViewById(id);
      if (ivBindWeibo == null) {
        break missingId;
      }

      id = R.id.layout_weibo_unbind;
      ConstraintLayout layoutWeiboUnbind = rootView.findViewById(id);
      if (layoutWeiboUnbind == null) {
        break missingId;
      }

      id = R.id.tv_bind_weibo;
      TextView tvBindWeibo = rootView.findViewById(id);
      if (tvBindWeibo == null) {
        break missingId;
      }

      id = R.id.tv_bind_weibo_hint;
      TextView tvBindWeiboHint = rootView.findViewById(id);
      if (tvBindWeiboHint == null) {
        break missingId;
      }

      // This is the only normal return, so every field of the holder is non-null once construction
      // succeeds.
      return new RecommendWeiboUnbindBinding((FrameLayout) rootView, bindImmediately, ivBindWeibo,
          layoutWeiboUnbind, tvBindWeibo, tvBindWeiboHint);
    }
    // Example: if the first three views exist but tv_bind_weibo is missing, id holds
    // R.id.tv_bind_weibo, tv_bind_weibo_hint is never looked up, and the message names
    // tv_bind_weibo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
