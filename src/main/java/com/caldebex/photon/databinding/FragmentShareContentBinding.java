/*
 * Binds the fragment_share_content layout's children to typed final fields, so callers reach each
 * view without repeated lookups. Both inflate overloads inflate the layout detached, optionally
 * add it to a parent, then pass the root to bind. bind looks up each child by id, casts the root
 * and builds the holder. If a required child is absent, bind throws a NullPointerException naming
 * that resource. The root must be a RelativeLayout, because getRoot and rlShareContent both return
 * that same object.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentShareContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAuthorAvatar;

  @NonNull
  public final ImageView ivBlurBg;

  @NonNull
  public final RelativeLayout rlShareContent;

  @NonNull
  public final TextView tvAthour;

  @NonNull
  public final TextView tvShareDescript;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private, so an instance is only created by bind after every view has been found.
   */
  private FragmentShareContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAuthorAvatar, @NonNull ImageView ivBlurBg,
      @NonNull RelativeLayout rlShareContent, @NonNull TextView tvAthour,
      @NonNull TextView tvShareDescript, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivBlurBg = ivBlurBg;
    this.rlShareContent = rlShareContent;
    this.tvAthour = tvAthour;
    this.tvShareDescript = tvShareDescript;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes have no parent to build LayoutParams
    // against; the caller decides sizing when it adds the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always inflates detached, because an attached inflate returns the parent
    // instead of the layout root, and bind needs the root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Any break leaves this block, skips the constructor and reaches the error path with id still
    // holding the failed lookup. Lookups run in field order, so the first absent view is the one
    // reported. For example, if both image views are found but tv_athour is absent, id ends as
    // R.id.tv_athour.
    missingId: {
      id = R.id.iv_author_avatar;
      ImageView ivAuthorAvatar = rootView.findViewById(id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.iv_blur_bg;
      ImageView ivBlurBg = rootView.findViewById(id);
      if (ivBlurBg == null) {
        break missingId;
      }

      // This is not a lookup; the root itself serves as this field and id is left unchanged. A
      // root of another type fails here with a ClassCastException, not the missing-view error.
      RelativeLayout rlShareContent = (RelativeLayout) rootView;

      id = R.id.tv_athour;
      TextView tvAthour = rootView.findViewById(id);
      if (tvAthour == null) {
        break missingId;
      }

      id = R.id.tv_share_descript;
      TextView tvShareDescript = rootView.findViewById(id);
      if (tvShareDescript == null) {
        break missingId;
      }

      // This id comes from com.valvarel.pixbe.R rather than com.caldebex.photon.R; both must
      // refer to the same resource id for the lookup to succeed.
      id = com.valvarel.pixbe.R.id.tv_share_title;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new FragmentShareContentBinding((RelativeLayout) rootView, ivAuthorAvatar, ivBlurBg,
          rlShareContent, tvAthour, tvShareDescript, tvShareTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
