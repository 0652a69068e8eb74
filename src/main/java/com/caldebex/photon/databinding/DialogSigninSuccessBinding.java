/*
 * Binds the dialog_signin_success layout to typed fields. inflate builds the tree, and bind finds
 * the confirm text, the success icon, the sign count text and the success text inside it. A
 * binding is created only when all four views were found. If one is missing, bind throws a
 * NullPointerException naming it, and no object is returned.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class DialogSigninSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById is generic, so a view with id confirm_btn that is not a TextView fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView iconSuccess;

  @NonNull
  public final TextView signNumText;

  @NonNull
  public final TextView textSignSuccess;

  private DialogSigninSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmBtn, @NonNull ImageView iconSuccess, @NonNull TextView signNumText,
      @NonNull TextView textSignSuccess) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.iconSuccess = iconSuccess;
    this.signNumText = signNumText;
    this.textSignSuccess = textSignSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root later keeps the inflater's result the
    // ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_signin_success, parent, false);
    if (attachToParent) {
      // Only here is the root added to parent. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so these views may sit at any
      // depth in the layout.
      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.icon_success;
      ImageView iconSuccess = rootView.findViewById(id);
      if (iconSuccess == null) {
        break missingId;
      }

      id = R.id.sign_num_text;
      TextView signNumText = rootView.findViewById(id);
      if (signNumText == null) {
        break missingId;
      }

      id = R.id.text_sign_success;
      TextView textSignSuccess = rootView.findViewById(id);
      if (textSignSuccess == null) {
        break missingId;
      }

      // The cast assumes rootView is the ConstraintLayout at the top of this layout; any other
      // root type throws ClassCastException.
      return new DialogSigninSuccessBinding((ConstraintLayout) rootView, confirmBtn, iconSuccess,
          signNumText, textSignSuccess);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing
    // sign_num_text gives a message ending in id/sign_num_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
