/*
 * Provides the views of the item_task_sign_in layout as final fields on a FrameLayout-rooted
 * holder. inflate produces the view tree and always finishes through bind, so both entry points
 * apply the same checks. Eight children are looked up by id one after another, and the first one
 * that is absent ends the search with a NullPointerException carrying its resource name. whiteBg
 * and yellowBg are plain View references, so only View methods are available on them without a
 * cast.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemTaskSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final TextView signBtn;

  @NonNull
  public final TextView signHint;

  @NonNull
  public final RecyclerView signRecyclerview;

  @NonNull
  public final TextView signdays;

  @NonNull
  public final TextView tvSignNotify;

  @NonNull
  public final View whiteBg;

  @NonNull
  public final View yellowBg;

  private ItemTaskSignInBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivNotify,
      @NonNull TextView signBtn, @NonNull TextView signHint, @NonNull RecyclerView signRecyclerview,
      @NonNull TextView signdays, @NonNull TextView tvSignNotify, @NonNull View whiteBg,
      @NonNull View yellowBg) {
    this.rootView = rootView;
    this.ivNotify = ivNotify;
    this.signBtn = signBtn;
    this.signHint = signHint;
    this.signRecyclerview = signRecyclerview;
    this.signdays = signdays;
    this.tvSignNotify = tvSignNotify;
    this.whiteBg = whiteBg;
    this.yellowBg = yellowBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the root is created with attachToRoot false, the value returned is the new root.
    // When attachToParent is true, the code below adds it to parent itself, so parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_task_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSignInBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the labelled block below exits early on a miss,
    // leaving this value for the error message.
    int id;
    missingId: {
      id = R.id.iv_notify;
      ImageView ivNotify = rootView.findViewById(id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      TextView signBtn = rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.sign_hint;
      TextView signHint = rootView.findViewById(id);
      if (signHint == null) {
        break missingId;
      }

      id = R.id.sign_recyclerview;
      RecyclerView signRecyclerview = rootView.findViewById(id);
      if (signRecyclerview == null) {
        break missingId;
      }

      id = R.id.signdays;
      TextView signdays = rootView.findViewById(id);
      if (signdays == null) {
        break missingId;
      }

      id = R.id.tv_sign_notify;
      TextView tvSignNotify = rootView.findViewById(id);
      if (tvSignNotify == null) {
        break missingId;
      }

      id = R.id.white_bg;
      View whiteBg = rootView.findViewById(id);
      if (whiteBg == null) {
        break missingId;
      }

      id = R.id.yellow_bg;
      // Last lookup; passing it means every field of the holder is non-null.
      View yellowBg = rootView.findViewById(id);
      if (yellowBg == null) {
        break missingId;
      }

      // The cast fixes the root type: a view tree whose root is not a FrameLayout throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ItemTaskSignInBinding((FrameLayout) rootView, ivNotify, signBtn, signHint,
          signRecyclerview, signdays, tvSignNotify, whiteBg, yellowBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
