/*
 * Gives typed access to the views of the activity_change_password layout, rooted at a
 * LinearLayout: a back image, three XEditText fields for old, new and confirmed passwords, a
 * modify button and a reset text view. Both inflate overloads end in bind, which resolves each
 * required view beneath the root in turn and returns the holder once all six are found. A missing
 * view ends binding with an exception naming it.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final XEditText confirmPasswordView;

  @NonNull
  public final Button modifyPasswordBtn;

  @NonNull
  public final XEditText newPasswordView;

  @NonNull
  public final XEditText oldPasswordView;

  @NonNull
  public final TextView resetPasswordBtn;

  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull XEditText confirmPasswordView,
      @NonNull Button modifyPasswordBtn, @NonNull XEditText newPasswordView,
      @NonNull XEditText oldPasswordView, @NonNull TextView resetPasswordBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.confirmPasswordView = confirmPasswordView;
    this.modifyPasswordBtn = modifyPasswordBtn;
    this.newPasswordView = newPasswordView;
    this.oldPasswordView = oldPasswordView;
    this.resetPasswordBtn = resetPasswordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens only through addView when
    // requested; that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips construction and leaves id at the first view not
    // found. For example, if old_password_view is missing, back_btn through new_password_view pass
    // and id ends at old_password_view.
    missingId: {
      id = com.valvarel.pixbe.R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password_view;
      XEditText confirmPasswordView = rootView.findViewById(id);
      if (confirmPasswordView == null) {
        break missingId;
      }

      id = R.id.modify_password_btn;
      Button modifyPasswordBtn = rootView.findViewById(id);
      if (modifyPasswordBtn == null) {
        break missingId;
      }

      id = R.id.new_password_view;
      XEditText newPasswordView = rootView.findViewById(id);
      if (newPasswordView == null) {
        break missingId;
      }

      id = R.id.old_password_view;
      XEditText oldPasswordView = rootView.findViewById(id);
      if (oldPasswordView == null) {
        break missingId;
      }

      id = R.id.reset_password_btn;
      TextView resetPasswordBtn = rootView.findViewById(id);
      if (resetPasswordBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, backBtn, confirmPasswordView,
          modifyPasswordBtn, newPasswordView, oldPasswordView, resetPasswordBtn);
    }
    // getResourceName converts the failing int id to a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
