/*
 * Binds the item_publish_tag_contest layout, exposing a TextView and an ImageView under a
 * ConstraintLayout root. The inflate overloads build the tree and delegate to bind. bind looks up
 * the two IDs in order and returns a fully populated binding, or throws a NullPointerException
 * with the first missing ID's resource name.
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

public final class ItemPublishTagContestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPublishTagContest;

  /**
   * Declared as an ImageView, so the layout must put an ImageView or a subclass under this ID.
   */
  @NonNull
  public final ImageView tvPublishTagContestMore;

  private ItemPublishTagContestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPublishTagContest, @NonNull ImageView tvPublishTagContestMore) {
    this.rootView = rootView;
    this.tvPublishTagContest = tvPublishTagContest;
    this.tvPublishTagContestMore = tvPublishTagContestMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishTagContestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishTagContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives layout params of its type; attach stays false so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.item_publish_tag_contest, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishTagContestBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_publish_tag_contest;
      TextView tvPublishTagContest = rootView.findViewById(id);
      if (tvPublishTagContest == null) {
        break missingId;
      }

      id = R.id.tv_publish_tag_contest_more;
      // A TextView under this ID fails the cast at this assignment, because the field type is
      // ImageView.
      ImageView tvPublishTagContestMore = rootView.findViewById(id);
      if (tvPublishTagContestMore == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new ItemPublishTagContestBinding((ConstraintLayout) rootView, tvPublishTagContest,
          tvPublishTagContestMore);
    }
    // The TextView is checked first, so if both views are missing, only tv_publish_tag_contest is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
