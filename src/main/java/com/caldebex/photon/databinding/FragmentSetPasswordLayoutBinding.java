/*
 * Binds the set-password layout, a LinearLayout root with two XEditText inputs and a next button.
 * inflate builds the view tree unattached, optionally adds it to a parent, and calls bind. bind
 * checks the confirm input, the button and the first input in that order. It returns a holder of
 * final references or throws a NullPointerException that names the first missing id.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;

public final class FragmentSetPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so if it and the other two views are all missing, the error names
   * confirm_password_input.
   */
  @NonNull
  public final XEditText confirmPasswordInput;

  @NonNull
  public final Button passwordNextBtn;

  @NonNull
  public final XEditText setPasswordInput;

  private FragmentSetPasswordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText confirmPasswordInput, @NonNull Button passwordNextBtn,
      @NonNull XEditText setPasswordInput) {
    this.rootView = rootView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.passwordNextBtn = passwordNextBtn;
    this.setPasswordInput = setPasswordInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      XEditText confirmPasswordInput = rootView.findViewById(R.id.confirm_password_input);
      if (confirmPasswordInput == null) {
        id = R.id.confirm_password_input;
        break missingId;
      }
      Button passwordNextBtn = rootView.findViewById(R.id.password_next_btn);
      if (passwordNextBtn == null) {
        id = R.id.password_next_btn;
        break missingId;
      }
      XEditText setPasswordInput = rootView.findViewById(R.id.set_password_input);
      if (setPasswordInput == null) {
        id = R.id.set_password_input;
        break missingId;
      }
      // The root cast requires a LinearLayout at the top of the layout; a different root throws
      // ClassCastException instead of the missing-id error.
      return new FragmentSetPasswordLayoutBinding((LinearLayout) rootView, confirmPasswordInput,
          passwordNextBtn, setPasswordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
