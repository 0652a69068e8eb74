/*
 * Binds the password layout's root and three required children to final fields, so callers can use
 * them without looking up ids. Both inflate overloads end in bind, which is the only way to get an
 * instance. bind finds each child under the root and either builds the binding or throws an
 * exception naming the first child it could not find.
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

public final class FragmentPasswordByEscrowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginByVerificationCodeBtn;

  @NonNull
  public final Button passwordConfirmBtn;

  @NonNull
  public final XEditText passwordInput;

  private FragmentPasswordByEscrowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginByVerificationCodeBtn, @NonNull Button passwordConfirmBtn,
      @NonNull XEditText passwordInput) {
    this.rootView = rootView;
    this.loginByVerificationCodeBtn = loginByVerificationCodeBtn;
    this.passwordConfirmBtn = passwordConfirmBtn;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordByEscrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordByEscrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters that fit it. Passing false stops the
    // inflater from attaching, because an attaching inflater would return the parent rather than
    // this root. Attachment is done by hand instead, and if attachToParent is true with a null
    // parent, addView fails.
    View root = inflater.inflate(R.layout.fragment_password_by_escrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordByEscrowLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.login_by_verification_code_btn;
      // findViewById also matches the root itself and any descendant. Its generic return adds a
      // cast, so a view of another type under this id throws ClassCastException.
      TextView loginByVerificationCodeBtn = rootView.findViewById(id);
      if (loginByVerificationCodeBtn == null) {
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

      return new FragmentPasswordByEscrowLayoutBinding((LinearLayout) rootView,
          loginByVerificationCodeBtn, passwordConfirmBtn, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
