/*
 * Wraps the item_exchange_detail layout, whose root is a ConstraintLayout, in an object holding
 * typed references to a divider view and three TextViews. The inflate overloads build the tree and
 * pass its root to bind. bind resolves each child by ID in a fixed order and gives them to the
 * private constructor as final fields. The first ID not found aborts binding with a
 * NullPointerException naming it.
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

public final class ItemExchangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View detailLine;

  @NonNull
  public final TextView detailNumber;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailType;

  /**
   * Only bind calls this, after all four lookups have succeeded, so every field is non-null.
   */
  private ItemExchangeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View detailLine,
      @NonNull TextView detailNumber, @NonNull TextView detailTime, @NonNull TextView detailType) {
    this.rootView = rootView;
    this.detailLine = detailLine;
    this.detailNumber = detailNumber;
    this.detailTime = detailTime;
    this.detailType = detailType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only determines layout params. Attaching is done
    // by the explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break out of this block carries the ID of the view
    // that was missing. Lookups after that one are skipped.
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

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException
      // after all IDs were found.
      return new ItemExchangeDetailBinding((ConstraintLayout) rootView, detailLine, detailNumber,
          detailTime, detailType);
    }
    // Example: if detail_time is missing, detail_line and detail_number are found, id holds the
    // detail_time ID, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
