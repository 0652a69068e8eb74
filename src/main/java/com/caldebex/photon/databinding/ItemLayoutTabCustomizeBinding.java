/*
 * Binds the item_layout_tab_customize layout: a RelativeLayout root with an ImageView, a MsgView
 * and a TextView. inflate builds the tree and calls bind, which resolves the three children by id
 * and throws with the first missing id.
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
import com.flyco.tablayout.widget.MsgView;

public final class ItemLayoutTabCustomizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabTitle;

  /**
   * MsgView comes from com.flyco.tablayout.widget; bind requires it to be present just like the
   * plain views.
   */
  @NonNull
  public final MsgView rtvMsgTip;

  @NonNull
  public final TextView tvTabTitle;

  private ItemLayoutTabCustomizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabTitle, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.ivTabTitle = ivTabTitle;
    this.rtvMsgTip = rtvMsgTip;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTabCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTabCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view joins parent through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_tab_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTabCustomizeBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception names the view that failed; if rtv_msg_tip is
    // missing, tv_tab_title is never searched.
    int id;
    missingId: {
      id = R.id.iv_tab_title;
      ImageView ivTabTitle = rootView.findViewById(R.id.iv_tab_title);
      if (ivTabTitle == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = rootView.findViewById(R.id.rtv_msg_tip);
      if (rtvMsgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(R.id.tv_tab_title);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found.
      return new ItemLayoutTabCustomizeBinding((RelativeLayout) rootView, ivTabTitle, rtvMsgTip,
          tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
