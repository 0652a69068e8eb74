/*
 * Binds the activity_contributor_center layout into a holder of final fields. Its ConstraintLayout
 * root holds four ConstraintLayout containers and seven ImageViews. inflate creates the tree and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * the eleven children one by one in declaration order, and a holder is built only if every lookup
 * succeeds, so each public field is non-null for the holder's whole life. The first missing id
 * stops the checks and becomes the text of a NullPointerException.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;

public final class ActivityContributorCenterBinding implements ViewBinding {
  /**
   * The root is the view bind was given rather than one looked up by id, so it needs no missing-id
   * check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ConstraintLayout containerHelp;

  @NonNull
  public final ConstraintLayout containerIncome;

  @NonNull
  public final ConstraintLayout containerPortrait;

  @NonNull
  public final ConstraintLayout containerStore;

  @NonNull
  public final ImageView contributorCenterHelp;

  @NonNull
  public final ImageView contributorCenterPortrait;

  @NonNull
  public final ImageView contributorCenterStore;

  @NonNull
  public final ImageView contributorCenterWallpaper;

  @NonNull
  public final ImageView imageTitle;

  private ActivityContributorCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView bottom,
      @NonNull ConstraintLayout containerHelp, @NonNull ConstraintLayout containerIncome,
      @NonNull ConstraintLayout containerPortrait, @NonNull ConstraintLayout containerStore,
      @NonNull ImageView contributorCenterHelp, @NonNull ImageView contributorCenterPortrait,
      @NonNull ImageView contributorCenterStore, @NonNull ImageView contributorCenterWallpaper,
      @NonNull ImageView imageTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.containerHelp = containerHelp;
    this.containerIncome = containerIncome;
    this.containerPortrait = containerPortrait;
    this.containerStore = containerStore;
    this.contributorCenterHelp = contributorCenterHelp;
    this.contributorCenterPortrait = contributorCenterPortrait;
    this.contributorCenterStore = contributorCenterStore;
    this.contributorCenterWallpaper = contributorCenterWallpaper;
    this.imageTitle = imageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContributorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContributorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new ConstraintLayout rather than the
    // parent, and that root is what bind must receive; the parent still supplies layout params. A
    // true attachToParent then attaches it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contributor_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContributorCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failing view. For example,
    // if only container_income is absent, back, bottom and container_help pass and the exception
    // names container_income.
    missingId: {
      id = com.valvarel.pixbe.R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.container_help;
      ConstraintLayout containerHelp = rootView.findViewById(id);
      if (containerHelp == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.container_income;
      ConstraintLayout containerIncome = rootView.findViewById(id);
      if (containerIncome == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.container_portrait;
      ConstraintLayout containerPortrait = rootView.findViewById(id);
      if (containerPortrait == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.container_store;
      ConstraintLayout containerStore = rootView.findViewById(id);
      if (containerStore == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these icons are found even if
      // they sit inside the containers above.
      id = R.id.contributor_center_help;
      ImageView contributorCenterHelp = rootView.findViewById(id);
      if (contributorCenterHelp == null) {
        break missingId;
      }

      id = R.id.contributor_center_portrait;
      ImageView contributorCenterPortrait = rootView.findViewById(id);
      if (contributorCenterPortrait == null) {
        break missingId;
      }

      id = R.id.contributor_center_store;
      ImageView contributorCenterStore = rootView.findViewById(id);
      if (contributorCenterStore == null) {
        break missingId;
      }

      id = R.id.contributor_center_wallpaper;
      ImageView contributorCenterWallpaper = rootView.findViewById(id);
      if (contributorCenterWallpaper == null) {
        break missingId;
      }

      id = com.valvarel.pixbe.R.id.image_title;
      ImageView imageTitle = rootView.findViewById(id);
      if (imageTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityContributorCenterBinding((ConstraintLayout) rootView, back, bottom,
          containerHelp, containerIncome, containerPortrait, containerStore, contributorCenterHelp,
          contributorCenterPortrait, contributorCenterStore, contributorCenterWallpaper,
          imageTitle);
    }
    // getResourceName converts the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
