/*
 * Binds a row to typed final fields: a LinearLayout root holding a TextView and a SwitchCompat,
 * exposed as keystoreTextView and switchBtn. Both inflate overloads inflate the layout and end in
 * bind, which requires both children and throws naming the first one missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class KeystoreStateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keystoreTextView;

  /**
   * Typed as the AppCompat SwitchCompat, which is not a supertype of the platform Switch, so a
   * platform Switch under switch_btn would throw ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat switchBtn;

  private KeystoreStateItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keystoreTextView, @NonNull SwitchCompat switchBtn) {
    this.rootView = rootView;
    this.keystoreTextView = keystoreTextView;
    this.switchBtn = switchBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeystoreStateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeystoreStateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is explicit below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.keystore_state_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeystoreStateItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.keystore_text_view;
      TextView keystoreTextView = rootView.findViewById(id);
      if (keystoreTextView == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // This lookup runs only after keystore_text_view was found, so a layout missing both views
      // reports keystore_text_view.
      SwitchCompat switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      return new KeystoreStateItemLayoutBinding((LinearLayout) rootView, keystoreTextView,
          switchBtn);
    }
    // For example, if keystore_text_view is present but switch_btn is not, id equals
    // R.id.switch_btn and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
