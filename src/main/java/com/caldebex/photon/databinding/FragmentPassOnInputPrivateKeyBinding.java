/*
 * Holds the three children of the fragment_pass_on_input_private_key layout, an AppCompatEditText,
 * a Button and a TextView, under a LinearLayout root. Inflation goes through inflate to bind. bind
 * looks up each child once and either returns a fully populated binding or throws, naming the
 * first id not found.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FragmentPassOnInputPrivateKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edittextPrivate;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView textViewAccountName;

  /**
   * Private, so instances exist only after bind has checked every view.
   */
  private FragmentPassOnInputPrivateKeyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edittextPrivate, @NonNull Button nextBtn,
      @NonNull TextView textViewAccountName) {
    this.rootView = rootView;
    this.edittextPrivate = edittextPrivate;
    this.nextBtn = nextBtn;
    this.textViewAccountName = textViewAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassOnInputPrivateKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassOnInputPrivateKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is added to parent here, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pass_on_input_private_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassOnInputPrivateKeyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edittext_private;
      AppCompatEditText edittextPrivate = rootView.findViewById(id);
      if (edittextPrivate == null) {
        break missingId;
      }

      // next_btn comes from com.valvarel.pixbe.R while the other two ids come from the app's R;
      // all three must exist in the inflated tree.
      id = com.valvarel.pixbe.R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.textView_account_name;
      TextView textViewAccountName = rootView.findViewById(id);
      if (textViewAccountName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new FragmentPassOnInputPrivateKeyBinding((LinearLayout) rootView, edittextPrivate,
          nextBtn, textViewAccountName);
    }
    // For example, when only next_btn is missing, edittext_private is found first and the message
    // names next_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
