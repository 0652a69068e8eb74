/*
 * Wraps the contest privacy layout: two EditTexts, four ImageViews, four TextViews and four
 * RelativeLayouts. Both inflate overloads build the layout and pass its root to bind, which looks
 * the fourteen views up in the constructor's alphabetical order and throws on the first one
 * absent, so every public field is non-null on any returned binding.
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

/**
 * Only bind creates instances, through the private constructor, and the class keeps no state
 * beyond the view references.
 */
public final class ActivityContestPrivcyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * inputPass and inputPassConfirm are both EditTexts, and the four ImageViews likewise share a
   * type, so their constructor arguments can be swapped without a compile error.
   */
  @NonNull
  public final EditText inputPass;

  @NonNull
  public final EditText inputPassConfirm;

  @NonNull
  public final ImageView ivCheckPrivacy;

  @NonNull
  public final ImageView ivCheckPublic;

  @NonNull
  public final ImageView ivPassVisible;

  @NonNull
  public final ImageView ivPassVisibleConfirm;

  @NonNull
  public final TextView passHint;

  @NonNull
  public final TextView publicTip;

  @NonNull
  public final RelativeLayout rePass;

  @NonNull
  public final RelativeLayout rePassConfirm;

  @NonNull
  public final RelativeLayout rePrivacy;

  @NonNull
  public final RelativeLayout rePublic;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPublic;

  /**
   * Parameters, fields and bind's lookups all follow the same alphabetical order by field name;
   * keep the three in step when adding a view.
   */
  private ActivityContestPrivcyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputPass, @NonNull EditText inputPassConfirm,
      @NonNull ImageView ivCheckPrivacy, @NonNull ImageView ivCheckPublic,
      @NonNull ImageView ivPassVisible, @NonNull ImageView ivPassVisibleConfirm,
      @NonNull TextView passHint, @NonNull TextView publicTip, @NonNull RelativeLayout rePass,
      @NonNull RelativeLayout rePassConfirm, @NonNull RelativeLayout rePrivacy,
      @NonNull RelativeLayout rePublic, @NonNull TextView tvPrivacy, @NonNull TextView tvPublic) {
    this.rootView = rootView;
    this.inputPass = inputPass;
    this.inputPassConfirm = inputPassConfirm;
    this.ivCheckPrivacy = ivCheckPrivacy;
    this.ivCheckPublic = ivCheckPublic;
    this.ivPassVisible = ivPassVisible;
    this.ivPassVisibleConfirm = ivPassVisibleConfirm;
    this.passHint = passHint;
    this.publicTip = publicTip;
    this.rePass = rePass;
    this.rePassConfirm = rePassConfirm;
    this.rePrivacy = rePrivacy;
    this.rePublic = rePublic;
    this.tvPrivacy = tvPrivacy;
    this.tvPublic = tvPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContestPrivcyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, addView is never reached and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContestPrivcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only provides layout params,
    // and addView below attaches when asked. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_contest_privcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContestPrivcyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so on a break id names the failed view and the remaining
    // lookups are skipped; with input_pass_confirm missing, the message names input_pass_confirm
    // even if later views are also absent.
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

      id = com.valvarel.pixbe.R.id.iv_check_privacy;
      ImageView ivCheckPrivacy = rootView.findViewById(id);
      if (ivCheckPrivacy == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.iv_check_public;
      ImageView ivCheckPublic = rootView.findViewById(id);
      if (ivCheckPublic == null) {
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

      // Resolved through com.caldebex.photon.R instead of com.valvarel.pixbe.R, as is
      // tv_privacy below.
      id = R.id.public_tip;
      TextView publicTip = rootView.findViewById(id);
      if (publicTip == null) {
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

      id = com.valvarel.pixbe.R.id.re_privacy;
      RelativeLayout rePrivacy = rootView.findViewById(id);
      if (rePrivacy == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.re_public;
      RelativeLayout rePublic = rootView.findViewById(id);
      if (rePublic == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tv_public;
      TextView tvPublic = rootView.findViewById(id);
      if (tvPublic == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityContestPrivcyBinding((LinearLayout) rootView, inputPass, inputPassConfirm,
          ivCheckPrivacy, ivCheckPublic, ivPassVisible, ivPassVisibleConfirm, passHint, publicTip,
          rePass, rePassConfirm, rePrivacy, rePublic, tvPrivacy, tvPublic);
    }
    // getResourceName renders the id as package:id/name; if these Resources do not know the id, it
    // throws Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
