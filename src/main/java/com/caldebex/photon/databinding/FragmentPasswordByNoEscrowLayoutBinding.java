/*
 * Gives typed access to the root and three required views of the no-escrow password layout. Either
 * inflate overload hands the new tree to bind, which looks up the children under the root in a
 * fixed order. bind returns a binding only when all three are found and otherwise throws with the
 * missing id's resource name, so every field of a built binding is non-null.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class FragmentPasswordByNoEscrowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPasswordBtn;

  @NonNull
  public final Button passwordConfirmBtn;

  @NonNull
  public final XEditText passwordInput;

  private FragmentPasswordByNoEscrowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgetPasswordBtn, @NonNull Button passwordConfirmBtn,
      @NonNull XEditText passwordInput) {
    this.rootView = rootView;
    this.forgetPasswordBtn = forgetPasswordBtn;
    this.passwordConfirmBtn = passwordConfirmBtn;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordByNoEscrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, and the view stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordByNoEscrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_by_no_escrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordByNoEscrowLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // The order of the checks decides which id is reported. If both forget_password_btn and
    // password_input are absent, only forget_password_btn is named, because the first null ends
    // the block.
    missingId: {
      id = R.id.forget_password_btn;
      TextView forgetPasswordBtn = rootView.findViewById(id);
      if (forgetPasswordBtn == null) {
        break missingId;
      }

      id = R.id.password_confirm_btn;
      Button passwordConfirmBtn = rootView.findViewById(id);
      if (passwordConfirmBtn == null) {
        break missingId;
      }

      id = R.id.password_input;
      XEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // children were found.
      return new FragmentPasswordByNoEscrowLayoutBinding((LinearLayout) rootView,
          forgetPasswordBtn, passwordConfirmBtn, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
