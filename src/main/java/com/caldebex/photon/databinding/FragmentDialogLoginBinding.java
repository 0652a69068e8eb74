/*
 * Binds the fragment_dialog_login layout, a LinearLayout root with a submit button, a close button
 * and a notice text. Both inflate overloads inflate and delegate to bind. bind looks up the three
 * views in that order and throws a NullPointerException naming the first absent id; otherwise it
 * returns a binding whose fields are all non-null.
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

public final class FragmentDialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView tvLoginNotice;

  private FragmentDialogLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView closeBtn, @NonNull TextView tvLoginNotice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.closeBtn = closeBtn;
    this.tvLoginNotice = tvLoginNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the layout's top view; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so it names the missing view once the block is
    // exited early.
    int id;
    missingId: {
      id = com.valvarel.pixbe.R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.tv_login_notice;
      TextView tvLoginNotice = rootView.findViewById(id);
      if (tvLoginNotice == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast fails with ClassCastException if the
      // root view is not a LinearLayout.
      return new FragmentDialogLoginBinding((LinearLayout) rootView, btnSubmit, closeBtn,
          tvLoginNotice);
    }
    // The exception message uses the resource's full package:type/entry name instead of its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
