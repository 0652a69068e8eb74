/*
 * Binds the modify_group_nickname_layout, holding an XEditText and a TextView beneath a
 * LinearLayout root. Both inflate overloads end in bind, which finds each child by ID. It throws a
 * NullPointerException naming the first one missing, and otherwise builds the holder.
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

public final class ModifyGroupNicknameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etGroupNickname;

  @NonNull
  public final TextView etGroupNicknameTips;

  private ModifyGroupNicknameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etGroupNickname, @NonNull TextView etGroupNicknameTips) {
    this.rootView = rootView;
    this.etGroupNickname = etGroupNickname;
    this.etGroupNicknameTips = etGroupNicknameTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyGroupNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyGroupNicknameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent shape the layout parameters. Attaching is left
    // to addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.modify_group_nickname_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyGroupNicknameLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    // The nickname field is checked before the tips text, so if both are absent the message names
    // et_group_nickname.
    missingId: {
      id = R.id.et_group_nickname;
      XEditText etGroupNickname = rootView.findViewById(id);
      if (etGroupNickname == null) {
        break missingId;
      }

      id = R.id.et_group_nickname_tips;
      TextView etGroupNicknameTips = rootView.findViewById(id);
      if (etGroupNicknameTips == null) {
        break missingId;
      }

      // Both found views and the root, cast to LinearLayout, go into the private constructor; a
      // root of another type throws ClassCastException.
      return new ModifyGroupNicknameLayoutBinding((LinearLayout) rootView, etGroupNickname,
          etGroupNicknameTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
