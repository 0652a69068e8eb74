/*
 * Binds the fragment_verification_code_layout layout, a LinearLayout holding two TextViews and a
 * PinEntryEditText, to typed fields. inflate builds the tree, optionally adds it to a parent, and
 * passes the root to bind. bind finds verification_btn, verification_code_des and
 * verification_code_input in that order, and throws a NullPointerException naming the first one
 * absent.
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
import com.caldebex.photon.widget.PinEntryEditText;

public final class FragmentVerificationCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's generic result is cast when it is assigned in bind, so a view that is not a
   * TextView under verification_btn throws ClassCastException there.
   */
  @NonNull
  public final TextView verificationBtn;

  @NonNull
  public final TextView verificationCodeDes;

  @NonNull
  public final PinEntryEditText verificationCodeInput;

  private FragmentVerificationCodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView verificationBtn, @NonNull TextView verificationCodeDes,
      @NonNull PinEntryEditText verificationCodeInput) {
    this.rootView = rootView;
    this.verificationBtn = verificationBtn;
    this.verificationCodeDes = verificationCodeDes;
    this.verificationCodeInput = verificationCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, and the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The break carries id out of the block. For example, if both text views were found but
    // verification_code_input is missing, the message names verification_code_input.
    missingId: {
      id = R.id.verification_btn;
      TextView verificationBtn = rootView.findViewById(id);
      if (verificationBtn == null) {
        break missingId;
      }

      id = R.id.verification_code_des;
      TextView verificationCodeDes = rootView.findViewById(id);
      if (verificationCodeDes == null) {
        break missingId;
      }

      id = R.id.verification_code_input;
      PinEntryEditText verificationCodeInput = rootView.findViewById(id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      // The root is expected to be a LinearLayout; any other root type throws ClassCastException.
      return new FragmentVerificationCodeLayoutBinding((LinearLayout) rootView, verificationBtn,
          verificationCodeDes, verificationCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
