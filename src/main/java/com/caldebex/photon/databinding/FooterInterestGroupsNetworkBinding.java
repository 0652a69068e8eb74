/*
 * Holds the inflated footer_interest_groups_network view tree: the root, a LinearLayout named add
 * and two text views. The inflate overloads create the tree and hand its root to bind, which
 * checks add, title and tvUpdateNotice in that order. It builds the binding only if all three
 * exist; otherwise it throws with the missing view's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterInterestGroupsNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout add;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUpdateNotice;

  private FooterInterestGroupsNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout add, @NonNull TextView title, @NonNull TextView tvUpdateNotice) {
    this.rootView = rootView;
    this.add = add;
    this.title = title;
    this.tvUpdateNotice = tvUpdateNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterInterestGroupsNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // parent and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterInterestGroupsNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_interest_groups_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterInterestGroupsNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A layout missing tv_update_notice but holding add and title breaks only at the third check,
    // so the message names tv_update_notice.
    missingId: {
      id = R.id.add;
      LinearLayout add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(androidx.room.R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_update_notice;
      TextView tvUpdateNotice = rootView.findViewById(R.id.tv_update_notice);
      if (tvUpdateNotice == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to pass.
      return new FooterInterestGroupsNetworkBinding((ConstraintLayout) rootView, add, title,
          tvUpdateNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
