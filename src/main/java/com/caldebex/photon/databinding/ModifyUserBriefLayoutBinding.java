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

/**
 * Holds the brief field and its limit text of the modify_user_brief_layout layout, whose root is a
 * LinearLayout.
 */
public final class ModifyUserBriefLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etBrief;

  @NonNull
  public final TextView limitNumber;

  private ModifyUserBriefLayoutBinding(@NonNull LinearLayout rootView, @NonNull XEditText etBrief,
      @NonNull TextView limitNumber) {
    this.rootView = rootView;
    this.etBrief = etBrief;
    this.limitNumber = limitNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyUserBriefLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyUserBriefLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout root, and attaches below only when
    // asked.
    View root = inflater.inflate(R.layout.modify_user_brief_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyUserBriefLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in "id" for the error message.
    int id;
    missingId: {
      // This ID comes from the R class of com.valvarel.pixbe, not from the imported R. The
      // layout's view must carry that ID for the lookup to succeed.
      id = com.valvarel.pixbe.R.id.et_brief;
      XEditText etBrief = rootView.findViewById(id);
      if (etBrief == null) {
        break missingId;
      }

      id = R.id.limit_number;
      TextView limitNumber = rootView.findViewById(id);
      if (limitNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ModifyUserBriefLayoutBinding((LinearLayout) rootView, etBrief, limitNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
