/*
 * Wraps item_regist_recommend, a ConstraintLayout root with a select Button, a rounded avatar and
 * three text views. inflate builds the tree from the layout resource and passes it to bind. bind
 * finds each child by id, reuses the root itself as clRecommend, and throws with the resource name
 * of the first missing id. A returned binding therefore always holds all six views.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRegistRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelect;

  /**
   * Not a child view: bind stores the root here, so this and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs it, after each lookup has succeeded.
   */
  private ItemRegistRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSelect,
      @NonNull ConstraintLayout clRecommend, @NonNull RoundedImageView ivAvatar,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.clRecommend = clRecommend;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent without adding
    // the view; adding happens below only on request.
    View root = inflater.inflate(R.layout.item_regist_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistRecommendBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // btn_select is checked first, so it is the id reported when several are missing.
      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, before the avatar and text lookups
      // run.
      ConstraintLayout clRecommend = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_count and tv_title are taken from com.valvarel.pixbe.R, not the app's R. The layout
      // must use those exact ids.
      id = com.valvarel.pixbe.R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups passed, so every field given to the constructor is non-null.
      return new ItemRegistRecommendBinding((ConstraintLayout) rootView, btnSelect, clRecommend,
          ivAvatar, tvContent, tvCount, tvTitle);
    }
    // Only reachable through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
