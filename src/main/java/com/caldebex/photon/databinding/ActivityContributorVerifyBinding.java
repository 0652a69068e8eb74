/*
 * Binds the activity_contributor_verify layout into one holder. Its ConstraintLayout root holds a
 * toolbar include, a submit Button, two XEditText inputs, a MultiStateView and five TextViews.
 * inflate builds the tree unattached, adds it to the parent if asked, and passes the root to bind.
 * bind resolves the ten children in declaration order, wraps the toolbar include through
 * ToolbarLayoutBinding, and throws with the resource name of the first id it cannot find.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.XEditText;
import com.kennyc.view.MultiStateView;

public final class ActivityContributorVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding instead of a raw view. The view under appbarLayout is wrapped by
   * ToolbarLayoutBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding appbarLayout;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final XEditText etIdentityName;

  @NonNull
  public final XEditText etIdentityNumber;

  @NonNull
  public final TextView phonenumber;

  @NonNull
  public final MultiStateView stateView;

  @NonNull
  public final TextView tiptext;

  @NonNull
  public final TextView tvIdentityNotice;

  @NonNull
  public final TextView tvIdentityTitle;

  @NonNull
  public final TextView verificationLimit;

  private ActivityContributorVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarLayoutBinding appbarLayout, @NonNull Button btnSubmit,
      @NonNull XEditText etIdentityName, @NonNull XEditText etIdentityNumber,
      @NonNull TextView phonenumber, @NonNull MultiStateView stateView, @NonNull TextView tiptext,
      @NonNull TextView tvIdentityNotice, @NonNull TextView tvIdentityTitle,
      @NonNull TextView verificationLimit) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnSubmit = btnSubmit;
    this.etIdentityName = etIdentityName;
    this.etIdentityNumber = etIdentityNumber;
    this.phonenumber = phonenumber;
    this.stateView = stateView;
    this.tiptext = tiptext;
    this.tvIdentityNotice = tvIdentityNotice;
    this.tvIdentityTitle = tvIdentityTitle;
    this.verificationLimit = verificationLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributorVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributorVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than the parent, and bind
    // requires that root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_contributor_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributorVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first absent view. For
    // example, with only tv_identity_title missing, eight lookups succeed and the message names
    // that id.
    missingId: {
      id = com.valvarel.pixbe.R.id.appbarLayout;
      // Kept as a plain View because it is only handed on to ToolbarLayoutBinding.bind and never
      // stored.
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown while binding the include
      // leaves this method before btn_submit and the later ids are checked.
      ToolbarLayoutBinding binding_appbarLayout = ToolbarLayoutBinding.bind(appbarLayout);

      id = com.valvarel.pixbe.R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.et_identity_name;
      XEditText etIdentityName = rootView.findViewById(id);
      if (etIdentityName == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.et_identity_number;
      XEditText etIdentityNumber = rootView.findViewById(id);
      if (etIdentityNumber == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.phonenumber;
      TextView phonenumber = rootView.findViewById(id);
      if (phonenumber == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.state_view;
      MultiStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.tiptext;
      TextView tiptext = rootView.findViewById(id);
      if (tiptext == null) {
        break missingId;
      }

      id = R.id.tv_identity_notice;
      TextView tvIdentityNotice = rootView.findViewById(id);
      if (tvIdentityNotice == null) {
        break missingId;
      }

      id = R.id.tv_identity_title;
      TextView tvIdentityTitle = rootView.findViewById(id);
      if (tvIdentityTitle == null) {
        break missingId;
      }

      id = R.id.verification_limit;
      TextView verificationLimit = rootView.findViewById(id);
      if (verificationLimit == null) {
        break missingId;
      }

      // Each argument has been checked non-null, and the appbar argument is the nested binding
      // rather than the raw view. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityContributorVerifyBinding((ConstraintLayout) rootView,
          binding_appbarLayout, btnSubmit, etIdentityName, etIdentityNumber, phonenumber,
          stateView, tiptext, tvIdentityNotice, tvIdentityTitle, verificationLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
