/*
 * Gives typed access to the views of the item_change_detail layout: one plain line view and four
 * text views under a ConstraintLayout root. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order and only then calls
 * the private constructor, so an instance never holds a null field. A caller holding an already
 * inflated row can call bind directly, and getRoot returns the same root bind received, cast to
 * ConstraintLayout.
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

public final class ItemChangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View detailLine;

  @NonNull
  public final TextView detailNumber;

  @NonNull
  public final TextView detailStatus;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailType;

  private ItemChangeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View detailLine,
      @NonNull TextView detailNumber, @NonNull TextView detailStatus, @NonNull TextView detailTime,
      @NonNull TextView detailType) {
    this.rootView = rootView;
    this.detailLine = detailLine;
    this.detailNumber = detailNumber;
    this.detailStatus = detailStatus;
    this.detailTime = detailTime;
    this.detailType = detailType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the row itself, which bind needs as its
    // root; parent only supplies layout params, and the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.detail_line;
      View detailLine = rootView.findViewById(id);
      if (detailLine == null) {
        break missingId;
      }

      id = R.id.detail_number;
      TextView detailNumber = rootView.findViewById(id);
      if (detailNumber == null) {
        break missingId;
      }

      id = R.id.detail_status;
      TextView detailStatus = rootView.findViewById(id);
      if (detailStatus == null) {
        break missingId;
      }

      id = R.id.detail_time;
      TextView detailTime = rootView.findViewById(id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.detail_type;
      TextView detailType = rootView.findViewById(id);
      if (detailType == null) {
        break missingId;
      }

      return new ItemChangeDetailBinding((ConstraintLayout) rootView, detailLine, detailNumber,
          detailStatus, detailTime, detailType);
    }
    // Reached only through a break, so id is the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
