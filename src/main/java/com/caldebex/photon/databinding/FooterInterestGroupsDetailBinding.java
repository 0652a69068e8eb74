/*
 * Holds the inflated footer_interest_groups_detail view tree: its root plus a line view and a
 * title text view. inflate creates the tree and passes it to bind, which looks up line and then
 * title. bind constructs the binding only when both exist; otherwise it throws with the missing
 * id's resource name.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class FooterInterestGroupsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private FooterInterestGroupsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterInterestGroupsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterInterestGroupsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view; with true the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.footer_interest_groups_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterInterestGroupsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The break jumps past the return to the throw. Because line is checked first, a layout
    // lacking both views reports line.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = androidx.room.R.id.title;
      TextView title = rootView.findViewById(androidx.room.R.id.title);
      if (title == null) {
        break missingId;
      }

      return new FooterInterestGroupsDetailBinding((ConstraintLayout) rootView, line, title);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
