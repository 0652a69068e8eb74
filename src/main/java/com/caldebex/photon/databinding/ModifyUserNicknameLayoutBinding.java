/*
 * Binds the modify_user_nickname_layout: an XEditText and two TextViews under a LinearLayout root.
 * Inflating always routes through bind, which resolves the three IDs in order and builds the
 * holder only if all are present. The public fields are therefore never null once an instance
 * exists.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class ModifyUserNicknameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etNickname;

  @NonNull
  public final TextView etNicknameTips;

  @NonNull
  public final TextView tvVipTips;

  private ModifyUserNicknameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etNickname, @NonNull TextView etNicknameTips, @NonNull TextView tvVipTips) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.etNicknameTips = etNicknameTips;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyUserNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyUserNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. The view is attached by addView afterwards,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.modify_user_nickname_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyUserNicknameLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // Lookups run nickname field, tips text, then tv_vip_tips. For example, a layout lacking only
    // tv_vip_tips gets past two checks and throws naming tv_vip_tips.
    missingId: {
      id = R.id.et_nickname;
      XEditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_nickname_tips;
      TextView etNicknameTips = rootView.findViewById(id);
      if (etNicknameTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = rootView.findViewById(id);
      if (tvVipTips == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root; another root type throws ClassCastException.
      return new ModifyUserNicknameLayoutBinding((LinearLayout) rootView, etNickname,
          etNicknameTips, tvVipTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
