/*
 * Binds the activity_nft_cast_input_pass layout, with a LinearLayout root, to four public views:
 * an XEditText, two TextViews and a LinearLayout. inflate produces the layout root and passes it
 * to bind. bind finds each required id in a fixed order and stops at the first that is missing,
 * throwing NullPointerException with that id's resource name.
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
import com.caldebex.photon.widget.XEditText;

public final class ActivityNftCastInputPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as XEditText, so the view under et_pass must be that class or a subclass, or the
   * cast in bind throws.
   */
  @NonNull
  public final XEditText etPass;

  @NonNull
  public final TextView inputPassCancel;

  @NonNull
  public final LinearLayout llInputPass;

  @NonNull
  public final TextView passSubmit;

  private ActivityNftCastInputPassBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etPass, @NonNull TextView inputPassCancel,
      @NonNull LinearLayout llInputPass, @NonNull TextView passSubmit) {
    this.rootView = rootView;
    this.etPass = etPass;
    this.inputPassCancel = inputPassCancel;
    this.llInputPass = llInputPass;
    this.passSubmit = passSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftCastInputPassBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflation: there is no parent, nothing is attached, and the root has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftCastInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the layout root. Attaching, when asked,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_nft_cast_input_pass, parent, false);
    // This requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftCastInputPassBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so the throw after the block names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.et_pass;
      XEditText etPass = (XEditText) rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.input_pass_cancel;
      TextView inputPassCancel = (TextView) rootView.findViewById(id);
      if (inputPassCancel == null) {
        break missingId;
      }

      id = R.id.ll_input_pass;
      LinearLayout llInputPass = (LinearLayout) rootView.findViewById(id);
      if (llInputPass == null) {
        break missingId;
      }

      id = R.id.pass_submit;
      TextView passSubmit = (TextView) rootView.findViewById(id);
      if (passSubmit == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a non-LinearLayout root throws
      // ClassCastException and not the missing-view error.
      return new ActivityNftCastInputPassBinding((LinearLayout) rootView, etPass, inputPassCancel,
          llInputPass, passSubmit);
    }
    // The id stays as it was at the break. For example, a missing pass_submit is reported as the
    // package-qualified id/pass_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
