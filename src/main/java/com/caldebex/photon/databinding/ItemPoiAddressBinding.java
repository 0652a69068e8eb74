/*
 * Binds the item_poi_address layout, whose RelativeLayout root holds a check image, a nested
 * RelativeLayout and two text views. inflate inflates without attaching, adds the root to parent
 * when asked, and calls bind; bind searches the ids in order and, on the first miss, throws a
 * NullPointerException naming that id.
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

/**
 * A view binding for {@link android.widget.RelativeLayout}.
 */
public final class ItemPoiAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout llItemLayout;

  @NonNull
  public final RelativeLayout rlPoi;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetailAddress;

  private ItemPoiAddressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout llItemLayout, @NonNull RelativeLayout rlPoi, @NonNull TextView tvContent,
      @NonNull TextView tvDetailAddress) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llItemLayout = llItemLayout;
    this.rlPoi = rlPoi;
    this.tvContent = tvContent;
    this.tvDetailAddress = tvDetailAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poi_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup so the code after the block reports exactly the missing
    // one; if rl_poi is absent, id still holds rl_poi when the message is built, and tv_content is
    // never searched.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // llItemLayout is not looked up: it is the root itself, so the llItemLayout field and
      // getRoot() return the same object and there is no id to check for it.
      RelativeLayout llItemLayout = (RelativeLayout) rootView;

      id = R.id.rl_poi;
      RelativeLayout rlPoi = rootView.findViewById(id);
      if (rlPoi == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detailAddress;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, once above for llItemLayout and once here, and
      // both casts rely on the layout's root being a RelativeLayout.
      return new ItemPoiAddressBinding((RelativeLayout) rootView, ivCheck, llItemLayout, rlPoi,
          tvContent, tvDetailAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
