/*
 * Wraps the item_recommend_simple_user layout, a LinearLayout holding an arrow image and three
 * MultiImageView slots. inflate builds the view tree from the layout resource, attaches it only on
 * request, and hands it to bind. bind resolves each child by id and either returns the holder or
 * throws, naming the first id it could not find. llRecommendUser is not looked up but is the root
 * itself, so the root must be a LinearLayout.
 */
package com.caldebex.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldebex.photon.R;
import com.caldebex.photon.widget.shapeview.MultiImageView;

public final class ItemRecommendSimpleUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final MultiImageView ivRecommendOne;

  @NonNull
  public final MultiImageView ivRecommendThree;

  @NonNull
  public final MultiImageView ivRecommendTwo;

  /**
   * Same object as the private rootView, since both come from casting the root that bind received.
   */
  @NonNull
  public final LinearLayout llRecommendUser;

  private ItemRecommendSimpleUserBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull MultiImageView ivRecommendOne,
      @NonNull MultiImageView ivRecommendThree, @NonNull MultiImageView ivRecommendTwo,
      @NonNull LinearLayout llRecommendUser) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivRecommendOne = ivRecommendOne;
    this.ivRecommendThree = ivRecommendThree;
    this.ivRecommendTwo = ivRecommendTwo;
    this.llRecommendUser = llRecommendUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendSimpleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent; the result is detached and its root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendSimpleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the root itself, not the parent, is what gets
    // bound; when requested it is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_recommend_simple_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendSimpleUserBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_recommend_one;
      // findViewById's result is cast to the declared type, so a view with this id that is not a
      // MultiImageView throws ClassCastException instead of the missing-view error.
      MultiImageView ivRecommendOne = rootView.findViewById(id);
      if (ivRecommendOne == null) {
        break missingId;
      }

      // Lookups run in the order one, three, two, so if both three and two are absent the error
      // names iv_recommend_three.
      id = R.id.iv_recommend_three;
      MultiImageView ivRecommendThree = rootView.findViewById(id);
      if (ivRecommendThree == null) {
        break missingId;
      }

      id = R.id.iv_recommend_two;
      MultiImageView ivRecommendTwo = rootView.findViewById(id);
      if (ivRecommendTwo == null) {
        break missingId;
      }

      // The root stands in for this field; a root that is not a LinearLayout fails with
      // ClassCastException only after all four lookups pass.
      LinearLayout llRecommendUser = (LinearLayout) rootView;

      return new ItemRecommendSimpleUserBinding((LinearLayout) rootView, ivArrowRight,
          ivRecommendOne, ivRecommendThree, ivRecommendTwo, llRecommendUser);
    }
    // id holds whichever lookup broke out last, giving the error message its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
