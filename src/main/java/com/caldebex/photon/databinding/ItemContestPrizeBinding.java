/*
 * Binds the item_contest_prize layout: a ConstraintLayout root with two TextViews, an ImageView
 * and a plain View. Both inflate overloads create the tree and end in bind, which can also take a
 * view that is already inflated. bind finds the four children in a fixed order and throws at the
 * first missing one. The returned binding therefore never holds a null field.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ItemContestPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private ItemContestPrizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brief,
      @NonNull ImageView ivDelete, @NonNull View line, @NonNull TextView title) {
    this.rootView = rootView;
    this.brief = brief;
    this.ivDelete = ivDelete;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContestPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContestPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the new root, so bind gets the right
    // view. The later addView calls parent directly, so parent must not be null when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.item_contest_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContestPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search. A break therefore carries the ID of the first absent child
    // to the throw below, and the remaining searches are skipped.
    missingId: {
      id = R.id.brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a generic View, so any widget class with this ID satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all four
      // children have been found.
      return new ItemContestPrizeBinding((ConstraintLayout) rootView, brief, ivDelete, line, title);
    }
    // Only runs after a break. The message uses the ID's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
