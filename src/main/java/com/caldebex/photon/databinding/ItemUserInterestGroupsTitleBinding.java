/*
 * Binds item_user_interest_groups_title, a LinearLayout with a single required TextView. inflate
 * creates the tree without attaching it and adds it to the parent only when attachToParent is
 * true. It then passes the tree to bind, which throws naming user_groups_type if that view is
 * absent.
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

public final class ItemUserInterestGroupsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userGroupsType;

  private ItemUserInterestGroupsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userGroupsType) {
    this.rootView = rootView;
    this.userGroupsType = userGroupsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestGroupsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestGroupsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_interest_groups_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestGroupsTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.user_groups_type;
      TextView userGroupsType = rootView.findViewById(id);
      if (userGroupsType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new ItemUserInterestGroupsTitleBinding((LinearLayout) rootView, userGroupsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
