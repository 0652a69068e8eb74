/*
 * Gives typed access to the private key import screen: an XEditText input and a next button under
 * a LinearLayout root. inflate passes the root to bind, which finds import_private_key_input and
 * then import_private_key_next_btn. bind throws a NullPointerException naming whichever ID is
 * absent first.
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

public final class FragmentImportPrivateKeyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText importPrivateKeyInput;

  @NonNull
  public final Button importPrivateKeyNextBtn;

  private FragmentImportPrivateKeyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText importPrivateKeyInput, @NonNull Button importPrivateKeyNextBtn) {
    this.rootView = rootView;
    this.importPrivateKeyInput = importPrivateKeyInput;
    this.importPrivateKeyNextBtn = importPrivateKeyNextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportPrivateKeyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportPrivateKeyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. If attachToParent is true, the root is
    // added to parent afterwards, so parent cannot be null then.
    View root = inflater.inflate(R.layout.fragment_import_private_key_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportPrivateKeyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so breaking out leaves the missing ID for the message.
    missingId: {
      id = R.id.import_private_key_input;
      XEditText importPrivateKeyInput = rootView.findViewById(id);
      if (importPrivateKeyInput == null) {
        break missingId;
      }

      id = R.id.import_private_key_next_btn;
      Button importPrivateKeyNextBtn = rootView.findViewById(id);
      if (importPrivateKeyNextBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentImportPrivateKeyLayoutBinding((LinearLayout) rootView, importPrivateKeyInput,
          importPrivateKeyNextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
