/*
 * Gives typed access to the views of the activity_change_contest_pass layout, rooted at a
 * LinearLayout. It holds two text inputs for a password and its confirmation, each with a
 * visibility image and wrapped in a RelativeLayout, plus a hint text. inflate creates the tree and
 * delegates to bind, which finds each required view by id and constructs the holder only when all
 * seven exist; otherwise it throws with the name of the first one it could not find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityChangeContestPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputPass;

  @NonNull
  public final EditText inputPassConfirm;

  @NonNull
  public final ImageView ivPassVisible;

  @NonNull
  public final ImageView ivPassVisibleConfirm;

  @NonNull
  public final TextView passHint;

  @NonNull
  public final RelativeLayout rePass;

  @NonNull
  public final RelativeLayout rePassConfirm;

  private ActivityChangeContestPassBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputPass, @NonNull EditText inputPassConfirm,
      @NonNull ImageView ivPassVisible, @NonNull ImageView ivPassVisibleConfirm,
      @NonNull TextView passHint, @NonNull RelativeLayout rePass,
      @NonNull RelativeLayout rePassConfirm) {
    this.rootView = rootView;
    this.inputPass = inputPass;
    this.inputPassConfirm = inputPassConfirm;
    this.ivPassVisible = ivPassVisible;
    this.ivPassVisibleConfirm = ivPassVisibleConfirm;
    this.passHint = passHint;
    this.rePass = rePass;
    this.rePassConfirm = rePassConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeContestPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeContestPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than the inflater; a true flag with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_contest_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeContestPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss: if both password inputs are absent,
    // id ends at input_pass and only that one is named.
    missingId: {
      id = com.valvarel.pixbe.R.id.input_pass;
      EditText inputPass = rootView.findViewById(id);
      if (inputPass == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.input_pass_confirm;
      EditText inputPassConfirm = rootView.findViewById(id);
      if (inputPassConfirm == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.iv_pass_visible;
      ImageView ivPassVisible = rootView.findViewById(id);
      if (ivPassVisible == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.iv_pass_visible_confirm;
      ImageView ivPassVisibleConfirm = rootView.findViewById(id);
      if (ivPassVisibleConfirm == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.pass_hint;
      TextView passHint = rootView.findViewById(id);
      if (passHint == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.re_pass;
      RelativeLayout rePass = rootView.findViewById(id);
      if (rePass == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.re_pass_confirm;
      RelativeLayout rePassConfirm = rootView.findViewById(id);
      if (rePassConfirm == null) {
        break missingId;
      }

      // All seven views were found; casting the root to LinearLayout throws ClassCastException if
      // the layout root has another type.
      return new ActivityChangeContestPassBinding((LinearLayout) rootView, inputPass,
          inputPassConfirm, ivPassVisible, ivPassVisibleConfirm, passHint, rePass, rePassConfirm);
    }
    // Only reachable through a break; getResourceName maps the int id to its resource name, and
    // NullPointerException is the type callers see for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
