/*
 * Binds the share_layout_tag layout, a LinearLayout root holding two TextViews and a
 * LinearLayoutCompat, to typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ShareLayoutTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareLayoutTagDesc;

  /**
   * Although the id is share_layout_tag_img, the view bound here is a LinearLayoutCompat
   * container, and bind requires that type.
   */
  @NonNull
  public final LinearLayoutCompat shareLayoutTagImg;

  @NonNull
  public final TextView shareLayoutTagTitle;

  private ShareLayoutTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shareLayoutTagDesc, @NonNull LinearLayoutCompat shareLayoutTagImg,
      @NonNull TextView shareLayoutTagTitle) {
    this.rootView = rootView;
    this.shareLayoutTagDesc = shareLayoutTagDesc;
    this.shareLayoutTagImg = shareLayoutTagImg;
    this.shareLayoutTagTitle = shareLayoutTagTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflating and only when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.share_layout_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_layout_tag_desc;
      TextView shareLayoutTagDesc = rootView.findViewById(id);
      if (shareLayoutTagDesc == null) {
        break missingId;
      }

      id = R.id.share_layout_tag_img;
      // findViewById is generic, so a view with this id but another type throws ClassCastException
      // at this assignment instead of reaching the null check.
      LinearLayoutCompat shareLayoutTagImg = rootView.findViewById(id);
      if (shareLayoutTagImg == null) {
        break missingId;
      }

      id = R.id.share_layout_tag_title;
      TextView shareLayoutTagTitle = rootView.findViewById(id);
      if (shareLayoutTagTitle == null) {
        break missingId;
      }

      return new ShareLayoutTagBinding((LinearLayout) rootView, shareLayoutTagDesc,
          shareLayoutTagImg, shareLayoutTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
