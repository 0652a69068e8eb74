/*
 * Gives typed access to the two children of the fragment_pass_on_input_account layout, an EditText
 * and a Button under a LinearLayout root. inflate creates the tree and calls bind, which finds
 * both views by id and either returns them together or throws, naming the first id missing.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentPassOnInputAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdentityName;

  @NonNull
  public final Button nextBtn;

  private FragmentPassOnInputAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIdentityName, @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.etIdentityName = etIdentityName;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassOnInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassOnInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, execution reaches addView on null, so callers
    // that attach must pass the container.
    View root = inflater.inflate(R.layout.fragment_pass_on_input_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassOnInputAccountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.et_identity_name;
      EditText etIdentityName = rootView.findViewById(id);
      if (etIdentityName == null) {
        break missingId;
      }

      // Checked only after et_identity_name is found, so if both views are absent the error names
      // et_identity_name.
      id = com.valvarel.pixbe.R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it raises ClassCastException.
      return new FragmentPassOnInputAccountBinding((LinearLayout) rootView, etIdentityName,
          nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
